/*
 * Sets the comment score from the star that was tapped, then redraws all five stars as full up to
 * the score and empty after it.
 */
package com.zaltano.princessmakeup.classes.product;

import android.view.View;

import com.zaltano.princessmakeup.R;

final class StarRatingClickListener implements View.OnClickListener {

    final PublishCommentActivity activity;

    StarRatingClickListener(PublishCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This relies on star1 to star5 having consecutive ids; for example, tapping the third
        // star gives a score of 3.
        activity.score = v.getId() - R.id.star1 + 1;
        for (int i = 0; i < activity.score; i++) {
            activity.starViews[i].setBackgroundResource(R.drawable.star_full);
        }
        for (int i = activity.score; i < 5; i++) {
            activity.starViews[i].setBackgroundResource(R.drawable.star_empty);
        }
    }
}
