/*
 * Tests the quote-browsing screens under Robolectric. These are author, category, favourites,
 * search, recent and user quotes. checkQuoteControls drives the controls these screens share (row
 * tap, next, back, send, star and random toggle) by their common view ids. Each test first checks
 * what its own screen lists. The expected counts and names match the quotes the database loads on
 * a fresh install.
 */
package com.peldevo.quotifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuoteScreensTest
{
	static String text(Activity a, int id)
	{
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static void click(Activity a, int id)
	{
		a.findViewById(id).performClick();
	}

	static boolean pictured(Activity a, int id, int drawable)
	{
		// Two drawables loaded from the same resource share a constant state, so this tells which
		// image is the view's background.
		return a.findViewById(id).getBackground().getConstantState() == a.getDrawable(drawable).getConstantState();
	}

	static boolean starred(Activity a, String quoteText)
	{
		// The shown text wraps the quote in quote marks and adds the author, so a favourite is
		// found by containment rather than equality.
		for (Object q : new QuotesDatabase(a).getFavorites())
			if (quoteText.contains(((Quote) q).getText()))
				return true;
		return false;
	}

	/** Row tap, next, back and send on a quote screen; then star and random where it has them. */
	static void checkQuoteControls(Activity a, int listId, boolean starAndRandom)
	{
		ListView list = (ListView) a.findViewById(listId);
		// Uses the second row, so that both next and back have a neighbour to move to.
		String row = (String) list.getItemAtPosition(1);
		list.performItemClick(null, 1, 1);
		assertTrue("quote page shown", a.findViewById(R.id.tV1).isShown());
		String shown = text(a, R.id.tV1);
		assertTrue(shown.contains(row));
		// imageButton5 is next, imageButton4 is back and imageButton3 is send. Next followed by
		// back must return to the same quote.
		click(a, R.id.imageButton5);
		assertNotEquals(shown, text(a, R.id.tV1));
		click(a, R.id.imageButton4);
		assertEquals(shown, text(a, R.id.tV1));
		click(a, R.id.imageButton3);
		Intent chooser = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the real ACTION_SEND intent, which must carry the row's text and the
		// author from tV3.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(row));
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(text(a, R.id.tV3)));
		if (!starAndRandom)
			return;
		// Two toggles flip the star on and off, so the favourite ends in its starting state. Each
		// flip must also swap the star image.
		for (int i = 0; i < 2; i++)
		{
			boolean was = starred(a, shown);
			click(a, R.id.imageButton1);
			assertEquals(!was, starred(a, shown));
			assertTrue(pictured(a, R.id.imageButton1, was ? R.drawable.notfav : R.drawable.fav));
		}
		// Two clicks leave random mode off again. The getBoolean defaults are the opposite of the
		// expected value, so a missing key fails the check.
		click(a, R.id.imageButton2);
		assertTrue(a.getSharedPreferences("com.peldevo.quotifier", 0).getBoolean("RANDOM", false));
		assertTrue(pictured(a, R.id.imageButton2, R.drawable.random));
		click(a, R.id.imageButton2);
		assertFalse(a.getSharedPreferences("com.peldevo.quotifier", 0).getBoolean("RANDOM", true));
		assertTrue(pictured(a, R.id.imageButton2, R.drawable.notran));
	}

	@Test
	public void authorsListAuthorsWithIconsAndShowTheTappedAuthorsQuotes()
	{
		AuthorActivity a = Robolectric.setupActivity(AuthorActivity.class);
		// Before any tap, the author field shows the activity's selectedAuthor.
		assertEquals(a.selectedAuthor, text(a, R.id.tV3));
		ListView authors = (ListView) a.findViewById(R.id.alvlistView1);
		// There are five authors, and Mark Twain sits at position 3 with three quotes.
		assertEquals(5, authors.getCount());
		assertEquals("Mark Twain", authors.getItemAtPosition(3));
		// Builds the row view directly, to check that the adapter gives each author an icon.
		View row = authors.getAdapter().getView(3, null, authors);
		assertNotNull(((android.widget.ImageView) row.findViewById(R.id.imgIcon)).getDrawable());
		authors.performItemClick(null, 3, 3);
		assertTrue(a.findViewById(R.id.tV1).isShown());
		assertEquals("Mark Twain", text(a, R.id.tV3));
		assertEquals(3, ((ListView) a.findViewById(R.id.qlvlistView1)).getCount());
		checkQuoteControls(a, R.id.qlvlistView1, true);
	}

	@Test
	public void categoriesShowTheTappedCategorysQuotes()
	{
		CategoryActivity a = Robolectric.setupActivity(CategoryActivity.class);
		// There are four categories, and Politics sits at position 2 with two quotes.
		assertEquals(a.selectedCategory, text(a, R.id.tV2));
		ListView categories = (ListView) a.findViewById(R.id.clvlistView1);
		assertEquals(4, categories.getCount());
		assertEquals("Politics", categories.getItemAtPosition(2));
		categories.performItemClick(null, 2, 2);
		assertTrue(a.findViewById(R.id.tV1).isShown());
		assertEquals("Politics", text(a, R.id.tV2));
		assertEquals(2, ((ListView) a.findViewById(R.id.qlvlistView1)).getCount());
		checkQuoteControls(a, R.id.qlvlistView1, true);
	}

	@Test
	public void favouritesShowStarredQuotesAndUnstarringUpdatesTheList()
	{
		// Stars quotes 1 to 3 before the screen opens. setFavorite writes only the fav column, so
		// the null fields do no harm.
		QuotesDatabase db = new QuotesDatabase(org.robolectric.RuntimeEnvironment.getApplication());
		for (int id = 1; id <= 3; id++)
			db.setFavorite(new Quote(id, null, null, null, 1));
		FavActivity a = Robolectric.setupActivity(FavActivity.class);
		ListView list = (ListView) a.findViewById(R.id.qlvlistView1);
		assertTrue(list.isShown());
		assertEquals(3, list.getCount());
		checkQuoteControls(a, R.id.qlvlistView1, true);
		// The shown quote is starred again after checkQuoteControls' two toggles. One more click
		// unstars it, and the list shrinks from 3 to 2.
		click(a, R.id.imageButton1);
		assertEquals(2, list.getCount());
	}

	@Test
	public void favouritesWithNoneShowAHintAndHideTheControls()
	{
		// With nothing starred, a hint replaces the quote and all the controls are hidden.
		FavActivity a = Robolectric.setupActivity(FavActivity.class);
		assertTrue(a.findViewById(R.id.tV1).isShown());
		assertTrue(text(a, R.id.tV1).startsWith("No Favourities."));
		for (int id : new int[] { R.id.imageButton1, R.id.imageButton2, R.id.imageButton3, R.id.imageButton4, R.id.imageButton5, R.id.tV3 })
			assertEquals(View.INVISIBLE, a.findViewById(id).getVisibility());
	}

	static SearchActivity search(SearchActivity a, String query)
	{
		// Types the query into the field, then presses the search button.
		EditText field = (EditText) a.findViewById(R.id.editText1);
		field.setText(query);
		field.requestFocus();
		click(a, R.id.searchButton1);
		return a;
	}

	@Test
	public void searchListsMatchesAndShowsThem()
	{
		SearchActivity a = search(Robolectric.setupActivity(SearchActivity.class), "twain");
		assertEquals(3, ((ListView) a.findViewById(R.id.listView1)).getCount());
		assertEquals(View.VISIBLE, a.findViewById(R.id.tV1).getVisibility());
		checkQuoteControls(a, R.id.listView1, true);
	}

	@Test
	public void searchWithNoMatchHidesQuoteAndEmptyQueryShowsEverything()
	{
		// A search with no match after one with matches must hide the quote and empty the list. An
		// empty query then lists all 14 quotes.
		SearchActivity a = search(search(Robolectric.setupActivity(SearchActivity.class), "twain"), "zebra");
		assertEquals("No Results :(", ShadowToast.getTextOfLatestToast());
		assertEquals(View.INVISIBLE, a.findViewById(R.id.tV1).getVisibility());
		assertEquals(0, ((ListView) a.findViewById(R.id.listView1)).getCount());
		search(a, "");
		assertEquals("Displaying Everything", ShadowToast.getTextOfLatestToast());
		assertEquals(14, ((ListView) a.findViewById(R.id.listView1)).getCount());
	}

	@Test
	public void recentShowsTheNewestFilesQuotes()
	{
		RecentActivity a = Robolectric.setupActivity(RecentActivity.class);
		ListView list = (ListView) a.findViewById(R.id.qlvlistView1);
		// The recent list holds the four newest quotes, ids 11 to 14, and death and taxes comes
		// first.
		assertEquals(4, list.getCount());
		assertEquals("In this world nothing can be said to be certain, except death and taxes.", list.getItemAtPosition(0));
		checkQuoteControls(a, R.id.qlvlistView1, true);
	}

	@Test
	public void inOrderSteppingWrapsToTheFirstQuote()
	{
		RecentActivity a = Robolectric.setupActivity(RecentActivity.class);
		List latest = new QuotesDatabase(a).getLatestQuotes();
		// The screen opens on index 1. With four quotes, three nexts go 1 to 2, 2 to 3 and 3 to 0,
		// which shows the wrap back to the first.
		assertTrue(text(a, R.id.tV1).contains(((Quote) latest.get(1)).getText()));
		for (int i = 0; i < 3; i++)
			click(a, R.id.imageButton5);
		assertTrue(text(a, R.id.tV1).contains(((Quote) latest.get(0)).getText()));
	}

	@Test
	public void userQuotesShowTheSubmitter()
	{
		UserQuotesActivity a = Robolectric.setupActivity(UserQuotesActivity.class);
		// The user quotes screen has no star or random buttons, so only the shared controls are
		// checked.
		assertEquals(3, ((ListView) a.findViewById(R.id.qlvlistView1)).getCount());
		assertEquals("Socrates", text(a, R.id.tV3));
		assertEquals("Submitted by : \nRavi", text(a, R.id.tV2));
		checkQuoteControls(a, R.id.qlvlistView1, false);
	}
}
