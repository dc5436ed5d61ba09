package com.zaltano.princessmakeup.image;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.DiscCacheUtil;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.MemoryCacheUtil;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.zaltano.princessmakeup.Cosmeapp;
import com.zaltano.princessmakeup.helpers.ValueUtils;

import java.io.File;

/**
 * The app's access to the image library: configures it once, hands out the loader and the shared
 * display options, and finds or drops cached images by url.
 */
public final class ImageLoader {

	/** Images are kept in memory and on disc, so a shown or preloaded image can be read back as a file */
	private static final DisplayImageOptions options = new DisplayImageOptions.Builder()
			.cacheInMemory(true).cacheOnDisc(true).build();

	/** Preloads only have to bring the image into the caches, so nothing is done with the result. */
	private static final ImageLoadingListener loadListener = new SimpleImageLoadingListener();

	private ImageLoader() {
	}

	/**
	 * Configures the library on the first call; later calls do nothing.
	 */
	public static synchronized void init() {
		// Fully qualified because this class has the same simple name as the library's loader.
		com.nostra13.universalimageloader.core.ImageLoader loader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
		// Repeated calls are cheap, and the first configuration stays until the library's destroy
		// is called.
		if (!loader.isInited()) {
			// options become the default, so displayImage calls without options also cache in
			// memory and on disc.
			loader.init(new ImageLoaderConfiguration.Builder(Cosmeapp.getContext())
					.defaultDisplayImageOptions(options).build());
		}
	}

	/**
	 * The library's loader, configured.
	 */
	public static com.nostra13.universalimageloader.core.ImageLoader getInstance() {
		init();
		return com.nostra13.universalimageloader.core.ImageLoader.getInstance();
	}

	/**
	 * Avatars get the same options as every other image, so an avatar can also be read back from
	 * the disc cache.
	 */
	public static DisplayImageOptions getAvatarOptions() {
		return options;
	}

	public static ImageLoadingListener getLoadListener() {
		return loadListener;
	}

	/**
	 * The disc cache file of the image at url, or null while it is not cached.
	 */
	public static File getCachedFile(String url) {
		return DiscCacheUtil.findInCache(url, getInstance().getDiscCache());
	}

	/**
	 * Drops the image at url from the memory and disc caches, so the next display loads it again.
	 */
	public static void clearCache(String url) {
		MemoryCacheUtil.removeFromCache(url, getInstance().getMemoryCache());
		DiscCacheUtil.removeFromCache(url, getInstance().getDiscCache());
	}

	/**
	 * Shows the local image file at path, or the image at path when it is an http url.
	 */
	public static void display(String path, ImageView imageView, DisplayImageOptions displayOptions) {
		getInstance().displayImage(ValueUtils.isUrl(path) ? path : "file://" + path, imageView, displayOptions);
	}
}
