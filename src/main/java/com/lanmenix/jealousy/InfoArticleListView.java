/*
 * Shows a fixed list of seven article summaries and opens the chosen one in InfoArticles. onCreate
 * builds one HashMap per row holding four text fields and binds them to the row layout through a
 * SimpleAdapter. The click listener turns each row position into a pair of name strings that it
 * passes as intent extras. The back button returns to About with an "articles" extra. The options
 * menu repeats the HomeActivity menu, including the exit path that clears the unlock state on the
 * application object.
 */
package com.lanmenix.jealousy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

public class InfoArticleListView extends Activity {
	
	/**
	 * Backing data for the adapter; the order rows are added here is the position order that the
	 * click listener relies on.
	 */
	private ArrayList<HashMap<String, Object>> list;
	/**
	 * These four keys are shared by the row maps and the adapter's from array; a key missing from
	 * a row would leave its bound view with empty text.
	 */
	private static final String READ = "read";
	private static final String ARTICLE = "article";
	private static final String TITLE = "title";
	private static final String DEFINITION = "definition";
	/**
	 * Always true in this class; it is sent to About under the "articles" extra.
	 */
	private boolean ARTICLES;

    /******************************************************************
     * ARTICLE LIST ACTIVITY
     ******************************************************************/
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		setContentView(R.layout.articlelistview);
		
		ARTICLES = true;
		Button btnBack = (Button) findViewById(R.id.btnBack); 
		
		btnBack.setOnClickListener(
    		new View.OnClickListener() {    			
    			public void onClick(View v) {
                    Intent intent = new Intent(InfoArticleListView.this, About.class);
                    intent.putExtra("articles", ARTICLES);
                    startActivity(intent);
                	// finish removes this screen from the back stack, so About does not sit on top
                	// of a stale list.
                	finish();
                }
        });
		
		  
		getResources().getStringArray(R.array.articles);
 
		ListView lv = (ListView) findViewById(R.id.list);
		
		 // Making the hashmap for the list view.
        list=new ArrayList<HashMap<String,Object>>();
		
		
        // insert data into the list.
        HashMap<String,Object> hm=new HashMap<String,Object>();
        // Rows 0 to 6 match one-to-one with the position branches in the click listener below, so
        // inserting, removing or reordering a row needs the same change there.
        hm.put(TITLE,"WHAT IS IRRATIONAL JEALOUSY?");
        hm.put(DEFINITION,"Learn how to identify irrational jealousy and understand the underlying fears that contribute to the emotion.");
        hm.put(READ, "READ ARTICLE:");
        hm.put(ARTICLE, "STEP 1: EDUCATION");
        list.add(hm);
     
        hm=new HashMap<String,Object>();
        hm.put(TITLE,"WHAT TO DO WHEN YOUR JEALOUSY THREATENS TO DESTROY YOUR MARRIAGE");
        hm.put(DEFINITION,"Learn about the cogntive-behavioral steps to control irrational jealousy in a relationship.");
        hm.put(READ, "READ ARTICLE:");
        hm.put(ARTICLE, "MORE EDUCATION");
        list.add(hm);
        
        hm=new HashMap<String,Object>();
        hm.put(TITLE,"REJECTION SENSITIVITY, IRRATIONAL JEALOUSY, AND IMPACT ON RELATIONSHIPS");
        hm.put(DEFINITION,"Learn about the development of irrational fears, how they impact relationships, and what can be done.");
        hm.put(READ, "READ ARTICLE:");
        hm.put(ARTICLE, "MORE EDUCATION");
        list.add(hm);
        
        hm=new HashMap<String,Object>();
        hm.put(TITLE,"JEALOUSY: WHEN THE DAMAGE IS DONE");
        hm.put(DEFINITION,"Response to questions about what can be done after the jealous behavior has already damaged the relationship.");
        hm.put(READ, "READ ARTICLE:");
        hm.put(ARTICLE, "MORE EDUCATION");
        list.add(hm);
        
        hm=new HashMap<String,Object>();
        hm.put(TITLE,"WHY ARE MEDITATIVE RELAXATION AND MINDFULNESS IMPORTANT?");
        hm.put(DEFINITION,"You can train your body how to respond by learning certain techniques and practicing daily.\n\nUnderstanding what relaxation and mindfulness is and why it works will help you use these techniques to learn to control your physical reactions.");
        hm.put(READ, "READ ARTICLE:");
        hm.put(ARTICLE, "STEP 2: TRAINING");
        list.add(hm);
        
        hm=new HashMap<String,Object>();
        hm.put(TITLE,"HOW DO WE CHANGE IRRATIONAL THINKING?");
        hm.put(DEFINITION,"Irrational styles of thinking contribute to increasing jealousy and the behavior that harms relationships.  By learning how to challenge and change this thinking you can reduce the intensity and frequency of the jealous behavior.");
        hm.put(READ, "READ ARTICLE:");
        hm.put(ARTICLE, "STEP 3: THINKING");
        list.add(hm);
        
        hm=new HashMap<String,Object>();
        hm.put(TITLE,"UNDERSTANDING AND USING THE COGNITIVE DIARY");
        hm.put(DEFINITION,"The jealousy thought diary is a tool that helps you to develop challenging statements to the irrational thoughts about jealousy.\n\nBy using it daily and reviewing the challenging statements frequently you can train your brain to think in a less reactive way.");
        hm.put(READ, "READ ARTICLE:");
        hm.put(ARTICLE, "USING JEALOUSY COGNITIVE DIARY");
        list.add(hm);
        
