/*
 * Flips the activity's randomMode flag on each click, saves the new value under the "RANDOM" key
 * in the activity's preferences, and sets the button background to random when on or notran when
 * off.
 */
package com.peldevo.quotifier;

import android.view.View;
import android.widget.ImageButton;

class CategoryRandomToggleListener implements View.OnClickListener {	
	private final ImageButton button;
	final CategoryActivity activity;
	
	CategoryRandomToggleListener (CategoryActivity activ, ImageButton b) {
		activity = activ;
		button = b;
		}
	
	public void onClick(View v) {	
		if(activity.randomMode == true) {
			  activity.randomMode = false;  
              // commit() writes synchronously, so the stored flag is saved before the handler
              // returns.
              activity.preferences.edit().putBoolean("RANDOM", false).commit();
              button.setBackgroundResource(R.drawable.notran);
			}
			else {
				activity.randomMode = true;
	            activity.preferences.edit().putBoolean("RANDOM", true).commit();
				button.setBackgroundResource(R.drawable.random);
			}
		}

	}
