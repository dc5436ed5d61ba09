/*
 * Handles the reply to a follow request by setting the owner's follow button label from the
 * returned status and relation strings.
 */
package com.zaltano.princessmakeup.classes.home;

import com.zaltano.princessmakeup.callback.RequestCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * User Relation Callback
 * 关系回调
 *
 */

final class UserRelationCallback extends RequestCallback {

	private final UserHomeActivity owner;

	/**
	 * Callback
	 *
	 * @param owner
	 */
	UserRelationCallback(UserHomeActivity owner) {
		super();
		this.owner = owner;
	}

	/**
	 * On success
	 *
	 * @param result
	 */
	@Override
	public final void onJsonResult(JSONObject result) {
		try {
			String status = result.getString("status");
			String relation = result.getString("relation");
			// The label changes only when status is 1. A missing key throws JSONException, which
			// is printed, and the button is left as it was.
			if (status.equals("1")) {
				if (relation.equals("1") || relation.equals("3")) {
					owner.followButton.setText("取消关注");
				}
				else {
					owner.followButton.setText("关注");
				}
			}
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
