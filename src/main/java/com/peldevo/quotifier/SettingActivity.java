/*
 * Settings screen showing the stored notification time and the notification checkbox, backed by
 * the Hour, Min and checkbox keys in the app's shared preferences. On first run it stores a
 * default time of 7:59, then shows the time in 12-hour form. Taps on the time row and the checkbox
 * go to TimePickerClickListener and NotifyCheckListener, which receive the same preferences
 * object.
 */
package com.peldevo.quotifier;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

public class SettingActivity extends com.actionbarsherlock.app.SherlockActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setTitle("Settings");
		
		Resources resources = getResources();
		Drawable background = resources.getDrawable(R.drawable.backgroundc);
		getSupportActionBar().setBackgroundDrawable(background);

		setContentView(R.layout.activity_setting);

		SharedPreferences prefs = this.getSharedPreferences(
				"com.peldevo.quotifier", Context.MODE_PRIVATE);
		int mHour = prefs.getInt("Hour", -1);
		int mMin = prefs.getInt("Min", -1);

		// Only a missing Hour triggers the defaults, and that case writes both Hour and Min.
		if (mHour == -1) {
			Log.w("Setting Default Times", "Done");
			prefs.edit().putInt("Hour", 7).commit();
			prefs.edit().putInt("Min", 59).commit();

		}
		// Reread so the defaults written just above are used for display.
		mHour = prefs.getInt("Hour", -1);
		mMin = prefs.getInt("Min", -1);
		String amp = "am";
		CheckBox checkBox1 = (CheckBox) findViewById(R.id.checkBox1);

		TextView textView4 = (TextView) findViewById(R.id.textView4);

		// Converts to 12-hour display: 13 becomes 1 pm, 12 becomes 12 pm and 0 becomes 12 am.
		if (mHour > 11) {
			mHour -= 12;
			amp = "pm";
		}
		if (mHour == 0) {
			mHour = 12;
		}

		// Pads hour and minute to two digits: a stored 13:05 becomes hour 1, so the text reads
		// 01:05 pm.
		textView4
				.setText(" " + ((mHour < 10) ? "0" : "") + mHour + ":" + ((mMin < 10) ? "0"
						: "") + mMin + " " + amp );
		
		LinearLayout linearLayout3 = (LinearLayout) findViewById(R.id.linearLayout3);
		// Current time taken once at creation and handed to the time picker listener.
		Calendar mcurrentTime = Calendar.getInstance();

		linearLayout3.setOnClickListener(new TimePickerClickListener(this,prefs,mcurrentTime));

		checkBox1.setChecked(prefs.getBoolean("checkbox", false));

		checkBox1.setOnClickListener(new NotifyCheckListener(this,prefs,checkBox1));		
	}

}
