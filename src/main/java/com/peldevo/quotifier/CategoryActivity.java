/*
 * Shows quotes from one category, chosen at random when the screen opens, and mirrors the author
 * screen step for step. onCreate reads the RANDOM preference, builds the paged view with its title
 * indicator and the random toggle, then calls loadCategories, showQuote, showQuoteList and
 * setupButtons in that order. The category must exist before quotes are fetched, and quotes must
 * be fetched before the list is built. Listener objects receive this activity and work through its
 * package-private fields: selected category, indexes, jump flag and current quote. Every showQuote
 * reloads the category's quotes from the database.
 */
package com.peldevo.quotifier;

import android.content.SharedPreferences;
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

public class CategoryActivity extends com.actionbarsherlock.app.SherlockActivity
{
  /**
   * Quote currently displayed; its favourite flag decides which star drawable showQuote sets.
   */
  Quote currentQuote;
  String selectedCategory;
  ViewFlow viewFlow;
  /**
   * Reassigned from the database on every showQuote; showQuoteList reads it, so showQuoteList
   * needs at least one prior showQuote call.
   */
  private List quotes;
  /**
   * A true value makes the next showQuote display previousIndex rather than advancing, and is
   * reset to false there.
   */
  boolean isJumping;
  /**
   * previousIndex and currentIndex hold the last two shown positions, shifted at the end of each
   * showQuote.
   */
  int previousIndex;
  private int currentIndex;
  int quoteIndex;
  SharedPreferences preferences;
  /**
   * Boxed Boolean that stays null until onCreate reads the preference; unboxing it earlier in
   * showQuote would throw NullPointerException.
   */
  Boolean randomMode;

  public CategoryActivity()
  {
    this.isJumping = false;
    this.quoteIndex = 0;
  }

  /**
   * Fetches every category, chooses one at random as the starting selection and fills the category
   * list. An empty result makes Random.nextInt throw IllegalArgumentException.
   */
  private void loadCategories()
  {
    QuotesDatabase localQuotesDatabase = new QuotesDatabase(this);
    ListView localListView = (ListView)findViewById(R.id.clvlistView1);
    List localList = localQuotesDatabase.getCategories();
    int i = localList.size();
    this.selectedCategory = ((String)localList.get(new Random().nextInt(i)));
    localListView.setAdapter(new TitleAdapter(this, R.layout.categorylistrow, localList));
    localListView.setOnItemClickListener(new CategoryClickListener(this, localList));
  }

  /**
   * Fills three parallel lists so that position i holds the text, category and author of quote i,
   * then sets the adapter and click listener.
   */
  final void showQuoteList()
  {
    ListView localListView = (ListView)findViewById(R.id.qlvlistView1);
    ArrayList localArrayList1 = new ArrayList();
    ArrayList localArrayList2 = new ArrayList();
    ArrayList localArrayList3 = new ArrayList();
    // Without a loop condition, the return on i reaching the size is the only exit; zero quotes
    // still install an empty adapter.
    for (int i = 0; ; i++)
    {
      if (i >= this.quotes.size())
      {
        localListView.setAdapter(new QuoteListAdapter(this, R.layout.quotelistrow, localArrayList1, localArrayList2, localArrayList3));
        localListView.setOnItemClickListener(new PositionClickListener(this));
        return;
      }
      localArrayList1.add(((Quote)this.quotes.get(i)).getText());
      localArrayList2.add(((Quote)this.quotes.get(i)).getCategory());
      localArrayList3.add(((Quote)this.quotes.get(i)).getAuthor());
    }
  }

  /**
   * Wires back, forward and star and sets the send drawable; the send listener itself is attached
   * later in onCreate.
   */
  private void setupButtons()
  {
    ImageButton localImageButton1 = (ImageButton)findViewById(R.id.imageButton4);
    ImageButton localImageButton2 = (ImageButton)findViewById(R.id.imageButton5);
    localImageButton1.setBackgroundResource(R.drawable.back);
    localImageButton2.setBackgroundResource(R.drawable.forward);
    ((ImageButton)findViewById(R.id.imageButton3)).setBackgroundResource(R.drawable.send);
    localImageButton1.setOnClickListener(new SelectButtonListener(this));
    localImageButton2.setOnClickListener(new RefreshClickListener(this));
    ((ImageButton)findViewById(R.id.imageButton1)).setOnClickListener(new FavoriteClickListener(this));
  }

