/*
 * Handles a tap on a category row: stores the tapped category string in the activity, calls its
 * showQuote and showQuoteList, then selects position 1 of its viewFlow.
 */
package com.peldevo.quotifier;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class CategoryClickListener implements AdapterView.OnItemClickListener {	
	private final List list;
	final CategoryActivity activity;
	
	CategoryClickListener (CategoryActivity activ, List l) {
		activity = activ;
		list = l;
		}

	public void onItemClick(AdapterView p, View view, int i, long l) {
		// i indexes this list directly, so it must be the list backing the clicked view, in the
		// same order.
		activity.selectedCategory = (String)list.get(i);
        activity.showQuote();
        activity.showQuoteList();
        activity.viewFlow.setSelection(1);
	}
}
