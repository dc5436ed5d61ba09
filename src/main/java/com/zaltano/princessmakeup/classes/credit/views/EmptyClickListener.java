package com.zaltano.princessmakeup.classes.credit.views;

import android.view.View;

/**
 * Empty Click Listener
 *
 */
final class EmptyClickListener implements View.OnClickListener {

    final UShakeResult owner;

    /**
     * Callback
     *
     * @param owner
     */
	EmptyClickListener(UShakeResult owner) {
		this.owner = owner;
	}

    /**
     * On Click
     *
     * @param v
     */
	@Override
	public final void onClick(View v) {

	}
}
