/*
 * On click, flags the FavActivity as jumping, moves currentIndex back to previousIndex, then shows
 * a quote.
 */
package com.peldevo.quotifier;

import android.view.View;

class ShowQuoteListener implements View.OnClickListener {

	final FavActivity activity;

	ShowQuoteListener(FavActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.isJumping = true;
		activity.currentIndex = activity.previousIndex;
		activity.showQuote();

	}

}
