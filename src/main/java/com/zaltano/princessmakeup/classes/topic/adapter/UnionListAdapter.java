/*
 * Shows UnionModel entries as rows with a square button area and the union name. The tag of each
 * row keeps its union_item_btn view. Each getView call sizes that area and sets the name from the
 * union_name key.
 */
package com.zaltano.princessmakeup.classes.topic.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltano.princessmakeup.R;
import com.zaltano.princessmakeup.alarm.UnionModel;
import com.zaltano.princessmakeup.helpers.DisplayUtils;
import com.zaltano.princessmakeup.helpers.ValueUtils;

import java.util.ArrayList;

public final class UnionListAdapter extends ArrayAdapter {
	private ArrayList unions = new ArrayList();
	private Activity activity;

	public UnionListAdapter(Activity activity, ArrayList unions) {
		super(activity, 0, unions);
		this.activity = activity;
		this.unions = unions;
	}

	@Override
	public final int getCount() {
		return unions.size();
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View unionView;
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.union_item, null);
			unionView = convertView.findViewById(R.id.union_item_btn);
			// Caching the button view lets recycled rows reuse it without another lookup from the
			// row root.
			convertView.setTag(unionView);
		} else {
			unionView = (View) convertView.getTag();
		}
		try {
			View imageArea = unionView.findViewById(R.id.union_item_btn);
			LinearLayout.LayoutParams areaParam = (LinearLayout.LayoutParams) imageArea.getLayoutParams();
			// The side is a quarter of the screen width, truncated, so a 1080 pixel wide screen
			// gives a 270 by 270 area.
			int imageWidth = (int) (DisplayUtils.getScreenWidth() / 4.0);
			areaParam.height = imageWidth;
			areaParam.width = imageWidth;
			imageArea.setLayoutParams(areaParam);
			TextView name = (TextView) unionView.findViewById(R.id.union_name);
			UnionModel union = (UnionModel) unions.get(position);
			name.setText(ValueUtils.toStr(union.getValue("union_name")));
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		return convertView;
	}
}
