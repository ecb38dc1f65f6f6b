/*
 * Shows user-submitted quotes from QuotesDatabase.getUserQuotes on a two-page ViewFlow built by
 * QuotePagerAdapter, with a list page and a single-quote page. onCreate loads the list once, shows
 * the first quote, fills the list and wires the back, forward and send buttons. showQuote moves
 * through the list in order or at random according to the RANDOM preference read at creation.
 * Unlike the Recent and Search screens, no favourite or random-toggle listener is attached, and
 * the private randomMode stays fixed for the activity's lifetime.
 */
package com.peldevo.quotifier;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.taptwo.android.widget.TitleFlowIndicator;
import org.taptwo.android.widget.ViewFlow;

public class UserQuotesActivity extends com.actionbarsherlock.app.SherlockActivity {

	Quote currentQuote;
	ViewFlow viewFlow;
	/**
	 * Private and set only in onCreate, so a mode change saved while this screen is open is not
	 * picked up.
	 */
	private Boolean randomMode;
	private List quotes;
	private SharedPreferences prefs;
	private int lastIndex;
	/**
	 * When true, the next showQuote shows previousIndex instead of the advanced index, then clears
	 * the flag.
	 */
	boolean restoreRequested = false;
	int previousIndex;
	/**
	 * Starts at 0, so the first quote shown in sequential mode is index 1, or index 0 when there
	 * is a single quote.
	 */
	int currentIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("User Quotes");

		setContentView(R.layout.title_layout);

		Resources resources = getResources();
		Drawable background = resources.getDrawable(R.drawable.backgroundc);

		getSupportActionBar().setBackgroundDrawable(background);

		prefs = this.getSharedPreferences("com.peldevo.quotifier",
				Context.MODE_PRIVATE);
		randomMode = prefs.getBoolean("RANDOM", false);

		QuotesDatabase qs = new QuotesDatabase(this);
		// showQuote below needs a non-empty list; an empty result makes the modulo divide by zero
		// or nextInt(0) throw.
		quotes = qs.getUserQuotes();

		viewFlow = (ViewFlow) findViewById(R.id.viewflow);
		QuotePagerAdapter adapter = new QuotePagerAdapter(this);
		viewFlow.setAdapter(adapter);

		TitleFlowIndicator indicator = (TitleFlowIndicator) findViewById(R.id.viewflowindic);
		indicator.setTitleProvider(adapter);
		viewFlow.setFlowIndicator(indicator);

		showQuote();
		populateList();
		setupButtons();

		ImageButton sendButton = (ImageButton) findViewById(R.id.imageButton3);

		sendButton.setOnClickListener(new UserQuotesSendListener(this));

	}

	/**
	 * Fills three parallel lists for QuoteListAdapter so that row i maps to quotes.get(i); the
	 * item click listener receives this activity.
	 */
	private void populateList() {
		ListView listView1 = (ListView) findViewById(R.id.qlvlistView1);
		List list1 = new ArrayList();
		List list2 = new ArrayList();
		List list3 = new ArrayList();

		for (int i = 0; i < quotes.size(); i++) {
			list1.add(((Quote) quotes.get(i)).getText());
			// The category column gets a single space per row, so all three lists stay the same
			// length while no category is shown.
			list2.add(" ");
			list3.add(((Quote) quotes.get(i)).getAuthor());
		}

		QuoteListAdapter adapter = new QuoteListAdapter(this,
				R.layout.quotelistrow, list1, list2, list3);
		listView1.setAdapter(adapter);

		listView1.setOnItemClickListener(new UserQuotesItemClickListener(this));
	}

	/**
	 * Only the back, forward and send buttons are set up; the send listener itself is attached in
	 * onCreate.
	 */
	private void setupButtons() {
		ImageButton back = (ImageButton) findViewById(R.id.imageButton4);
		ImageButton forward = (ImageButton) findViewById(R.id.imageButton5);

		back.setBackgroundResource(R.drawable.back);
		forward.setBackgroundResource(R.drawable.forward);

		ImageButton send = (ImageButton) findViewById(R.id.imageButton3);
		send.setBackgroundResource(R.drawable.send);

		back.setOnClickListener(new UserQuotesSelectListener(this));

		forward.setOnClickListener(new UserQuotesRefreshListener(this));

	}

	/**
	 * Advances the index in sequential or random mode, applies any pending restore, records the
	 * indices and fills the three text views. With 4 quotes and currentIndex 3, (3+1)%4 gives 0,
	 * so stepping wraps to the first quote.
	 */
	final void showQuote() {

		TextView text = (TextView) findViewById(R.id.tV1);

		if (randomMode)
			currentIndex = new Random().nextInt(quotes.size());
		else
			currentIndex = (currentIndex + 1) % quotes.size();

		// Checked after advancing, so a restore overrides both modes.
		if (restoreRequested) {
			restoreRequested = false;
			currentIndex = previousIndex;
		}

		Quote q = (Quote) quotes.get(currentIndex);
		currentQuote = q;

		// After showing 1 and then 2, previousIndex is 1 and lastIndex is 2.
		previousIndex = lastIndex;
		lastIndex = currentIndex;

		TextView source = (TextView) findViewById(R.id.tV2);
		TextView author = (TextView) findViewById(R.id.tV3);

		Typeface fontface = Typeface.createFromAsset(getAssets(),
				"fonts/ShadowsIntoLight.ttf");

		text.setTypeface(fontface);
		source.setTypeface(fontface);
		author.setTypeface(fontface);

		text.setText("\u201c" + q.getText() + "\u201d");
		// On this screen the category field is shown as the submitter, after a label and a line
		// break.
		source.setText("Submitted by : \n" + q.getCategory());
		author.setText(q.getAuthor());

	}

}
