package com.peldevo.quotifier;

import android.view.View;

/**
 * Calls viewFlow.setSelection(1), as the item click listeners do.
 */
class SubmitNavListener implements View.OnClickListener
{
	final SubmitActivity activity;
	
	SubmitNavListener(SubmitActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		activity.viewFlow.setSelection(1);
	}
}
