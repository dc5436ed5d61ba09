/*
 * Image view that paints three concentric rings in one colour, centred at half the width on both
 * axes. The superclass then draws the image on top.
 */
package com.zaltano.princessmakeup.classes.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

public class DrawImageView extends ImageView
{

    private final Context context;
    private final Paint   paint;

    public DrawImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
    }

    private static int dpToPx(Context context, float dp)
    {
    	float scale=context.getResources().getDisplayMetrics().density; 
        // Adding 0.5 before the cast rounds to the nearest pixel instead of truncating.
        return (int)(dp*scale+0.5f);  
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        int center = getWidth() / 2;
        int innerRadius = dpToPx(context, 83);
        int middleRadius = dpToPx(context, 10);

        paint.setARGB(255, 138, 43, 226);
        paint.setStrokeWidth(2);
        canvas.drawCircle(center, center, innerRadius, paint);

        paint.setARGB(255, 138, 43, 226);
        paint.setStrokeWidth(middleRadius);
        // The thick ring is centred half its stroke outside innerRadius + 1. At density 2,
        // innerRadius 166 and middleRadius 20 give a centre radius of 177, covering 167 to 187,
        // while the outer thin ring sits at 186.
        canvas.drawCircle(center, center, innerRadius + 1 + middleRadius / 2, paint);

         paint.setARGB(255, 138, 43, 226);
        paint.setStrokeWidth(2);
        canvas.drawCircle(center, center, innerRadius + middleRadius, paint);

        super.onDraw(canvas);
    }
}
