// Stand-in for an outside page-flow library: gives the title of each page.
package org.taptwo.android.widget;

public interface TitleProvider
{
	String getTitle(int position);
}
