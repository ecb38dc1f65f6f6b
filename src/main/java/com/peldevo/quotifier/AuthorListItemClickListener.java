/*
 * Selects the author on the tapped row, redraws the quote and the quote list for that author, then
 * shows page 1 of the view flow.
 */
package com.peldevo.quotifier;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class AuthorListItemClickListener implements AdapterView.OnItemClickListener
{
	final AuthorActivity activity;
	private final List authors;

	AuthorListItemClickListener(AuthorActivity activity, List authors)
	{
		this.activity = activity;
		this.authors = authors;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
		// authors must line up with the list's rows and hold Strings, or this lookup or cast
		// fails.
		activity.selectedAuthor = (String)authors.get(position);
		activity.showQuote();
		activity.showQuoteList();
		activity.viewFlow.setSelection(1);
	}
}
