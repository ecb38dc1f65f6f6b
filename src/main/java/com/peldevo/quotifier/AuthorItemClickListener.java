/*
 * Jumps to the tapped row of AuthorActivity by setting isJumping and previousIndex before
 * showQuote runs, then shows page 1 of the view flow.
 */
package com.peldevo.quotifier;

import android.view.View;
import android.widget.AdapterView;

class AuthorItemClickListener implements AdapterView.OnItemClickListener
{
	final AuthorActivity activity;
	
	AuthorItemClickListener(AuthorActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
		activity.isJumping = true;
		activity.previousIndex = position;
		
		activity.showQuote();
		activity.viewFlow.setSelection(1);
	}
}
