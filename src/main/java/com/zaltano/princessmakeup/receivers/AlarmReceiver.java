/*
 * Handles the app's alarm broadcast: it fetches the stored schedule and next fire time for the
 * alarm type in the extras, drops broadcasts that arrive more than three minutes late, and shows
 * an alert for enabled alarms. showAlarm reschedules from the fire time's minute of day and picks
 * the lock-screen or in-app alert activity. Mask-calculator broadcasts that arrive early are
 * delayed instead, through AlarmRunnable on a shared static Handler.
 */
package com.zaltano.princessmakeup.receivers;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.format.DateUtils;

import com.zaltano.princessmakeup.AppContext;
import com.zaltano.princessmakeup.alarm.store.AlarmDao;
import com.zaltano.princessmakeup.classes.alarm.AlarmAlertActivity;
import com.zaltano.princessmakeup.classes.alarm.AlarmAlertInsideActivity;
import com.zaltano.princessmakeup.classes.alarm.AlarmHelper;
import com.zaltano.princessmakeup.classes.base.BaseActivity;
import com.zaltano.princessmakeup.alarm.AlarmScheduler;
import com.tencent.mm.sdk.platformtools.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 闹铃广播接收者
 */
public class AlarmReceiver extends BroadcastReceiver
{
	/**
	 * Created on the thread that loads the class and bound to that thread's Looper; it keeps
	 * delayed AlarmRunnables alive across receiver instances.
	 */
	private static Handler handler = new Handler();
	
	/* (non-Javadoc)
	 * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
	 */
	@Override
	public void onReceive(Context context, Intent intent)
	{
		Log.d("alarm",intent.getAction()+"");
		if(intent.getAction().equals("com.zaltano.princessmakeup.alarm"))
		{
			try 
			{
				String type = intent.getStringExtra("alarm_type");
				Log.d("alarm","alarm type-->"+type);
				AlarmScheduler alarm = AlarmDao.getInstance().getAlarm(type);
				Log.d("alarm","alarm type-->"+alarm);
				long nextTime = AlarmDao.getInstance().getAlarmTime(type);
				Log.d("alarm","alarm time ing-->"+nextTime);
				
				Date date = new Date();
				date.setTime(nextTime);
				Log.d("alarm","next_alarm_time ing--- >"+ new SimpleDateFormat("yyy年MM月dd日hh点mm分").format(date)+"------->"+(System.currentTimeMillis()-nextTime-(DateUtils.MINUTE_IN_MILLIS*3)));
				
				// With nextTime at 08:00, a broadcast handled at 08:03:01 is ignored, while one at
				// 08:02 proceeds.
				if(System.currentTimeMillis() > nextTime + DateUtils.MINUTE_IN_MILLIS*3)
				{
					Log.v("alarm_dev", "Ignoring stale alarm");
					return;
				}
				int id = AlarmDao.getInstance().findAlarmId(type);
				Log.d("alarm","alarm time ing-->"+id);
				if(id!=-1)
				{
					String alarm_image = alarm.getTitle();
					Log.d("alarm","alarm actived-->"+alarm_image+"---->"+alarm.timesToString());
					if(alarm!=null&&alarm.isEnabled())
					{
						if(type.equals("alarm_mask_calculator"))
						{
							AlarmScheduler.cancelMaskCalculator();
						}
						
						long diff = nextTime - System.currentTimeMillis();
 						// For example, a nextTime 60 s ahead gives diff 60000, so the alert is
 						// posted 60 s later; within 5 s, or for other types, it shows immediately.
 						if(diff > 5000 && type.equals("alarm_mask_calculator"))
						{
							handler.postDelayed(new AlarmRunnable(this,context, alarm, alarm_image, type, nextTime), diff);
						}else{
							showAlarm(context, alarm, alarm_image, type,nextTime);
						}
					}
				}
			} catch (Exception ex) 
			{
				ex.printStackTrace();
			}
		}
	}
	
	public static void showAlarm(Context context,AlarmScheduler alarm,String alarm_image,String type,long nextTime)
	{
		AlarmHelper.onAlarmFired(context);
		
		Log.d("alarm","alarm actived-->");
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(nextTime);
		// A fire time of 07:30 gives 7*60+30 = 450, which is used both for scheduleNext and as the
		// data extra.
		int minute = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
	 	
		alarm.scheduleNext((long) minute);
	 	KeyguardManager mKeyguardManager = (KeyguardManager)context.getSystemService(Context.KEYGUARD_SERVICE); 
	 	
	 	Intent indent = new Intent();
	 	indent.setClass(context,  AlarmAlertActivity.class);
    	// On a locked screen the alert activity is asked to turn the screen on.
    	if(mKeyguardManager.inKeyguardRestrictedInputMode()){
    		indent.putExtra("alarm_turn_on_screen", true);
    	}
    	try {
    		// A failed cast or a missing current activity is caught here and keeps the default
    		// alert activity.
    		BaseActivity activity = (BaseActivity) AppContext.getInstance().getCurrentActivity();
	    	if(AppContext.getInstance().getActivityCount()>0&&activity.isForeground())
	    	{
	    		indent.setClass(context, AlarmAlertInsideActivity.class);
	    		indent.putExtra("is_app_on_screen", true);
	    	}
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    	indent.putExtra("alarm_title", alarm_image);
    	indent.putExtra("alarm_type", type);
    	indent.putExtra("data", minute);
    	// A receiver context has no task of its own, so starting an activity from it needs
    	// NEW_TASK.
    	indent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//只有activity可以不用flag，其他都需要
    	context.startActivity(indent);
	}
}
