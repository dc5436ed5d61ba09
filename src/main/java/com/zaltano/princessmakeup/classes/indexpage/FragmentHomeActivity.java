/*
 * Main activity shell: it inflates its layout, shows the image guide pager while a per-version
 * flag reads true and then stores false for it, runs the application's startup tasks, and turns
 * the back key into an exit dialog.
 */
package com.zaltano.princessmakeup.classes.indexpage;

import android.os.Bundle;
import android.view.View;

import com.zaltano.princessmakeup.Cosmeapp;
import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.base.BaseActivity;
import com.zaltano.princessmakeup.classes.common.views.GuideViewPager;
import com.zaltano.princessmakeup.helpers.AppDialogs;
import com.zaltano.princessmakeup.storage.prefs.IndexPrefs;

public class FragmentHomeActivity extends BaseActivity {
	private GuideViewPager guideViewPager;
	private static int[] guideImages = new int[] {
		2130837889,
		2130837890,
		2130837891,
		2130837892,
		2130837893
	};	

	@Override
	public final void showTitle() {
	}
	@Override
	public void onCreate(Bundle b) {
		super.onCreate(b);
		
		setContentView(2130903087); 
		guideViewPager = (GuideViewPager) findViewById(R.id.guideViewPager);
		guideViewPager.setVisibility(View.GONE);
		
		// Keying the flag by version means each new version reads a key it has never written,
		// while the stored false silences the guide only for the current version.
		String guideKey = "APP_GUIDE" + Cosmeapp.getInstance().getVersion() ;
		if (IndexPrefs.getInstance().getBooleanTrue(guideKey)){
			guideViewPager.setVisibility(View.VISIBLE);
			guideViewPager.setImages(guideImages);
		}else{
			guideViewPager.setVisibility(View.GONE);
		}
		//false for guide view
		IndexPrefs.getInstance().putBoolean(guideKey, false);
		
		// Startup task failures are printed and swallowed so the activity still finishes creating.
		try{
			Cosmeapp.getInstance().runStartupTasks();
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onBackPressed() {
		// super is not called, so back never closes the activity directly; leaving goes through
		// the dialog.
		AppDialogs.getInstance().showExitDialog() ;
	}

}
