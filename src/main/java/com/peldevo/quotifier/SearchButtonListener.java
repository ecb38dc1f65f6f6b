/*
 * Runs a search on SearchActivity: it hides the keyboard, queries QuotesDatabase with the typed
 * text and stores the result in quotes. On no results it shows a toast and hides the quote views;
 * otherwise it shows them, draws a quote and rebuilds the list and buttons.
 */
package com.peldevo.quotifier;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

class SearchButtonListener implements View.OnClickListener
{
	final SearchActivity activity;
	
	SearchButtonListener(SearchActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The tapped button shares the window token of every view in the window.
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		
		EditText et = (EditText)activity.findViewById(R.id.editText1);
		
		String search = et.getText().toString();
		QuotesDatabase db = new QuotesDatabase(activity);
		
		activity.quotes = db.searchQuotes(search);
		// searchQuotes must return a list, not null, for isEmpty to be called.
		if(activity.quotes.isEmpty())
		{
			Toast toast = Toast.makeText(activity, "No Results :(", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			
			activity.hideViews();
			// populateList runs on both paths, after quotes has been replaced.
			activity.populateList();
		}
		else
		{
			activity.showViews();
			activity.showQuote();
			
			activity.populateList();
			activity.setupButtons();
			
			// An empty search that still returned results gets an extra "Displaying Everything"
			// toast.
			if(search.isEmpty())
			{
				Toast toast = Toast.makeText(activity, "Displaying Everything", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
		}
	}
}
