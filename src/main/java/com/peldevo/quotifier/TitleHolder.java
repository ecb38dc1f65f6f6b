/*
 * Holds a row's title view so TitleAdapter can reuse rows without a new lookup.
 */
package com.peldevo.quotifier;

import android.widget.TextView;

class TitleHolder { 
	TextView title; 
}
