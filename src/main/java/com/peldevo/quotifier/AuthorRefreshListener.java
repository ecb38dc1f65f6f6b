/*
 * Redraws AuthorActivity's quote through showQuote, without changing any index or flag.
 */
package com.peldevo.quotifier;

import android.view.View;

class AuthorRefreshListener implements View.OnClickListener
{
	final AuthorActivity activity;
	
	AuthorRefreshListener(AuthorActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		activity.showQuote();
	}
}
