/*
 * Shares the recent screen's current quote when the button is clicked, through the common
 * plain-text send in FavSendListener.
 */
package com.peldevo.quotifier;

import android.view.View;

class RecentSendListener implements View.OnClickListener
{
	final RecentActivity activity;
	
	RecentSendListener(RecentActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		FavSendListener.send(activity, activity.currentQuote);
	}
}
