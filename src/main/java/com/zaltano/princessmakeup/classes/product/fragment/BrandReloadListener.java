/*
 * Handles a tap on the drop-down filter tab. Once the fragment has both group names and a child
 * map, they are loaded into the drop-down and shown; until then a short toast asks the user to try
 * again later.
 */
package com.zaltano.princessmakeup.classes.product.fragment;

import android.widget.Toast;

import com.zaltano.princessmakeup.classes.common.views.OnDropDownTabClickListener;
import com.zaltano.princessmakeup.classes.common.views.ToastUtils;

/**
 * 重新加载品牌的数据
 */
final class BrandReloadListener implements OnDropDownTabClickListener
{
	BrandReloadListener(BrandListFragment fragment)
	{
		this.fragment = fragment;

	}

	@Override
	public final void onTabClick()
	{
		try
		{
			if (fragment.getGroupNames() != null && fragment.getChildMap() != null)
			{
				fragment.dropDownList.setFilterData(fragment.getGroupNames(), fragment.getChildMap());
				fragment.dropDownList.showFilterData(fragment.getGroupNames(), fragment.getChildMap());
			}
			else
			{
				ToastUtils.show("数据正在加载哦，请稍后尝试！", Toast.LENGTH_SHORT);
			}
		}
		catch (NullPointerException e)
		{
			// A null pointer raised while filling the drop-down is only logged, and the tap has no
			// further effect.
			e.printStackTrace();
		}
	}

	final BrandListFragment fragment;
}
