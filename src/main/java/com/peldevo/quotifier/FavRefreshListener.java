/*
 * Click handler that asks the given FavActivity to show a quote through its showQuote method.
 */
package com.peldevo.quotifier;

import android.view.View;

class FavRefreshListener implements View.OnClickListener {

	final FavActivity activity;

	FavRefreshListener(FavActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		activity.showQuote();

	}

}
