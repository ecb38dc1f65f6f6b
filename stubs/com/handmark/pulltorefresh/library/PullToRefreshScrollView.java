// Stand-in for an outside pull-to-refresh library: a ScrollView that calls its listener once when
// dragged down from its top, and again only after d() has ended that refresh.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ScrollView;

public class PullToRefreshScrollView extends d
{
	private final ScrollView scrollView;
	private final int threshold;
	private j listener;
	private boolean refreshing;
	private float startY = -1;

	public PullToRefreshScrollView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		scrollView = new ScrollView(context);
		threshold = 2 * ViewConfiguration.get(context).getScaledTouchSlop();
		super.addView(scrollView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	// The layout's children go into the scroll view.
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params)
	{
		scrollView.addView(child, index, params);
	}

	public ScrollView getRefreshableView()
	{
		return scrollView;
	}

	public void setOnRefreshListener(j listener)
	{
		this.listener = listener;
	}

	public void d()
	{
		refreshing = false;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event)
	{
		switch (event.getActionMasked())
		{
		case MotionEvent.ACTION_DOWN:
			startY = scrollView.getScrollY() == 0 ? event.getY() : -1;
			break;
		case MotionEvent.ACTION_MOVE:
			if (startY >= 0 && !refreshing && listener != null && event.getY() - startY > threshold)
			{
				refreshing = true;
				startY = -1;
				listener.a(this);
			}
			break;
		}
		super.dispatchTouchEvent(event);
		return true;
	}
}
