package com.zaltano.princessmakeup.classes.assist;

import android.os.Bundle;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.base.BaseActivity;

/**
 * Shows how to reach the team; the text is fixed in the layout.
 */
public class ContactUsActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_contact_us);
	}

	/**
	 * BaseActivity calls this after onCreate; this screen leaves its title bar as the layout made
	 * it.
	 */
	@Override
	public final void showTitle() {
	}

}
