/*
 * Search screen with a two-page ViewFlow whose quote view starts hidden: onCreate sets up the
 * pager, hides the quote text and buttons, and wires the search button to SearchButtonListener.
 * The quotes field is never assigned in this class, so other code must fill it before populateList
 * or showQuote runs, since both read it. showViews reveals the hidden views and setupButtons
 * attaches the navigation, favourite and send listeners. showQuote rereads the RANDOM preference
 * on each call and keeps the same previousIndex and lastIndex bookkeeping as the other quote
 * screens.
 */
package com.peldevo.quotifier;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.taptwo.android.widget.TitleFlowIndicator;
import org.taptwo.android.widget.ViewFlow;

public class SearchActivity extends com.actionbarsherlock.app.SherlockActivity {

	Quote currentQuote;
	ViewFlow viewFlow;
	/**
	 * Boxed Boolean, unboxed in the if tests; it is set from prefs before each read in showQuote.
	 */
	Boolean randomMode;
	/**
	 * Search results; populateList and showQuote throw NullPointerException until other code
	 * assigns a list here.
	 */
	List quotes;
	SharedPreferences prefs;
	/**
	 * Index shown by the latest showQuote call; it becomes previousIndex on the next call.
	 */
	private int lastIndex;
	int previousIndex;
	/**
	 * When true, the next showQuote shows previousIndex instead of the advanced index and clears
	 * the flag.
	 */
	boolean restoreRequested = false;
	/**
	 * Starts at 0, so the first sequential quote is index 1; with a single result, (0+1)%1 gives
	 * 0.
	 */
	int currentIndex = 0;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("Search");

		setContentView(R.layout.title_layout);

		Resources resources = getResources();
		Drawable background = resources.getDrawable(R.drawable.backgroundc);

		getSupportActionBar().setBackgroundDrawable(background);

		prefs = this.getSharedPreferences("com.peldevo.quotifier",
				Context.MODE_PRIVATE);
		randomMode = prefs.getBoolean("RANDOM", false);

		viewFlow = (ViewFlow) findViewById(R.id.viewflow);
		SearchTabAdapter adapter = new SearchTabAdapter(this);
		viewFlow.setAdapter(adapter);
		TitleFlowIndicator indicator = (TitleFlowIndicator) findViewById(R.id.viewflowindic);
		indicator.setTitleProvider(adapter);
		viewFlow.setFlowIndicator(indicator);

