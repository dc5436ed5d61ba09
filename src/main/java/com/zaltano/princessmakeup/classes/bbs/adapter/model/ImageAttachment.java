package com.zaltano.princessmakeup.classes.bbs.adapter.model;

import java.io.Serializable;

/**
 * A post image: its local path or URL, and its attachment id ("0" for a new image); neither is
 * checked for null.
 */
public final class ImageAttachment implements Serializable {

    /**
     * Both fields are Strings, so the attachment serializes whole, for example as an Intent extra.
     */
    private String path;
    private String aid;

    public ImageAttachment(String path, String aid) {
        this.path = path;
        this.aid = aid;
    }

    public final String getPath() {
        return path;
    }

    public final String getAid() {
        return aid;
    }
}
