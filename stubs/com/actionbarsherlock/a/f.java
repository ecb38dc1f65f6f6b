// Stand-in for an outside action-bar library: an Activity on the platform action bar that hands
// the options menu to a(menu) and a(item) through the wrappers in com.actionbarsherlock.b.
package com.actionbarsherlock.a;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;

public class f extends Activity
{
	public ActionBar b()
	{
		return new ActionBar(getActionBar());
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		return a(new com.actionbarsherlock.b.f(menu));
	}

	public boolean a(com.actionbarsherlock.b.f menu)
	{
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		return a(new com.actionbarsherlock.b.g(item));
	}

	public boolean a(com.actionbarsherlock.b.g item)
	{
		return false;
	}
}
