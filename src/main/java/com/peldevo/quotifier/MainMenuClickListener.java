/*
 * Opens a screen for the tapped main-menu cell, mapping positions 0 to 5 to the author, category,
 * favourites, submit, user-quotes and recent activities.
 */
package com.peldevo.quotifier;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MainMenuClickListener implements AdapterView.OnItemClickListener
{
	final MainActivity activity;
	
	MainMenuClickListener(MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		Intent i = null;
		
		switch(position)
		{
		case 0:
			// The intents are built with the application context but started from the activity
			// itself.
			i = new Intent(activity.getApplicationContext(), AuthorActivity.class);
			break;
		case 1:
			i = new Intent(activity.getApplicationContext(), CategoryActivity.class);
			break;
		case 2:
			i = new Intent(activity.getApplicationContext(), FavActivity.class);
			break;
		case 3:
			i = new Intent(activity.getApplicationContext(), SubmitActivity.class);
			// Only the submit entry carries an extra: "Submit" set to 0.
			i.putExtra("Submit", 0);
			break;
		case 4:
			i = new Intent(activity.getApplicationContext(), UserQuotesActivity.class);
			break;
		case 5:
			i = new Intent(activity.getApplicationContext(), RecentActivity.class);
		}
		
		activity.startActivity(i);
	}
}
