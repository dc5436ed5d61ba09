/*
 * Shows cached banners in the fragment's gallery while BannerCache loads. Each hook builds a new
 * BannerAdapter over a fresh list of the cached banners, sets the gallery's page count from
 * BannerCache.getCount() and attaches the adapter. When the cache is empty, neither hook changes
 * the gallery.
 */
package com.zaltano.princessmakeup.classes.user.fragment;

import com.tencent.mm.sdk.platformtools.Log;

import com.zaltano.princessmakeup.callback.RequestCallback;
import com.zaltano.princessmakeup.classes.cartoon.adapter.BannerAdapter;
import com.zaltano.princessmakeup.data.cartoon.BannerCache;

import java.util.ArrayList;
import java.util.List;

/**
 * Start and finish do the same thing: if the cache holds banners, they are shown, so stored
 * banners appear before the load ends.
 */
final class RefreshCallback extends RequestCallback
{

    final UserCenterV4Fragment fragment;

    RefreshCallback(UserCenterV4Fragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onFinish()
    {
        if (BannerCache.getBanners().size() > 0)
        {
            // The banners go into a new list each time, so the adapter's list is a separate object
            // from the cache's own list.
            List list = new ArrayList();
            list.addAll(BannerCache.getBanners());
            // The page count is read from BannerCache.getCount() rather than from the list size.
            fragment.gallery.setPageCount(BannerCache.getCount());
            // Debug log of the list size and the cached count. The "1" and "2" markers tell finish
            // from start.
            Log.d("MXX", (new StringBuilder(String.valueOf(list.size()))).append("---1---").append(BannerCache.getCount()).toString());
            fragment.cartoonAdapter = new BannerAdapter(list, fragment.getActivity(), fragment.gallery);
            fragment.gallery.setAdapter(fragment.cartoonAdapter);
        }
    }

    @Override
    public final void onStart()
    {
        if (BannerCache.getBanners().size() > 0)
        {
            List list = new ArrayList();
            list.addAll(BannerCache.getBanners());
            Log.d("MXX", (new StringBuilder(String.valueOf(list.size()))).append("---2---").append(BannerCache.getCount()).toString());
            fragment.gallery.setPageCount(BannerCache.getCount());
            fragment.cartoonAdapter = new BannerAdapter(list, fragment.getActivity(), fragment.gallery);
            fragment.gallery.setAdapter(fragment.cartoonAdapter);
        }
    }
}
