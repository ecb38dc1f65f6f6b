/*
 * Shares the search screen's current quote when the button is clicked, through the common
 * plain-text send in FavSendListener.
 */
package com.peldevo.quotifier;

import android.view.View;

class SearchSendListener implements View.OnClickListener
{
	final SearchActivity activity;
	
	SearchSendListener(SearchActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		FavSendListener.send(activity, activity.currentQuote);
	}
}
