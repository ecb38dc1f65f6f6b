/*
 * Feeds a two-page pager: position 0 inflates the searchactivity layout and position 1 quoteview,
 * and getTitle returns the tab label at that index. Since each position is its own view type, a
 * view offered for reuse already has the right layout and getView returns it untouched, inflating
 * only when convertView is null. getCount, getViewTypeCount and the labels array must stay at two.
 */
package com.peldevo.quotifier;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import org.taptwo.android.widget.TitleProvider;

public class SearchTabAdapter extends BaseAdapter implements TitleProvider {
	private LayoutInflater inflater;
    private final String[] labels; 

     public SearchTabAdapter(Context context) { 
         // Indexed by position in getTitle; its order must match the switch in getView.
         this.labels = new String[] { "Search", "Quote "};
         inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
     } 

     @Override 
     public int getViewTypeCount() { 
         // We have several tab types and we want to reuse 
         // them so we count them. 
         return 2; 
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
         // Nothing is inflated when a recycled view is supplied.
         if (v == null) { 
                 switch (type) { 
                 case 0: { 
                         v = inflater.inflate(R.layout.searchactivity, null); 
                         break; 
                 } 
                 case 1: { 
                         v = inflater.inflate(R.layout.quoteview, null); 
                         break; 
                 } 
                 
                 } 
         } 

         // Without a recycled view, a position other than 0 or 1 returns null.
         return v; 
     } 

     @Override 
     public int getCount() {
         return 2; 
     } 

     @Override 
     public long getItemId(int position) { 
         // The pages carry no data, so the position is used as id and item.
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
