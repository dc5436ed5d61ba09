package com.zaltano.princessmakeup.helpers;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Signs request URLs: the sign is the MD5 of the query text, which the server computes the same
 * way to check the request.
 */
public final class RequestSigner {
	
	/**
	 * Lowercase hex MD5 of the UTF-8 bytes of the text.
	 */
	public static String md5(String text){
		MessageDigest digest;
		try{
			digest = MessageDigest.getInstance("MD5");
		}catch(NoSuchAlgorithmException e){
			// Every Java platform must provide MD5, so this is not expected to happen.
			throw new IllegalStateException(e);
		}
		// UTF-8, so text with non-ASCII characters hashes the same way on both sides.
		byte[] bytes = digest.digest(text.getBytes(StandardCharsets.UTF_8));
		StringBuilder hex = new StringBuilder();
		for (byte b : bytes){
			// & 0xff reads the byte as unsigned, so -1 prints as "ff" rather than a sign-extended
			// value.
			hex.append(String.format("%02x", b & 0xff));
		}
		return hex.toString();
	}
	
	/**
	 * Appends sign=md5(query), the query being the raw text after the first '?'; a URL without
	 * one gets "?sign=" and the MD5 of "".
	 */
	public static String appendSign(String url){
		int index = url.indexOf('?');
		if (index < 0){
			return url + "?sign=" + md5("");
		}
		// For "a?x=1&y=2", the sign is md5("x=1&y=2"), taken before the sign is added.
		return url + "&sign=" + md5(url.substring(index + 1));
	}
}
