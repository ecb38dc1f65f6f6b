/*
 * Fills list rows with a quote's text, author and category, taken from three parallel lists at the
 * same position. The row count comes from the texts list handed to ArrayAdapter, so authors and
 * categories must be at least as long and every element must be a CharSequence.
 */
package com.peldevo.quotifier;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class QuoteListAdapter extends ArrayAdapter 
{
	Context context;
	int layoutResId;
	List texts = null;
	List categories = null;
	List authors = null;

	public QuoteListAdapter(Context context, int layoutResourceId, List texts, List categories, List authors)
	{
		super(context, layoutResourceId, texts);
		this.layoutResId = layoutResourceId;
		this.context = context;
		this.texts = texts;
		this.categories = categories;
		this.authors = authors;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent ) 
	{
		View row = convertView;
		QuoteRowHolder holder = null;

		if(row == null)
		{
			// context must be an Activity for this cast to hold.
			LayoutInflater inflater = ((Activity)context).getLayoutInflater();
			// Passing parent with false gives the row the parent's layout params without attaching
			// it; the list attaches the row itself.
			row = inflater.inflate( layoutResId, parent, false );

			holder = new QuoteRowHolder();
			holder.firstView = (TextView)row.findViewById(R.id.textView1);
			holder.secondView = (TextView)row.findViewById(R.id.textView2);
			holder.thirdView = (TextView)row.findViewById(R.id.textView3);
			
			row.setTag(holder);
		} 
		else
		{
			holder = (QuoteRowHolder)row.getTag();
		}
		
		holder.firstView.setText((CharSequence)texts.get(position));
		holder.secondView.setText((CharSequence)authors.get(position));
		holder.thirdView.setText((CharSequence)categories.get(position));

		return row;
	}
}
