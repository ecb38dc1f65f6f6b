/*
 * Toggles SearchActivity's randomMode, saves it under the "RANDOM" preference, and swaps the given
 * button between the random and notran images.
 */
package com.peldevo.quotifier;

import android.view.View;
import android.widget.ImageButton;

class SearchRandomToggleListener implements View.OnClickListener
{
	final SearchActivity activity;
	private final ImageButton button;
	
	SearchRandomToggleListener(SearchActivity activity, ImageButton rButton)
	{
		this.activity = activity;
		button = rButton;
	}
	
	@Override
	public void onClick(View v) 
	{
		if(activity.randomMode)
		{
			activity.randomMode=false;
			// The author and recent toggles write the same "RANDOM" key; commit writes
			// synchronously.
			activity.prefs.edit().putBoolean("RANDOM", false).commit();
			button.setBackgroundResource(R.drawable.notran);
		}
		else
		{
			activity.randomMode=true;
			activity.prefs.edit().putBoolean("RANDOM", true).commit();
			button.setBackgroundResource(R.drawable.random);
		}
	}
}
