/*
 * Handles the JSON reply to a follow request for CartoonInfoActivity and updates the title bar
 * button from relation only when status is "1".
 */
package com.zaltano.princessmakeup.classes.cartoon;

import com.zaltano.princessmakeup.callback.RequestCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class FollowResultCallback extends RequestCallback {
	final CartoonInfoActivity activity;
	
	FollowResultCallback(CartoonInfoActivity cartoonInfoActivity) {
		super();
		this.activity = cartoonInfoActivity;
	}


	@Override
	public final void onJsonResult(JSONObject json) {
		try {
			// Both keys are read before the status check, so a reply without relation throws
			// JSONException, which is logged, and the button stays unchanged.
			String status = json.getString("status");
			String relation = json.getString("relation");
			if (status.equals("1")) {
				activity.updateFollowState(relation);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
