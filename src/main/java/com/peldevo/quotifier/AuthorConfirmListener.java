/*
 * Confirms the chosen quote in AuthorActivity by copying previousIndex into currentIndex with
 * isJumping set, then redraws.
 */
package com.peldevo.quotifier;

import android.view.View;

class AuthorConfirmListener implements View.OnClickListener
{
	final AuthorActivity activity;
	
	AuthorConfirmListener(AuthorActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		activity.isJumping = true;
		activity.currentIndex = activity.previousIndex;

		activity.showQuote();
	}
}
