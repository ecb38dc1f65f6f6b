/*
 * Caches a row's icon and title views so a reused row needs no new lookup.
 */
package com.peldevo.quotifier;

import android.widget.ImageView;
import android.widget.TextView;

class ImageTitleHolder { 
	ImageView icon; 
	TextView title; 
}
