/*
 * On any touch of the search box it hides searchBox, shows the keyboard and cursor, shows the
 * clear button, and shows the hint if the box is empty. A finger lifted in the rightmost 38 dp of
 * a non-empty box clears the text.
 */
package com.zaltano.princessmakeup.helpers;

import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.zaltano.princessmakeup.R;

final class SearchTouchListener implements View.OnTouchListener{

	final BrandSearchPanel owner;

	SearchTouchListener(BrandSearchPanel panel){
		owner = panel;
	}
	@Override
	public final boolean onTouch(View v, MotionEvent event){
        if (owner.activity.findViewById(R.id.searchBox) != null){
        	AppDialogs.hideView(R.id.searchBox);
        }
		owner.inputMethodManager.showSoftInput(owner.searchInput, 0);
		owner.searchInput.requestFocus();
		owner.searchInput.setCursorVisible(true);//show text cursor
		if (owner.searchInput.getText().length() <= 0){
			owner.hintView.setVisibility(View.VISIBLE);
		}
		owner.clearButton.setVisibility(View.VISIBLE);
		owner.searchInput.setVisibility(View.VISIBLE);
		switch (event.getAction()){
			case MotionEvent.ACTION_UP:
				// If dipToPx returns 76 for a 300 px wide box, only an x above 224 counts as a tap
				// on the clear zone.
				if ((int) event.getX() > v.getWidth() - DisplayUtils.dipToPx(owner.activity, 38.0F)){
					if (!TextUtils.isEmpty(owner.searchInput.getText())){
						// Setting empty text fires SearchTextWatcher, which restores the full
						// list.
						owner.searchInput.setText("");
						//clear the text, then forward the touch with the input type temporarily disabled
						int currentInputType = owner.searchInput.getInputType();
						owner.searchInput.setInputType(InputType.TYPE_NULL);
						owner.searchInput.onTouchEvent(event);
						owner.searchInput.setInputType(currentInputType);
						// Returning true keeps the framework from delivering this touch to the
						// EditText a second time.
						return true;
					}
				}
		}
		// All other touches return false, so the EditText still handles them normally.
		return false;
	}
}
