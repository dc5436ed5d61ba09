/*
 * Click handler that closes the NetworkErrorActivity it was built with. When
 * DisplayUtils.getSdkVersion() reports more than 13, it also plays push_bottom_out as the exit
 * animation.
 */
package com.zaltano.princessmakeup.classes.common;

import android.view.View;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.helpers.DisplayUtils;

final class FinishClickListener implements View.OnClickListener
{
	final NetworkErrorActivity activity;

	FinishClickListener(NetworkErrorActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		activity.finish();
		if (DisplayUtils.getSdkVersion() > 13)
		{
			// This call sets the transition for the close just requested; the enter animation 0
			// leaves the screen beneath unanimated.
			activity.overridePendingTransition(0, R.anim.push_bottom_out);
		}
	}
}
