/*
 * Routes clicks on the info setup screen. The save button reads the three fields and submits them,
 * the age and skin rows open their choosers over the dialog board, and the avatar row opens the
 * picker. Whatever view was clicked, the soft keyboard is hidden afterwards.
 */
package com.zaltano.princessmakeup.classes.login;

import android.view.View;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.helpers.AppDialogs;

final class InfoSetClickListener implements View.OnClickListener {
	final LoginInfoSetActivity activity;

	InfoSetClickListener(LoginInfoSetActivity a) {
		activity = a;
	}

	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.save:
			String name = activity.nickNameEdit.getText().toString().trim();
			String age = activity.ageView.getText().toString().trim();
			String skin;
			skin = activity.skinTypeView.getText().toString().trim();
			// The skin type is the 1-based index of the shown text in skinTypes, or 0 when no
			// entry matches; for example, matching skinTypes[2] gives 3. If the same text appears
			// twice, the later index wins.
			int skinType = 0;
			for (int i = 0; i < activity.skinTypes.length; i++) {
				if (skin.equals(activity.skinTypes[i])) {
					skinType = i + 1;
				}
			}
			activity.validateAndSubmit(name, age, skinType);
			break;

		case R.id.userage:
			activity.ageChooser.show();
			AppDialogs.showView(R.id.info_set_dialog_board);
			activity.nickNameEdit.setCursorVisible(false);
			break;

		case R.id.userskin:
			activity.skinChooser.show();
			AppDialogs.showView(R.id.info_set_dialog_board);
			activity.nickNameEdit.setCursorVisible(false);
			break;

		case R.id.avatar_layout:
			activity.showAvatarPicker();
			break;
		}

		// This runs for every click, including views that match no case above.
		activity.inputMethodManager.hideSoftInputFromWindow(activity.nickNameEdit.getWindowToken(), 0);
	}
}
