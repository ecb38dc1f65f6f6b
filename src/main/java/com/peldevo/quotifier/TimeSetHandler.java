/*
 * Handles the time chosen in the picker from TimePickerClickListener, reaching the activity
 * through owner.activity. It writes the hour and minute into the shared calendar and the "Hour"
 * and "Min" preferences, shows the time in 12-hour form on textView4, restarts MyAlarmService and
 * confirms with a toast.
 */
package com.peldevo.quotifier;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import java.util.Calendar;

class TimeSetHandler implements TimePickerDialog.OnTimeSetListener 
{
	final TimePickerClickListener owner;
	private final Calendar calendar;
	private final SharedPreferences preferences;

	TimeSetHandler(TimePickerClickListener owner, Calendar calendar, SharedPreferences preferences)
	{
		this.owner = owner;
		this.calendar = calendar;
		this.preferences = preferences;
	}
	
	@Override
	public void onTimeSet(TimePicker tp, int hours, int mins) 
	{
		TextView time = (TextView)owner.activity.findViewById(R.id.textView4);
		time.setText(hours+" "+mins);
		String am="am";
		
		calendar.set(Calendar.HOUR_OF_DAY, hours);
		calendar.set(Calendar.MINUTE, mins);

		// These are saved in 24-hour form before hours is rewritten below, so the picker reopens
		// at the stored time.
		preferences.edit().putInt("Hour", hours).commit();
		preferences.edit().putInt("Min", mins).commit();
		
		// Example: 13:05 becomes 01:05 pm; 12:30 becomes 12:30 pm; 0:15 becomes 12:15 am.
		if( hours>11 )
		{
			hours-=12;
			am="pm";
		}
		if( hours==0 )
			hours=12;

		String temp="";
		
		// Zero padding gives two digits: hour 1 and minute 5 show as 01:05.
		if(hours<10)
			temp+="0";

		String temp2="";
		if(mins<10)
			temp2+="0";

		time.setText(" "+ temp + hours + ":" + temp2 + mins + " " + am );

		/*Code to start and stop service*/
		Log.w("Code to start and stop service", "Inside time set");
		Intent intent = new Intent("com.peldevo.quotifier.MyAlarmService");
		intent.setClass(owner.activity, MyAlarmService.class);
		// Stopping first means an already running service is started afresh rather than only
		// getting another start call.
		owner.activity.stopService(intent);
		owner.activity.startService(intent);
		/*Code Ends*/

		Toast.makeText(owner.activity, "Time set to  "+ temp + hours + ":" + temp2 + mins + " " + am , Toast.LENGTH_SHORT).show();
	}
}
