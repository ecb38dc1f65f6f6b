/*
 * Shows a static about screen. It sets the title and action bar background, inflates the layout,
 * applies an asset font to two text views, and hands this activity to the listeners of two
 * buttons.
 */
package com.peldevo.quotifier;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

public class AboutUsActivity extends com.actionbarsherlock.app.SherlockActivity
{
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setTitle("About Us");
   
    Drawable background = this.getResources().getDrawable(R.drawable.backgroundc);
    this.getSupportActionBar().setBackgroundDrawable(background);
    // The layout must be set before the findViewById calls below, since they look the views up in
    // it.
    setContentView(R.layout.activity_aboutus);
    Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/ShadowsIntoLight.ttf");
    TextView tView1 = (TextView)findViewById(R.id.scTextView01);
    TextView tView3 = (TextView)findViewById(R.id.scTextView03);
    tView1.setTypeface(typeface);
    tView3.setTypeface(typeface);
    // The ids are crossed: button1 is scButton02 and gets the contact listener, button2 is
    // scButton01 and gets the market listener.
    Button button1 = (Button)findViewById(R.id.scButton02);
    Button button2 = (Button)findViewById(R.id.scButton01);
    button1.setOnClickListener(new ContactButtonListener(this));
    button2.setOnClickListener(new MarketLinkListener(this));
  }
}
