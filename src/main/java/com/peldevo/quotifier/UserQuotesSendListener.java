/*
 * Shares the user quotes screen's current quote when the button is clicked, through the common
 * plain-text send in FavSendListener.
 */
package com.peldevo.quotifier;

import android.view.View;

class UserQuotesSendListener implements View.OnClickListener
{
	final UserQuotesActivity activity;
	
	UserQuotesSendListener(UserQuotesActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		FavSendListener.send(activity, activity.currentQuote);
	}
}
