/*
 * On click, sets the activity's isJumping flag, copies previousIndex, which PositionClickListener
 * sets on a row tap, into quoteIndex and calls showQuote.
 */
package com.peldevo.quotifier;

import android.view.View;

class SelectButtonListener implements View.OnClickListener {	
	final CategoryActivity activity;
	
	SelectButtonListener (CategoryActivity activ) {
		activity = activ;
		}

	public void onClick(View v) {
		activity.isJumping = true;
        activity.quoteIndex = activity.previousIndex;
        activity.showQuote();
	}
}
