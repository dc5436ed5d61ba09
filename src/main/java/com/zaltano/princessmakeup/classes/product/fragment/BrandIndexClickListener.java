package com.zaltano.princessmakeup.classes.product.fragment;

import android.view.View;

import com.zaltano.princessmakeup.R;

final class BrandIndexClickListener implements View.OnClickListener
{
	BrandIndexClickListener(BrandMultiIndexFragment arg1)
	{
		fragment = arg1;
	}

	@Override
	public final void onClick(View arg)
	{
		// Chooses which of the three index tabs to select by the clicked view's id; other ids are
		// ignored.
		switch (arg.getId())
		{
			case R.id.tv_tab_hot:
				fragment.selectFirstTab();
				break;
			case R.id.tv_tab_letter:
				fragment.selectSecondTab();
				break;
			case R.id.tv_tab_category:
				fragment.selectThirdTab();
				break;
			default:
				break;
		}
	}

	final BrandMultiIndexFragment fragment;
}
