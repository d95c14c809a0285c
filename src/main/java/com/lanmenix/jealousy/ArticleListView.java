/*
 * Shows a scrollable list of fifteen thinking patterns and opens the matching article when a row
 * is tapped; each row gives a name, a one-line definition and the title of a related article.
 * Diary data from the launching intent (event, title, thoughts, emotion and both intensities) is
 * held in fields. It is forwarded unchanged to the article screen and, through the back button, to
 * the diary form, so the partly filled entry survives the detour. The options menu offers
 * settings, a feedback email, a store search that first checks connectivity, and an exit that
 * locks the app before returning home.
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
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

public class ArticleListView extends Activity {
 
    /**
     * Diary fields copied from the incoming extras; they stay null when the activity was started
     * without extras, and those null values are then forwarded as they are.
     */
    private String emotion, emotionIntensity, beliefIntensity, thoughts, event, title;
	/**
	 * Map keys for each row; the adapter's from-array below binds them in order to the four text
	 * views of the row layout.
	 */
	private static final String ARTICLE = "article";
	private static final String DEFINITION = "definition";
	private static final String READ = "read";
	private static final String TITLE = "title";
	/**
	 * Set to true in onCreate and sent to DiaryForm under the "articles" extra when the back
	 * button is pressed.
	 */
	private boolean ARTICLES;
	
	// List view
	private ArrayList<HashMap<String, Object>> list;
 
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.beliefarticlelistview);
    	ARTICLES=true;
    	
        // getExtras returns null when the launching intent carried no extras, hence the guard
        // before reading the six strings.
        Bundle extras = getIntent().getExtras();
		if (extras != null) {
			
			event = extras.getString("event");
			title = extras.getString("title");
			thoughts = extras.getString("thoughts");
			emotion = extras.getString("emotion");
			emotionIntensity = extras.getString("emotionIntensity");
			beliefIntensity = extras.getString("beliefIntensity");	
		}		

    	Button btnBack = (Button) findViewById(R.id.btnBack);

    	// Rebuilds the diary form from the held fields and finishes this activity so it is not
    	// left on the back stack behind the form.
    	btnBack.setOnClickListener(new View.OnClickListener() {
    		public void onClick(View v) {
    			//When this button is clicked, go back to the diary form with the entered data
   				Intent intent = new Intent(ArticleListView.this, DiaryForm.class);
   				intent.putExtra("emotion", emotion);
   	            intent.putExtra("emotionIntensity", emotionIntensity);
   	            intent.putExtra("beliefIntensity", beliefIntensity);
   	            intent.putExtra("thoughts", thoughts);
   	            intent.putExtra("event", event);
   	            intent.putExtra("title", title);
   	            intent.putExtra("articles", ARTICLES);
   				startActivity(intent);
   				finish();
               	}
           });

    	
        getResources().getStringArray(R.array.articles);
        ListView lv = (ListView) findViewById(R.id.list);
        
        // Rows are added in a fixed order, and the position checks in the click listener rely on
        // that order: inserting or moving a row here requires the same shift in those branches.
        list = new ArrayList<HashMap<String, Object>>();
         
        // Each row needs a fresh HashMap; reusing one instance would make every row show the last
        // values put.
        HashMap<String, Object> hm = new HashMap<String, Object>();
        hm.put(TITLE, "NEGATIVE EVALUATION OF SELF");
        hm.put(DEFINITION, "Viewing yourself and your abilities negatively.");
        hm.put(READ, "READ ARTICLE:");
        hm.put(ARTICLE, "Danger: Negativity Ahead");
        list.add(hm);
        
        hm = new HashMap<String, Object>();
        hm.put(TITLE, "NEGATIVE EVALUATION OF OTHERS");
        hm.put(DEFINITION, "Viewing others, their motives, and abilities negatively.");
        hm.put(READ, "READ ARTICLE:");
        hm.put(ARTICLE, "Danger: Negativity Ahead");
        list.add(hm);
        
        hm = new HashMap<String, Object>();
        hm.put(TITLE, "NEGATIVE EVALUATION OF SITUATION");
        hm.put(DEFINITION, "Expecting negative outcomes and seeing only the negative aspects of a situation.");
        hm.put(READ, "READ ARTICLE:");
        hm.put(ARTICLE, "Danger: Negativity Ahead");
        list.add(hm);
        
        hm = new HashMap<String, Object>();
        hm.put(TITLE, "CATASTOPHIC THINKING");
        hm.put(DEFINITION, "Believing that the worst possible scenario will occur.");
        hm.put(READ, "READ ARTICLE:");
        hm.put(ARTICLE, "Catastrophy? Or, Inconvenience?");
        list.add(hm);
        
        hm = new HashMap<String, Object>();
        hm.put(TITLE, "SHOULDS");
        hm.put(DEFINITION, "Having unreasonable expectations or demands");
        hm.put(READ, "READ ARTICLE:");
        hm.put(ARTICLE, "To Should? Or, Not to Should?");
        list.add(hm);
        
        hm = new HashMap<String, Object>();
        hm.put(TITLE, "MIND-READING OTHERS");
        hm.put(DEFINITION, "Believing that you know what others are thinking or feeling based on their actions.");
        hm.put(READ, "READ ARTICLE:");
        hm.put(ARTICLE, "Read Books, Not Minds");
        list.add(hm);
        
        hm = new HashMap<String, Object>();
        hm.put(TITLE, "MIND-READING EXPECTATION");
        hm.put(DEFINITION, "Believing that others should know what you are thinking or what you want.");
        hm.put(READ, "READ ARTICLE:");
        hm.put(ARTICLE, "Read Books, Not Minds");
        list.add(hm);
        
        hm = new HashMap<String, Object>();
        hm.put(TITLE, "LABELING SELF");
        hm.put(DEFINITION, "Using negative labels to describe yourself.");
        hm.put(READ, "READ ARTICLE:");
        hm.put(ARTICLE, "Danger: Negativity Ahead");
        list.add(hm);
        
        hm = new HashMap<String, Object>();
        hm.put(TITLE, "LABELING OTHERS");
        hm.put(DEFINITION, "Using negative labels to describe others.");
        hm.put(READ, "READ ARTICLE:");
        hm.put(ARTICLE, "Danger: Negativity Ahead");
        list.add(hm);
        
        hm = new HashMap<String, Object>();
        hm.put(TITLE, "GENERALIZING");
        hm.put(DEFINITION, "Believing that what happened in one situation is likely to happen in another.");
        hm.put(READ, "READ ARTICLE:");
        hm.put(ARTICLE, "But It Happened Before!");
        list.add(hm);
        
        hm = new HashMap<String, Object>();
        hm.put(TITLE, "BLAMING");
        hm.put(DEFINITION, "Having expectations about others' behavior and criticizing others.");
        hm.put(READ, "READ ARTICLE:");
        hm.put(ARTICLE, "To Should? Or, Not to Should?");
        list.add(hm);
        
        hm = new HashMap<String, Object>();
        hm.put(TITLE, "INTERNAL CONTROL");
        hm.put(DEFINITION, "Believing that you should be in control of all situations and that outcomes are based on your effort alone.");
        hm.put(READ, "READ ARTICLE:");
        hm.put(ARTICLE, "When the Need For Control Gets Out of Control");
        list.add(hm);
        
        hm = new HashMap<String, Object>();
        hm.put(TITLE, "EXTERNAL CONTROL");
        hm.put(DEFINITION, "Believing that everything that occurs is due to luck or fate so that you don't take responsibility.");
        hm.put(READ, "READ ARTICLE:");
        hm.put(ARTICLE, "When the Need For Control Gets Out of Control");
        list.add(hm);
        
        hm = new HashMap<String, Object>();
        hm.put(TITLE, "PERSONALIZING");
        hm.put(DEFINITION, "Believing that others' behavior and reactions are in response to you.");
        hm.put(READ, "READ ARTICLE:");
        hm.put(ARTICLE, "Why Are People Mean? Don't Take It Personally!");
        list.add(hm);

        hm = new HashMap<String, Object>();
        hm.put(TITLE, "EMOTIONAL REASONING");
        hm.put(DEFINITION, "Believing that an emotion is reality without evaluating the evidence.");
        hm.put(READ, "READ ARTICLE:");
        hm.put(ARTICLE, "Use Your Head! And Your Heart!");
        list.add(hm);


        // SimpleAdapter binds each key to the view id at the same index, so TITLE fills topLine,
        // DEFINITION middleLine, READ middleLine2 and ARTICLE bottomLine.
        SimpleAdapter adapter = new SimpleAdapter(
        		this, list,
                R.layout.listviewarticles, new String[] { TITLE, DEFINITION, READ, ARTICLE },
                new int[] { R.id.topLine, R.id.middleLine, R.id.middleLine2, R.id.bottomLine });             

        // Assign adapter to ListView
        lv.setAdapter(adapter);
        // The list draws its own background; a transparent cache color hint and a disabled
        // scrolling cache keep that background from being painted over with a solid color while
        // scrolling.
        lv.setBackgroundResource(R.drawable.background);
        lv.setCacheColorHint(Color.TRANSPARENT);
        lv.setScrollingCacheEnabled(false);
        lv.setDividerHeight(10);
        
        
        // listening to single listitem click
        lv.setOnItemClickListener(new OnItemClickListener() {
        // Starts Article with the diary fields plus two keys chosen by row position. Several
        // patterns share one article: positions 0, 1, 2, 7 and 8 all pass "negativity" and
        // "negativityarticle". This screen is not finished, so pressing back in the article
        // returns here.
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                long id) {
            //Open the article that belongs to the selected thinking pattern
 				
				Intent intent = new Intent(ArticleListView.this, Article.class);
				intent.putExtra("emotion", emotion);
	            intent.putExtra("emotionIntensity", emotionIntensity);
	            intent.putExtra("beliefIntensity", beliefIntensity);
	            intent.putExtra("thoughts", thoughts);
	            intent.putExtra("event", event);
	            intent.putExtra("title", title);
	            // Worked case: tapping the fourth row (position 3, catastrophic thinking) passes
	            // "catastrophy" and "catastrophyarticle". A position with no branch would still
	            // start Article, only without these two extras.
	            if (position==0) {
	            	intent.putExtra("titleArticle","negativity");
	                intent.putExtra("article","negativityarticle");
	            }
	            else if (position==1) {
	            	intent.putExtra("titleArticle","negativity");
	                intent.putExtra("article","negativityarticle");
	            }
	            else if (position==2) {
	            	intent.putExtra("titleArticle","negativity");
	                intent.putExtra("article","negativityarticle");
	            }
	            else if (position==3) {
	            	intent.putExtra("titleArticle","catastrophy");
	                intent.putExtra("article","catastrophyarticle");
	            }
	            else if (position==4) {
	            	intent.putExtra("titleArticle","shoulds");
	                intent.putExtra("article","shouldsarticle");
	            }
	            else if (position==5) {
	            	intent.putExtra("titleArticle","readminds");
	                intent.putExtra("article","readmindsarticle");
	            }
	            else if (position==6) {
	            	intent.putExtra("titleArticle","readminds");
	                intent.putExtra("article","readmindsarticle");
	            }
	            else if (position==7) {
	            	intent.putExtra("titleArticle","negativity");
	                intent.putExtra("article","negativityarticle");
	            }
	            else if (position==8) {
	            	intent.putExtra("titleArticle","negativity");
	                intent.putExtra("article","negativityarticle");
	            }
	            else if (position==9) {
	            	intent.putExtra("titleArticle","generalizing");
	                intent.putExtra("article","generalizingarticle");
	            }
	            else if (position==10) {
	            	intent.putExtra("titleArticle","shoulds");
	                intent.putExtra("article","shouldsarticle");
	            }
	            else if (position==11) {
	            	intent.putExtra("titleArticle","control");
	                intent.putExtra("article","controlarticle");
	            }
	            else if (position==12) {
	            	intent.putExtra("titleArticle","control");
	                intent.putExtra("article","controlarticle");
	            }
	            else if (position==13) {
	            	intent.putExtra("titleArticle","personalizing");
	                intent.putExtra("article","personalizingarticle");
	            }
	            else if (position==14) {
	            	intent.putExtra("titleArticle","emotions");
	                intent.putExtra("article","emotionsarticle");
	            }

				startActivity(intent);
            
        }
        });
        
    }
    
    
    @Override
     public boolean onCreateOptionsMenu(Menu menu) {
          // Inflates the shared menu resource; returning true lets the menu be displayed.
          super.onCreateOptionsMenu(menu);
          MenuInflater inflater = getMenuInflater();
          inflater.inflate(R.menu.menu, menu);
          return true;
     }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handled items return true; unknown ids fall to the default branch and return false so
        // the framework can go on processing them.
        switch (item.getItemId()) {
           case R.id.settings:
//              When Settings selected, open the Settings Activity
             	Intent intent = new Intent(this, Settings.class);
             	startActivity(intent);
             	return true;
 
           case R.id.comments:
//              When Comments selected, sends feedback email through a chosen app
        	    Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);

        	    // A plain-text ACTION_SEND is wrapped in a chooser so the user picks the sending
        	    // app each time.
        	    emailIntent.setType("text/plain");
        	    emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {
        	            "feedback@app.example" });
        	    emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
        	            "Jealousy Test & CBT Self-Help");
        	    emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
        	            "Your feedback is important to help us improve this app. It's also helpful if you could provide phone type used and your age and sex.\n\nThank you for your comments.");

        	    this.startActivity(Intent.createChooser(emailIntent, "Send using:"));
        	    return true;


           case R.id.moreappsmenu:
        	    // The store search is launched only when a connection is up; otherwise a
        	    // custom-styled toast reports that internet access is not available.
        	    if(isOnline())
        	    	{
        		    Intent intentWebLaunch = new Intent(Intent.ACTION_VIEW, Uri.parse("http://market." +
        		    		"android.com/search?q=pub:\"Sample Publisher\""));
   				    startActivity(intentWebLaunch);
        	    	}
   		        else {
   		        	// The toast uses this TextView, built in code, as its whole view, so the
   		        	// background drawable, color, padding and size set here are all it shows.
   		        	TextView textView = new TextView(this);
   				    textView.setBackgroundResource(R.drawable.toast);
   		            textView.setTextColor(Color.rgb(235, 242, 199));
   		            textView.setPadding(10, 10, 10, 10);
   		            textView.setTextSize(17);
   		            textView.setGravity(0x11);
   		            textView.setText("INTERNET ACCESS NOT AVAILABLE");
   		            Toast toastView = new Toast(this);
   				    toastView.setView(textView);
   				    toastView.setDuration(Toast.LENGTH_SHORT);
   				    toastView.show();
   		        }
 
   			   return true;
           case R.id.exit:
             	  // The app-wide unlocked flag is cleared first, so it is already false when
             	  // HomeActivity starts; the whole task is then moved to the background.
             	  lockApp();
            	  Intent intent1 = new Intent(this, HomeActivity.class);
	              startActivity(intent1);
        	      moveTaskToBack(true);
            	  return true;
        	
           default:
              return false;
        }             
    }
    
    /**
     * Returns true only when the system reports an active network that is connected;
     * getActiveNetworkInfo returns null when no network is active, which yields false.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            return true;
        }
        return false;
    }
    
    /**
     * Casts the application context to AppLock, so the app's Application object must be an
     * AppLock, or this throws a ClassCastException.
     */
    public void lockApp () {
	    ((AppLock) this.getApplicationContext()).setUnlocked(false);	
    }
}
