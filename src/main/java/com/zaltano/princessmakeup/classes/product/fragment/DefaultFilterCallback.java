/*
 * Fills both lists of the price list's double drop-down from the fragment's second group names and
 * second child map when a refresh is asked for. While data is missing, it shows a please-wait
 * toast.
 */
package com.zaltano.princessmakeup.classes.product.fragment;

import android.widget.Toast;

import com.zaltano.princessmakeup.classes.common.views.DoubleDropDownCallback;
import com.zaltano.princessmakeup.classes.common.views.ToastUtils;

final class DefaultFilterCallback implements DoubleDropDownCallback{
		final PriceListFragment fragment;
		DefaultFilterCallback(PriceListFragment fragment){
			this.fragment = fragment;
		}
		
		@Override
		public final void onRefresh() {
			try {
				// The check reads getGroupNames and getChildMap, while the lists below are filled
				// from the second pair.
				if(fragment.getGroupNames() != null && fragment.getChildMap() != null){
					fragment.doubleDropDownList.setFirstListData(fragment.getSecondGroupNames(),fragment.getSecondChildMap());
					fragment.doubleDropDownList.setSecondListData(fragment.getSecondGroupNames(),fragment.getSecondChildMap());
				}else{
					ToastUtils.show("数据正在加载哦，请稍后尝试！", Toast.LENGTH_SHORT);
				}
				
			}catch(NullPointerException e){
				e.printStackTrace();
			}
		}
	}
