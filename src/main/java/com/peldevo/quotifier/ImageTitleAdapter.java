/*
 * Renders a list of strings as rows with a title and an icon, where the icon is found by name
 * among the app's drawable resources. It uses the view-holder pattern: a newly inflated row keeps
 * an ImageTitleHolder in its tag, so a reused row skips findViewById.
 */
package com.peldevo.quotifier;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class ImageTitleAdapter extends ArrayAdapter {
	Context context; 
	int layoutResource; 
	List items = null; 
	
	public ImageTitleAdapter(Context context, int layoutResource, List items) { 
		super(context, layoutResource, items); 
		this.layoutResource = layoutResource; 
		this.context = context; 
		this.items = items; 
	} 
	
	@Override 
	public View getView(int position, View convertView, ViewGroup parent) { 
		View view = convertView; 
		ImageTitleHolder holder = null; 
		
		if(view == null) { 
			// The context must be an Activity, or this cast throws ClassCastException.
			LayoutInflater inflater = ((Activity)context).getLayoutInflater(); 
			// Passing parent with attachToRoot false applies the row layout's parameters without
			// adding the row to the parent.
			view = inflater.inflate(layoutResource, parent, false); 
			holder = new ImageTitleHolder(); 
			holder.icon = (ImageView)view.findViewById(R.id.imgIcon); 
			holder.title = (TextView)view.findViewById(R.id.txtTitle); 
			
			view.setTag(holder); 
		} else { 
			holder = (ImageTitleHolder)view.getTag(); 
		}
		
		// The icon is the drawable named after the item, lower case with underscores
		String categoryItem = ((String)items.get(position)).replaceAll(" ", "_").toLowerCase();
		holder.title.setText((CharSequence)items.get(position));
		// For example the item "Art History" is looked up as art_history; getIdentifier returns 0
		// when no drawable has that name.
		holder.icon.setImageResource(context.getResources().getIdentifier(categoryItem, "drawable", context.getPackageName()));
		
		return view; 
	} 
	
}
