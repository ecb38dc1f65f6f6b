/*
 * Feeds a paging widget from the org.taptwo library with three fixed pages: position 0 inflates
 * categorylistview, 1 quoteview and 2 quotelistview, and getTitle supplies each tab label. Since
 * getItemViewType returns the position, a view offered for reuse already has that page's layout,
 * so getView inflates only when convertView is null. The page count, the view-type count and the
 * labels length must agree.
 */
package com.peldevo.quotifier;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import org.taptwo.android.widget.TitleProvider;

public class CategoryTabAdapter extends BaseAdapter implements TitleProvider {
	private LayoutInflater inflater;
    private final String[] labels; 

     public CategoryTabAdapter(Context context) { 
         // Order matches the switch in getView; getTitle throws ArrayIndexOutOfBoundsException for
         // positions past 2.
         this.labels = new String[] { "Category", "Quote" , "Quote List"};
         inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
     } 

     @Override 
     public int getViewTypeCount() { 
         // We have several tab types and we want to reuse 
         // them so we count them. 
         return 3; 
     } 

     @Override 
     public int getItemViewType(int position) { 
         // The tab type here is used just for the creation 
         // of the view once. 
         return position; 
     } 

     @Override 
     public View getView(int position, View convertView, ViewGroup parent) { 
         View v = convertView; 
         int type = getItemViewType(position); 
         if (v == null) { 
                 switch (type) { 
                 case 0: { 
                         v = inflater.inflate(R.layout.categorylistview, null); 
                         break; 
                 } 
                 case 1: { 
                         v = inflater.inflate(R.layout.quoteview, null); 
                         break; 
                 } 
                 case 2: { 
                         v = inflater.inflate(R.layout.quotelistview, null); 
                         break; 
                 } 
                 } 
         } 

         // For a position outside 0 to 2 with nothing recycled, v is still null here.
         return v; 
     } 

     @Override 
     public int getCount() {
         return 3; 
     } 

     @Override 
     public long getItemId(int position) { 
         // Pages hold no data, so id and item are just the position.
         return position; 
     } 

     @Override 
     public Object getItem(int position) { 
         return position; 
     } 

        @Override
        public String getTitle(int position) { 
         return labels[position]; 
        } 
}
