package com.zaltano.princessmakeup.callback;

/**
 * Receives the item picked in a ListChooser.
 */
public interface ChooserCallback {
	/**
	 * Called once an item is picked, with that item's string.
	 */
	void onChosen(String item);
}