        // The from keys and to view ids pair by index: TITLE fills bottomLine, DEFINITION fills
        // middleLine, READ fills middleLine2 and ARTICLE fills topLine.
        SimpleAdapter adapter=new SimpleAdapter(this,
                list,
                R.layout.listviewarticles,
                new String[]{TITLE,DEFINITION,READ,ARTICLE},
                new int[]{R.id.bottomLine,R.id.middleLine,R.id.middleLine2,R.id.topLine});
        lv.setAdapter(adapter);

        
        lv.setBackgroundResource(R.drawable.background);
        // A transparent cache color hint and a disabled scrolling cache keep the background
        // drawable visible while the list scrolls, instead of a solid fill showing behind the
        // rows.
        lv.setCacheColorHint(Color.TRANSPARENT);
        lv.setScrollingCacheEnabled(false);
        // The divider height is given in pixels, not density-independent units.
        lv.setDividerHeight(10);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {  		
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            	
            	// A new Intent is built on every tap, so no extras carry over from an earlier
            	// selection.
            	Intent i = new Intent(InfoArticleListView.this, InfoArticles.class);
            	
            	// Worked example: tapping the third row gives position 2, so InfoArticles receives
            	// "rejectiontitle" and "rejectionarticle"; a position above 6 matches no branch
            	// and starts InfoArticles with no extras.
            	if (position == 0) {
                	i.putExtra("titleArticle", "irrationaljealousytitle");
                	i.putExtra("article", "irrationaljealousyarticle");
            	} else if (position == 1) {
                	i.putExtra("titleArticle", "yourjealousytitle");
                	i.putExtra("article", "yourjealousyarticle");
            	} else if (position == 2) {
                	i.putExtra("titleArticle", "rejectiontitle");
                	i.putExtra("article", "rejectionarticle");
            	} else if (position == 3) {
                	i.putExtra("titleArticle", "damagetitle");
                	i.putExtra("article", "damagearticle");
            	} else if (position == 4) {
                	i.putExtra("titleArticle", "relaxationtitle");
                	i.putExtra("article", "relaxationarticle");
            	}  else if (position == 5) {
                	i.putExtra("titleArticle", "cbt");
                	i.putExtra("article", "cbtarticle");
            	} else if (position == 6) {
                	i.putExtra("titleArticle", "diary");
                	i.putExtra("article", "diaryarticle");
            	} 
            	
            	startActivity(i);
            	
            	
            }
	
           });
        
       
    }
    
    
    /******************************************************************
     *  MENU & DIALOG SETUPS
     ******************************************************************/
    
    //main menu setup
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu, menu);
    	return true;
    }
    
    //main menu button clicks
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        // Same handling as the HomeActivity menu; ids not listed leave result false so the
        // framework can handle them.
        switch (item.getItemId()) {
            case R.id.settings:
            	Intent go = new Intent(this, Settings.class);
            	startActivity(go);
            	result=true;
                break;
            case R.id.comments:
        		Intent emailintent = new Intent(android.content.Intent.ACTION_SEND);
        		emailintent.setType("text/plain");
        		emailintent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {"feedback@example.com"});
        		emailintent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Jealousy Test & CBT Self-Help");
        		emailintent.putExtra(android.content.Intent.EXTRA_TEXT, "Your feedback is important to help us improve this app. It's also helpful if you could provide phone type used and your age and sex.\n\nThank you for your comments.");
           	 	startActivity(Intent.createChooser(emailintent, "Send using:"));

        		result = true;
        		break;
            case R.id.exit:
            	// Clears the unlock state, starts HomeActivity and moves the task to the
            	// background, so when the task is next brought forward it shows HomeActivity
            	// rather than this list.
            	lockApp();
            	Intent homeIntent = new Intent(this, HomeActivity.class);
				startActivity(homeIntent);
				moveTaskToBack(true); 
           	 	result=true;
				break;
			case R.id.moreappsmenu:	
				// With no active connection, a custom-styled toast is shown instead of launching
				// the view intent.
				if (isOnline() == true) {
				Intent intentWebLaunch = new Intent(Intent.ACTION_VIEW,Uri.parse("http://market.android.com/search?q=pub:\"Sample Publisher\""));
				startActivity(intentWebLaunch);
			    } else {
                   TextView textView = new TextView(this);
                   textView.setBackgroundResource(R.drawable.toast);
                   textView.setTextColor(Color.rgb(235, 242, 199));
                   textView.setPadding(10, 10, 10, 10);
                   textView.setTextSize(17);
                   textView.setGravity(android.view.Gravity.CENTER);
                   textView.setText("INTERNET ACCESS NOT AVAILABLE");
                    
                   Toast toastView = new Toast(this);
                   toastView.setView(textView);
                   toastView.setDuration(Toast.LENGTH_SHORT);
                   toastView.show();
            		}
        		result = true;
        		break;
            } 
        return result;
    }

	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when there is no default network, so the null check
		// must run before isConnected.
		if (netInfo != null && netInfo.isConnected()) {
		return true;
		}
		return false;
		}
	
	 /**
	  * Does the same as HomeActivity.lockApp: both call setUnlocked(false) on the one shared
	  * application object.
	  */
	 public void lockApp() {
		((AppLock) getApplicationContext()).setUnlocked(false);
 }
    
}
