/*
 * Forwards touches on a banner's text area to the inner gallery so that swipes scroll it. It
 * returns false so the area's own click handling still runs.
 */
package com.zaltano.princessmakeup.classes.cartoon.views;

import android.view.MotionEvent;
import android.view.View;

import com.zaltano.princessmakeup.classes.common.views.MyGallery;

final class ItemTouchListener
  implements View.OnTouchListener
{
  private final MyGallery gallery;

  ItemTouchListener(UCartoonBannerItem item, MyGallery gallery)
  {
    this.gallery = gallery;
  }

  public final boolean onTouch(View v, MotionEvent event)
  {
    gallery.getGallery().onTouchEvent(event);
    return false;
  }
}
