// Stand-in for an outside action-bar library: wraps a platform menu item.
package com.actionbarsherlock.b;

import android.view.MenuItem;

public class g
{
	private final MenuItem item;

	public g(MenuItem item)
	{
		this.item = item;
	}

	public void a(int iconRes)
	{
		item.setIcon(iconRes);
	}

	public void b(int showAsAction)
	{
		item.setShowAsAction(showAsAction);
	}

	public int b()
	{
		return item.getItemId();
	}
}
