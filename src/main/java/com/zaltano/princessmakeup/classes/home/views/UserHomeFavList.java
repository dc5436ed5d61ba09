/*
 * Builds a favourites section from the user_home_fav_list layout with a header, a count, a more
 * button and six thumbnail images. initViews sizes every thumbnail as a square one fifth of the
 * screen width and hides it, keeping its space in the layout.
 */
package com.zaltano.princessmakeup.classes.home.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.helpers.DisplayUtils;

public class UserHomeFavList extends LinearLayout {
    public UserHomeFavList(Context context) {
        super(context);
        thumbs = new ImageView[6];
        initViews();
    }

    public UserHomeFavList(Context context, AttributeSet attributeset) {
        super(context, attributeset);
        thumbs = new ImageView[6];
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.user_home_fav_list, this);
        // This is skipped in the layout editor, which leaves thumbs holding nulls and the other
        // view fields null; setMoreClickListener would then throw.
        if (!isInEditMode()) {
            titleView = (TextView)findViewById(R.id.title_view);
            headerText = (TextView)findViewById(R.id.header_text);
            countView = (TextView)findViewById(R.id.count_text);
            moreButton = (TextView)findViewById(R.id.more_button);
            timeView = (TextView)findViewById(R.id.time_text);
            thumbs[0] = (ImageView)findViewById(R.id.thumb_1);
            thumbs[1] = (ImageView)findViewById(R.id.thumb_2);
            thumbs[2] = (ImageView)findViewById(R.id.thumb_3);
            thumbs[3] = (ImageView)findViewById(R.id.thumb_4);
            thumbs[4] = (ImageView)findViewById(R.id.thumb_5);
            thumbs[5] = (ImageView)findViewById(R.id.thumb_6);
            // Integer division: a 1080 pixel wide screen gives 216 pixel thumbnails, and a 1082
            // wide one also gives 216.
            int i = DisplayUtils.getScreenWidth() / 5;
            for (int j = 0; j < 6; j++) {
                // The cast requires each thumbnail's parent to be a LinearLayout, and the params
                // are set back so the new size takes effect.
                LinearLayout.LayoutParams layoutparams = (LinearLayout.LayoutParams)thumbs[j].getLayoutParams();
                layoutparams.width = i;
                layoutparams.height = i;
                thumbs[j].setLayoutParams(layoutparams);
                thumbs[j].setVisibility(View.INVISIBLE);
            }

        }
    }

    public final void setMoreClickListener(View.OnClickListener onclicklistener) {
        moreButton.setOnClickListener(onclicklistener);
    }

    /**
     * Exactly six slots, matching thumb_1 to thumb_6 and the loop bound in initViews.
     */
    private ImageView   thumbs[];
    private TextView moreButton;
    private TextView headerText;
    private TextView countView;
    private TextView timeView;
    private TextView titleView;
}
