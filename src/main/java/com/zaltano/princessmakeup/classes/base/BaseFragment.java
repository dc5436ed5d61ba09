package com.zaltano.princessmakeup.classes.base;

import android.support.v4.app.Fragment;

/**
 * Base of the app's fragments.
 */
public class BaseFragment extends Fragment {

	/**
	 * The fragment itself, for the listeners that hold it.
	 */
	public BaseFragment currentFragment = this;
}
