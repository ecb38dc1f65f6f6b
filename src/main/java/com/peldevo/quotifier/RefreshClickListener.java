/*
 * On click, calls the activity's showQuote to show a quote again.
 */
package com.peldevo.quotifier;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {	
	final CategoryActivity activity;
	
	RefreshClickListener (CategoryActivity activ) {
		activity = activ;
		}

	public void onClick(View v) {
		activity.showQuote();
	}
}
