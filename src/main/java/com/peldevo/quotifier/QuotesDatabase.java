/*
 * Manages the app's SQLite store of quotes through SQLiteOpenHelper. The Quotes table is filled
 * from numbered asset files, each row stamped with its file's number in dbversion, and the
 * UserQuotes table from an asset whose name ends in U. Each read method opens a connection, walks
 * a cursor into Quote objects or strings, then closes both, so calls do not depend on one another.
 * setFavorite is the only method here that changes an existing row.
 */
package com.peldevo.quotifier;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class QuotesDatabase extends SQLiteOpenHelper{
 
	

	// All Static variables
	// Database Version
	private static final int DATABASE_VERSION = 2;
 
	// Database Name
	private static final String DATABASE_NAME = "QuotesManager";
	/**
	 * Kept to read the asset files that seed the tables.
	 */
	private Context context;
	
	public QuotesDatabase(Context context) {
		// Version 2 makes the framework call onCreate for a new store and onUpgrade for one at
		// version 1.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.context = context;
		}

	// Creating Tables
	@Override
	public void onCreate(SQLiteDatabase db) {
		// An INTEGER PRIMARY KEY id is assigned by SQLite when the inserts leave it out; NOCASE
		// makes comparisons on quote, author and category ignore ASCII case.
		String CREATE_QUOTES_TABLE = "CREATE TABLE Quotes(id INTEGER PRIMARY KEY ,quote TEXT COLLATE NOCASE,author TEXT COLLATE NOCASE, category TEXT COLLATE NOCASE, fav INTEGER , dbversion INTEGER )";
		db.execSQL(CREATE_QUOTES_TABLE);
		// Batches 1 and 2 are loaded in order and keep their numbers in dbversion, which
		// getLatestQuotes reads later.
		loadQuotes("1",db);
		loadQuotes("2",db);
		createUserQuotesTable(db);
		loadUserQuotes("1",db);

	}
 
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	    // Only oldVersion 1 has a case, adding batch 2 and the UserQuotes table with its rows; any
	    // other old version changes nothing.
	    switch(oldVersion) {
	    case 1:
		loadQuotes("2",db);
	    createUserQuotesTable(db);
	    loadUserQuotes("1",db);
	    }
	}
	
	private void createUserQuotesTable(SQLiteDatabase db) {
		// users has no declared type, so SQLite stores whatever value each asset line gives.
		String CREATE_USERQUOTES_TABLE = "CREATE TABLE UserQuotes(id INTEGER PRIMARY KEY ,quote TEXT COLLATE NOCASE,author TEXT COLLATE NOCASE, users)";
		db.execSQL(CREATE_USERQUOTES_TABLE);
	}
 
	
	public int setFavorite(Quote quote) {
		// Writes the quote's fav value onto the row with the same id; it returns 1 whether or not
		// a row matched.
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("fav", quote.getFavorite());
		db.update("Quotes", values, "id = ?", new String[]{String.valueOf(quote.getId())});
		db.close();
		return 1;


	}
	
	
	Quote getQuote(int id) {
	SQLiteDatabase db = this.getReadableDatabase();
		 
	// Columns are requested as id, quote, author, category, fav, which the getString indices 0 to
	// 4 below rely on.
	Cursor cursor = db.query("Quotes", new String[] { "id",
				"quote", "author", "category", "fav" }, "id=?",
				new String[] { String.valueOf(id) }, null, null, null, null);
	if (cursor != null)
			cursor.moveToFirst();
		 
	int favInt = Integer.parseInt(cursor.getString(4));
	Quote quote = new Quote(Integer.parseInt(cursor.getString(0)),
				cursor.getString(1), cursor.getString(2), cursor.getString(3), favInt);
	
	cursor.close();
	db.close();
	return quote;
	}
	
	public List getQuotesByAuthor(String author_value) {
		
		List temp_list = new ArrayList();
	    // SELECT * yields id, quote, author, category, fav, dbversion in table order, so indices 0
	    // to 4 build the Quote and dbversion is ignored; NOCASE lets "plato" match "Plato".
	    String selectQuery = "SELECT * FROM Quotes WHERE author = ?";
	 
	    SQLiteDatabase db = this.getWritableDatabase();
	    Cursor cursor = db.rawQuery(selectQuery, new String[] { author_value });
	 
	    // looping through all rows and adding to list
	    if (cursor.moveToFirst()) {
	        do {
	        	int favInt = Integer.parseInt(cursor.getString(4));
	        	Quote quote = new Quote(Integer.parseInt(cursor.getString(0)), cursor.getString(1), cursor.getString(2), cursor.getString(3), favInt);
	            // Adding quote to list
	        	temp_list.add(quote);
	        } while (cursor.moveToNext());
	    }
	    cursor.close();
	    db.close();
	 
	    // return quote list
	    return temp_list;
	}
	void closeDatabase() {
			// getWritableDatabase returns the helper's open connection, which is then closed.
			SQLiteDatabase db = this.getWritableDatabase();
			db.close();
	}
	
	// Each line of the asset holds the SQL values for quote, author and category
	public void loadQuotes(String id, SQLiteDatabase db) {
		Log.d("ID",id);
		
		AssetManager assetManager = context.getAssets();
		
		InputStream is;
		try {
			is = assetManager.open(id);
			
			BufferedReader reader = new BufferedReader(new InputStreamReader(is));
			
		    String line = reader.readLine();
		    // The asset name doubles as the batch number, so it must be numeric or parseInt throws
		    // NumberFormatException.
		    int value = Integer.parseInt(id);
		    
		    while (line != null) {
		    	// Each line goes into the VALUES list ahead of fav 0 and the batch number; for
		    	// asset "2", the line 'a','b','c' becomes VALUES ( 'a','b','c',0, 2 ).
		    	db.execSQL("INSERT INTO Quotes (quote,author,category,fav,dbversion)  VALUES ( " + line + ",0, " + value + " )"); 
		    	Log.d("String 3",line);
		    	line = reader.readLine();
		    }
		    reader.close();
			
		} 
		catch (IOException e) {
				e.printStackTrace();
		}
	}
	public int getQuoteCount() {
	    // The count comes from the cursor over every row, not from COUNT(*).
	    String countQuery = "SELECT  * FROM Quotes";
	    SQLiteDatabase db = this.getReadableDatabase();
	    Cursor cursor = db.rawQuery(countQuery, null);
	    int cnt = cursor.getCount();
	    cursor.close();
	    db.close();
 
	    // return count
	    return cnt;
	}
	
	public List getQuotesByCategory(String category_value) {
		
		List temp_list = new ArrayList();
	    // Same row mapping as getQuotesByAuthor, filtered on category.
	    String selectQuery = "SELECT * FROM Quotes WHERE category = ?";
	 
	    SQLiteDatabase db = this.getWritableDatabase();
	    Cursor cursor = db.rawQuery(selectQuery, new String[] { category_value });
	 
	    // looping through all rows and adding to list
	    if (cursor.moveToFirst()) {
	        do {
	        	int favInt = Integer.parseInt(cursor.getString(4));
	        	Quote quote = new Quote(Integer.parseInt(cursor.getString(0)), cursor.getString(1), cursor.getString(2), cursor.getString(3), favInt);
	            // Adding quote to list
	        	temp_list.add(quote);
	        } while (cursor.moveToNext());
	    }
	    cursor.close();
	    db.close();
	 
	    // return quote list
	    return temp_list;
	}
	
	// Reads the asset named after the id with a trailing "U"
	public void loadUserQuotes(String id, SQLiteDatabase db) {
		Log.d("ID",id);
		id = id + "U";
		AssetManager assetManager = context.getAssets();
		
		InputStream is;
		try {
			is = assetManager.open(id);
			
			BufferedReader reader = new BufferedReader(new InputStreamReader(is));
			
		    String line = reader.readLine();
		    
		    while (line != null) {
		    	// Nothing is appended here, so each line must hold all three values for quote,
		    	// author and users.
		    	db.execSQL("INSERT INTO UserQuotes (quote,author,users)  VALUES ( " + line + " )"); 
		    	Log.d("String 3",line);
		    	line = reader.readLine();
		    }
		    reader.close();
			
		} 
		catch (IOException e) {
				e.printStackTrace();
		}
	}
	
	public List getAuthors() {
		List temp_list = new ArrayList();
	    
	    // DISTINCT and ORDER BY use the column's NOCASE collation, so names differing only in case
	    // collapse into one entry.
	    String selectQuery = "SELECT distinct author FROM Quotes ORDER BY author ASC ";
	 
	    SQLiteDatabase db = this.getWritableDatabase();
	    Cursor cursor = db.rawQuery(selectQuery, null);
	 
	    // looping through all rows and adding to list
	    if (cursor.moveToFirst()) {
	        do {
	        	temp_list.add(cursor.getString(0));
	        } while (cursor.moveToNext());
	    }
	    cursor.close();
	    db.close();
	    return temp_list;
	}
	//
	//Method to search for quotes.
	//
	List searchQuotes(String name) {
		// Three queries run on one connection in this order: exact category, author containing
		// name, quote containing name; results keep that order.
		List<Quote> temp_list = new ArrayList<Quote>();
		
	    String selectQuery = "SELECT * FROM Quotes WHERE category = ?";
	 
	    SQLiteDatabase db = this.getWritableDatabase();
	    Cursor cursor = db.rawQuery(selectQuery, new String[] { name });
	 
	    // looping through all rows and adding to list
	    if (cursor.moveToFirst()) {
	        do {
	        	int favInt = Integer.parseInt(cursor.getString(4));
	        	Quote quote = new Quote(Integer.parseInt(cursor.getString(0)), cursor.getString(1), cursor.getString(2), cursor.getString(3), favInt);
	            // Adding quote to list
	        	temp_list.add(quote);
	        } while (cursor.moveToNext());
	    }
	    
	    String selectQuery2 = "SELECT * FROM Quotes WHERE author LIKE ?";
	    
	    // Wrapping name in % lets LIKE match it anywhere in the author; a % or _ inside name also
	    // acts as a wildcard.
	    Cursor cursor2 = db.rawQuery(selectQuery2, new String[] { "%" + name + "%" });
	    
	 // looping through all rows and adding to list
	    if (cursor2.moveToFirst()) {
	        do {
	        	int favInt = Integer.parseInt(cursor2.getString(4));
	        	Quote quote = new Quote(Integer.parseInt(cursor2.getString(0)), cursor2.getString(1), cursor2.getString(2), cursor2.getString(3), favInt);
	            // Adding quote to list
	        	temp_list.add(quote);
	        } while (cursor2.moveToNext());
	    }
	    String selectQuery3 = "SELECT * FROM Quotes WHERE quote LIKE ?";
	    
	    Cursor cursor3 = db.rawQuery(selectQuery3, new String[] { "%" + name + "%" });
	    
	 // looping through all rows and adding to list
	    if (cursor3.moveToFirst()) {
	        do {
	        	int favInt = Integer.parseInt(cursor3.getString(4));
	        	Quote quote = new Quote(Integer.parseInt(cursor3.getString(0)), cursor3.getString(1), cursor3.getString(2), cursor3.getString(3), favInt);
	            // Adding quote to list
	        	temp_list.add(quote);
	        } while (cursor3.moveToNext());
	    }
	    
	    // Remove duplicates found by more than one query
	    List<Quote> aList = new ArrayList<Quote>();
	    // contains uses Quote.equals, so what counts as a duplicate depends on that method; the
	    // first occurrence keeps its place.
	    for(Quote quote: temp_list)
	    	
	    	if (!aList.contains(quote))
	    		aList.add(quote);
	   
	 
	    // return quote list
	    cursor.close();
	    cursor2.close();
	    cursor3.close();
	    db.close();
	    return aList;
	}
	
	public List getCategories() {
		List temp_list = new ArrayList();
	    
	    // Same distinct, case-insensitive listing as getAuthors, applied to category.
	    String selectQuery = "SELECT distinct category FROM Quotes ORDER BY category ASC ";
	 
	    SQLiteDatabase db = this.getWritableDatabase();
	    Cursor cursor = db.rawQuery(selectQuery, null);
	 
	    // looping through all rows and adding to list
	    if (cursor.moveToFirst()) {
	        do {
	        	temp_list.add(cursor.getString(0));
	        } while (cursor.moveToNext());
	    }
	    cursor.close();
	    db.close();
	    return temp_list;
	}
	
	public List getFavorites() {
		List temp_list = new ArrayList();
	    
	    // Matches only rows whose fav is exactly 1, the value FavoriteClickListener stores when
	    // marking a quote.
	    String selectQuery = "SELECT * FROM Quotes WHERE fav = 1 ";
	 
	    SQLiteDatabase db = this.getWritableDatabase();
	    Cursor cursor = db.rawQuery(selectQuery, null);
	    // looping through all rows and adding to list
	    if (cursor.moveToFirst()) {
	        do {
	        	int favInt = Integer.parseInt(cursor.getString(4));
	        	Quote quote = new Quote(Integer.parseInt(cursor.getString(0)), cursor.getString(1), cursor.getString(2), cursor.getString(3), favInt);
	            // Adding quote to list
	        	temp_list.add(quote);
	        } while (cursor.moveToNext());
	    }
	    cursor.close();
	    db.close();
	    return temp_list;
	}
	
	List getLatestQuotes() {
		List temp_list = new ArrayList();
		// v starts at 1 and is replaced by the highest dbversion; after onCreate that is 2, so
		// only batch 2 is returned.
		int v=1;
	    String selectQuery = "SELECT max(dbversion) FROM Quotes";
	    
	    
	    SQLiteDatabase db = this.getReadableDatabase();
	    Cursor cursor = db.rawQuery(selectQuery, null);
	    
	    if(cursor.moveToFirst()){
	    	 v = Integer.parseInt(cursor.getString(0));
	    	 Log.i("Max value", " Value : " + v);
	    }
	    
	    
	    
	    String selectQuery2 = "SELECT * FROM Quotes WHERE  dbversion  = " + v;
	    
	    cursor.close();
	    // The first cursor is closed before the variable is reused.
	    cursor = db.rawQuery(selectQuery2, null);
	    
	    // looping through all rows and adding to list
	    if (cursor.moveToFirst()) {
	        do {
	        	
	        	Quote quote = new Quote(Integer.parseInt(cursor.getString(0)), cursor.getString(1), cursor.getString(2), cursor.getString(3), Integer.parseInt(cursor.getString(4)));
	            // Adding Quote to list
	        	temp_list.add(quote);
	        } while (cursor.moveToNext());
	    }
	   
	 
	    // return quote list
	    cursor.close();
	    db.close();
	    return temp_list;
	}
	
	List getUserQuotes() {
		List temp_list = new ArrayList();
		// Select All Query
	    String selectQuery = "SELECT * FROM UserQuotes";
	    
	    
	    SQLiteDatabase db = this.getReadableDatabase();
	    Cursor cursor = db.rawQuery(selectQuery, null);
	    
	   
	    
	    // looping through all rows and adding to list
	    if (cursor.moveToFirst()) {
	        do {
	        	
	        	// UserQuotes rows have four columns, so the four-argument constructor gets id,
	        	// quote, author and users, and no fav is read.
	        	Quote quote = new Quote(Integer.parseInt(cursor.getString(0)), cursor.getString(1), cursor.getString(2), cursor.getString(3));
	            // Adding Quote to list
	        	temp_list.add(quote);
	        } while (cursor.moveToNext());
	    }
	   
	 
	    // return quote list
	    cursor.close();
	    db.close();
	    return temp_list;
	}

}
