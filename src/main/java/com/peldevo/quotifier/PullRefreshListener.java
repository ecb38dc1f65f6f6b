package com.peldevo.quotifier;

import android.widget.ScrollView;

class PullRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener<ScrollView>
{
	final MainActivity activity;

	PullRefreshListener(MainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ScrollView> refreshView) 
	{
		// Each pull starts a new QuoteLoadTask, since an AsyncTask can run only once.
		new QuoteLoadTask(activity).execute();
	}
}
