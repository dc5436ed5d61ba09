/*
 * Title bar callback for NetworkErrorActivity: the left button finishes the activity with the
 * default transition, and the right button does nothing.
 */
package com.zaltano.princessmakeup.classes.common;

import com.zaltano.princessmakeup.callback.DialogButtonListener;

final class TitleBarListener implements DialogButtonListener
	{
		final NetworkErrorActivity activity;

		TitleBarListener(NetworkErrorActivity activity)
		{
			this.activity = activity;
		}

		@Override
		public final void leftBtnClicked()
		{
			activity.finish();
		}

		@Override
		public final void rightBtnClicked()
		{
		}
	}
