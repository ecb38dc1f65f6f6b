// Stand-in for an outside page-flow library: holds every page of an Adapter, shows one at a time,
// and moves to the next or previous page on a horizontal swipe.
package org.taptwo.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.FrameLayout;

public class ViewFlow extends FrameLayout
{
	private final int threshold;
	private TitleFlowIndicator indicator;
	private int current;
	private float startX;
	private float startY;

	public ViewFlow(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		threshold = 2 * ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setAdapter(Adapter adapter)
	{
		setAdapter(adapter, 0);
	}

	/**
	 * Every page is built and added at once here, whereas the library's ViewFlow keeps only a
	 * small buffer of views around the current page.
	 */
	public void setAdapter(Adapter adapter, int position)
	{
		removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++)
			addView(adapter.getView(i, null, this));
		setSelection(position);
	}

	public void setFlowIndicator(TitleFlowIndicator indicator)
	{
		this.indicator = indicator;
		indicator.onSwitched(current);
	}

	public void setSelection(int position)
	{
		current = position;
		for (int i = 0; i < getChildCount(); i++)
			getChildAt(i).setVisibility(i == position ? VISIBLE : GONE);
		if (indicator != null)
			indicator.onSwitched(position);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event)
	{
		switch (event.getActionMasked())
		{
		case MotionEvent.ACTION_DOWN:
			startX = event.getX();
			startY = event.getY();
			break;
		case MotionEvent.ACTION_UP:
			float dx = event.getX() - startX;
			if (Math.abs(dx) > threshold && Math.abs(dx) > Math.abs(event.getY() - startY))
			{
				int next = current + (dx < 0 ? 1 : -1);
				if (next >= 0 && next < getChildCount())
					setSelection(next);
			}
			break;
		}
		super.dispatchTouchEvent(event);
		return true;
	}
}
