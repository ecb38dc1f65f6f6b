/*
 * Tests SettingActivity under Robolectric. The checkbox turns the daily notification on and off,
 * saves "checkbox" and starts or stops MyAlarmService. The time row opens a picker only while the
 * checkbox is on. Each picked time saves Hour and Min, restarts the service, and shows the time in
 * twelve-hour form with a leading space and am or pm.
 */
package com.peldevo.quotifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest
{
	static String time(SettingActivity a)
	{
		return ((TextView) a.findViewById(R.id.textView4)).getText().toString();
	}

	@Test
	public void settingsToggleTheNotificationAndSetItsTime()
	{
		SettingActivity a = Robolectric.setupActivity(SettingActivity.class);
		SharedPreferences prefs = a.getSharedPreferences("com.peldevo.quotifier", 0);
		// With nothing saved, the screen shows 07:59 am.
		assertEquals(" 07:59 am", time(a));
		// Tapping the time row while notifications are off only shows a toast and opens no picker.
		a.findViewById(R.id.linearLayout3).performClick();
		assertEquals("Please enable the notifications first by clicking on the Checkbox above", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());

		a.findViewById(R.id.checkBox1).performClick();
		assertTrue(prefs.getBoolean("checkbox", false));
		assertEquals(MyAlarmService.class.getName(), shadowOf(a).getNextStartedService().getComponent().getClassName());
		assertEquals("Daily Notification started", ShadowToast.getTextOfLatestToast());

		a.findViewById(R.id.linearLayout3).performClick();
		TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
		// 13:05 is saved as hour 13, minute 5 and shown as 01:05 pm. The service is stopped and
		// started again so the new time takes effect.
		picker.updateTime(13, 5);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals(" 01:05 pm", time(a));
		assertEquals(13, prefs.getInt("Hour", -1));
		assertEquals(5, prefs.getInt("Min", -1));
		assertEquals(MyAlarmService.class.getName(), shadowOf(a).getNextStoppedService().getComponent().getClassName());
		assertEquals(MyAlarmService.class.getName(), shadowOf(a).getNextStartedService().getComponent().getClassName());
		assertEquals("Time set to  01:05 pm", ShadowToast.getTextOfLatestToast());

		a.findViewById(R.id.linearLayout3).performClick();
		picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
		// Hour 12 must show as 12 pm, not 00 pm.
		picker.updateTime(12, 30);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals(" 12:30 pm", time(a));
		assertEquals("Time set to  12:30 pm", ShadowToast.getTextOfLatestToast());
		// This pick restarts the service too: drained so that the uncheck below reads its own stop.
		shadowOf(a).getNextStoppedService();
		shadowOf(a).getNextStartedService();

		a.findViewById(R.id.checkBox1).performClick();
		assertFalse(prefs.getBoolean("checkbox", true));
		// Unchecking saves false and stops the service.
		assertEquals(MyAlarmService.class.getName(), shadowOf(a).getNextStoppedService().getComponent().getClassName());
		assertEquals("Daily Notification stopped", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void savedAfternoonTimeShowsInTwelveHourForm()
	{
		// Saved hours 13, 12 and 0 must show as 01 pm, 12 pm and 12 am.
		RuntimeEnvironment.getApplication().getSharedPreferences("com.peldevo.quotifier", 0).edit().putInt("Hour", 13).putInt("Min", 5).commit();
		assertEquals(" 01:05 pm", time(Robolectric.setupActivity(SettingActivity.class)));
		RuntimeEnvironment.getApplication().getSharedPreferences("com.peldevo.quotifier", 0).edit().putInt("Hour", 12).putInt("Min", 30).commit();
		assertEquals(" 12:30 pm", time(Robolectric.setupActivity(SettingActivity.class)));
		RuntimeEnvironment.getApplication().getSharedPreferences("com.peldevo.quotifier", 0).edit().putInt("Hour", 0).putInt("Min", 15).commit();
		assertEquals(" 12:15 am", time(Robolectric.setupActivity(SettingActivity.class)));
	}
}
