/*
 * Handles a tap on a list row: sets the activity's isJumping flag, stores the tapped position in
 * previousIndex, calls showQuote and selects position 1 of viewFlow.
 */
package com.peldevo.quotifier;

import android.view.View;
import android.widget.AdapterView;

class PositionClickListener implements AdapterView.OnItemClickListener {	
	final CategoryActivity activity;
	
	PositionClickListener (CategoryActivity activ) {
		activity = activ;
		}

	public void onItemClick(AdapterView adapterview, View view, int i, long l) {			
		activity.isJumping = true;
        activity.previousIndex = i;
        activity.showQuote();
        activity.viewFlow.setSelection(1);
	}
}
