/*
 * Flips RecentActivity's current quote between favourite (1) and not (0), shows the matching star
 * on imageButton1, and saves the flag through a new QuotesDatabase.
 */
package com.peldevo.quotifier;

import android.view.View;
import android.widget.ImageButton;

class RecentFavToggleListener implements View.OnClickListener
{
	final RecentActivity activity;
	
	RecentFavToggleListener(RecentActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		ImageButton fvButton = (ImageButton)activity.findViewById(R.id.imageButton1);
		QuotesDatabase db =  new QuotesDatabase(activity);
		
		// Any value other than 0 takes the else branch and is reset to 0.
		if(activity.currentQuote.getFavorite()==0)
		{
			fvButton.setBackgroundResource(R.drawable.fav);

			activity.currentQuote.setFavorite(1);
			db.setFavorite(activity.currentQuote);

		}
		else
		{
			fvButton.setBackgroundResource(R.drawable.notfav);

			activity.currentQuote.setFavorite(0);
			db.setFavorite(activity.currentQuote);

		}
	}

}
