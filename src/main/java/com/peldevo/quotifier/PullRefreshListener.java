/*
 * Starts a fresh QuoteLoadTask for MainActivity on every pull-to-refresh; an AsyncTask object can
 * run only once, so one is made per pull.
 */
package com.peldevo.quotifier;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView>
{
	final MainActivity activity;

	PullRefreshListener(MainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) 
	{
		new QuoteLoadTask(activity).execute();
	}
}
