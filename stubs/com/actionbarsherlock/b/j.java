// Stand-in for an outside action-bar library: wraps a platform sub-menu.
package com.actionbarsherlock.b;

import android.view.SubMenu;

public class j
{
	private final SubMenu subMenu;

	j(SubMenu subMenu)
	{
		this.subMenu = subMenu;
	}

	public g a(int groupId, int itemId, int order, CharSequence title)
	{
		return new g(subMenu.add(groupId, itemId, order, title));
	}

	public g u()
	{
		return new g(subMenu.getItem());
	}
}
