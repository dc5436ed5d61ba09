package com.zaltano.princessmakeup.helpers;

/**
 * Converts the loosely typed values read from JSON, preferences and views. Times of day are kept
 * as minutes since midnight, shown as "HH:mm"; -1 marks an unset time, shown as "无".
 */
public final class ValueUtils {
	
	private static final String EMPTY_TIME = "无";
	
	/**
	 * null gives "".
	 */
	public static String toStr(Object value){
		if (value == null){
			return "";
		}
		return value.toString();
	}
	
	/**
	 * Numbers are truncated; text that is not an integer gives 0.
	 */
	public static int toInt(Object value){
		if (value instanceof Number){
			return ((Number) value).intValue();
		}
		// Text such as "3.5" fails parseInt and gives 0, while the Number 3.5 gives 3.
		return parseIntOr(toStr(value), 0);
	}
	
	public static int parseIntOr(String text, int defaultValue){
		try{
			// trim lets " 12 " parse; a null text throws inside the try and gives the default.
			return Integer.parseInt(text.trim());
		}catch(Exception e){
			return defaultValue;
		}
	}
	
	public static long parseLong(String text){
		try{
			return Long.parseLong(text.trim());
		}catch(Exception e){
			return 0;
		}
	}
	
	public static float parseFloat(String text){
		try{
			return Float.parseFloat(text.trim());
		}catch(Exception e){
			return 0;
		}
	}
	
	/**
	 * null, "" and text of only spaces are blank.
	 */
	public static boolean isBlank(String text){
		return text == null || text.trim().length() == 0;
	}
	
	/**
	 * An http or https address, as opposed to a local file path.
	 */
	public static boolean isUrl(String text){
		return text != null && (text.startsWith("http://") || text.startsWith("https://"));
	}
	
	/**
	 * Minutes since midnight as "HH:mm", e.g. 450 gives "07:30"; a negative value gives "无".
	 */
	public static String formatDuration(long minutes){
		if (minutes < 0){
			return EMPTY_TIME;
		}
		// Hours do not wrap at 24: 1500 gives "25:00".
		return String.format("%02d:%02d", minutes / 60, minutes % 60);
	}
	
	/**
	 * "HH:mm" back to minutes since midnight, e.g. "7:30" gives 450; text without a colon, such
	 * as "无", gives -1.
	 */
	public static long parseDuration(String text){
		String[] parts = toStr(text).split(":");
		if (parts.length < 2){
			return -1;
		}
		// Parts after the second are ignored, and a part that is not a number counts as 0, so
		// "ab:30" gives 30.
		return toInt(parts[0]) * 60L + toInt(parts[1]);
	}
}
