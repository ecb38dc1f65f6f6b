/*
 * Shows the latest quotes from QuotesDatabase on a two-page ViewFlow: a list of every fetched
 * quote and a single-quote page with back, forward, favourite, random and send buttons. onCreate
 * loads the list once into quotes, then showQuote picks the next entry in order or at random
 * according to the RANDOM preference. The Recent listener classes receive this activity and work
 * through its package-visible fields. showQuote keeps previousIndex one step behind the shown
 * index, and restoreRequested makes the next call return to it.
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

public class RecentActivity extends com.actionbarsherlock.app.SherlockActivity {

	ViewFlow viewFlow;
	Boolean randomMode;
	/**
	 * Raw list of Quote objects; each element is cast to Quote when read.
	 */
	private List quotes;
	SharedPreferences prefs;
	/**
	 * Index shown by the latest showQuote call; copied into previousIndex on the next call.
	 */
	private int lastIndex;
	/**
	 * When true, the next showQuote call shows previousIndex instead of the advanced index, then
	 * clears itself.
	 */
	boolean restoreRequested = false;
	int previousIndex;
	/**
	 * Starts at 0, so the first sequential showQuote shows index 1: with 3 quotes, (0+1)%3 gives
	 * 1.
	 */
	int currentIndex = 0;
	Quote currentQuote;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("Recent");
		setContentView(R.layout.title_layout);

		Resources resources = getResources();
		Drawable background = resources.getDrawable(R.drawable.backgroundc);
		getSupportActionBar().setBackgroundDrawable(background);

		prefs = this.getSharedPreferences("com.peldevo.quotifier",
				Context.MODE_PRIVATE);
		// Random mode defaults to off when the key has never been saved.
		randomMode = prefs.getBoolean("RANDOM", false);

		QuotesDatabase qs = new QuotesDatabase(this);
		quotes = qs.getLatestQuotes();

		viewFlow = (ViewFlow) findViewById(R.id.viewflow);
		QuoteTabAdapter adapter = new QuoteTabAdapter(this);
		viewFlow.setAdapter(adapter);
		TitleFlowIndicator indicator = (TitleFlowIndicator) findViewById(R.id.viewflowindic);
		indicator.setTitleProvider(adapter);
		viewFlow.setFlowIndicator(indicator);

		ImageButton randomButton = (ImageButton) findViewById(R.id.imageButton2);

		// The button image reflects the stored mode before any click.
		if (randomMode)
			randomButton.setBackgroundResource(R.drawable.random);
		else
			randomButton.setBackgroundResource(R.drawable.notran);

		randomButton.setOnClickListener(new RecentRandomToggleListener(this,
				randomButton));

		// showQuote needs a non-empty quotes list: an empty result makes the modulo divide by zero
		// or nextInt(0) throw.
		showQuote();
		populateList();
		setupButtons();

		ImageButton sendButton = (ImageButton) findViewById(R.id.imageButton3);

		sendButton.setOnClickListener(new RecentSendListener(this));

	}

	/**
	 * Splits each quote into three parallel lists of text, category and author, passed to
	 * QuoteListAdapter in that order; entry i of each list belongs to quotes.get(i), so a row
	 * position maps straight to a quote index.
	 */
	private void populateList() {
		ListView listView1 = (ListView) findViewById(R.id.qlvlistView1);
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

		listView1.setOnItemClickListener(new RecentItemClickListener(this));
	}

	private void setupButtons() {
		ImageButton back = (ImageButton) findViewById(R.id.imageButton4);
		ImageButton forward = (ImageButton) findViewById(R.id.imageButton5);

		back.setBackgroundResource(R.drawable.back);
		forward.setBackgroundResource(R.drawable.forward);

		// imageButton3 is the send button whose listener onCreate attaches; only its image is set
		// here.
		ImageButton fav = (ImageButton) findViewById(R.id.imageButton3);
		fav.setBackgroundResource(R.drawable.send);

		back.setOnClickListener(new RecentSelectListener(this));
		forward.setOnClickListener(new RecentReloadListener(this));

		ImageButton favbutton = (ImageButton) findViewById(R.id.imageButton1);
		favbutton.setOnClickListener(new RecentFavToggleListener(this));
	}

	/**
	 * Advances the index, records it for stepping back, and fills the text views and favourite
	 * image. In sequential mode with 3 quotes and currentIndex 2, (2+1)%3 gives 0, so the list
	 * wraps to the start.
	 */
	final void showQuote() {

		TextView text = (TextView) findViewById(R.id.tV1);

		if (randomMode)
			currentIndex = new Random().nextInt(quotes.size());
		else
			currentIndex = (currentIndex + 1) % quotes.size();

		// Checked after the index is advanced, so a restore overrides both the random and the
		// sequential choice; later sequential calls continue from previousIndex.
		if (restoreRequested) {
			restoreRequested = false;
			currentIndex = previousIndex;
		}

		Quote q = (Quote) quotes.get(currentIndex);
		currentQuote = q;
		// After showing index 4 and then 5, previousIndex is 4 and lastIndex is 5; after the very
		// first call previousIndex is 0.
		previousIndex = lastIndex;
		lastIndex = currentIndex;

		TextView source = (TextView) findViewById(R.id.tV2);
		TextView author = (TextView) findViewById(R.id.tV3);

		Typeface fontface = Typeface.createFromAsset(getAssets(),
				"fonts/ShadowsIntoLight.ttf");
		text.setTypeface(fontface);
		source.setTypeface(fontface);
		author.setTypeface(fontface);

		// The quote text is wrapped in curly opening and closing quotation marks.
		text.setText("\u201c" + q.getText() + "\u201d");
		source.setText(q.getCategory());
		author.setText(q.getAuthor());

		ImageButton favButton = (ImageButton) findViewById(R.id.imageButton1);

		// A favourite value of 0 shows the notfav image; any other value shows the fav image.
		if (q.getFavorite() == 0)
			favButton.setBackgroundResource(R.drawable.notfav);
		else
			favButton.setBackgroundResource(R.drawable.fav);

	}

}
