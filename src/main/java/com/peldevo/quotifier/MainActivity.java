/*
 * Serves as the home screen. It fills a grid from two parallel arrays of six icons and labels, and
 * adds a settings submenu whose four items are handled by id in onOptionsItemSelected. When the
 * checkbox preference is true it starts the alarm service. It also reads an optional integer extra
 * into requestedQuoteId and launches a background quote load. The grid click, pull-to-refresh and
 * load task each receive this activity; the pull-to-refresh scroll view and requestedQuoteId are
 * kept in fields where they can reach them.
 */
package com.peldevo.quotifier;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.Toast;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.SubMenu;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends com.actionbarsherlock.app.SherlockActivity
{

  /**
   * Paired by position with menuLabels; both arrays must stay the same length, since onCreate
   * indexes labels by the icon count.
   */
  public static final Integer[] menuIcons = {R.drawable.bn1f, R.drawable.bn2f, R.drawable.bn3f, R.drawable.bn4f, R.drawable.user, R.drawable.bn6f };
  public static final String[] menuLabels = { "Authors", "Categories", "Favourite", "Submit", "User Quotes", "Recent" };
  /**
   * Zero unless the launching intent carried the integer extra read in onCreate.
   */
  int requestedQuoteId;
  Quote currentQuote;
  private List menuItems;
  ScrollView scrollView;
  GridView gridView;
  PullToRefreshScrollView refreshView;

  @Override
  public boolean onCreateOptionsMenu(Menu menu)
  {
    SubMenu subMenu = menu.addSubMenu("Settings");
    // Group 1 with item ids 1 to 4; these ids are the cases handled in onOptionsItemSelected.
    subMenu.add(1, 1, 1, "Settings");
    subMenu.add(1, 2, 2, "Search");
    subMenu.add(1, 3, 3, "Rate this app!");
    subMenu.add(1, 4, 4, "About Us");
    MenuItem menuItem = subMenu.getItem();
    menuItem.setIcon(R.drawable.menu);
    // The flags are combined with bitwise OR so the submenu icon always shows in the action bar
    // together with its text.
    menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    switch (item.getItemId())
    {
    case 1:
      startActivity(new Intent(getApplicationContext(), SettingActivity.class));
      break;
    case 2:
      startActivity(new Intent(getApplicationContext(), SearchActivity.class));
      break;
    case 3:
      // Builds a market link to this app's own package; if no installed app handles it,
      // startActivity throws ActivityNotFoundException and a toast is shown.
      Uri uri = Uri.parse("market://details?id=" + getPackageName());
      Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
      try
      {
        startActivity(goToMarket);
      }
      catch (ActivityNotFoundException e)
      {
        Toast.makeText(this, "Couldn't launch the market\nSorry", Toast.LENGTH_SHORT).show();
      }
      break;
    case 4:
      startActivity(new Intent(getApplicationContext(), AboutUsActivity.class));
      break;
    default:
      break;
    }
    return false;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);

    Drawable background = this.getResources().getDrawable(R.drawable.backgroundc);
    
    this.getSupportActionBar().setBackgroundDrawable(background);
    QuotesDatabase db = new QuotesDatabase(this);
    SharedPreferences preferences = getSharedPreferences("com.peldevo.quotifier", MODE_PRIVATE);
    db.closeDatabase();
    Bundle extras=getIntent().getExtras();
    
    // With no extras, requestedQuoteId keeps its default of 0. getInt also returns 0 when the key is
    // missing.
    if(extras!=null) this.requestedQuoteId= extras.getInt("YahooIntents");
    // This is the same checkbox key MyAlarmService checks before scheduling, so the service is
    // started only when the alarm option is on.
    if (preferences.getBoolean("checkbox", false)) {
      Intent serviceIntent = new Intent("com.peldevo.quotifier.MyAlarmService");
      serviceIntent.setClass(this, MyAlarmService.class);
      startService(serviceIntent);
      Log.w("Service", "Started by Main Activity");
    }

    menuItems = new ArrayList();

    GridItem item;
    // The loop is bounded by menuIcons.length; a shorter menuLabels array would throw
    // ArrayIndexOutOfBoundsException.
    for (int k=0;k<menuIcons.length;k++){
    	item = new GridItem(menuIcons[k], menuLabels[k]);
    	menuItems.add(item);
    	}

    gridView = (GridView) findViewById(R.id.gridView1);
    gridView.setAdapter(new QuoteGridAdapter(this, menuItems));
    gridView.setOnItemClickListener(new MainMenuClickListener(this));

    // The task is given no parameters and works from the activity reference passed to its
    // constructor.
    new QuoteLoadTask(this).execute(new Void[0]);
    refreshView = (PullToRefreshScrollView) this.findViewById(R.id.pullToRefreshScrollView1);
    refreshView.setOnRefreshListener(new PullRefreshListener(this));
    // The inner scroll view inside the pull-to-refresh wrapper is kept in a field.
    scrollView = refreshView.getRefreshableView();

  }


}
