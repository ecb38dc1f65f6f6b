/*
 * Redraws SearchActivity's quote through showQuote, without changing any index or flag.
 */
package com.peldevo.quotifier;

import android.view.View;

class SearchRefreshListener implements View.OnClickListener
{
	final SearchActivity activity;
	
	SearchRefreshListener(SearchActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		activity.showQuote();
	}
}
