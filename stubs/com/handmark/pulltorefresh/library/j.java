// Stand-in for an outside pull-to-refresh library: the listener told when a pull starts a refresh.
package com.handmark.pulltorefresh.library;

public interface j
{
	void a(d refreshView);
}
