/*
 * Handles the two buttons of a dialog shown from HomeFragment. The left button does nothing, and
 * the right button starts AboutAppActivity from the fragment's activity.
 */
package com.zaltano.princessmakeup.classes.indexpage;

import android.content.Intent;

import com.zaltano.princessmakeup.classes.assist.AboutAppActivity;
import com.zaltano.princessmakeup.callback.DialogButtonListener;

final class HomeDialogListener
  implements DialogButtonListener
{
  final HomeFragment fragment;

  HomeDialogListener(HomeFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void leftBtnClicked()
  {
  }

  @Override
  public final void rightBtnClicked()
  {
    this.fragment.startActivity(new Intent(this.fragment.getActivity(), AboutAppActivity.class));
  }
}
