/*
 * Caches a grid cell's label and icon views, filled once by QuoteGridAdapter.getView.
 */
package com.peldevo.quotifier;

import android.widget.ImageView;
import android.widget.TextView;

class GridViewHolder
{
	final QuoteGridAdapter owner;

	TextView label;
	ImageView icon;

	GridViewHolder(QuoteGridAdapter owner)
	{
		this.owner = owner;
	}
}
