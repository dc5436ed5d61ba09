/*
 * Edit form for a topic's subject and message; both getters return trimmed text. show and hide
 * toggle an extra section and record the state in the public hidden flag, while hasSubject checks
 * whether that section is really on screen.
 */
package com.zaltano.princessmakeup.classes.bbs.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

public class UPubTopicMessageEditView extends RelativeLayout {
	/**
	 * Mirrors the last show or hide call; starts false.
	 */
	public boolean hidden = false;
	private EditText messageEdit;
	private View extendView;
	private EditText subjectEdit;
	
	public UPubTopicMessageEditView(Context context)
	{
		super(context);
		initView();
	}

	public UPubTopicMessageEditView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initView();
	}

	private void initView()
	{
		LayoutInflater.from(getContext()).inflate(2130903096, this);
		// In a layout editor preview the lookups are skipped, so the fields stay null there.
		if (this.isInEditMode())
			return;

		this.subjectEdit = ((EditText)findViewById(2131558593));

		this.messageEdit = ((EditText)findViewById(2131558491));

		this.extendView = findViewById(2131558594);
	}

	public final String getMessage()
	{
		return this.messageEdit.getText().toString().trim();
	}

	public final EditText getMessageView()
	{
		return this.messageEdit;
	}

	public final String getSubject()
	{
		return this.subjectEdit.getText().toString().trim();
	}

	public final boolean hasSubject()
	{
		// isShown also needs every ancestor to be visible, so this can be false even after show.
		return this.extendView.isShown();
	}

	public final void setMessage(String message)
	{
		this.messageEdit.setText(message);
		this.messageEdit.requestFocus();
		this.messageEdit.setCursorVisible(true);
	}

	public final void setSubject(String subject)
	{
		this.subjectEdit.setText(subject);
		this.subjectEdit.requestFocus();
		this.messageEdit.setCursorVisible(true);
	}

	public final EditText getSubjectView()
	{
		return this.subjectEdit;
	}

	public final void show()
	{
		this.hidden = false;
		this.extendView.setVisibility(VISIBLE);
	}

	public final void hide()
	{
		this.hidden = true;
		this.extendView.setVisibility(GONE);
	}

}
