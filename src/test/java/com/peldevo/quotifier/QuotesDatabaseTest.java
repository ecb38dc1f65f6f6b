/*
 * Tests QuotesDatabase on Robolectric's SQLite. The tests cover what a fresh install loads and how
 * a version-one database is upgraded. They also check search order and duplicates, and that
 * setFavorite changes only the fav flag. ids reduces quote lists to their ids for compact
 * comparison.
 */
package com.peldevo.quotifier;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuotesDatabaseTest
{
	final Application app = RuntimeEnvironment.getApplication();

	static List<Integer> ids(List quotes)
	{
		List<Integer> ids = new ArrayList<Integer>();
		for (Object q : quotes)
			ids.add(((Quote) q).getId());
		return ids;
	}

	@Test
	public void freshInstallLoadsBothQuoteFilesAndTheUserQuotes()
	{
		QuotesDatabase db = new QuotesDatabase(app);
		assertEquals(14, db.getQuoteCount());
		// Ids 11 to 14 are the newest quotes, those after the first file.
		assertEquals(Arrays.asList(11, 12, 13, 14), ids(db.getLatestQuotes()));
		List user = db.getUserQuotes();
		assertEquals(Arrays.asList(1, 2, 3), ids(user));
		// The third user quote stores "Tom" in its category field.
		assertEquals("Tom", ((Quote) user.get(2)).getCategory());
		// Checks the last 16 characters of quote 12, so that a long quote is stored without being
		// cut short.
		assertEquals("nation's wounds.", db.getQuote(12).getText().substring(db.getQuote(12).getText().length() - 16));
	}

	@Test
	public void upgradeFromVersionOneAddsTheSecondFileAndUserQuotesAndKeepsFavourites()
	{
		// Builds a version-one database by hand: the same table, only the first quote file, and
		// quote 3 starred. Closing it lets the next open run the upgrade from version 1.
		SQLiteDatabase old = app.openOrCreateDatabase("QuotesManager", 0, null);
		old.execSQL("CREATE TABLE Quotes(id INTEGER PRIMARY KEY ,quote TEXT COLLATE NOCASE,author TEXT COLLATE NOCASE, category TEXT COLLATE NOCASE, fav INTEGER , dbversion INTEGER )");
		new QuotesDatabase(app).loadQuotes("1", old);
		old.execSQL("UPDATE Quotes SET fav = ? WHERE id = ?", new Object[] { 1, 3 });
		old.setVersion(1);
		old.close();
		QuotesDatabase db = new QuotesDatabase(app);
		assertEquals(14, db.getQuoteCount());
		assertEquals(Arrays.asList(11, 12, 13, 14), ids(db.getLatestQuotes()));
		assertEquals(3, db.getUserQuotes().size());
		// The upgrade must keep the star set before it.
		assertEquals(Arrays.asList(3), ids(db.getFavorites()));
	}

	@Test
	public void searchUnitesCategoryAuthorAndTextMatchesOnceEachInFirstMatchOrder()
	{
		QuotesDatabase db = new QuotesDatabase(app);
		// category Life, then "Life is far too important..." (7) again by its text
		assertEquals(Arrays.asList(4, 7, 10, 11, 13), ids(db.searchQuotes("life")));
		// author Oscar Wilde, then the text "This will gratify..."
		assertEquals(Arrays.asList(6, 7, 13, 14, 2), ids(db.searchQuotes("wil")));
	}

	@Test
	public void favouritesAreRowsWithFavOneAndSetFavoriteWritesOnlyFav()
	{
		QuotesDatabase db = new QuotesDatabase(app);
		// Quote 5 must keep its stored text, author and category. Only a fav of 1 counts as a
		// favourite, so quote 6 with fav 2 is left out.
		db.setFavorite(new Quote(5, "changed", "nobody", "none", 1));
		db.setFavorite(new Quote(6, null, null, null, 2));
		assertEquals(Arrays.asList(5), ids(db.getFavorites()));
		Quote q = db.getQuote(5);
		assertEquals("Well done is better than well said.", q.getText());
		assertEquals("Benjamin Franklin", q.getAuthor());
		assertEquals("Wisdom", q.getCategory());
	}
}
