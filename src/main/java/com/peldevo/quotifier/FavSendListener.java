package com.peldevo.quotifier;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class FavSendListener implements View.OnClickListener
{
	final FavActivity activity;
	
	FavSendListener(FavActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * Shares the quote's text and author as plain text; every send button of the app calls this.
	 */
	static void send(Activity activity, Quote quote)
	{
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_TEXT, "\u201c" + quote.getText() + "\u201d\n" + quote.getAuthor());
		activity.startActivity(Intent.createChooser(share, "Send quote"));
	}

	@Override
	public void onClick(View v) 
	{
		send(activity, activity.currentQuote);
	}
}
