/*
 * Shows a price navigation page with five price points. onCreateView finds the five views in
 * order, and onActivityCreated gives each one a PriceButtonListener carrying its position.
 */
package com.zaltano.princessmakeup.classes.product.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.classes.base.BaseFragment;

/**
 * 价格导航页
 * @function PriceFragment
 */
public class PriceFragment extends BaseFragment {

	/**
	 * Fixed length 5, matching the five price_point ids and the loop bound below.
	 */
	TextView[] priceViews = new TextView[5];

	// ui components
	private View rootView;

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		rootView = inflater.inflate(R.layout.activity_price_v4, container,
				false);
		priceViews[0] = (TextView) rootView.findViewById(R.id.price_point1);
		priceViews[1] = (TextView) rootView.findViewById(R.id.price_point2);
		priceViews[2] = (TextView) rootView.findViewById(R.id.price_point3);
		priceViews[3] = (TextView) rootView.findViewById(R.id.price_point4);
		priceViews[4] = (TextView) rootView.findViewById(R.id.price_point5);
		return rootView;
    }

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		for (int i = 0; i < 5; i++) {
			// Each listener gets i from 0 to 4, so price_point1 maps to 0 and price_point5 maps to
			// 4.
			priceViews[i].setOnClickListener(new PriceButtonListener(this, i));
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
