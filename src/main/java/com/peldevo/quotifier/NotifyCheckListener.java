/*
 * Saves the daily-notification checkbox under the "checkbox" preference, then stops or starts
 * MyAlarmService to match and reports it in a toast. TimePickerClickListener reads the same
 * preference before letting a time be picked.
 */
package com.peldevo.quotifier;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

class NotifyCheckListener implements View.OnClickListener
{
	final SettingActivity activity;
	private final SharedPreferences preferences;
	private final CheckBox checkBox;
	
	NotifyCheckListener(SettingActivity activity, SharedPreferences preferences, CheckBox checkBox)
	{
		this.activity = activity;
		this.preferences = preferences;
		this.checkBox = checkBox;
	}
	
	@Override
	public void onClick(View v) 
	{
		// A CheckBox toggles itself before its click listener runs, so isChecked already gives the
		// new state.
		preferences.edit().putBoolean("checkbox", checkBox.isChecked() ).commit();
		
		/*Code to start and stop service*/
		Intent intent = new Intent("com.peldevo.quotifier.MyAlarmService");
		// setClass makes the intent name MyAlarmService directly.
		intent.setClass(activity, MyAlarmService.class);
		if(!checkBox.isChecked())
		{
			activity.stopService(intent);
			Toast.makeText(activity, "Daily Notification stopped", Toast.LENGTH_SHORT).show();
		}
		else
		{
			activity.startService(intent);
			Toast.makeText(activity, "Daily Notification started", Toast.LENGTH_SHORT).show();
		}
		/*Code Ends*/
		
	}

}
