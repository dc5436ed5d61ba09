/*
 * Builds a two-item drop-down header from view_header_list and slides it vertically. show makes it
 * visible and drops the content in from one own height above; hide slides it up and removes both
 * the panel and its content from layout. Each item and the toggle button get their own click
 * listener, and listener starts as a TitleBarEmptyListener until setListener replaces it.
 */
package com.zaltano.princessmakeup.classes.bbs.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltano.princessmakeup.R;

public class TitleBarListView extends RelativeLayout {

    private TranslateAnimation showAnimation;
    private TranslateAnimation hideAnimation;
    TitleBarListItem secondItem;
    private View toggleButton;
    TitleBarListItem firstItem;
    TitleBarListener listener;
    private View contentView;

    public TitleBarListView(Context context) {
        super(context);
        this.initViews();
    }

    public TitleBarListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.initViews();
    }

    private void initViews() {
        LayoutInflater.from(this.getContext()).inflate(R.layout.view_header_list, this);
        // In the layout editor it stops after inflating, so every field stays null there.
        if (this.isInEditMode()) {
            return;
        }
        this.contentView = this.findViewById(R.id.headerList);
        this.firstItem = ((TitleBarListItem) this.findViewById(R.id.item1));
        this.secondItem = ((TitleBarListItem) this.findViewById(R.id.item2));
        this.toggleButton = (TextView) this.findViewById(R.id.buttonToggle);
        this.createAnimations();
        toggleButton.setOnClickListener(new TitleBarClickListener(this));
        this.listener = new TitleBarEmptyListener(this);
        firstItem.setOnClickListener(new TitleBarConfirmListener(this));
        secondItem.setOnClickListener(new TitleBarCancelListener(this));
    }

    private void createAnimations() {
        // RELATIVE_TO_SELF with -1.0 means one full height of contentView: show runs from -1 to 0,
        // hide from 0 to -1, each over 150 ms.
        this.showAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF,
                0.0F, Animation.RELATIVE_TO_SELF, -1.0F,
                Animation.RELATIVE_TO_SELF, 0.0F);
        this.hideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F,
                Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF,
                0.0F, Animation.RELATIVE_TO_SELF, -1.0F);
        this.showAnimation.setDuration(150L);
        this.hideAnimation.setDuration(150L);
    }

    public final void hide() {
        if (this.isShown()) {
            // New animation objects are built on each call instead of reusing the last ones.
            this.createAnimations();
            this.contentView.setAnimation(this.hideAnimation);
            this.setVisibility(View.GONE);
            this.contentView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isShown() {
        return this.getVisibility() == View.VISIBLE;
    }

    public final void setListener(TitleBarListener listener) {
        this.listener = listener;
    }

    public final void show() {
        if (!this.isShown()) {
            this.setVisibility(View.VISIBLE);
            this.createAnimations();
            this.contentView.setVisibility(View.VISIBLE);
            this.contentView.setAnimation(this.showAnimation);
        }
    }
}
