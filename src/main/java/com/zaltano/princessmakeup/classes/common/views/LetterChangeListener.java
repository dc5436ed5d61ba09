package com.zaltano.princessmakeup.classes.common.views;

/**
 * Told the letter under the finger when it changes on a MyLetterListView.
 */
public interface LetterChangeListener {
	void onLetterChanged(String letter);
}
