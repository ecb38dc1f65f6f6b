/*
 * Runs as a started, unbound service that schedules a daily broadcast to TimeAlarm. On creation it
 * reads the hour and minute preferences, 7 and 59 by default, and schedules a repeating wake-up
 * alarm only if the checkbox preference is true. onDestroy cancels the stored pending intent.
 */
package com.peldevo.quotifier;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.util.Log;

import java.util.Calendar;
import java.util.Date;

public class MyAlarmService extends Service
{
  AlarmManager alarmManager;
  PendingIntent alarmIntent;

  @Override
  public IBinder onBind(Intent intent)
  {
    // Returning null means the service cannot be bound, only started.
    return null;
  }

  @Override
  public void onCreate()
  {
    super.onCreate();
    Log.w("Service", "Alarm Service Running");
    scheduleAlarm();
  }

  @Override
  public void onDestroy()
  {
    alarmManager.cancel(this.alarmIntent);
    Log.w("Service", "Repeating Alarm Destroyed");
    super.onDestroy();
  }

  @Override
  public void onStart(Intent intent, int startId)
  {
    super.onStart(intent, startId);
  }

  /**
   * Computes the first trigger time for today at the stored hour and minute and moves it a day
   * ahead if that moment has passed. Example: at 08:30 with the defaults, 07:59:01 today is
   * earlier than now, so the first alarm fires tomorrow at 07:59:01 and then every day.
   */
  public void scheduleAlarm()
  {
    SharedPreferences preferences = getSharedPreferences("com.peldevo.quotifier", Context.MODE_PRIVATE);
    alarmManager = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
    int hour = preferences.getInt("Hour", 7);
    int minute = preferences.getInt("Min", 59);
    if (preferences.getBoolean("checkbox", false))
    {
      Date date = new Date();
      Calendar alarmTime = Calendar.getInstance();
      Calendar now = Calendar.getInstance();
      now.setTime(date);
      alarmTime.setTime(date);
      // The date stays today's.
      alarmTime.set(Calendar.HOUR_OF_DAY, hour);
      alarmTime.set(Calendar.MINUTE, minute);
      // Milliseconds are not reset, so they carry over from the current time.
      alarmTime.set(Calendar.SECOND, 1);
      // If today's time has already passed, start tomorrow
      if (alarmTime.before(now))
        alarmTime.add(Calendar.DATE, 1);
      // FLAG_CANCEL_CURRENT replaces any existing matching pending intent, so rescheduling does
      // not add a second alarm.
      this.alarmIntent = PendingIntent.getBroadcast(this, 0, new Intent(this, TimeAlarm.class), PendingIntent.FLAG_CANCEL_CURRENT);
      this.alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, alarmTime.getTimeInMillis(), AlarmManager.INTERVAL_DAY, this.alarmIntent);
      Log.w("Service", "Repeating Alarm Started for " + hour + "  " + minute);
    }
  }
}
