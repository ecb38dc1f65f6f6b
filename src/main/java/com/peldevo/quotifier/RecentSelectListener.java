/*
 * Confirms RecentActivity's chosen quote: it copies previousIndex into currentIndex with
 * restoreRequested set, then redraws.
 */
package com.peldevo.quotifier;

import android.view.View;

class RecentSelectListener implements View.OnClickListener
{
	final RecentActivity activity;

	RecentSelectListener(RecentActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) 
	{
		activity.restoreRequested = true;
		activity.currentIndex = activity.previousIndex;

		activity.showQuote();
	}
}
