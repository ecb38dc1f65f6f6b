// Stand-in for an outside pull-to-refresh library: the base type of the refreshable views.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class d extends FrameLayout
{
	d(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
}
