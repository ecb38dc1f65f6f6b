/*
 * Jumps to the tapped row of RecentActivity by setting restoreRequested and previousIndex before
 * showQuote runs, then shows page 1 of the view flow.
 */
package com.peldevo.quotifier;

import android.view.View;
import android.widget.AdapterView;

class RecentItemClickListener implements AdapterView.OnItemClickListener
{
	final RecentActivity activity;
	
	RecentItemClickListener(RecentActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
		activity.restoreRequested = true;
		activity.previousIndex = position;

		activity.showQuote();
		activity.viewFlow.setSelection(1);
	}
}
