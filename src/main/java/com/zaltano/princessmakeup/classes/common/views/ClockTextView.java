/*
 * TextView holding an "hour:minute" string, split on the colon. For "7:05" the hour is "7" and the
 * minute comes from ValueUtils.toStr of "05"; text with no colon gives the minute "00".
 */
package com.zaltano.princessmakeup.classes.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zaltano.princessmakeup.helpers.ValueUtils;

public class ClockTextView extends TextView{
	public ClockTextView(Context context){
		super(context);
	}
	
	public ClockTextView(Context context,AttributeSet i){
		super(context, i);
	}
	public final String getHour(){
		String hour = "00";
		try{
			hour = getText().toString().split(":")[0];
		}catch (Exception e){
			
		}
		return hour;
	}
	
	public final String getMinute(){
		String minute = "00";
		try{
			minute = ValueUtils.toStr(getText().toString().split(":")[1]);
		}catch (Exception e){
		}
		return minute;
	}
}
