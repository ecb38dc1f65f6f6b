/*
 * Caches the text, author and category views of one QuoteListAdapter row, in that order.
 */
package com.peldevo.quotifier;

import android.widget.TextView;

class QuoteRowHolder
{
	TextView firstView;
	TextView secondView;
	TextView thirdView;
}
