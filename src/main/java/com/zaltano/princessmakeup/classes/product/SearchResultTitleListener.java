/*
 * The left title button finishes the search results screen with result code 1026 and an empty
 * Intent for the caller; the right button does nothing.
 */
package com.zaltano.princessmakeup.classes.product;

import android.content.Intent;

import com.zaltano.princessmakeup.callback.DialogButtonListener;

final class SearchResultTitleListener implements DialogButtonListener {

    final SearchResultActivity activity;

    SearchResultTitleListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void leftBtnClicked() {
        activity.setResult(1026, new Intent());
        activity.finish();
    }

    @Override
    public void rightBtnClicked() {
        
    }
}
