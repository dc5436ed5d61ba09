/*
 * Shows the about page from its layout and keeps a reference to its title text; this screen's
 * title hook from the base class does nothing.
 */
package com.zaltano.princessmakeup.classes.assist;

import android.os.Bundle;
import android.widget.TextView;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.base.BaseActivity;

public class AboutActivity extends BaseActivity {
	private TextView titleView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);

		titleView = (TextView) findViewById(R.id.about_title_text);
	}

	@Override
	public final void showTitle() {
	}

}
