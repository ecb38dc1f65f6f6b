/*
 * Flips the activity's random mode on each click, saves the new value under the RANDOM preference
 * and swaps the button image to match the new mode.
 */
package com.peldevo.quotifier;

import android.view.View;
import android.widget.ImageButton;

class RandomToggleListener implements View.OnClickListener {

	final FavActivity activity;
	private final ImageButton button;

	RandomToggleListener(FavActivity activity, ImageButton randomButton) {
		this.activity = activity;
		this.button = randomButton;
	}

	@Override
	public void onClick(View v) {
		if (activity.randomMode) {

			activity.randomMode = false;
			activity.preferences.edit().putBoolean("RANDOM", false).commit();
			// The notran image marks sequential mode and the random image marks random mode.
			button.setBackgroundResource(R.drawable.notran);
		} else {
			activity.randomMode = true;
			activity.preferences.edit().putBoolean("RANDOM", true).commit();
			button.setBackgroundResource(R.drawable.random);

		}

	}
}
