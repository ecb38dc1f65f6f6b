/*
 * Shows the user's favourite quotes one at a time, with a list of all of them on another page.
 * onCreate loads the favourites once into a field that showQuote and showQuoteList then read;
 * unlike the author and category screens, showQuote does not query again. The random toggle is
 * wired first, then showQuote runs. Only when it returns 1 are the list, navigation buttons and
 * send listener set up. With no favourites it shows a message, hides the controls and opens the
 * paged view on its second page.
 */
package com.peldevo.quotifier;

import android.content.SharedPreferences;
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

public class FavActivity extends com.actionbarsherlock.app.SherlockActivity
{
  /**
   * currentIndex and previousIndex keep a one-step history of shown positions, shifted at the end
   * of each successful showQuote.
   */
  int currentIndex;
  /**
   * Loaded once in onCreate; later changes to favourites in the database are not seen until the
   * activity is recreated.
   */
  List favourites;
  /**
   * The favourite on screen; unset when there are none.
   */
  Quote currentQuote;
  ViewFlow viewFlow;
  /**
   * When true, the next showQuote displays previousIndex instead of advancing, then clears the
   * flag.
   */
  boolean isJumping;
  int previousIndex;
  /**
   * Starts at 0, so the first sequential showQuote shows index 1, or 0 when there is only one
   * favourite.
   */
  int quoteIndex;
  SharedPreferences preferences;
  /**
   * Boxed Boolean set from preferences in onCreate before showQuote unboxes it; left null it would
   * throw NullPointerException.
   */
  Boolean randomMode;

  public FavActivity()
  {
    this.isJumping = false;
    this.quoteIndex = 0;
  }

  /**
   * Builds parallel text, category and author lists, with entry i of each taken from favourite i,
   * and installs the adapter and item listener.
   */
  final void showQuoteList()
  {
    ListView localListView = (ListView)findViewById(R.id.qlvlistView1);
    ArrayList localArrayList1 = new ArrayList();
    ArrayList localArrayList2 = new ArrayList();
    ArrayList localArrayList3 = new ArrayList();
    // The return once i reaches the size is the only way out of this conditionless loop.
    for (int i = 0; ; i++)
    {
      if (i >= this.favourites.size())
      {
        localListView.setAdapter(new QuoteListAdapter(this, R.layout.quotelistrow, localArrayList1, localArrayList2, localArrayList3));
        localListView.setOnItemClickListener(new QuoteItemClickListener(this));
        return;
      }
      localArrayList1.add(((Quote)this.favourites.get(i)).getText());
      localArrayList2.add(((Quote)this.favourites.get(i)).getCategory());
      localArrayList3.add(((Quote)this.favourites.get(i)).getAuthor());
    }
  }

  /**
   * Wires back, forward and star and sets the send drawable; onCreate attaches the send listener
   * after this, and only when favourites exist.
   */
  private void setupButtons()
  {
    ImageButton localImageButton1 = (ImageButton)findViewById(R.id.imageButton4);
    ImageButton localImageButton2 = (ImageButton)findViewById(R.id.imageButton5);
    localImageButton1.setBackgroundResource(R.drawable.back);
    localImageButton2.setBackgroundResource(R.drawable.forward);
    ((ImageButton)findViewById(R.id.imageButton3)).setBackgroundResource(R.drawable.send);
    localImageButton1.setOnClickListener(new ShowQuoteListener(this));
    localImageButton2.setOnClickListener(new FavRefreshListener(this));
    ((ImageButton)findViewById(R.id.imageButton1)).setOnClickListener(new FavToggleListener(this));
  }

  /**
   * INVISIBLE keeps the views' layout space. The buttons are also made non-clickable, including the
   * random toggle that already got its listener in onCreate.
   */
  private void hideControls()
  {
    ImageButton localImageButton1 = (ImageButton)findViewById(R.id.imageButton1);
    ImageButton localImageButton2 = (ImageButton)findViewById(R.id.imageButton4);
    ImageButton localImageButton3 = (ImageButton)findViewById(R.id.imageButton5);
    ImageButton localImageButton4 = (ImageButton)findViewById(R.id.imageButton3);
    ImageButton localImageButton5 = (ImageButton)findViewById(R.id.imageButton2);
    TextView localTextView2 = (TextView)findViewById(R.id.tV2);
    TextView localTextView3 = (TextView)findViewById(R.id.tV3);
    localImageButton1.setVisibility(View.INVISIBLE);
    localImageButton2.setVisibility(View.INVISIBLE);
    localImageButton3.setVisibility(View.INVISIBLE);
    localImageButton4.setVisibility(View.INVISIBLE);
    localImageButton5.setVisibility(View.INVISIBLE);
    localImageButton1.setClickable(false);
    localImageButton2.setClickable(false);
    localImageButton3.setClickable(false);
    localImageButton4.setClickable(false);
    localImageButton5.setClickable(false);
    localTextView2.setVisibility(View.INVISIBLE);
    localTextView3.setVisibility(View.INVISIBLE);
  }