  /**
   * In random mode any index may come up, including the current one; otherwise the index moves by
   * one and wraps, e.g. with 4 quotes index 3 becomes (1 + 3) % 4 = 0. Starting from 0, the first
   * sequential call shows index 1, or 0 for a single quote. No quotes makes nextInt throw
   * IllegalArgumentException and the modulo throw ArithmeticException.
   */
  final void showQuote()
  {
    QuotesDatabase localQuotesDatabase = new QuotesDatabase(this);
    this.quotes = localQuotesDatabase.getQuotesByCategory(this.selectedCategory);
    if (this.randomMode)
      this.quoteIndex = new Random().nextInt(this.quotes.size());
    else
      this.quoteIndex = ((1 + this.quoteIndex) % this.quotes.size());
    // Going back shows the previously displayed quote
    if (this.isJumping)
    {
      this.isJumping = false;
      this.quoteIndex = this.previousIndex;
    }
    this.currentQuote = ((Quote)this.quotes.get(this.quoteIndex));
    // Only one step of history is kept, so repeated jumps switch between the same two quotes.
    this.previousIndex = this.currentIndex;
    this.currentIndex = this.quoteIndex;
    TextView localTextView1 = (TextView)findViewById(R.id.tV1);
    TextView localTextView2 = (TextView)findViewById(R.id.tV2);
    TextView localTextView3 = (TextView)findViewById(R.id.tV3);
    Typeface localTypeface = Typeface.createFromAsset(getAssets(), "fonts/ShadowsIntoLight.ttf");
    localTextView1.setTypeface(localTypeface);
    localTextView2.setTypeface(localTypeface);
    localTextView3.setTypeface(localTypeface);
    // Typographic quote marks surround the text.
    localTextView1.setText("“" + this.currentQuote.getText() + "”");
    localTextView2.setText(this.currentQuote.getCategory());
    localTextView3.setText(this.currentQuote.getAuthor());
    ImageButton localImageButton = (ImageButton)findViewById(R.id.imageButton1);
    // A non-zero favourite flag selects the filled star.
    if (this.currentQuote.getFavorite() != 0)
      localImageButton.setBackgroundResource(R.drawable.fav);
    else
      localImageButton.setBackgroundResource(R.drawable.notfav);
  }

  /**
   * setContentView comes before the view lookups, and randomMode is set before the toggle drawable
   * and showQuote read it.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setTitle("Category");
    setContentView(R.layout.title_layout);
    Drawable localDrawable = getResources().getDrawable(R.drawable.backgroundc);
    getSupportActionBar().setBackgroundDrawable(localDrawable);
    this.preferences = getSharedPreferences("com.peldevo.quotifier", MODE_PRIVATE);
    this.randomMode = this.preferences.getBoolean("RANDOM", false);
    viewFlow = (ViewFlow)findViewById(R.id.viewflow);
    CategoryTabAdapter adapter = new CategoryTabAdapter(this);
    viewFlow.setAdapter(adapter);
    TitleFlowIndicator indicator = (TitleFlowIndicator)findViewById(R.id.viewflowindic);
    // One adapter serves as page source and as the indicator's title provider.
    indicator.setTitleProvider( adapter);
    viewFlow.setFlowIndicator(indicator);
    ImageButton localImageButton = (ImageButton)findViewById(R.id.imageButton2);
    if (this.randomMode)
      localImageButton.setBackgroundResource(R.drawable.random);
    else
      localImageButton.setBackgroundResource(R.drawable.notran);
    localImageButton.setOnClickListener(new CategoryRandomToggleListener(this, localImageButton));
    // loadCategories must set selectedCategory before showQuote, and showQuote must set quotes
    // before showQuoteList.
    loadCategories();
    showQuote();
    showQuoteList();
    setupButtons();
    ((ImageButton)findViewById(R.id.imageButton3)).setOnClickListener(new CategorySendListener(this));
  }
}
