/*
 * Pages a ViewPager through a fixed list of prepared views, each page's object being the view
 * itself. instantiateItem adds the list entry to the pager and returns it, destroyItem removes it
 * again, and isViewFromObject matches them by identity. The caller keeps the list through the
 * public field, and getCount reads its size on each call.
 */
package com.zaltano.princessmakeup.classes.common.views;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class ViewListPagerAdapter extends PagerAdapter {

    /**
     * Each element is cast to View when added or removed, and a view can have only one parent at a
     * time.
     */
    public List views;

    public ViewListPagerAdapter(List list) {
        views = list;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) views.get(position));
    }

    @Override
    public void finishUpdate(View container) {

    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView((View) views.get(position), 0);

        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        super.restoreState(state, loader);

    }

    @Override
    public Parcelable saveState() {
        return super.saveState();
    }

    @Override
    public void startUpdate(View container) {
    }
}
