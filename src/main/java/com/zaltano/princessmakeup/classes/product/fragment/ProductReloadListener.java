/*
 * On a tap of the drop-down filter tab, loads and shows the fragment's group names and child map
 * once both are available. Otherwise it shows a short toast asking the user to try again later.
 */
package com.zaltano.princessmakeup.classes.product.fragment;

import android.widget.Toast;

import com.zaltano.princessmakeup.classes.common.views.OnDropDownTabClickListener;
import com.zaltano.princessmakeup.classes.common.views.ToastUtils;

/**
 * 重新加载品类或品牌的数据
 */
final class ProductReloadListener implements OnDropDownTabClickListener
{
	ProductReloadListener(ProductListFragment fragment)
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
			// A null pointer while filling the drop-down is only logged, and the tap does nothing
			// else.
			e.printStackTrace();
		}
	}

	final ProductListFragment fragment;
}
