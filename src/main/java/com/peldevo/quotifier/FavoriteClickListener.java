/*
 * Toggles the favourite flag of the activity's currentQuote. A flag of 0 becomes 1 and any other
 * value becomes 0, imageButton1 shows fav or notfav to match, and the new flag is written to the
 * Quotes row through QuotesDatabase.setFavorite.
 */
package com.peldevo.quotifier;

import android.view.View;
import android.widget.ImageButton;

class FavoriteClickListener implements View.OnClickListener {	
	final CategoryActivity activity;
	
	FavoriteClickListener (CategoryActivity activ) {
		activity = activ;
		}

	public void onClick(View v) {
		ImageButton button = (ImageButton) activity.findViewById(R.id.imageButton1);
		// A new helper on each click; setFavorite opens and closes its own connection.
		QuotesDatabase mDatabase = new QuotesDatabase(activity);
			if (activity.currentQuote.getFavorite() == 0)
	        {
	        button.setBackgroundResource(R.drawable.fav);
	        activity.currentQuote.setFavorite(1);
	        mDatabase.setFavorite(activity.currentQuote);
	        }
	        else
	        {
	        button.setBackgroundResource(R.drawable.notfav);
	        activity.currentQuote.setFavorite(0);
	        mDatabase.setFavorite(activity.currentQuote);
	        }
	}
}
