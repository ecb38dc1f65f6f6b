/*
 * Shows quotes by one author, chosen at random when the screen opens. onCreate reads the RANDOM
 * preference and sets up the paged view, its title indicator and the random toggle. It then runs
 * loadAuthors, showQuote, showQuoteList and setupButtons in that order: the author must be chosen
 * before quotes are loaded, and quotes must be loaded before the list is built. The
 * package-private fields (selected author, indexes, jump flag, current quote) are state that the
 * listener objects get through the activity reference passed to them. Each showQuote call queries
 * the database again and redraws the three text views and the favourite star.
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

public class AuthorActivity extends com.actionbarsherlock.app.SherlockActivity
{
  /**
   * The quote on screen; showQuote sets it and uses its favourite flag to pick the star drawable.
   */
  Quote currentQuote;
  String selectedAuthor;
  ViewFlow viewFlow;
  /**
   * Replaced from the database on each showQuote call; showQuoteList reads it, so it must not run
   * before the first showQuote.
   */
  private List quotes;
  /**
   * When true, the next showQuote shows previousIndex instead of advancing, then resets to false.
   */
  boolean isJumping;
  /**
   * previousIndex and currentIndex keep a one-step history of shown positions, updated at the end
   * of each showQuote.
   */
  int previousIndex;
  int currentIndex;
  int quoteIndex;
  SharedPreferences preferences;
  /**
   * Boxed Boolean, unboxed by the if tests in showQuote and onCreate; it is null until onCreate
   * reads the preference, so showQuote must not run earlier.
   */
  Boolean randomMode;

  public AuthorActivity()
  {
    this.isJumping = false;
    this.quoteIndex = 0;
  }

  /**
   * Loads all authors, picks one at random as the initial selection and fills the author list.
   * Random.nextInt throws IllegalArgumentException when the list is empty.
   */
  private void loadAuthors()
  {
    QuotesDatabase localQuotesDatabase = new QuotesDatabase(this);
    ListView localListView = (ListView)findViewById(R.id.alvlistView1);
    List localList = localQuotesDatabase.getAuthors();
    int i = localList.size();
    this.selectedAuthor = ((String)localList.get(new Random().nextInt(i)));
    localListView.setAdapter(new ImageTitleAdapter(this, R.layout.authorlistrow, localList));
    localListView.setOnItemClickListener(new AuthorListItemClickListener(this, localList));
  }

  /**
   * Builds three parallel lists (text, category, author), where entry i of each comes from quote
   * i, and gives them to the list adapter.
   */
  final void showQuoteList()
  {
    ListView localListView = (ListView)findViewById(R.id.qlvlistView1);
    ArrayList localArrayList1 = new ArrayList();
    ArrayList localArrayList2 = new ArrayList();
    ArrayList localArrayList3 = new ArrayList();
    // The loop has no condition; it ends only through the return once i reaches the size, so an
    // empty quote list still gets an empty adapter.
    for (int i = 0; ; i++)
    {
      if (i >= this.quotes.size())
      {
        localListView.setAdapter(new QuoteListAdapter(this, R.layout.quotelistrow, localArrayList1, localArrayList2, localArrayList3));
        localListView.setOnItemClickListener(new AuthorItemClickListener(this));
        return;
      }
      localArrayList1.add(((Quote)this.quotes.get(i)).getText());
      localArrayList2.add(((Quote)this.quotes.get(i)).getCategory());
      localArrayList3.add(((Quote)this.quotes.get(i)).getAuthor());
    }
  }

  /**
   * Sets the back, forward and send drawables and wires back, forward and star; the send button's
   * listener is added in onCreate after this runs.
   */
  private void setupButtons()
  {
    ImageButton localImageButton1 = (ImageButton)findViewById(R.id.imageButton4);
    ImageButton localImageButton2 = (ImageButton)findViewById(R.id.imageButton5);
    localImageButton1.setBackgroundResource(R.drawable.back);
    localImageButton2.setBackgroundResource(R.drawable.forward);
    ((ImageButton)findViewById(R.id.imageButton3)).setBackgroundResource(R.drawable.send);
    localImageButton1.setOnClickListener(new AuthorConfirmListener(this));
    localImageButton2.setOnClickListener(new AuthorRefreshListener(this));
    ((ImageButton)findViewById(R.id.imageButton1)).setOnClickListener(new AuthorFavToggleListener(this));
  }

  /**
   * Advances quoteIndex: random mode picks any valid index, otherwise it steps by one and wraps,
   * e.g. index 2 of 3 quotes gives (1 + 2) % 3 = 0. Because quoteIndex starts at 0, the first
   * sequential call shows index 1, or 0 when there is one quote. With no quotes, nextInt throws
   * IllegalArgumentException and the modulo throws ArithmeticException.
   */
  final void showQuote()
  {
    QuotesDatabase localQuotesDatabase = new QuotesDatabase(this);
    this.quotes = localQuotesDatabase.getQuotesByAuthor(this.selectedAuthor);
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
    // Because history is only one step deep, two jumps in a row switch back and forth between the
    // same two quotes.
    this.previousIndex = this.currentIndex;
    this.currentIndex = this.quoteIndex;
    TextView localTextView1 = (TextView)findViewById(R.id.tV1);
    TextView localTextView2 = (TextView)findViewById(R.id.tV2);
    TextView localTextView3 = (TextView)findViewById(R.id.tV3);
    Typeface localTypeface = Typeface.createFromAsset(getAssets(), "fonts/ShadowsIntoLight.ttf");
    localTextView1.setTypeface(localTypeface);
    localTextView2.setTypeface(localTypeface);
    localTextView3.setTypeface(localTypeface);
    // The quote text is wrapped in typographic double quotes.
    localTextView1.setText("“" + this.currentQuote.getText() + "”");
    localTextView2.setText(this.currentQuote.getCategory());
    localTextView3.setText(this.currentQuote.getAuthor());
    ImageButton localImageButton = (ImageButton)findViewById(R.id.imageButton1);
    // Any non-zero favourite flag shows the filled star.
    if (this.currentQuote.getFavorite() != 0)
      localImageButton.setBackgroundResource(R.drawable.fav);
    else
      localImageButton.setBackgroundResource(R.drawable.notfav);
  }

  /**
   * Order matters: the preference is read before the toggle drawable and showQuote use it, and
   * setContentView precedes every findViewById.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setTitle("Authors");
    Drawable localDrawable = getResources().getDrawable(R.drawable.backgroundc);
    getSupportActionBar().setBackgroundDrawable(localDrawable);
    setContentView(R.layout.title_layout);
    this.preferences = getSharedPreferences("com.peldevo.quotifier", MODE_PRIVATE);
    this.randomMode = this.preferences.getBoolean("RANDOM", false);
    viewFlow = (ViewFlow)findViewById(R.id.viewflow);
    AuthorTabAdapter adapter = new AuthorTabAdapter(this);
    viewFlow.setAdapter(adapter);
    TitleFlowIndicator indicator = (TitleFlowIndicator)findViewById(R.id.viewflowindic);
    // The same adapter supplies both the pages and the indicator's titles.
    indicator.setTitleProvider( adapter);
    viewFlow.setFlowIndicator(indicator);
    ImageButton localImageButton = (ImageButton)findViewById(R.id.imageButton2);
    if (this.randomMode)
      localImageButton.setBackgroundResource(R.drawable.random);
    else
      localImageButton.setBackgroundResource(R.drawable.notran);
    localImageButton.setOnClickListener(new AuthorRandomToggleListener(this, localImageButton));
    // loadAuthors sets selectedAuthor, which showQuote needs; showQuote sets quotes, which
    // showQuoteList needs.
    loadAuthors();
    showQuote();
    showQuoteList();
    setupButtons();
    ((ImageButton)findViewById(R.id.imageButton3)).setOnClickListener(new AuthorSendListener(this));
  }
}
