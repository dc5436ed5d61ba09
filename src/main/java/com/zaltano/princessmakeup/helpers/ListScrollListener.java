/*
 * Keeps a sticky section title in step with scrolling while the search box is empty. Once the
 * first visible row is past index 0, the title container is shown with that row's category key; at
 * the top it is hidden.
 */
package com.zaltano.princessmakeup.helpers;

import android.app.Activity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltano.princessmakeup.R;

final class ListScrollListener implements AbsListView.OnScrollListener{

    final BrandSearchPanel owner;
    private final ListView listView;
    private final Activity activity;
    private final TextView headerText;

    ListScrollListener(BrandSearchPanel panel, ListView listView,
                       Activity activity, TextView headerText){
        owner = panel;
        this.listView = listView;
        this.activity = activity;
        this.headerText = headerText;
    }
	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
                               int visibleItemCount, int totalItemCount) {
		// During a search the list shows filteredBrands, whose indices do not match letters, so
		// the title is left unchanged.
		if (owner.searchInput.length() <= 0){
			if(firstVisibleItem > 0){
				// Example: with one header view and firstVisibleItem 5, the key of brand 4 is
				// shown.
				int position = firstVisibleItem - listView.getHeaderViewsCount();
				activity.findViewById(R.id.brand_title_container).setVisibility(View.VISIBLE);
				String title = (String)owner.letters.get(position);
				headerText.setText(title);
			}else{
				activity.findViewById(R.id.brand_title_container).setVisibility(View.GONE);
			}
		}
	}
	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState){}
}
