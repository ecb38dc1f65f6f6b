/*
 * Redraws RecentActivity's quote through showQuote, without changing any index or flag.
 */
package com.peldevo.quotifier;

import android.view.View;

class RecentReloadListener implements View.OnClickListener
{
	final RecentActivity activity;
	
	RecentReloadListener(RecentActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		activity.showQuote();
		
	}
}
