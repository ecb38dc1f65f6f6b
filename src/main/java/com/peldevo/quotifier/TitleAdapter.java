/*
 * Renders a list of strings as single-text rows from the given layout, which must hold a TextView
 * with id txtTitle. It uses the view-holder pattern: a new row keeps a TitleHolder in its tag, so
 * a reused row skips findViewById.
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

public class TitleAdapter extends ArrayAdapter {
	Context context; 
	int layoutResource; 
	List items = null; 
	
	public TitleAdapter(Context context, int layoutResource, List items) { 
		super(context, layoutResource, items); 
		this.layoutResource = layoutResource; 
		this.context = context; 
		this.items = items; 
	} 
	
	@Override 
	public View getView(int position, View convertView, ViewGroup parent) { 
		View view = convertView; 
		TitleHolder holder = null; 
		
		if(view == null) { 
			// Requires an Activity context, or this cast throws ClassCastException.
			LayoutInflater inflater = ((Activity)context).getLayoutInflater(); 
			view = inflater.inflate(layoutResource, parent, false); 
			holder = new TitleHolder(); 
			holder.title = (TextView)view.findViewById(R.id.txtTitle); 
			
			view.setTag(holder); 
		} else { 
			holder = (TitleHolder)view.getTag(); 
		}
		// Each item is cast to CharSequence, so the list must hold strings or other CharSequences.
		holder.title.setText((CharSequence)items.get(position));
		return view; 
	} 
	
}
