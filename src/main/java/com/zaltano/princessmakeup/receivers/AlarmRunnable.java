/*
 * Carries the values captured in AlarmReceiver.onReceive so the Handler can pass them to showAlarm
 * once the posted delay expires; it adds no logic of its own.
 */
package com.zaltano.princessmakeup.receivers;

import android.content.Context;

import com.zaltano.princessmakeup.alarm.AlarmScheduler;

/**
 * Shows the alarm once the posted delay has passed.
 */
 final class AlarmRunnable implements Runnable
{
	private final Context context;
	final AlarmReceiver receiver;
	private final AlarmScheduler alarm;
	private final String title;
	private final String type;
	private final long time;
	
	AlarmRunnable(
			AlarmReceiver receiver,
    		Context context,
    		AlarmScheduler alarm,
    		String title,
    		String type,
    		long time)
	{
		this.receiver = receiver;
		this.context = context;
		this.alarm = alarm;
		this.title = title;
		this.type = type;
		this.time = time;
	}
	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	 
	@Override
	public final void run()
	{
		// showAlarm is static, so the receiver reference only serves as the call's qualifier.
		receiver.showAlarm(context,alarm,title,type,time);
	}
}
