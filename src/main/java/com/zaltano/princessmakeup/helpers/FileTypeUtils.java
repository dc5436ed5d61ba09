package com.zaltano.princessmakeup.helpers;

public final class FileTypeUtils {
	
	private static final String[] PHOTO_EXTENSIONS = { "jpg", "jpeg", "png", "gif", "bmp", "webp" };
	
	/**
	 * "photo" for an image file extension, in any case; "" for anything else.
	 */
	public static String getFileType(String ext){
		for (String photoExt : PHOTO_EXTENSIONS){
			if (photoExt.equalsIgnoreCase(ext)){
				return "photo";
			}
		}
		return "";
	}
}