  /** Shows the next favourite; returns 0 when there are no favourites, else 1. */
  final int showQuote()
  {
    TextView localTextView1 = (TextView)findViewById(R.id.tV1);
    int i;
    // The empty branch never calls setupButtons or showQuoteList, so the navigation buttons get no
    // listeners and the list no adapter.
    if (this.favourites.size() == 0)
    {
      localTextView1.setText("No Favourities. Select a quote as favourite by clicking on the star button.");
      Typeface localTypeface1 = Typeface.createFromAsset(getAssets(), "fonts/ShadowsIntoLight.ttf");
      localTextView1.setTypeface(localTypeface1);
      hideControls();
      i = 0;
    }
    else
    {
      // Random mode may repeat the current favourite; sequential mode wraps, e.g. with 3
      // favourites index 2 becomes (1 + 2) % 3 = 0.
      if (this.randomMode)
        this.quoteIndex = new Random().nextInt(this.favourites.size());
      else
        this.quoteIndex = ((1 + this.quoteIndex) % this.favourites.size());
      // Going back shows the previously displayed quote
      if (this.isJumping)
      {
        this.isJumping = false;
        this.quoteIndex = this.previousIndex;
      }
      this.currentQuote = ((Quote)this.favourites.get(this.quoteIndex));
      // With one step of history, consecutive jumps switch between the same two favourites.
      this.previousIndex = this.currentIndex;
      this.currentIndex = this.quoteIndex;
      TextView localTextView2 = (TextView)findViewById(R.id.tV2);
      TextView localTextView3 = (TextView)findViewById(R.id.tV3);
      Typeface localTypeface2 = Typeface.createFromAsset(getAssets(), "fonts/ShadowsIntoLight.ttf");
      localTextView1.setTypeface(localTypeface2);
      localTextView2.setTypeface(localTypeface2);
      localTextView3.setTypeface(localTypeface2);
      localTextView1.setText("“" + this.currentQuote.getText() + "”");
      localTextView2.setText(this.currentQuote.getCategory());
      localTextView3.setText(this.currentQuote.getAuthor());
      ImageButton localImageButton = (ImageButton)findViewById(R.id.imageButton1);
      // The star reflects the quote's stored flag, with any non-zero value shown as filled.
      if (this.currentQuote.getFavorite() != 0)
        localImageButton.setBackgroundResource(R.drawable.fav);
      else
        localImageButton.setBackgroundResource(R.drawable.notfav);
      i = 1;
    }
    return i;
  }

  /**
   * The preference and favourites must be read before showQuote runs, since it unboxes randomMode
   * and indexes favourites.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setTitle("Favourite");
    setContentView(R.layout.title_layout);
    Drawable localDrawable = getResources().getDrawable(R.drawable.backgroundc);
    getSupportActionBar().setBackgroundDrawable(localDrawable);
    this.preferences = getSharedPreferences("com.peldevo.quotifier", MODE_PRIVATE);
    this.randomMode = this.preferences.getBoolean("RANDOM", false);
    this.favourites = new QuotesDatabase(this).getFavorites();

    // Start on the first page when there are favourites, otherwise on the second
    int startPage = 1;
    if (this.favourites.size() > 0) startPage = 0;

    viewFlow = (ViewFlow)findViewById(R.id.viewflow);
    QuoteListTabAdapter adapter = new QuoteListTabAdapter(this);
    // The second argument picks the page shown first, so an empty favourites list opens on page 1.
    viewFlow.setAdapter(adapter, startPage);
    TitleFlowIndicator indicator = (TitleFlowIndicator)findViewById(R.id.viewflowindic);
    indicator.setTitleProvider( adapter);
    viewFlow.setFlowIndicator(indicator);

    ImageButton localImageButton = (ImageButton)findViewById(R.id.imageButton2);
    if (this.randomMode)
      localImageButton.setBackgroundResource(R.drawable.random);
    else
      localImageButton.setBackgroundResource(R.drawable.notran);
    // This listener is attached whether or not favourites exist; hideControls then disables the
    // button when they don't.
    localImageButton.setOnClickListener(new RandomToggleListener(this, localImageButton));
    // The return value gates the rest of setup, so nothing below runs for an empty list.
    if (showQuote() == 1)
    {
      showQuoteList();
      setupButtons();
      ((ImageButton)findViewById(R.id.imageButton3)).setOnClickListener(new FavSendListener(this));
    }
  }
}
