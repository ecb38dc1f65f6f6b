/*
 * Flips FavActivity's current quote between favourite (1) and not (0), updates the star and the
 * database, then reloads the favourites from the database and redraws the list.
 */
package com.peldevo.quotifier;

import android.view.View;
import android.widget.ImageButton;

class FavToggleListener implements View.OnClickListener
{
	final FavActivity activity;
	
	FavToggleListener(FavActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) 
	{
		ImageButton fvButton = (ImageButton)activity.findViewById(R.id.imageButton1);
		QuotesDatabase db =  new QuotesDatabase(activity);
		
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
		
		// The reload comes after the write, so the list is built from the flag just saved.
		activity.favourites = db.getFavorites();
		activity.showQuoteList();
	}
}
