// Stand-in for an outside action-bar library: wraps the platform action bar.
package com.actionbarsherlock.a;

import android.graphics.drawable.Drawable;

public class ActionBar
{
	private final android.app.ActionBar bar;

	ActionBar(android.app.ActionBar bar)
	{
		this.bar = bar;
	}

	public void a(Drawable background)
	{
		bar.setBackgroundDrawable(background);
	}
}
