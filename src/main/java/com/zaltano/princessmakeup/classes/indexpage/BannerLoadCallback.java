/*
 * Fills the home banner gallery from BannerCache when a banner request starts and again when it
 * finishes, so any banners already cached appear at once and the gallery is rebuilt from whatever
 * the cache holds at the end. Both hooks do the same work: they collect each banner map's
 * "img_url", set the page count, install a fresh adapter over a circularly wrapped URL list and
 * attach the click listener.
 */
package com.zaltano.princessmakeup.classes.indexpage;

import com.zaltano.princessmakeup.Cosmeapp;
import com.zaltano.princessmakeup.cache.BannerCache;
import com.zaltano.princessmakeup.classes.common.views.MyGallery;
import com.zaltano.princessmakeup.helpers.DisplayUtils;
import com.zaltano.princessmakeup.callback.RequestCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class BannerLoadCallback extends RequestCallback {

	HomeFragment owner;

	BannerLoadCallback(HomeFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onStart() {
		// With no cached banners nothing is touched, so the gallery keeps any adapter it already
		// had.
		if (BannerCache.banners.size() > 0) {
			List urls = new ArrayList();
			for (int i = 0; i < BannerCache.banners.size(); i++) {
				urls.add((String) ((HashMap) BannerCache.banners.get(i)).get("img_url"));
			}
			// The page count is the real banner count, not the size of the wrapped list.
			this.owner.bannerGallery.setPageCount(BannerCache.banners.size());
			this.owner.bannerGallery
					.setAdapter(new GalleryImageAdapter(
							MyGallery.wrapCircular(urls), this.owner
									.getActivity(), DisplayUtils.getScreenWidth()
									- DisplayUtils.dipToPx(Cosmeapp.getInstance(), 16F)));
			this.owner.bannerGallery
					.setOnBannerClickListener(new HomeItemClickListener(
							this.owner));
		}
	}

	@Override
	public final void onFinish() {
		if (BannerCache.banners.size() > 0) {
			List urls = new ArrayList();
			for (int i = 0; i < BannerCache.banners.size(); i++) {
				urls.add((String) ((HashMap) BannerCache.banners.get(i)).get("img_url"));
			}
			this.owner.bannerGallery.setPageCount(BannerCache.banners.size());
			this.owner.bannerGallery
					.setAdapter(new GalleryImageAdapter(
							MyGallery.wrapCircular(urls), this.owner
									.getActivity(), DisplayUtils.getScreenWidth()
									- DisplayUtils.dipToPx(Cosmeapp.getInstance(), 16F)));
			this.owner.bannerGallery
					.setOnBannerClickListener(new HomeItemClickListener(
							this.owner));
		}
	}
}
