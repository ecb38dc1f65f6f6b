/*
 * Submit screen with a two-page ViewFlow holding the getting-started and submit pages, opened at
 * the page named by the Submit extra of its launching intent. onCreate builds the pager and
 * applies the asset font, then hands the back button to SubmitNavListener and the submit button to
 * SubmitClickListener. isOnline is a public connectivity check that code holding this activity can
 * call.
 */
package com.peldevo.quotifier;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import org.taptwo.android.widget.TitleFlowIndicator;
import org.taptwo.android.widget.ViewFlow;

public class SubmitActivity extends com.actionbarsherlock.app.SherlockActivity {

	ViewFlow viewFlow;

	/**
	 * True when an active network exists and is connected or connecting; with no active network,
	 * getActiveNetworkInfo gives null and the result is false.
	 */
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setTitle("Submit");
		
		setContentView(R.layout.title_layout);

		Resources resources = getResources();
		Drawable background = resources.getDrawable(R.drawable.backgroundc);
		getSupportActionBar().setBackgroundDrawable(background);

		Intent intent = getIntent();
		Bundle extras = intent.getExtras();

		// The launching intent must carry extras; a missing Submit key gives 0, the
		// getting-started page.
		int toScreen = extras.getInt("Submit");

		viewFlow = (ViewFlow) findViewById(R.id.viewflow);
		SubmitPagerAdapter adapter = new SubmitPagerAdapter(this);
		// Passing a position makes the flow open on that page instead of page 0.
		viewFlow.setAdapter(adapter, toScreen);
		TitleFlowIndicator indicator = (TitleFlowIndicator) findViewById(R.id.viewflowindic);
		indicator.setTitleProvider(adapter);
		viewFlow.setFlowIndicator(indicator);

		TextView submitText1 = (TextView) findViewById(R.id.sbtextView1);

		Typeface typeface = Typeface.createFromAsset(getAssets(),
				"fonts/ShadowsIntoLight.ttf");
		// Only the sbtextView1 label gets the ShadowsIntoLight font from the assets.
		submitText1.setTypeface(typeface);

		Button backButton = (Button) findViewById(R.id.button1);
		backButton.setOnClickListener(new SubmitNavListener(this));

		Button sButton = (Button) findViewById(R.id.sB1);
		sButton.setOnClickListener(new SubmitClickListener(this));
		
	}

}
