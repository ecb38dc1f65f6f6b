// Stand-in for an outside action-bar library: wraps a platform options menu.
package com.actionbarsherlock.b;

import android.view.Menu;

public class f
{
	private final Menu menu;

	public f(Menu menu)
	{
		this.menu = menu;
	}

	public j a(CharSequence title)
	{
		return new j(menu.addSubMenu(title));
	}
}
