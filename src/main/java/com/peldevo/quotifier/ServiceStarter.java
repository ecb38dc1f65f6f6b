/*
 * Broadcast receiver that starts MyAlarmService only when the checkbox preference is true, which
 * is false when unset. The incoming intent is never inspected, so any broadcast delivered here
 * takes the same path.
 */
package com.peldevo.quotifier;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

public class ServiceStarter extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent arg1) {

		SharedPreferences prefs = context.getSharedPreferences(
				"com.peldevo.quotifier", Context.MODE_PRIVATE);
		boolean switchPref = prefs.getBoolean("checkbox", false);
		 
		if (switchPref) {

			Intent service = new Intent("com.peldevo.quotifier.MyAlarmService");
			service.setClass(context, MyAlarmService.class);
			context.startService(service);
			
			Log.w("Service", "Started by Boot completed");
		}

		
	}

}
