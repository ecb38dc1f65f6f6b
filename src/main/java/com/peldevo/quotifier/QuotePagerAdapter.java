/*
 * Supplies the two pages of a ViewFlow: position 0 inflates the quotelistview layout and position
 * 1 the quoteuserview layout, while getTitle gives each page its title for a TitleProvider
 * indicator. The view type equals the position, so a recycled convertView handed back for a page
 * is returned unchanged instead of being inflated again.
 */
package com.peldevo.quotifier;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public class QuotePagerAdapter extends BaseAdapter implements org.taptwo.android.widget.TitleProvider {

	private LayoutInflater inflater;

	// we have two pages
	private final static int PAGES = 2;

	/**
	 * Indexed by position in getTitle, which has no bounds check, so only 0 and 1 are valid
	 * positions.
	 */
	private final String[] titles = { "Quote List", "Quote" };

	public QuotePagerAdapter(Context context) {
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		return PAGES;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(int position) {
		// Pages carry no data of their own, so the position itself serves as the item.
		return position;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getView(int, android.view.View,
	 * android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		// A position other than 0 or 1 matches no case and returns convertView as given, which may
		// be null.
		switch (getItemViewType(position)) {
		case 0:
			if (convertView == null) {
				v = inflater.inflate(R.layout.quotelistview, null);

			}
			break;
		case 1:
			if (convertView == null) {
				v = inflater.inflate(R.layout.quoteuserview, null);
			}
			break;
		}

		return v;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getViewTypeCount()
	 */
	@Override
	public int getViewTypeCount() {
		// Must cover every value getItemViewType returns, here 0 and 1.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// each page has its own view type
		return position;
	}

	@Override
	public String getTitle(int position) {
		return titles[position];
	}

}
