/*
 * Shows a quote on MainActivity after a pull-to-refresh. doInBackground delegates to loadQuotes,
 * and onPostExecute hands the result to showQuote, which runs on the UI thread: it picks the
 * requested or a random id, reads that quote into currentQuote, renders it in a custom font and
 * ends the refresh.
 */
package com.peldevo.quotifier;

import android.graphics.Typeface;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.TextView;

import java.util.Random;

class QuoteLoadTask extends AsyncTask<Void, Void, String[]>
{
	final MainActivity activity;
	
	QuoteLoadTask(MainActivity activity)
	{
		this.activity = activity;
	}

	protected String[] loadQuotes(Void... params) 
	{
		return null;
	}

	protected void showQuote(String[] result)
	{
		QuotesDatabase db = new QuotesDatabase(activity);
		
		Log.w("ID2 ", " " + activity.requestedQuoteId);
		
		int quoteCount = db.getQuoteCount();
		
		int index;
		
		// A requested id of 0 means a random quote is shown
		if(activity.requestedQuoteId==0)
		{
			Random r = new Random();
			// Row ids start at 1: nextInt throws IllegalArgumentException when quoteCount is 0;
			// with 5 quotes the id is 1 to 5.
			index = 1 + r.nextInt(quoteCount);
		}
		else
		{
			index = activity.requestedQuoteId;
			// Reset so a requested id is shown once and the next run picks at random.
			activity.requestedQuoteId = 0;
		}
		
		activity.currentQuote = db.getQuote(index);
		TextView t = (TextView)activity.findViewById(R.id.textView1);
		// The text sits in curly quotes, then a newline and three tabs lead to the author: text Be
		// kind gives “Be kind”, a new line, three tabs, then the author.
		t.setText("\u201c" + activity.currentQuote.getText() + "\u201d\n\t\t\t" + activity.currentQuote.getAuthor());
		Typeface tf = Typeface.createFromAsset(activity.getAssets(),"fonts/ShadowsIntoLight.ttf");
		t.setTypeface(tf);
		// Called last, after the new quote is in place on screen.
		activity.refreshView.onRefreshComplete();
		
		super.onPostExecute(result);
	}

	@Override
	protected void onPostExecute(String[] result)
	{
		showQuote(result);
	}

	@Override
	protected String[] doInBackground(Void... params)
	{
		return loadQuotes(params);
	}
}
