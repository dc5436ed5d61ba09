/*
 * Fills both lists of the price list's double drop-down from the fragment's group names and child
 * map when the drop-down asks for a refresh. If that data is not there yet, it asks the user to
 * wait instead.
 */
package com.zaltano.princessmakeup.classes.product.fragment;

import android.widget.Toast;

import com.zaltano.princessmakeup.classes.common.views.DoubleDropDownCallback;
import com.zaltano.princessmakeup.classes.common.views.ToastUtils;

final class AlternateFilterCallback implements DoubleDropDownCallback{
		final PriceListFragment fragment;
		AlternateFilterCallback(PriceListFragment fragment){
			this.fragment = fragment;
		}
		
		@Override
		public final void onRefresh() {
			try {
				if(fragment.getGroupNames() != null && fragment.getChildMap() != null){
					fragment.doubleDropDownList.setFirstListData(fragment.getGroupNames(), fragment.getChildMap());
					fragment.doubleDropDownList.setSecondListData(fragment.getGroupNames(), fragment.getChildMap());
				}else{
					// Either value being null means the data is still loading, so the toast asks
					// the user to try again later.
					ToastUtils.show("数据正在加载哦，请稍后尝试！", Toast.LENGTH_SHORT);
				}
				
			}catch(NullPointerException e){
				e.printStackTrace();
			}
		}
	}
