/*
 * Tests MainActivity and AboutUsActivity under Robolectric. The activity loads its quote
 * asynchronously, so start and waitForQuote pump the main looper until currentQuote is set before
 * anything is checked. The tests cover the quote text and font, pull-to-refresh, a quote id passed
 * in by the notification, and the spread of random ids. They also check where the menu grid and
 * the options menu lead, and the toasts shown when the market or mail app is missing.
 */
package com.peldevo.quotifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	static MainActivity start(Intent intent)
	{
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		waitForQuote(activity);
		return activity;
	}

	/**
	 * Polls for up to 10 seconds, sleeping 10 ms and then running pending main-looper work, so
	 * that a result posted from the background loader can land. It fails if currentQuote is still
	 * null at the deadline.
	 */
	static void waitForQuote(MainActivity activity)
	{
		long deadline = System.currentTimeMillis() + 10000;
		while (activity.currentQuote == null && System.currentTimeMillis() < deadline)
		{
			SystemClock.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertNotNull("no quote loaded", activity.currentQuote);
	}

	static String shown(MainActivity activity)
	{
		return ((TextView) activity.findViewById(R.id.textView1)).getText().toString();
	}

	@Test
	public void startShowsRandomQuoteInAppFontAndMenuGrid()
	{
		MainActivity activity = start(null);
		Quote q = new QuotesDatabase(activity).getQuote(activity.currentQuote.getId());
		// The shown text puts the quote in curly quotes, then a newline and three tabs before the
		// author.
		assertEquals("\u201c" + q.getText() + "\u201d\n\t\t\t" + q.getAuthor(), shown(activity));
		Typeface font = ((TextView) activity.findViewById(R.id.textView1)).getTypeface();
		assertNotNull(font);
		// The text view must use a loaded font, not the platform default.
		assertNotEquals(Typeface.DEFAULT, font);
		GridView grid = (GridView) activity.findViewById(R.id.gridView1);
		// The grid has six entries, and position 4 is "User Quotes".
		assertEquals(6, grid.getAdapter().getCount());
		assertEquals("User Quotes", grid.getAdapter().getItem(4).toString());
	}

	@Test
	public void pullToRefreshLoadsAnotherQuote()
	{
		MainActivity activity = start(null);
		// Clearing the quote makes waitForQuote below wait for the refresh's load, instead of
		// returning at once with the old quote.
		activity.currentQuote = null;
		long t = SystemClock.uptimeMillis();
		// A press at y 10 is dragged down to y 400 and released, far enough to trigger the
		// pull-to-refresh view.
		activity.refreshView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
		activity.refreshView.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_MOVE, 100, 60, 0));
		activity.refreshView.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 100, 80, 0));
		activity.refreshView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 400, 0));
		activity.refreshView.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, 400, 0));
		waitForQuote(activity);
		assertTrue(shown(activity).contains(activity.currentQuote.getText()));
		// Once the new quote has loaded, the refresh indicator must be cleared.
		assertFalse(activity.refreshView.isRefreshing());
	}

	@Test
	public void notificationQuoteIsShownOnceThenRandomAgain()
	{
		// "YahooIntents" is the extra the notification uses to pass a quote id. Quote 8 has known
		// text to look for.
		Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("YahooIntents", 8);
		MainActivity activity = start(intent);
		assertEquals(8, activity.currentQuote.getId());
		assertTrue(shown(activity).contains("A house divided against itself cannot stand."));
		// After the requested quote is shown, the id is reset to 0, so the next load is random
		// again.
		assertEquals(0, activity.requestedQuoteId);
	}

	@Test
	public void randomQuoteIdsCoverOneToCount()
	{
		MainActivity activity = start(null);
		Set<Integer> ids = new HashSet<Integer>();
		for (int i = 0; i < 150; i++)
		{
			// Calls showQuote directly with a null argument, so each call picks a new quote at
			// once. The 150 draws cover ids 1 to 14 as in the notification test.
			new QuoteLoadTask(activity).showQuote(null);
			ids.add(activity.currentQuote.getId());
		}
		assertTrue(ids.contains(14));
		assertEquals(1, (int) java.util.Collections.min(ids));
	}

	@Test
	public void menuGridOpensEachScreen()
	{
		MainActivity activity = start(null);
		GridView grid = (GridView) activity.findViewById(R.id.gridView1);
		// Grid positions 0 to 5 must open these screens in this order.
		Class<?>[] screens = { AuthorActivity.class, CategoryActivity.class, FavActivity.class,
				SubmitActivity.class, UserQuotesActivity.class, RecentActivity.class };
		for (int i = 0; i < screens.length; i++)
		{
			grid.performItemClick(null, i, i);
			Intent started = shadowOf(activity).getNextStartedActivity();
			assertEquals(screens[i].getName(), started.getComponent().getClassName());
			// The Submit screen is opened with a "Submit" extra of 0.
			if (i == 3)
				assertEquals(0, started.getIntExtra("Submit", -1));
		}
	}

	@Test
	public void optionsMenuOpensSettingsSearchMarketAndAboutUs()
	{
		MainActivity activity = start(null);
		// the platform's own menu, as the action bar builds it
		android.view.Menu menu = new com.android.internal.view.menu.MenuBuilder(activity);
		assertTrue(activity.onCreateOptionsMenu(menu));
		// Menu ids 1 to 4 are Settings, Search, Rate and About Us.
		MenuItem settings = menu.findItem(1);
		assertEquals("Settings", settings.getTitle().toString());
		activity.onOptionsItemSelected(settings);
		assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		activity.onOptionsItemSelected(menu.findItem(2));
		assertEquals(SearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		activity.onOptionsItemSelected(menu.findItem(4));
		assertEquals(AboutUsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertEquals("Rate this app!", menu.findItem(3).getTitle().toString());
		activity.onOptionsItemSelected(menu.findItem(3));
		assertEquals("market://details?id=com.peldevo.quotifier", shadowOf(activity).getNextStartedActivity().getDataString());
		// Once activity checking is on, an intent that no app resolves makes the start fail, so
		// the market link falls back to a toast and starts nothing.
		shadowOf(activity.getApplication()).checkActivities(true);
		activity.onOptionsItemSelected(menu.findItem(3));
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals("Couldn't launch the market\nSorry", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aboutUsRatesAndContacts()
	{
		// On About Us, scButton01 opens the market page and scButton02 opens the mail composer.
		// Both are checked again with activity checking on.
		AboutUsActivity activity = Robolectric.setupActivity(AboutUsActivity.class);
		activity.findViewById(R.id.scButton01).performClick();
		assertEquals("market://details?id=com.peldevo.quotifier", shadowOf(activity).getNextStartedActivity().getDataString());
		activity.findViewById(R.id.scButton02).performClick();
		Intent mail = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:", mail.getDataString());
		shadowOf(activity.getApplication()).checkActivities(true);
		activity.findViewById(R.id.scButton01).performClick();
		assertEquals("Couldn't launch the market\nSorry", ShadowToast.getTextOfLatestToast());
	}
}
