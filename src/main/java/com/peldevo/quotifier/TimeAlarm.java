package com.peldevo.quotifier;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import java.util.Random;

/**
 * Posts a notification for one quote picked at random from QuotesDatabase.
 */
public class TimeAlarm extends BroadcastReceiver {
	Quote q;
	NotificationManager mNM;

	@Override
	public void onReceive(Context context, Intent arg1) {

		CharSequence tickerText = "Your Daily Quote"; // ticker-text
		long when = System.currentTimeMillis(); // notification time
		CharSequence contentTitle;
		CharSequence contentText; // message text.

		Intent notificationIntent = new Intent(context, MainActivity.class);

		QuotesDatabase qs = new QuotesDatabase(context);
		int length = qs.getQuoteCount();

		Random r = new Random();
		// Row ids start at 1, so i lies between 1 and length. A store with zero quotes makes
		// nextInt throw.
		int i = 1 + r.nextInt(length);

		q = qs.getQuote(i);

		contentText = q.getText();
		contentTitle = q.getAuthor();
		// the small icon is a drawable named after the author
		String author = q.getAuthor();
		// For example, "Some Author" becomes "some_author".
		author = author.replaceAll(" ", "_").toLowerCase();
		
		notificationIntent.putExtra("YahooIntents", q.getId());
		Log.w("There gooes a notification "," "+q.getId());
		

		PendingIntent contentIntent = PendingIntent.getActivity(context,
				0, notificationIntent,
				PendingIntent.FLAG_CANCEL_CURRENT);
		
		mNM = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);

		// getIdentifier returns 0 when no drawable of that name exists.
		int iconId = context.getResources().getIdentifier(author, "drawable", context.getPackageName());
		
		// BigTextStyle and Notification.Builder.build exist only from API 16, so older devices use the
		// deprecated constructor instead.
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN)
		{
			
			Notification.Builder builder = new Notification.Builder(context);
			builder.setContentIntent(contentIntent).setStyle(new Notification.BigTextStyle().bigText(q.getText())).setContentTitle(q.getAuthor()).setContentText(q.getText()).setSmallIcon(iconId);
			Notification nota = builder.build();
			nota.flags |=Notification.FLAG_AUTO_CANCEL;
			// The fixed id 0 means each new quote notification replaces the previous one.
			mNM.notify(0, nota);	

			
		}
		
		else{

		Notification notification = new Notification(iconId,
				tickerText, when);

		notification.setLatestEventInfo(context, contentTitle,
				contentText, contentIntent);
		
		notification.flags |=Notification.FLAG_AUTO_CANCEL;

		mNM.notify(0, notification);
		}

	}
}
