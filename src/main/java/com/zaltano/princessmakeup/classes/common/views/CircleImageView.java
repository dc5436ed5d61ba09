/*
 * Image view that draws its bitmap cropped to a circle. On each draw, the drawable's bitmap is
 * scaled to the layout params' width and height. A disc is painted on a new transparent bitmap,
 * and the scaled image is composited onto it with SRC_IN. The result is drawn in place of the
 * normal image, and the superclass drawing is used when building the circle fails.
 */
package com.zaltano.princessmakeup.classes.common.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class CircleImageView extends MyImageView {

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	private Paint paint = new Paint();

	private Bitmap createCircleBitmap(Bitmap bitmap){
		Bitmap roundBitmap=null;
		try{
			ViewGroup.LayoutParams params= getLayoutParams();
			// The layout params must hold explicit pixel sizes. MATCH_PARENT and WRAP_CONTENT are
			// negative, so createBitmap throws and the catch below returns null.
			roundBitmap = Bitmap.createBitmap(params.width, params.height, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(roundBitmap);

			int w = params.width;
			int h = params.height;

			Bitmap _bmp = null;
			if(bitmap!=null) {
				int bw = bitmap.getWidth();
				int bh = bitmap.getHeight();

				// Each axis is scaled separately: a 200×300 bitmap in a 100×100 view scales by 0.5
				// and about 0.33.
				float sx =  ((float) w/bw);
				float sy = ((float) h/bh);

				Matrix matrix = new Matrix();
				matrix.postScale(sx,sy);
				_bmp = Bitmap.createBitmap(bitmap, 0, 0, bw, bh, matrix, true);
			}


			final Rect rect1 = new Rect(0, 0, params.width, params.height);

			paint.setAntiAlias(true);

			canvas.drawARGB(0, 0, 0, 0);
			paint.setColor(0xff424242);

			canvas.drawCircle(w / 2.0f,w / 2.0f, w / 2.0f, paint);

			// SRC_IN keeps the image's pixels only where the disc already covers the canvas.
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

			canvas.drawBitmap(_bmp , rect1, rect1, paint);

		}catch(RuntimeException e){
			e.printStackTrace();
			roundBitmap = null;
		}
		
		return roundBitmap;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		try {
			Drawable drawable = getDrawable();
			Bitmap bitmap  = null;
			if(drawable != null ) {
				bitmap = ((BitmapDrawable) drawable).getBitmap();
				bitmap = createCircleBitmap(bitmap );
			}

			if(bitmap != null ){
				final Rect rect1 = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
				// The shared paint still carries the SRC_IN mode from createCircleBitmap;
				// resetting it keeps that mode off the view's canvas.
				paint.reset();
				
				canvas.drawBitmap(bitmap , rect1, rect1, paint);
			} else {
				super.onDraw(canvas);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
