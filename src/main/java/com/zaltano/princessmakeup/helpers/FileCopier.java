package com.zaltano.princessmakeup.helpers;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileCopier {
	
	/**
	 * Copies the file at src to dst, replacing dst. A failure is printed and may leave dst
	 * partly written.
	 */
	public static void copy(String src, String dst){
		// Opening dst truncates it. Both streams are closed, even on failure.
		try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)){
			byte[] buffer = new byte[8192];
			int count;
			while ((count = in.read(buffer)) != -1){
				// Writes only the bytes read; the last read usually fills less than the buffer.
				out.write(buffer, 0, count);
			}
		}catch(IOException e){
			e.printStackTrace();
		}
	}
}
