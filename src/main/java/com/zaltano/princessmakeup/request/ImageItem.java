package com.zaltano.princessmakeup.request;

/**
 * One image of the loaded thread page in viewer order: its address, the poster's name (the
 * viewer's subtitle), the post it belongs to, its index in that post and its position overall.
 */
public final class ImageItem {
    private String description;
    private String url;
    public int postIndex;
    public int imageIndex;
    public int position;

    /**
     * position counts images across the whole page, while imageIndex counts within one post; the
     * viewer needs both to find a page's post.
     */
    public ImageItem(String description, String url, int postIndex, int imageIndex, int position) {
        this.description = description;
        this.url = url;
        this.postIndex = postIndex;
        this.imageIndex = imageIndex;
        this.position = position;
    }

    public String getDescription() {
        return this.description;
    }

    public String getUrl() {
        return this.url;
    }
}
