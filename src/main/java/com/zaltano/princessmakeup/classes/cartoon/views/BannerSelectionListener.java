/*
 * Keeps the banner's looping and indicator dots in step with the selected gallery position, and
 * shows the tip layout when nothing is selected.
 */
package com.zaltano.princessmakeup.classes.cartoon.views;

import android.view.View;
import android.widget.AdapterView;

final class BannerSelectionListener implements AdapterView.OnItemSelectedListener {
    final UCartoonBannerGallery gallery;

    BannerSelectionListener(UCartoonBannerGallery gallery) {
        this.gallery = gallery;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        try {
            this.gallery.tipLayout.setVisibility(View.GONE);
            // Positions 0 and count+1 are wrap-around ends. With count 3, landing on 4 jumps to 1
            // and landing on 0 jumps to 3, so scrolling appears endless.
            if (position == this.gallery.count + 1) {
                this.gallery.guideGallery.setSelection(1);
            } else if (position == 0) {
                this.gallery.guideGallery.setSelection(this.gallery.count);
            }

            this.gallery.updateIndicators(position);
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
        this.gallery.tipLayout.setVisibility(View.VISIBLE);
    }
}
