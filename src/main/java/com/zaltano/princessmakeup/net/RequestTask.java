/*
 * Runs a request on a background thread and then, on the UI thread, shows a toast for the two
 * fixed strings that HttpUtil returns. Subclasses override requestInBackground; doInBackground
 * calls it, and onPostExecute passes its string to handleResult.
 */
package com.zaltano.princessmakeup.net;

import android.os.AsyncTask;
import android.widget.Toast;

import com.zaltano.princessmakeup.AppContext;
import com.zaltano.princessmakeup.classes.base.BaseActivity;
import com.zaltano.princessmakeup.classes.common.views.ToastUtils;

public class RequestTask extends AsyncTask {

	protected boolean showErrorToast = true;

	/**
	 * Override point for the request. The result reaches handleResult, which calls equals on it,
	 * so the result must be non-null.
	 */
	protected String requestInBackground() {
		return null;
	}

	protected void handleResult(String result) {
		// The fallback-string toast depends on showErrorToast and needs a current activity in the
		// foreground. The duplicate-submission toast is shown regardless of either.
		if (result.equals("网速不给力!") && showErrorToast) {
			try {
				AppContext.getInstance();
				if (AppContext.getActivityCount() > 0) {
					AppContext.getInstance();
                    if(((BaseActivity)AppContext.getCurrentActivity()).isForeground()) {
                        ToastUtils.show(result, Toast.LENGTH_SHORT);
                    }
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (result.equals("3秒内不能提交重复内容！")) {
			ToastUtils.show(result, Toast.LENGTH_SHORT);
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		return requestInBackground();
	}

	@Override
	protected void onPostExecute(Object result) {
		String resultString = (String) result;
		this.handleResult(resultString);
	}
}
