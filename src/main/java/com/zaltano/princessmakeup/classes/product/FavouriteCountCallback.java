/*
 * Writes the count reported by a selection event into the activity's count label, with a prefix
 * picked by type (want, used or thread); any other type leaves the label unchanged.
 */
package com.zaltano.princessmakeup.classes.product;

import com.zaltano.princessmakeup.classes.product.views.SelectionListener;

/**
 * 统计回调
 */
final class FavouriteCountCallback implements SelectionListener {

    final FavouriteActivity activity;
    private final String type;


    FavouriteCountCallback(FavouriteActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onSelected(int count) {
        if (type.equals("want")) {
            activity.countText.setText("想买  " + count);
        } else if (type.equals("used")) {
            activity.countText.setText("买过  " + count);
        } else if (type.equals("thread")) {
            activity.countText.setText("点评  " + count);
        }
    }
}