		// Hides and disables the five image buttons and three text views until showViews is
		// called.
		hideViews();
		ImageButton searchButton = (ImageButton) findViewById(R.id.searchButton1);
		searchButton.setOnClickListener(new SearchButtonListener(this));
	}

	/**
	 * Builds three parallel lists of text, category and author from quotes for QuoteListAdapter,
	 * so row i maps to quotes.get(i). Calling it again replaces both the adapter and the item
	 * click listener.
	 */
	final void populateList() {
		ListView listView1 = (ListView) findViewById(R.id.listView1);
		List list1 = new ArrayList();
		List list2 = new ArrayList();
		List list3 = new ArrayList();

		for (int i = 0; i < quotes.size(); i++) {
			list1.add(((Quote) quotes.get(i)).getText());
			list2.add(((Quote) quotes.get(i)).getCategory());
			list3.add(((Quote) quotes.get(i)).getAuthor());
		}

		QuoteListAdapter adapter = new QuoteListAdapter(this,
				R.layout.quotelistrow, list1, list2, list3);
		listView1.setAdapter(adapter);

		listView1.setOnItemClickListener(new SearchItemClickListener(this));
	}

	final void showQuote() {

		// Preferences are reread on every call, so the mode follows the RANDOM value most recently
		// saved, including any change made since onCreate.
		prefs = this.getSharedPreferences("com.peldevo.quotifier",
				Context.MODE_PRIVATE);
		randomMode = prefs.getBoolean("RANDOM", false);
		ImageButton randomButton = (ImageButton) findViewById(R.id.imageButton2);
		if (randomMode)
			randomButton.setBackgroundResource(R.drawable.random);

		else
			randomButton.setBackgroundResource(R.drawable.notran);

		// A new SearchRandomToggleListener is attached on every call and replaces the previous
		// one; setupButtons leaves this button alone.
		randomButton.setOnClickListener(new SearchRandomToggleListener(this,
				randomButton));
		
		
		// Requires at least one result: an empty list makes nextInt(0) throw
		// IllegalArgumentException or the modulo divide by zero.
		if (randomMode)
			currentIndex = new Random().nextInt(quotes.size());
		else
			currentIndex = (currentIndex + 1) % quotes.size();

		// Applied after advancing, so a restore overrides both modes and sequential stepping then
		// continues from previousIndex.
		if (restoreRequested) {
			restoreRequested = false;
			currentIndex = previousIndex;
		}

		Quote q = (Quote) quotes.get(currentIndex);
		currentQuote = q;
		// previousIndex takes the index shown before this call and lastIndex the one shown now:
		// after showing 2 then 3, previousIndex is 2.
		previousIndex = lastIndex;
		lastIndex = currentIndex;

		TextView tV1 = (TextView) findViewById(R.id.tV1);
		TextView tV2 = (TextView) findViewById(R.id.tV2);
		TextView tV3 = (TextView) findViewById(R.id.tV3);

		Typeface typeface = Typeface.createFromAsset(getAssets(),
				"fonts/ShadowsIntoLight.ttf");
		tV1.setTypeface(typeface);
		tV2.setTypeface(typeface);
		tV3.setTypeface(typeface);

		// Unlike the Recent and User Quotes screens, the text is shown without surrounding
		// quotation marks.
		tV1.setText(q.getText());
		tV2.setText(q.getCategory());
		tV3.setText(q.getAuthor());

		ImageButton favButton = (ImageButton) findViewById(R.id.imageButton1);

		// A favourite value of 0 shows notfav; any other value shows fav.
		if (q.getFavorite() == 0)
			favButton.setBackgroundResource(R.drawable.notfav);
		else
			favButton.setBackgroundResource(R.drawable.fav);

	}

	/**
	 * Attaches listeners to the back, forward, send and favourite buttons; the random button gets
	 * its listener from showQuote instead.
	 */
	final void setupButtons() {
		ImageButton back = (ImageButton) findViewById(R.id.imageButton4);
		ImageButton forward = (ImageButton) findViewById(R.id.imageButton5);

		back.setBackgroundResource(R.drawable.back);
		forward.setBackgroundResource(R.drawable.forward);

		ImageButton send = (ImageButton) findViewById(R.id.imageButton3);
		send.setBackgroundResource(R.drawable.send);
		send.setOnClickListener(new SearchSendListener(this));

		back.setOnClickListener(new SearchConfirmListener(this));

		forward.setOnClickListener(new SearchRefreshListener(this));

		ImageButton favbutton = (ImageButton) findViewById(R.id.imageButton1);
		favbutton.setOnClickListener(new SearchFavToggleListener(this));
	}

	/**
	 * INVISIBLE keeps each view's layout space, so showViews can restore the page without anything
	 * moving.
	 */
	final void hideViews() {
		ImageButton imageButton1 = (ImageButton) findViewById(R.id.imageButton1);
		ImageButton imageButton4 = (ImageButton) findViewById(R.id.imageButton4);
		ImageButton imageButton5 = (ImageButton) findViewById(R.id.imageButton5);
		ImageButton imageButton3 = (ImageButton) findViewById(R.id.imageButton3);
		ImageButton imageButton2 = (ImageButton) findViewById(R.id.imageButton2);

		TextView text1 = (TextView) findViewById(R.id.tV1);
		TextView text2 = (TextView) findViewById(R.id.tV2);
		TextView text3 = (TextView) findViewById(R.id.tV3);

		imageButton1.setVisibility(View.INVISIBLE);
		imageButton4.setVisibility(View.INVISIBLE);
		imageButton5.setVisibility(View.INVISIBLE);
		imageButton3.setVisibility(View.INVISIBLE);
		imageButton2.setVisibility(View.INVISIBLE);

		imageButton1.setClickable(false);
		imageButton4.setClickable(false);
		imageButton5.setClickable(false);
		imageButton3.setClickable(false);
		imageButton2.setClickable(false);

		text1.setVisibility(View.INVISIBLE);
		text2.setVisibility(View.INVISIBLE);
		text3.setVisibility(View.INVISIBLE);
	}

	/**
	 * Reverses hideViews for the same eight views; only visibility and clickability change, so
	 * texts and listeners still come from showQuote and setupButtons.
	 */
	final void showViews() {
		ImageButton imageButton1 = (ImageButton) findViewById(R.id.imageButton1);
		ImageButton imageButton4 = (ImageButton) findViewById(R.id.imageButton4);
		ImageButton imageButton5 = (ImageButton) findViewById(R.id.imageButton5);
		ImageButton imageButton3 = (ImageButton) findViewById(R.id.imageButton3);
		ImageButton imageButton2 = (ImageButton) findViewById(R.id.imageButton2);

		TextView text1 = (TextView) findViewById(R.id.tV1);
		TextView text2 = (TextView) findViewById(R.id.tV2);
		TextView text3 = (TextView) findViewById(R.id.tV3);

		imageButton1.setVisibility(View.VISIBLE);
		imageButton4.setVisibility(View.VISIBLE);
		imageButton5.setVisibility(View.VISIBLE);
		imageButton3.setVisibility(View.VISIBLE);
		imageButton2.setVisibility(View.VISIBLE);

		imageButton1.setClickable(true);
		imageButton4.setClickable(true);
		imageButton5.setClickable(true);
		imageButton3.setClickable(true);
		imageButton2.setClickable(true);

		text1.setVisibility(View.VISIBLE);
		text2.setVisibility(View.VISIBLE);
		text3.setVisibility(View.VISIBLE);


	}
}
