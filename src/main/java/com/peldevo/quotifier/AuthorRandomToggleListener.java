/*
 * Toggles AuthorActivity's randomMode, saves the new value under the "RANDOM" preference, and
 * swaps the given button between the random and notran images.
 */
package com.peldevo.quotifier;

import android.view.View;
import android.widget.ImageButton;

class AuthorRandomToggleListener implements View.OnClickListener
{
	final AuthorActivity activity;
	private final ImageButton button;

	AuthorRandomToggleListener(AuthorActivity activity, ImageButton button)
	{
		this.activity = activity;
		this.button = button;
	}
	
	@Override
	public void onClick(View v) 
	{
		if(activity.randomMode)
		{
			activity.randomMode=false;
			// commit writes the preference synchronously, before the button image changes.
			activity.preferences.edit().putBoolean("RANDOM", false).commit();
			button.setBackgroundResource(R.drawable.notran);
		}
		else
		{
			activity.randomMode=true;
			activity.preferences.edit().putBoolean("RANDOM", true).commit();
			button.setBackgroundResource(R.drawable.random);
		}
	}
}
