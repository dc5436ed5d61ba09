/*
 * Probes whether external storage accepts writes by opening an output stream on a hidden marker
 * file at the storage root, which creates or empties that file.
 */
package com.zaltano.princessmakeup.helpers;

import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public final class StorageChecker{
	
	/**
	 * 判断外置存储是否可写
	 */
	public static boolean canWriteExternalStorage(){
		boolean can_write = true;
		String path = Environment.getExternalStorageDirectory().getPath()+"/.test_princess_readonly";
		try{
			File file = new File(path); 
			BufferedOutputStream outputstream = new BufferedOutputStream(new FileOutputStream(file));
		}catch(FileNotFoundException e){
			// Only FileNotFoundException, raised when the file cannot be opened for writing, turns
			// the result false; other exceptions propagate to the caller.
			can_write = false;
			e.printStackTrace();
		}
		return can_write;
	}

}
