/*
 * Opens this app's store page through a market: URI built from the package name, and shows a toast
 * when no installed app can handle that URI.
 */
package com.peldevo.quotifier;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class MarketLinkListener implements View.OnClickListener
{
	final AboutUsActivity activity;
	
	MarketLinkListener(AboutUsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		
		try 
		{
			activity.startActivity(goToMarket);
		} 
		catch (ActivityNotFoundException e) 
		{
			// startActivity throws ActivityNotFoundException when nothing can view the URI; the
			// toast is shown in place of a crash.
			Toast.makeText(activity, "Couldn't launch the market\nSorry", Toast.LENGTH_SHORT).show();
		}
	}
}
