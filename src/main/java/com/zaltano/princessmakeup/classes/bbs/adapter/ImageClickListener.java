/*
 * Handles the delete button of one thumbnail by asking the adapter's image list view to remove the
 * item at the position captured when the view was built.
 */
package com.zaltano.princessmakeup.classes.bbs.adapter;

import android.view.View;

final class ImageClickListener implements View.OnClickListener {
    final ImageGridAdapter adapter;
    private final int position;

    ImageClickListener(ImageGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.imageListView.removeItem(this.position);
    }
}
