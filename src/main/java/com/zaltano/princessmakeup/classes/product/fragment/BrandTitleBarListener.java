/*
 * Title bar buttons for the brand list: the left button finishes the hosting activity and the
 * right button does nothing.
 */
package com.zaltano.princessmakeup.classes.product.fragment;

import com.zaltano.princessmakeup.callback.DialogButtonListener;

/**
 * 标题栏点击事件
 */
final class BrandTitleBarListener implements DialogButtonListener
{
	BrandTitleBarListener(BrandListFragment a)
	{
		fragment = a;

	}

	@Override
	public final void leftBtnClicked()
	{
		fragment.getActivity().finish();
	}

	@Override
	public final void rightBtnClicked()
	{
	}

	final BrandListFragment fragment;
}
