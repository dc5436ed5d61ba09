/*
 * Activity that shows the network-error layout and offers two ways out: tapping the close view or
 * pressing the title bar's left button both finish it, and the close view also slides the screen
 * out. onPause and onResume only defer to the superclass.
 */
package com.zaltano.princessmakeup.classes.common;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.common.views.TitleBar;

public class NetworkErrorActivity extends Activity
{
	private View		closeView;
	private TitleBar	titleBar;

	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_network_error_dlg);
		closeView =  findViewById(R.id.closeView);
		titleBar = (TitleBar) findViewById(R.id.titleBar);
		
		closeView.setOnClickListener(new FinishClickListener(this));
		titleBar.setListener(new TitleBarListener(this));
		
	}
	@Override
	public void onPause()
	{
		super.onPause();
	}
	@Override
	public void onResume()
	{
		super.onResume();
	}
	

}
