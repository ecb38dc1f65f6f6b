package com.peldevo.quotifier;

class PullRefreshListener implements com.handmark.pulltorefresh.library.j
{
	final MainActivity activity;

	PullRefreshListener(MainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void a(com.handmark.pulltorefresh.library.d refreshView) 
	{
		// Each pull starts a new QuoteLoadTask, since an AsyncTask can run only once.
		new QuoteLoadTask(activity).execute();
	}
}
