/*
 * Redraws UserQuotesActivity's quote through showQuote, without changing any index or flag.
 */
package com.peldevo.quotifier;

import android.view.View;

class UserQuotesRefreshListener implements View.OnClickListener
{
	final UserQuotesActivity activity;
	
	UserQuotesRefreshListener(UserQuotesActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		activity.showQuote();
		
	}
}
