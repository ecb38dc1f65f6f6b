package com.peldevo.quotifier;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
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
  public IBinder onBind(Intent paramIntent)
  {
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
    // cancel uses the PendingIntent created in scheduleAlarm, so the repeating alarm stops with
    // the service.
    alarmManager.cancel(this.alarmIntent);
    Log.w("Service", "Repeating Alarm Destroyed");
    super.onDestroy();
  }

  @Override
  public void onStart(Intent paramIntent, int paramInt)
  {
    super.onStart(paramIntent, paramInt);
  }

  public void scheduleAlarm()
  {
    SharedPreferences localSharedPreferences = getSharedPreferences("com.peldevo.quotifier", 0);
    alarmManager = ((AlarmManager)getSystemService("alarm"));
    Boolean localBoolean = Boolean.valueOf(localSharedPreferences.getBoolean("checkbox", false));
    // Defaults 7 and 59 apply when no time was saved, giving a first trigger at 07:59:01.
    int i = localSharedPreferences.getInt("Hour", 7);
    int j = localSharedPreferences.getInt("Min", 59);
    if (localBoolean.booleanValue())
    {
      Date localDate = new Date();
      Calendar localCalendar1 = Calendar.getInstance();
      Calendar localCalendar2 = Calendar.getInstance();
      localCalendar2.setTime(localDate);
      localCalendar1.setTime(localDate);
      // Fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND. The date stays today's.
      localCalendar1.set(11, i);
      localCalendar1.set(12, j);
      localCalendar1.set(13, 1);
      // If today's time has already passed, start tomorrow
      if (localCalendar1.before(localCalendar2))
        localCalendar1.add(5, 1);
      this.alarmIntent = PendingIntent.getBroadcast(this, 0, new Intent(this, TimeAlarm.class), 268435456);
      // The interval 86400000 ms is 24 × 60 × 60 × 1000, one day.
      this.alarmManager.setRepeating(0, localCalendar1.getTimeInMillis(), 86400000L, this.alarmIntent);
      Log.w("Service", "Repeating Alarm Started for " + i + "  " + j);
    }
  }
}
