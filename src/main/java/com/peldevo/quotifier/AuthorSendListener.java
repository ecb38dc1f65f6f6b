/*
 * Shares the author screen's current quote when the button is clicked, through the common
 * plain-text send in FavSendListener.
 */
package com.peldevo.quotifier;

import android.view.View;

class AuthorSendListener implements View.OnClickListener
{
	final AuthorActivity activity;
	
	AuthorSendListener(AuthorActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		FavSendListener.send(activity, activity.currentQuote);
	}
}
