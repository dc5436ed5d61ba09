/*
 * Collects a star score and a text comment for the product in the product_id extra, and publishes
 * them with ThreadPublisher. Five star views share one click listener, and on creation the input
 * gets focus and the soft keyboard is toggled. submit checks timing, session, score and length
 * before sending product_id, star and message.
 */
package com.zaltano.princessmakeup.classes.product;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.zaltano.princessmakeup.Cosmeapp;
import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.net.HttpUtil;
import com.zaltano.princessmakeup.catalog.ThreadPublisher;
import com.zaltano.princessmakeup.classes.base.BaseActivity;
import com.zaltano.princessmakeup.classes.common.views.ToastUtils;
import com.zaltano.princessmakeup.helpers.ActivityStats;
import com.zaltano.princessmakeup.helpers.AppDialogs;
import com.zaltano.princessmakeup.storage.prefs.UserPrefs;

import java.util.HashMap;
import java.util.Map;

public class PublishCommentActivity extends BaseActivity {

	/**
	 * Holds star1 to star5; found by offsetting R.id.star1, so those ids must be consecutive.
	 */
	View[] starViews = new View[5];
	
	EditText commentInput;
	
	/**
	 * 0 means no star has been chosen, and submit refuses any score of 0 or below.
	 */
	int score = 0;
	
	private long lastSubmitTime = 0L;

	String draft = "";
	
	/**
	 * One instance serves all five star views.
	 */
	public View.OnClickListener starClickListener = new StarRatingClickListener(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.publish_thread);

		for(int i = 0; i < 5; i++) {
			this.starViews[i] = this.findViewById(R.id.star1 + i);
			this.starViews[i].setOnClickListener(starClickListener);
		}

		this.commentInput = (EditText) this.findViewById(R.id.edit_comment);
		
		this.commentInput.requestFocus();
		
		Cosmeapp.getInstance().toggleSoftInput();
	}
	
	@Override
	public final void showTitle() {
		titleBar.setListener(new PublishCommentTitleListener(this));
	}
	
	@Override
	public void back() {
		this.finish();
	}

	/**
	 * 发表按钮
	 */
	public void submit(View v) {
		
		// Taps within 1000 ms of the last accepted tap are ignored. For example, a second tap 400
		// ms later returns at once.
		if((System.currentTimeMillis() - lastSubmitTime) < 1000) {
			return ;
		}
		
		lastSubmitTime = System.currentTimeMillis(); //记录当前提交时间
		
		Cosmeapp.getInstance().toggleSoftInput();
		
		// Without a session id nothing is checked or sent, but the tap still counts for
		// throttling.
		if(UserPrefs.getInstance().hasSessionId()) {
		
			if(this.score <= 0) {
				ToastUtils.makeText(this, "请给出评分", Toast.LENGTH_SHORT).show();
				return;
			}

			// The checks use the raw text: empty text is rejected first, then anything under 15
			// characters. The message that is sent is trimmed separately.
			String content = this.commentInput.getText().toString();
			
			if(content.equals("")) {
				ToastUtils.makeText(this, "内容不能为空白", Toast.LENGTH_SHORT).show();
				return;
			}else if(content.length() < 15) {
				ToastUtils.makeText(this, "亲，再多写几个字吧，不少于15个字", Toast.LENGTH_SHORT).show();
				return;
			}
				
			Map params = new HashMap();
			
			// Publishing sits in finally, so it runs even if filling params threw a
			// NullPointerException, sending whatever entries were added. A missing product_id
			// extra sends 0.
			try {
				String productId = this.getIntent().getIntExtra("product_id", 0) + "";
				
				String message = this.commentInput.getText().toString().trim();

				params.put("product_id", productId);
	    		params.put("star", score + "");
	    		params.put("message", message);        
				
			}catch(NullPointerException e) {
				e.printStackTrace();
			}finally {
				ThreadPublisher.publish(params, new SubmitCommentCallback(this));
			}
		}
	}
	
	
	@Override	
    public void onDestroy() {
    	
		super.onDestroy();

	}
	
	@Override
	public void onPause() {
		super.onPause();
	}
	@Override
	public void onStop() {
		super.onStop();
	}
	@Override
	public void onResume() {
		super.onResume();
		ActivityStats.onPageEnd();
		AppDialogs.showView(R.id.loading);
		// A UserThreadTask starts only when the base class asks for a reload and the network is
		// available.
		if(shouldReload()) {
			if(HttpUtil.isNetworkAvailable(this)) {
		    	UserThreadTask task = new UserThreadTask(this);
		    	task.execute(new Integer[]{Integer.valueOf(100)});
			}
		}
	}
	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any back key event closes the screen, including held repeats.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
            return true;
        }
		return super.onKeyDown(keyCode, event);
	}
	
}
