/*
 * Feeds a GridView from a list of GridItem objects, inflating the gridobj layout for each new cell
 * and reusing recycled cells through a GridViewHolder kept as the view's tag.
 */
package com.peldevo.quotifier;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class QuoteGridAdapter extends BaseAdapter
{

	  private Context context;
	  private List items;
	  
	  public QuoteGridAdapter(Context c, List items)
	  {
		  context = c;
		  this.items = items;
	  }
	  
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// indexOf returns the first equal item, and GridItem keeps Object.equals, so a list
		// holding the same object at positions 0 and 2 gives id 0 for position 2.
		return items.indexOf(getItem(position));
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		GridViewHolder holder;
		
		// A recycled cell already carries its holder, so findViewById runs only for new cells.
		if(convertView == null)
		{
			convertView = inflater.inflate(R.layout.gridobj, null);
			holder = new GridViewHolder(this);
			holder.label = (TextView)convertView.findViewById(R.id.tView1);
			holder.icon = (ImageView)convertView.findViewById(R.id.icon);
			convertView.setTag(holder);
		} 
		else
		{
			holder = (GridViewHolder)convertView.getTag();
		}

		// items must hold GridItem objects, or this cast throws ClassCastException.
		GridItem item = (GridItem) getItem(position);
		holder.label.setText(item.getLabel());
		holder.icon.setImageResource(item.getIconRes());
		return convertView;
	}
}
