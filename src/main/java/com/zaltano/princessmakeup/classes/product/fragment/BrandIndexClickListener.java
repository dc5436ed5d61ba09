/*
 * Routes clicks from three brand index views to the matching tab on the shared fragment: large
 * selects the first tab, normal the second and small the third, and any other view id is ignored.
 */
package com.zaltano.princessmakeup.classes.product.fragment;

import android.view.View;

import com.zaltano.princessmakeup.R;

final class BrandIndexClickListener implements View.OnClickListener
{
	BrandIndexClickListener(BrandMultiIndexFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.brand_index_large:
				fragment.selectFirstTab();
				break;
			case R.id.brand_index_normal:
				fragment.selectSecondTab();
				break;
			case R.id.brand_index_small:
				fragment.selectThirdTab();
				break;
			default:
				break;
		}
	}

	final BrandMultiIndexFragment fragment;
}
