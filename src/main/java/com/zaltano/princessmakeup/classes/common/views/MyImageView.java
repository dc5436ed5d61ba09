/*
 * An ImageView that carries a separate string tag and records the last resource id passed to
 * setImageResource. It also catches any RuntimeException thrown while drawing its image and prints
 * the stack trace instead of letting it propagate.
 */
package com.zaltano.princessmakeup.classes.common.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MyImageView extends ImageView {
    /**
     * This tag is independent of View.getTag and starts as an empty string.
     */
    private String tag = "";
    /**
     * Stays -1 until setImageResource runs; setImageBitmap and setImageDrawable leave it
     * unchanged, so it can name a resource that is no longer shown.
     */
    private int imageResId = -1;

    public MyImageView(Context context) {
        super(context);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final String getImageTag() {
        return tag;
    }

    public final void setImageTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
    }

    @Override
    public void setImageResource(int id) {
        super.setImageResource(id);
        imageResId = id;
    }
}
