/*
 * Holds one reminder's settings (type, texts, weekday mask, enabled flag and parallel lists of
 * minute-of-day times and per-time on flags) and turns them into a single AlarmManager wake-up
 * broadcast to AlarmReceiver. State arrives through loadDefaults, loadFromCursor or the setters.
 * scheduleNext then picks the first enabled time later today, or else on the next weekday allowed
 * by RepeatDays, and records that moment through AlarmDao before setting the alarm. The pending
 * intent for a type is keyed by the id AlarmDao gives that type, so scheduling again replaces the
 * earlier alarm and cancel removes it. The mask timer bypasses the search: scheduleMaskCalculator
 * stores an absolute time and sets it directly.
 */
package com.zaltano.princessmakeup.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.zaltano.princessmakeup.Cosmeapp;
import com.zaltano.princessmakeup.alarm.store.AlarmDao;
import com.zaltano.princessmakeup.helpers.ValueUtils;
import com.zaltano.princessmakeup.receivers.AlarmReceiver;
import com.tencent.mm.sdk.platformtools.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public final class AlarmScheduler {
	/**
	 * Key into the static maps and into AlarmDao; through findAlarmId it selects the request code
	 * of the pending intent.
	 */
	private String type="";
	private String title="";
	private String desc="";
	private String message="";
	/**
	 * Weekday bit mask read by RepeatDays: bit 0 is Monday through bit 6 Sunday, so 127 means
	 * every day and 0 means none.
	 */
	private int daysOfWeek=0;
	private boolean enabled=false;
	/**
	 * Minutes since midnight for repeating types, e.g. 1320 for 22:00, with -1 marking an unset
	 * slot; for the mask timer it holds one absolute epoch millisecond time instead.
	 */
	private List times=new ArrayList();
	/**
	 * Booleans paired with times by index; in scheduleNext a time whose index has no status entry
	 * counts as on.
	 */
	private List timesStatus=new ArrayList();
	/**
	 * Includes alarm_custom, which has no entry in any of the maps below, so every lookup for it
	 * returns null.
	 */
	public static String[] alarmTypes={"alarm_skincare","alarm_water","alarm_mask","alarm_exfoliate_desc","alarm_hair_mask","alarm_meds","alarm_sleep","alarm_custom"};
	/**
	 * Static lookup tables shared by every instance, keyed by the type strings above.
	 */
	public static HashMap iconMap=new AlarmIconMap();
	public static HashMap smallIconMap=new AlarmIconSmallMap();
	public static HashMap titleMap=new AlarmTitleMap();
	public static HashMap descMap=new AlarmDescMap();
	public static HashMap notifIconMap=new AlarmNotifIconMap();
	public static HashMap messageMap=new AlarmMessageMap();
	public static HashMap tickerIconMap=new AlarmTickerIconMap();
	public static HashMap idMap=new AlarmIdMap();

	/**
	 * Stores the given lists by reference; loadFromCursor and loadDefaults pass this instance's
	 * own lists back in.
	 */
	private void assign(String newtype, String newtitle, String newdesc, String newmessage, int newdaysofweek, boolean newenabled, List newtimes, List newtimes_status){
		this.type=newtype;
		this.title=newtitle;
		this.desc=newdesc;
		this.message=newmessage;
		this.daysOfWeek=newdaysofweek;
		this.enabled=newenabled;
		this.times=newtimes;
		this.timesStatus=newtimes_status;
	}

	/**
	 * Cancels the pending intent under the mask timer's stored id. The intent carries the same
	 * action as the scheduled one, since intents are matched by action; extras are not compared.
	 */
	public static void cancelMaskCalculator(){
		int alarm_id=AlarmDao.getInstance().findAlarmId("alarm_mask_calculator");
		AlarmDao.getInstance().disableAlarm("alarm_mask_calculator");
		Intent intent=new Intent(Cosmeapp.getContext(), AlarmReceiver.class);
		intent.setAction("com.zaltano.princessmakeup.alarm");
		PendingIntent pendingintent=PendingIntent.getBroadcast(Cosmeapp.getContext(), alarm_id, intent, PendingIntent.FLAG_CANCEL_CURRENT);
		AlarmManager alarmmanager=(AlarmManager)Cosmeapp.getContext().getSystemService(Context.ALARM_SERVICE);
		alarmmanager.cancel(pendingintent);
	}

	public final String getType(){
		return this.type;
	}

	public final void setDaysOfWeek(int dayofweek){
		this.daysOfWeek=dayofweek;
	}

	/**
	 * Does nothing when disabled or when no trigger at or after the current time is found. mintime
	 * is in minutes of the day, the same unit as times.
	 */
	public final void scheduleNext(long mintime){
		if(this.enabled){
			long triggertime;
			// The labelled block ends either by a break with triggertime set or by falling through
			// to 0, which lies in the past and so schedules nothing; the mask timer always takes
			// the fall-through.
			found:{
				if((this.times.size()>0)&&(!this.type.equals("alarm_mask_calculator"))){
					// Ascending order makes the first match in each loop below the soonest slot.
					Collections.sort(this.times);
					Calendar dayStart=Calendar.getInstance();
					dayStart.set(Calendar.HOUR_OF_DAY, 0);
					dayStart.set(Calendar.MINUTE, 0);
					dayStart.set(Calendar.SECOND, 0);
					dayStart.set(Calendar.MILLISECOND, 0);
					long todaymillis=dayStart.getTimeInMillis();
					Calendar now=Calendar.getInstance();
					now.setTimeInMillis(System.currentTimeMillis());
					// minutes since midnight
					int nowminutes=60*now.get(Calendar.HOUR_OF_DAY)+now.get(Calendar.MINUTE);
					RepeatDays repeatdays=new RepeatDays(this.daysOfWeek);
					Log.d("alarm", "compare ----------<1>"+this.timesStatusToString()+"~~~"+nowminutes+repeatdays.isTodayEnabled());
					Log.d("alarm", "compare ----------<2>"+this.timesToString()+"~~~"+nowminutes+repeatdays.isTodayEnabled());
					if(repeatdays.isTodayEnabled()){
						for(int i=0;i<this.times.size();i++){
							// Example: times 480 and 540 with the clock at 09:30 give nowminutes
							// 570; neither is later, so the search moves on to the following days.
							if(((this.timesStatus.size()<=i)||(((Boolean)this.timesStatus.get(i)).booleanValue()))&&(((Long)this.times.get(i)).longValue()>nowminutes)&&(((Long)this.times.get(i)).longValue()>mintime)){
								// Minutes become milliseconds after today's midnight: 1320 adds
								// 79,200,000 ms, which is 22:00.
								triggertime=todaymillis+60000L*((Long)this.times.get(i)).longValue();
								break found;
							}
						}
					}
					// Searching from tomorrow's midnight makes daysUntilNext return 0 when
					// tomorrow itself is enabled; -1 means no weekday is set and nothing is
					// scheduled.
					long tomorrowmillis=dayStart.getTimeInMillis()+86400000L;
					dayStart.setTimeInMillis(tomorrowmillis);
					int dayscount=repeatdays.daysUntilNext(dayStart);
					if(dayscount!=-1){
						// Example: daysOfWeek 32 (Saturday only) on a Wednesday gives dayscount 2
						// counted from Thursday, so nextdaymillis is Saturday's midnight.
						long nextdaymillis=86400000L*dayscount+tomorrowmillis;
						Log.d("alarm", "daysCount:"+dayscount);
						Date date=new Date();
						date.setTime(nextdaymillis);
						Log.d("alarm", "compare ----------<3> --- >"+new SimpleDateFormat("yyy年MM月dd日hh点mm分").format(date));
						if(this.times.size()>0){
							for(int i=0;i<this.times.size();i++){
								// On a later day every on slot qualifies whatever its time of day,
								// so the earliest on slot is taken.
								if((this.timesStatus.size()<=i)||(((Boolean)this.timesStatus.get(i)).booleanValue())){
									triggertime=nextdaymillis+60000L*((Long)this.times.get(i)).longValue();
									break found;
								}
							}
						}
					}
				}
				triggertime=0L;
			}
			// Also filters out the 0 fall-through, since any real clock time is greater.
			if(System.currentTimeMillis()<=triggertime){
				String alarm_type=this.type;
				int alarm_id=AlarmDao.getInstance().findAlarmId(alarm_type);
				Intent intent=new Intent(Cosmeapp.getContext(), AlarmReceiver.class);
				intent.setAction("com.zaltano.princessmakeup.alarm");
				intent.putExtra("alarm_type", alarm_type);
				AlarmDao.getInstance().updateAlarmTime(alarm_type, triggertime);
				// The same id and intent give the same pending intent, so setting it again
				// replaces the earlier alarm; its extras are updated, since a cancel leaves one
				// without the type behind.
				PendingIntent pendingintent=PendingIntent.getBroadcast(Cosmeapp.getContext(), alarm_id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
				AlarmManager alarmmanager=(AlarmManager)Cosmeapp.getContext().getSystemService(Context.ALARM_SERVICE);
				// RTC_WAKEUP fires at wall-clock time and wakes the device; the alarm is one-shot,
				// so the next occurrence needs another scheduleNext call.
				alarmmanager.set(AlarmManager.RTC_WAKEUP, triggertime, pendingintent);
				Calendar calendar=Calendar.getInstance();
				calendar.setTimeInMillis(triggertime);
				// These fields are read back only for the debug log below.
				int dayofweek=calendar.get(Calendar.DAY_OF_WEEK);
				int hour=calendar.get(Calendar.HOUR_OF_DAY);
				int minute=calendar.get(Calendar.MINUTE);
				Log.d("alarm", new StringBuilder(String.valueOf(dayofweek)).append(":").append(hour).append(":").append(minute).toString());
				return;
			}
		}
	}

    /**
     * Reads the row at the cursor's current position; times and times_status are comma-separated
     * lists in the form timesToString and timesStatusToString write, whose trailing comma
     * String.split drops. A null column leaves the matching list empty, and enabled is true only
     * when the stored value is exactly 1.
     */
    public final void loadFromCursor(Cursor cursor) {
        boolean enabled = true;
        String type = cursor.getString(AlarmDao.getColumnIndex("type"));
        String title = cursor.getString(AlarmDao.getColumnIndex("title"));
        String desc = cursor.getString(AlarmDao.getColumnIndex("desc"));
        int enabled_int = cursor.getInt(AlarmDao.getColumnIndex("enabled"));
        String timesStr = cursor.getString(AlarmDao.getColumnIndex("times"));
        String timesStatusStr = cursor.getString(AlarmDao.getColumnIndex("times_status"));
        int daysOfWeek = cursor.getInt(AlarmDao.getColumnIndex("daysofweek"));
        String message = cursor.getString(AlarmDao.getColumnIndex("message"));
        int i = 0;
        // Clears the existing lists in place rather than replacing them, so a list handed out
        // earlier by getTimes sees the reload.
        this.times.clear();
        if (timesStr != null) {
            String[] timesArray = timesStr.split(",");
            i = 0;
            while (i < timesArray.length) {
                this.times.add(Long.valueOf(ValueUtils.parseLong(timesArray[i])));
                i++;
            }
        }
        this.timesStatus.clear();
        if (timesStatusStr != null) {
            String[] timesStatusArray = timesStatusStr.split(",");
            i = 0;
            while (i < timesStatusArray.length) {
                // Any stored value other than 1, such as 0, becomes false.
                this.timesStatus.add(Boolean.valueOf(ValueUtils.toInt(timesStatusArray[i]) == 1));
                i++;
            }
        }
        if (enabled_int != 1) {
            enabled = false;
        }
        assign(type, title, desc, message, daysOfWeek, enabled, this.times, this.timesStatus);
    }

	public final void setMessage(String message){
		this.message=message;
	}

	/**
	 * Clears times and timesStatus, then fills per-type defaults with an empty message; a type not
	 * listed here, such as alarm_custom, is left with empty lists and its other fields untouched.
	 */
	public final void loadDefaults(String type, boolean enabled){
		AlarmDao.getInstance().findAlarmId(type);
		this.times.clear();
		this.timesStatus.clear();
		// 1320 minutes is 22:00; mask 127 sets all seven weekday bits.
		if(type.equals("alarm_skincare")){
			this.times.add(Long.valueOf(1320L));
			this.timesStatus.add(Boolean.valueOf(true));
			assign(type, (String)this.titleMap.get(type), (String)this.descMap.get(type), "", 127, enabled, this.times, this.timesStatus);
		}else if(type.equals("alarm_mask")){
			// 1305 is 21:45; 42 is binary 0101010, bits 1, 3 and 5, i.e. Tuesday, Thursday and
			// Saturday.
			this.times.add(Long.valueOf(1305L));
			this.timesStatus.add(Boolean.valueOf(true));
			assign(type, (String)this.titleMap.get(type), (String)this.descMap.get(type), "", 42, enabled, this.times, this.timesStatus);
		}else if(type.equals("alarm_hair_mask")){
			// 1260 is 21:00; 32 is bit 5 alone, Saturday.
			this.times.add(Long.valueOf(1260L));
			this.timesStatus.add(Boolean.valueOf(true));
			assign(type, (String)this.titleMap.get(type), (String)this.descMap.get(type), "", 32, enabled, this.times, this.timesStatus);
		}else if(type.equals("alarm_meds")){
			// Three unset slots (-1), all marked off: hasTimes reports false and scheduleNext
			// finds nothing until real times are set.
			this.times.add(Long.valueOf(-1L));
			this.times.add(Long.valueOf(-1L));
			this.times.add(Long.valueOf(-1L));
			this.timesStatus.add(Boolean.valueOf(false));
			this.timesStatus.add(Boolean.valueOf(false));
			this.timesStatus.add(Boolean.valueOf(false));
			assign(type, (String)this.titleMap.get(type), (String)this.descMap.get(type), "", 127, enabled, this.times, this.timesStatus);
		}else if(type.equals("alarm_exfoliate_desc")){
			// 1290 is 21:30; 16 is bit 4, Friday.
			this.times.add(Long.valueOf(1290L));
			this.timesStatus.add(Boolean.valueOf(true));
			assign(type, (String)this.titleMap.get(type), (String)this.descMap.get(type), "", 16, enabled, this.times, this.timesStatus);
		}else if(type.equals("alarm_water")){
			// Eight daily slots from 08:00 (480) to 20:30 (1230); the loop below adds one on flag
			// for each.
			this.times.add(Long.valueOf(480L));
			this.times.add(Long.valueOf(540L));
			this.times.add(Long.valueOf(660L));
			this.times.add(Long.valueOf(810L));
			this.times.add(Long.valueOf(930L));
			this.times.add(Long.valueOf(1020L));
			this.times.add(Long.valueOf(1170L));
			this.times.add(Long.valueOf(1230L));
			int i = 0;
			while (i < 8) {
				this.timesStatus.add(Boolean.valueOf(true));
				i++;
			}
			assign(type, (String)this.titleMap.get(type), (String)this.descMap.get(type), "", 127, enabled, this.times, this.timesStatus);
		}else if(type.equals("alarm_sleep")){
			// 750 minutes is 12:30, every day.
			this.times.add(Long.valueOf(750L));
			this.timesStatus.add(Boolean.valueOf(true));
			assign(type, (String)this.titleMap.get(type), (String)this.descMap.get(type), "", 127, enabled, this.times, this.timesStatus);
		}
	}

	/**
	 * Sorts the caller's list in place and keeps it by reference; statuses are paired by index, so
	 * a list given to setTimesStatus should follow this sorted order.
	 */
	public final void setTimes(List times){
		Collections.sort(times);
		this.times=times;
	}

	public final String getTitle(){
		return this.title;
	}

	/**
	 * triggertime is an absolute epoch millisecond time, kept as the only entry in times and
	 * passed straight to AlarmManager; reset clears the weekday mask and statuses first. The alarm
	 * is saved through AlarmDao before its id is looked up, and the broadcast uses the same
	 * action, extra and request-code scheme as scheduleNext.
	 */
	public final void scheduleMaskCalculator(long triggertime){
		this.reset();
		this.times.clear();
		this.type="alarm_mask_calculator";
		this.enabled=true;
		this.times.add(Long.valueOf(triggertime));
		AlarmDao.getInstance().saveAlarm(this);
		String alarm_type=this.type;
		int alarm_id=AlarmDao.getInstance().findAlarmId(alarm_type);
		Intent intent=new Intent(Cosmeapp.getContext(), AlarmReceiver.class);
		intent.setAction("com.zaltano.princessmakeup.alarm");
		intent.putExtra("alarm_type", alarm_type);
		AlarmDao.getInstance().updateAlarmTime(alarm_type, triggertime);
		PendingIntent pendingintent=PendingIntent.getBroadcast(Cosmeapp.getContext(), alarm_id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager alarmmanager=(AlarmManager)Cosmeapp.getContext().getSystemService(Context.ALARM_SERVICE);
		alarmmanager.set(AlarmManager.RTC_WAKEUP, triggertime, pendingintent);
	}

	public final void setTimesStatus(List timestatus){
		this.timesStatus=timestatus;
	}

	public final String getDesc(){
		return this.desc;
	}

	/**
	 * Replaces all slots with one on slot; the weekday mask and enabled flag are unchanged.
	 */
	public final void setSingleTime(long time){
		this.times.clear();
		this.timesStatus.clear();
		this.times.add(Long.valueOf(time));
		this.timesStatus.add(Boolean.valueOf(true));
	}

	public final int getDaysOfWeek(){
		return this.daysOfWeek;
	}

	public final String getMessage(){
		return this.message;
	}

	public final boolean isEnabled(){
		return this.enabled;
	}

	public final void disable(){
		this.enabled=false;
	}

	public final void enable(){
		this.enabled=true;
	}

	/**
	 * Writes each time followed by a comma, e.g. times 480 and 540 give "480,540,"; an empty list
	 * gives an empty string.
	 */
	public final String timesToString(){
		String str="";
		int i = 0;
		while (i < this.times.size()) {
			str += String.valueOf(times.get(i)) + ",";
			i++;
		}
		return str;
	}

	/**
	 * Writes 1 for on and 0 for off, each followed by a comma, e.g. "1,0,".
	 */
	public final String timesStatusToString(){
		int i = 0;
		String str = "";
		while (i < this.timesStatus.size()) {
			str += String.valueOf((((Boolean)timesStatus.get(i)).booleanValue()==true)?1:0) + ",";
			i++;
		}
		return str;
	}

	/**
	 * True if any slot holds a real time; an empty list, or only -1 values as in the meds
	 * defaults, gives false.
	 */
	public final boolean hasTimes(){
		boolean flag=false;
		for(int i=0;i<this.times.size();i++){
			if(((Long)this.times.get(i)).longValue()!=-1L)
				flag=true;
		}
		return flag;
	}

	/**
	 * Returns the live list, so changes made through it affect later scheduling.
	 */
	public final List getTimes(){
		return this.times;
	}

	public final List getTimesStatus(){
		return this.timesStatus;
	}

	/**
	 * With mintime 0, the current time of day is the only lower bound for today's slots.
	 */
	public final void reschedule(){
		scheduleNext(0L);
	}

	/**
	 * Cancels with an intent of the same action and request code, the type's id, as the scheduled
	 * one; extras are not compared.
	 */
	public final void cancel(){
		int id=AlarmDao.getInstance().findAlarmId(this.type);
		Intent intent=new Intent(Cosmeapp.getContext(), AlarmReceiver.class);
		intent.setAction("com.zaltano.princessmakeup.alarm");
		PendingIntent pendingIntent=PendingIntent.getBroadcast(Cosmeapp.getContext(), id, intent, PendingIntent.FLAG_CANCEL_CURRENT);
		((AlarmManager)Cosmeapp.getContext().getSystemService(Context.ALARM_SERVICE)).cancel(pendingIntent);
	}

	/**
	 * Leaves type and times in place; scheduleMaskCalculator clears times itself right after
	 * calling this.
	 */
	public final void reset(){
		this.daysOfWeek=0;
		this.enabled=false;
		this.timesStatus.clear();
	}
}
