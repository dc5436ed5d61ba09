/*
 * Stand-in for the GifView animated-image widget (com.ant.liao.GifView): shows its image (the
 * layout's android:src) and runs it when that image is an animation. Keeps the library's
 * obfuscated method names a(), b(), c() as the app calls them.
 */
package com.ant.liao;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifView extends ImageView {
    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts the animation.
     */
    public void a() {
        Drawable image = getDrawable();
        if (image instanceof Animatable) {
            ((Animatable) image).start();
        }
    }

    /**
     * Stops the animation.
     */
    public void b() {
        Drawable image = getDrawable();
        if (image instanceof Animatable) {
            ((Animatable) image).stop();
        }
    }

    /**
     * Starts the animation again from its first frame.
     */
    public void c() {
        b();
        a();
    }
}
