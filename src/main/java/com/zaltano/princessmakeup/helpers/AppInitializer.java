package com.zaltano.princessmakeup.helpers;

import com.zaltano.princessmakeup.image.ImageLoader;

/**
 * Set-up run by the start screen before the home screen opens.
 */
public final class AppInitializer {
	
	/**
	 * The image loader must be configured before the home screen shows any image.
	 */
	public static void init(){
		// Must run before any image request, or the loader is not yet configured.
		ImageLoader.init();
	}
}
