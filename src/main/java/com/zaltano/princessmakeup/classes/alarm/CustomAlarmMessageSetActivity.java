package com.zaltano.princessmakeup.classes.alarm;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.base.BaseActivity;

/**
 * Edits the message an alarm shows when it fires. The current message comes in the "data" extra;
 * leaving the screen, by the title bar or by back, returns the edited text in "data" as the
 * result.
 */
public class CustomAlarmMessageSetActivity extends BaseActivity {
	private EditText messageInput;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_custom_alarm_set);

		messageInput = (EditText) findViewById(R.id.message);
		messageInput.setText(getIntent().getStringExtra("data"));
	}

	@Override
	public void onBackPressed() {
		Intent data = new Intent();
		// Trimmed, so a message of only spaces comes back empty and the default message is shown.
		data.putExtra("data", messageInput.getText().toString().trim());
		// The result must be set before super.onBackPressed finishes the screen, or it is not
		// delivered.
		setResult(RESULT_OK, data);
		super.onBackPressed();
	}

	@Override
	public final void showTitle() {
		titleBar.setListener(new CustomMessageTitleListener(this));
	}
}
