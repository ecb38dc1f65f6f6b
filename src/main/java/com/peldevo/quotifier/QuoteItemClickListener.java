/*
 * Handles a tap on a quote list row by flagging the FavActivity as jumping, storing the tapped row
 * position as previousIndex, showing a quote and then selecting the second page of its view flow.
 */
package com.peldevo.quotifier;

import android.view.View;
import android.widget.AdapterView;

class QuoteItemClickListener implements AdapterView.OnItemClickListener {

	final FavActivity activity;

	QuoteItemClickListener(FavActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, final View v,
			final int position, long id) {
		// Both fields are set before showQuote so that call can already read the flag and the
		// tapped position.
		activity.isJumping = true;
		activity.previousIndex = position;
		activity.showQuote();
		activity.viewFlow.setSelection(1);

	}

}
