/*
 * Tests the daily quote notification under Robolectric. saveTime writes the "checkbox", "Hour" and
 * "Min" preferences that MyAlarmService reads, and the tests then check the repeating alarm the
 * service schedules. They also fire that alarm and read the posted notification back through its
 * content intent. TimeAlarm's quote choice and the boot receiver, which starts the service only
 * when the checkbox is on, are tested as well.
 */
package com.peldevo.quotifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class DailyQuoteTest
{
	final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Gives access to the shadow AlarmManager, which records the alarms the service schedules so
	 * the tests can peek at them and fire them.
	 */
	ShadowAlarmManager alarms()
	{
		return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
	}

	/** Saves the notification as on, at now plus minutes, and returns that time with seconds 1. */
	Calendar saveTime(int minutes)
	{
		Calendar at = Calendar.getInstance();
		at.add(Calendar.MINUTE, minutes);
		// Only hour and minute reach the preferences. Pinning the seconds keeps this time close to
		// the minute the alarm is built from, and the tests allow a 1500 ms tolerance.
		at.set(Calendar.SECOND, 1);
		app.getSharedPreferences("com.peldevo.quotifier", 0).edit().putBoolean("checkbox", true)
				.putInt("Hour", at.get(Calendar.HOUR_OF_DAY)).putInt("Min", at.get(Calendar.MINUTE)).commit();
		return at;
	}

	@Test
	public void alarmServiceSchedulesADailyAlarmAtTheSavedTimeAndCancelsItOnDestroy()
	{
		// Two minutes ahead, so the saved time is still to come today and the alarm is due today.
		Calendar at = saveTime(2);
		ServiceController<MyAlarmService> service = Robolectric.buildService(MyAlarmService.class).create();
		ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
		assertEquals(at.getTimeInMillis(), alarm.getTriggerAtMs(), 1500);
		// The alarm must repeat once a day, not fire only once.
		assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
		service.destroy();
		// Destroying the service has to cancel the alarm it scheduled.
		assertNull(alarms().peekNextScheduledAlarm());
	}

	@Test
	public void alarmForATimeAlreadyPassedStartsTomorrowAndNoneWhenOff()
	{
		// Two minutes in the past. The expected trigger is then moved one day ahead, and Calendar
		// carries the change over a month or year end.
		Calendar at = saveTime(-2);
		at.add(Calendar.DATE, 1);
		// With the checkbox off, creating the service must schedule nothing.
		app.getSharedPreferences("com.peldevo.quotifier", 0).edit().putBoolean("checkbox", false).commit();
		Robolectric.buildService(MyAlarmService.class).create();
		assertNull(alarms().peekNextScheduledAlarm());
		app.getSharedPreferences("com.peldevo.quotifier", 0).edit().putBoolean("checkbox", true).commit();
		// With the checkbox back on, a fresh service schedules the passed time for tomorrow.
		Robolectric.buildService(MyAlarmService.class).create();
		assertEquals(at.getTimeInMillis(), alarms().peekNextScheduledAlarm().getTriggerAtMs(), 1500);
	}

	@Test
	public void alarmPostsAQuoteNotificationThatOpensMainActivityOnIt()
	{
		saveTime(2);
		Robolectric.buildService(MyAlarmService.class).create();
		// Firing the scheduled alarm delivers its broadcast, and idling the main looper lets the
		// receiver run and post the notification.
		alarms().fireAlarm(alarms().peekNextScheduledAlarm());
		shadowOf(Looper.getMainLooper()).idle();
		List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
		assertEquals(1, posted.size());
		Notification n = posted.get(0);
		// The notification's pending intent opens MainActivity. Its "YahooIntents" extra carries
		// the quote id, which is looked up again here to compare the title (author) and the text.
		Intent open = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
		Quote q = new QuotesDatabase(app).getQuote(open.getIntExtra("YahooIntents", 0));
		assertEquals(q.getAuthor(), n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals(q.getText(), n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertTrue(n.getSmallIcon() != null);
	}

	@Test
	public void notificationQuoteIdsCoverOneToCount()
	{
		TimeAlarm alarm = new TimeAlarm();
		Set<Integer> ids = new HashSet<Integer>();
		// The database holds 14 quotes. The chance that 150 draws never pick id 14 is about 14 ×
		// (13/14)^150 ≈ 2e-4, so a miss points to a range error rather than bad luck.
		for (int i = 0; i < 150; i++)
		{
			alarm.onReceive(app, new Intent());
			ids.add(alarm.q.getId());
		}
		// Seeing 14 and a minimum of 1 shows the ids run from 1 to the count, with no off-by-one
		// at either end.
		assertTrue(ids.contains(14));
		assertEquals(1, (int) Collections.min(ids));
	}

	@Test
	public void bootStartsTheServiceOnlyWhenNotificationsAreOn()
	{
		// The checkbox preference is unset here, so the boot broadcast must start no service.
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(app).getNextStartedService());
		app.getSharedPreferences("com.peldevo.quotifier", 0).edit().putBoolean("checkbox", true).commit();
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(MyAlarmService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}
}
