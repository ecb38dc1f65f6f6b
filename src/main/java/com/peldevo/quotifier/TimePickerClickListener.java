/*
 * Opens a 12-hour time picker for the daily notification, but only while the "checkbox" preference
 * written by NotifyCheckListener is true; otherwise a toast asks the user to tick it first.
 */
package com.peldevo.quotifier;

import android.app.TimePickerDialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import java.util.Calendar;

class TimePickerClickListener implements View.OnClickListener
{
	final SettingActivity activity;
	private final SharedPreferences preferences;
	private final Calendar calendar;
	
	TimePickerClickListener(SettingActivity activity, SharedPreferences preferences, Calendar calendar)
	{
		this.activity = activity;
		this.preferences = preferences;
		this.calendar = calendar;
	}
	
	@Override
	public void onClick(View v) 
	{
		if(preferences.getBoolean("checkbox", false))
		{
			// The dialog opens at the saved "Hour" and "Min", falling back to the calendar's
			// current hour and minute; the final false asks for a 12-hour view, and the handler
			// gets the same calendar and preferences.
			TimePickerDialog timePicker = new TimePickerDialog(activity, TimePickerDialog.THEME_DEVICE_DEFAULT_DARK, 
					new TimeSetHandler(this, calendar, preferences) , 
					preferences.getInt("Hour", calendar.get(Calendar.HOUR_OF_DAY)), 
					preferences.getInt("Min", calendar.get(Calendar.MINUTE)), false);
			
			timePicker.setTitle("Select Time");
			timePicker.show();
		}
		else
		{
			Toast.makeText(activity, "Please enable the notifications first by clicking on the Checkbox above", Toast.LENGTH_SHORT).show();
		}
	}
}
