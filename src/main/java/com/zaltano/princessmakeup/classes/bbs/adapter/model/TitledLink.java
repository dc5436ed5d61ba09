package com.zaltano.princessmakeup.classes.bbs.adapter.model;

import java.io.Serializable;

/**
 * Holds a title and a url pair; neither is checked for null.
 */
public final class TitledLink implements Serializable {

    private String title;
    private String url;

    public TitledLink(String s, String s1) {
        title = s;
        url = s1;
    }

    public final String getTitle() {
        return title;
    }

    public final String getUrl() {
        return url;
    }
}
