/*
 * Lists four relaxation and mindfulness audio tracks and opens the player for the tapped track.
 * Each row shows a title, a description, a tip and a driving warning. Rows are built as maps bound
 * to the shared article row layout, and the tap handler picks the player's extras by row position.
 * The back button returns to the audio screen, and the options menu matches the article list:
 * settings, a feedback email, a store search guarded by a connectivity check, and an exit that
 * locks the app.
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

public class AudioListView extends Activity {
 
	/**
	 * Keys reuse the article names although the rows hold audio text: READ carries a listening tip
	 * and ARTICLE the driving warning, bound to the same four views as in the article list.
	 */
	private static final String ARTICLE = "article";
	private static final String DEFINITION = "definition";
	private static final String READ = "read";
	private static final String TITLE = "title";

	
	// List view
	private ArrayList<HashMap<String, Object>> list;
 
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.audiolistview);

    	Button btnBack = (Button) findViewById(R.id.btnBack);

    	// Goes back by starting Audios afresh and finishing this activity, so the list is not kept
    	// on the back stack.
    	btnBack.setOnClickListener(new View.OnClickListener() {
    		public void onClick(View v) {
    			//When this button is clicked, go back to the audios screen
   				Intent intent = new Intent(AudioListView.this, Audios.class);
   				startActivity(intent);
   				finish();
               	}
           });

    	
        getResources().getStringArray(R.array.articles);
        ListView lv = (ListView) findViewById(R.id.list);
        
        // Row order must match the position branches in the click handler below; moving a row here
        // means moving its branch too.
        list = new ArrayList<HashMap<String, Object>>();
         
        // A new HashMap per row is needed; sharing one would make all rows display the final
        // values.
        HashMap<String, Object> hm = new HashMap<String, Object>();
        hm.put(TITLE, "MEADOW RELAXATION");
        hm.put(DEFINITION, "Relaxation training focused on breathing, muscle relaxation, and imagery of walking through a meadow on a summer day.");
        hm.put(READ, "Different people have different preferences. Find the audio that works best for you.");
        hm.put(ARTICLE, "Do Not Use While Driving!");
        list.add(hm);
        
        hm = new HashMap<String, Object>();
        hm.put(TITLE, "MOUNTAIN CABIN RELAXATION");
        hm.put(DEFINITION, "Relaxation training focused on breathing, muscle relaxation, and imagery of a mountain cabin at night in the wintertime.");
        hm.put(READ, "Don't force relaxation. Just listen and allow it to occur.");
        hm.put(ARTICLE, "Do Not Use While Driving!");
        list.add(hm);
        
        hm = new HashMap<String, Object>();
        hm.put(TITLE, "DAY ON THE FARM MINDFULNESS");
        hm.put(DEFINITION, "Mindfulness/relaxation training focused on learning to be fully present and aware of various sensory experiences.");
        hm.put(READ, "The more you practice mindfulness, the more your brain and body becomes receptive to it naturally.");
        hm.put(ARTICLE, "Do Not Use While Driving!");
        list.add(hm);
        
        hm = new HashMap<String, Object>();
        hm.put(TITLE, "SUNRISE ON THE BEACH MINDFULNESS");
        hm.put(DEFINITION, "Mindfulness/relaxation training focused on breathing, muscle relaxation, and imagery of experiencing an evening on the beach and watching the sun rise.");
        hm.put(READ, "Relaxation may take time to learn especially if you aren't used to it.");
        hm.put(ARTICLE, "Do Not Use While Driving!");
        list.add(hm);
        
        SimpleAdapter adapter = new SimpleAdapter(
        		this, list,
                R.layout.listviewarticles, new String[] { TITLE, DEFINITION, READ, ARTICLE },
                new int[] { R.id.topLine, R.id.middleLine, R.id.middleLine2, R.id.bottomLine });             

        // Assign adapter to ListView
        lv.setAdapter(adapter);
        // Transparent cache hint and disabled scrolling cache keep the drawn background visible
        // while the list scrolls.
        lv.setBackgroundResource(R.drawable.background);
        lv.setCacheColorHint(Color.TRANSPARENT);
        lv.setScrollingCacheEnabled(false);
        lv.setDividerHeight(10);
        
        
        // listening to single listitem click
        lv.setOnItemClickListener(new OnItemClickListener() {
        // Each branch sends state 2, a one-based audioNumber (position plus one, so the first row
        // is 1), the row's title and the stream address. Positions outside 0 to 3 would start
        // AudiosPlay with none of these extras.
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                long id) {
            //Open the player for the selected audio
 				
				Intent intent = new Intent(AudioListView.this, AudiosPlay.class);
	            if (position==0) {
	            	intent.putExtra("state",2);
				    intent.putExtra("audioNumber",1);
	            	intent.putExtra("title","MEADOW RELAXATION");
	            	// Uri.parse followed by toString passes the address on as a plain string extra
	            	// rather than a Uri.
	            	intent.putExtra("address", Uri.parse("http://media.example/downloads/relaxation/meadow.mp3").toString());
	            }
	            else if (position==1) {
	            	intent.putExtra("state",2);
				    intent.putExtra("audioNumber",2);
	            	intent.putExtra("title","MOUNTAIN CABIN RELAXATION");
	            	intent.putExtra("address", Uri.parse("http://media.example/downloads/relaxation/cabin.mp3").toString());
	            }
	            else if (position==2) {
	            	intent.putExtra("state",2);
				    intent.putExtra("audioNumber",3);
	            	intent.putExtra("title","DAY ON THE FARM MINDFULNESS");
	            	intent.putExtra("address", Uri.parse("http://media.example/downloads/relaxation/farm.mp3").toString());
	            }
	            else if (position==3) {
	            	intent.putExtra("state",2);
				    intent.putExtra("audioNumber",4);
	            	intent.putExtra("title","SUNRISE ON THE BEACH MINDFULNESS");
	            	intent.putExtra("address", Uri.parse("http://media.example/downloads/relaxation/beach.mp3").toString());
	            }

				// This activity is not finished here, so leaving the player returns to this list.
				startActivity(intent);
            
        }
        });
        
    }
    
    
    @Override
     public boolean onCreateOptionsMenu(Menu menu) {
          super.onCreateOptionsMenu(menu);
          MenuInflater inflater = getMenuInflater();
          inflater.inflate(R.menu.menu, menu);
          return true;
     }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Same menu handling as the article list: true for the handled ids, false for any other so
        // the framework can act on it.
        switch (item.getItemId()) {
           case R.id.settings:
//              When Settings selected, open the Settings Activity
             	Intent intent = new Intent(this, Settings.class);
             	startActivity(intent);
             	return true;
 
           case R.id.comments:
//              When Comments selected, sends feedback email through a chosen app
        	    Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);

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
        	    // When offline, a toast built from a styled TextView is shown instead of the store
        	    // search.
        	    if(isOnline())
        	    	{
        		    Intent intentWebLaunch = new Intent(Intent.ACTION_VIEW, Uri.parse("http://market." +
        		    		"android.com/search?q=pub:\"Sample Publisher\""));
   				    startActivity(intentWebLaunch);
        	    	}
   		        else {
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
             	  // Clears the unlocked flag before starting HomeActivity and moving the task to
             	  // the background, so the flag is already false when the home screen starts.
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
     * True only for a non-null, connected active network; having no active network gives null and
     * therefore false.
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
     * Requires the Application object to be an AppLock, since the cast throws otherwise.
     */
    public void lockApp () {
	    ((AppLock) this.getApplicationContext()).setUnlocked(false);	
    }
}
