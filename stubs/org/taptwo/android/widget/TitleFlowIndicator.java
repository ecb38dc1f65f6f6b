// Stand-in for an outside page-flow library: shows the title of the ViewFlow's current page.
package org.taptwo.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TitleFlowIndicator extends TextView
{
	private TitleProvider titleProvider;

	public TitleFlowIndicator(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setTitleProvider(TitleProvider titleProvider)
	{
		this.titleProvider = titleProvider;
	}

	void onSwitched(int position)
	{
		if (titleProvider != null)
			setText(titleProvider.getTitle(position));
	}
}
