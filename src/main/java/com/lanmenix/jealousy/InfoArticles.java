/*
 * Shows one self-help article chosen by the caller. onCreate reads the "titleArticle" and
 * "article" keys from the launching Intent's extras, and getArticleTitle and getArticle turn those
 * keys into string resource ids for the title and body views. Tapping the web text maps the same
 * title key to a browser Intent through getArticleLink, but only when isOnline reports a connected
 * network; otherwise a custom-styled toast is shown. The Back button returns to
 * InfoArticleListView and finishes this screen. The options menu opens Settings, a feedback email
 * chooser or a store search, or locks the app and sends it to the background.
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
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class InfoArticles extends Activity{
	/**
	 * Case-insensitive lookup key for both the title resource and the web link; without extras it
	 * keeps its default null.
	 */
	private String titleArticle;
	/**
	 * Case-insensitive lookup key for the body resource, used only by getArticle and independent
	 * of the title key.
	 */
	private String article;

	@Override
    public void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       setContentView(R.layout.article);
        
       Bundle extras = getIntent().getExtras();     	//gets the bundle so we can access stuff sent from elsewhere in a different bundle
		if(extras != null){					//checks to see if the bundle is populated
   	   		titleArticle = extras.getString("titleArticle");		//access by key
   	   		article = extras.getString("article");		//access by key
		}
       
	   // Wires Back before the text is filled in, so it works whatever the two keys hold.
	   Button btnBack = (Button) this.findViewById(R.id.btnBack);
		btnBack.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
           // Starts the list screen explicitly, and finish() removes this article from the back
           // stack, so pressing Back from the list does not come back here.
           Intent intent = new Intent(InfoArticles.this, InfoArticleListView.class);	        				        				       				        				
	        startActivity(intent);
       		finish();		
			}
		});
       
    	TextView txtTitle = (TextView) findViewById(R.id.txtTitle);
    	// findViewById returns null when the layout has no view with that id, and the check then
    	// skips setting the text.
    	if(txtTitle != null) {
    		// setText(int) loads the text of the resource id; for example the key "CBT" matches
    		// "cbt" and yields R.string.cbt.
    		txtTitle.setText(getArticleTitle());
    	}
    	TextView txtArticle = (TextView) findViewById(R.id.txtArticle);
    	if(txtArticle != null) {
    		txtArticle.setText(getArticle());
    	}
    	TextView txtWeb = (TextView) findViewById(R.id.txtWeb);
    	txtWeb.setOnClickListener(new View.OnClickListener() {          //sets the button on click listener to an anonymous listener class
    	   public void onClick(View v) {	
    	   		// The network check comes first, so no browser Intent is built while offline.
    	   		if(isOnline()) {
	    	   		Intent intentWebLaunch = getArticleLink();
	    			// getArticleLink returns null for title keys with no web page, such as
	    			// "damagetitle", so a tap on those articles does nothing.
	    			if (intentWebLaunch != null) {
	    				startActivity(intentWebLaunch);			// starts the activity - this should be browser activity	
	    			}
    	   		}
    	   		else {
    	    		// A Toast made with its constructor has no view until setView is called, so
    	    		// this TextView is the whole toast; the toast drawable and pale text colour
    	    		// give its look.
    	    		TextView textView = new TextView(InfoArticles.this);
    	    		textView.setBackgroundResource(R.drawable.toast);
    	            textView.setTextColor(Color.rgb(235,242,199));
    	            textView.setPadding(10, 10, 10, 10);
    	            textView.setTextSize(17);
    	            textView.setGravity(Gravity.CENTER);
    	            
    	    		textView.setText("INTERNET ACCESS NOT AVAILABLE");
    	    		Toast toastView = new Toast(InfoArticles.this);
    	    	    toastView.setView(textView);
    	    	    toastView.setDuration(Toast.LENGTH_SHORT);
    	    	    toastView.show();            
    	    	}
    	    }										
    	});	
   }
	/**
	 * Maps the title key to an ACTION_VIEW Intent for the matching article page, testing
	 * case-insensitively in a fixed order. Thirteen keys have a page; the other four keys accepted
	 * by getArticleTitle reach the final branch and return null, so callers must check for null
	 * before starting the Intent.
	 */
	protected Intent getArticleLink() {
        Intent intentWebLaunch;
		if(titleArticle.equalsIgnoreCase("negativity")){
        		intentWebLaunch = new Intent(Intent.ACTION_VIEW, 
        				Uri.parse("http://www.articles.example/articles/negativity.htm"));
        }
        else if(titleArticle.equalsIgnoreCase("readminds")){
	        	intentWebLaunch = new Intent(Intent.ACTION_VIEW, 
	        			Uri.parse("http://www.articles.example/articles/readminds.htm"));
		}
        else if(titleArticle.equalsIgnoreCase("catastrophy")){
        		intentWebLaunch = new Intent(Intent.ACTION_VIEW, 
        				Uri.parse("http://www.articles.example/articles/catastrophe.htm"));
        }
        else if(titleArticle.equalsIgnoreCase("shoulds")){
	        	intentWebLaunch = new Intent(Intent.ACTION_VIEW, 
	        			Uri.parse("http://www.articles.example/articles/shoulds.htm"));
        }
        else if(titleArticle.equalsIgnoreCase("generalizing")){
        		intentWebLaunch = new Intent(Intent.ACTION_VIEW, 
        				Uri.parse("http://www.articles.example/articles/generalizing.htm"));
        }
        else if(titleArticle.equalsIgnoreCase("control")){
	        	intentWebLaunch = new Intent(Intent.ACTION_VIEW, 
	        			Uri.parse("http://www.articles.example/articles/locusofcontrol.htm"));
        }
        else if(titleArticle.equalsIgnoreCase("personalizing")){
        		intentWebLaunch = new Intent(Intent.ACTION_VIEW, 
        				Uri.parse("http://www.articles.example/articles/meanpeople.htm"));
        }
        else if(titleArticle.equalsIgnoreCase("emotions")){
	        	intentWebLaunch = new Intent(Intent.ACTION_VIEW, 
	        			Uri.parse("http://www.articles.example/articles/emotionalreasoning.htm"));
        }
        else if(titleArticle.equalsIgnoreCase("cbt")){
	        	intentWebLaunch = new Intent(Intent.ACTION_VIEW, 
	        			Uri.parse("http://www.articles.example/articles/cbt.htm"));
        }
        else if(titleArticle.equalsIgnoreCase("diary")){
	        	intentWebLaunch = new Intent(Intent.ACTION_VIEW, 
	        			Uri.parse("http://www.articles.example/articles/cognitive_diary.htm"));
        }
        else if(titleArticle.equalsIgnoreCase("panictitle")){
	        	intentWebLaunch = new Intent(Intent.ACTION_VIEW, 
	        			Uri.parse("http://www.articles.example/articles/panic.htm"));
        }
        else if(titleArticle.equalsIgnoreCase("relaxationtitle")){
	        	intentWebLaunch = new Intent(Intent.ACTION_VIEW, 
	        			Uri.parse("http://www.articles.example/articles/relaxation.htm"));
        }
        else if(titleArticle.equalsIgnoreCase("effectivenesstitle")){
	        	intentWebLaunch = new Intent(Intent.ACTION_VIEW, 
	        			Uri.parse("http://www.articles.example/articles/effectiveness_cbt.htm"));
		}
        else {
        	return null; 													//no matching article, so no link
        }
        return intentWebLaunch;
	}

	/**
	 * Returns the title's string resource id, or 0 when no branch matches; for example
	 * "PanicTitle" matches "panictitle" and gives R.string.panictitle. It accepts four more keys
	 * than getArticleLink, so a title can exist without a web page.
	 */
	protected int getArticleTitle() {																														// maps the title key to its string resource
		if(titleArticle.equalsIgnoreCase("negativity")){
        		return R.string.negativity;
        }
        else if(titleArticle.equalsIgnoreCase("readminds")){
	        	return R.string.readminds;
        }
        else if(titleArticle.equalsIgnoreCase("catastrophy")){
	        	return R.string.catastrophy;
        }
        else if(titleArticle.equalsIgnoreCase("shoulds")){
	        	return R.string.shoulds;
        }
        else if(titleArticle.equalsIgnoreCase("generalizing")){
	        	return R.string.generalizing;
        }
        else if(titleArticle.equalsIgnoreCase("control")){
	        	return R.string.control;
        }
        else if(titleArticle.equalsIgnoreCase("personalizing")){
	        	return R.string.personalizing;
        }
        else if(titleArticle.equalsIgnoreCase("emotions")){
	        	// The key "emotions" maps to the resource named emotion, so key and resource names
	        	// differ in this one branch.
	        	return R.string.emotion;
        }
        else if(titleArticle.equalsIgnoreCase("cbt")){
	        	return R.string.cbt;
        }
        else if(titleArticle.equalsIgnoreCase("diary")){
	        	return R.string.diary;
        }
        else if(titleArticle.equalsIgnoreCase("panictitle")){
	        	return R.string.panictitle;
        }
        else if(titleArticle.equalsIgnoreCase("relaxationtitle")){
        		return R.string.relaxationtitle;
        }
        else if(titleArticle.equalsIgnoreCase("effectivenesstitle")){
	        	return R.string.effectivenesstitle;        				
		}
        else if(titleArticle.equalsIgnoreCase("irrationaljealousytitle")){
	        	return R.string.irrationaljealousytitle;        				
		}
        else if(titleArticle.equalsIgnoreCase("yourjealousytitle")){
	        	return R.string.yourjealousytitle;        				
		}
        else if(titleArticle.equalsIgnoreCase("rejectiontitle")){
	        	return R.string.rejectiontitle;        				
		}
        else if(titleArticle.equalsIgnoreCase("damagetitle")){
	        	return R.string.damagetitle;        				
		}
        else {
        	return 0; 							//no matching title
        }
	}
	
	/**
	 * Same pattern for the body: seventeen keys, each ending in "article", are matched
	 * case-insensitively, and 0 is returned when none matches. The body key is read from its own
	 * extra, so it need not share a stem with the title key, as with "panictitle" and
	 * "panicarticle".
	 */
	protected int getArticle() {																														// maps the article key to its string resource
		if(article.equalsIgnoreCase("negativityarticle")){
        		return R.string.negativityarticle;
        }
        else if(article.equalsIgnoreCase("readmindsarticle")){
	        	return R.string.readmindsarticle;
        }
        else if(article.equalsIgnoreCase("catastrophyarticle")){
	        	return R.string.catastrophyarticle;
        }
        else if(article.equalsIgnoreCase("shouldsarticle")){
	        	return R.string.shouldsarticle;
        }
        else if(article.equalsIgnoreCase("generalizingarticle")){
	        	return R.string.generalizingarticle;
        }
        else if(article.equalsIgnoreCase("controlarticle")){
	        	return R.string.controlarticle;
        }
        else if(article.equalsIgnoreCase("personalizingarticle")){
	        	return R.string.personalizingarticle;
        }
        else if(article.equalsIgnoreCase("emotionsarticle")){
	        	return R.string.emotionsarticle;
        }
        else if(article.equalsIgnoreCase("cbtarticle")){
	        	return R.string.cbtarticle;
        }
        else if(article.equalsIgnoreCase("diaryarticle")){
        		return R.string.diaryarticle;
        }
        else if(article.equalsIgnoreCase("panicarticle")){
	        	return R.string.panicarticle;
        }
        else if(article.equalsIgnoreCase("relaxationarticle")){
	        	return R.string.relaxationarticle;
        }
        else if(article.equalsIgnoreCase("effectivenessarticle")){
	        	return R.string.effectivenessarticle;        				
		}
	    else if(article.equalsIgnoreCase("irrationaljealousyarticle")){
	    	return R.string.irrationaljealousyarticle;        				
	    }
	    else if(article.equalsIgnoreCase("yourjealousyarticle")){
	    	return R.string.yourjealousyarticle;        				
	    }
	    else if(article.equalsIgnoreCase("rejectionarticle")){
    	return R.string.rejectionarticle;        				
	    }
	    else if(article.equalsIgnoreCase("damagearticle")){
	    	return R.string.damagearticle;        				
		}
        else {
        	return 0; 					//no matching article
        }
	}

/**
 * Inflates the shared menu resource; returning true lets the menu be shown.
 */
public boolean onCreateOptionsMenu(Menu menu) {
	 	super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu, menu);
        return true;
    }
		
	/**
	 * Handles four menu ids and returns false for any other, so the framework can go on with its
	 * default handling.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()){
		case R.id.settings:									//if you select the settings menu item
			Intent intent = new Intent(InfoArticles.this, Settings.class);
			startActivity(intent);				
			return true;
   	    case R.id.comments:
			// ACTION_SEND with type text/plain, wrapped in a chooser, lets the user pick any app
			// that can send text, with recipient, subject and body already filled in.
			Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
			emailIntent.setType("text/plain");
			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {"feedback@app.example"});
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Jealousy Test & CBT Self-Help");
			emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Your feedback is important to help us improve this app. It's also helpful if you could provide phone type used and your age and sex." +
					                                               "\n\nThank you for your comments.");
			startActivity(Intent.createChooser(emailIntent, "Send using:"));	 
			return true;
		case R.id.exit:
			// The lock flag is cleared before HomeActivity starts, so it is already false when
			// that screen is created; moveTaskToBack(true) then hides the whole task instead of
			// finishing its activities.
			lockApp();
			Intent homeIntent = new Intent(InfoArticles.this, HomeActivity.class); 
			startActivity(homeIntent);
			moveTaskToBack(true);				//sends the app to the background
			return true;
		case R.id.moreappsmenu:
			// Opens the store search only when online, else shows the same styled offline toast as
			// the web link.
			if(isOnline()) {
				Intent intentWebLaunch = new Intent(Intent.ACTION_VIEW, 
					Uri.parse("http://market.android.com/search?q=pub:\"Sample Publisher\""));
				startActivity(intentWebLaunch);			// starts the activity	
			}
			else{
	    		TextView textView = new TextView(InfoArticles.this);
	    		textView.setBackgroundResource(R.drawable.toast);
	            textView.setTextColor(Color.rgb(235,242,199));
	            textView.setPadding(10, 10, 10, 10);
	            textView.setTextSize(17);
	            textView.setGravity(Gravity.CENTER);	            
	    		textView.setText("INTERNET ACCESS NOT AVAILABLE");
	    		Toast toastView = new Toast(InfoArticles.this);
	    	    toastView.setView(textView);
	    	    toastView.setDuration(Toast.LENGTH_SHORT);
	    	    toastView.show();            
			}
			return true;
		default:
			return false;
	 	}
	}
	
	/**
	 * getActiveNetworkInfo returns null when no network is active, so null is tested before
	 * isConnected; a network that exists but is still connecting counts as offline.
	 */
	public boolean isOnline() {
		ConnectivityManager cm = 
      	  (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		    if (netInfo != null && netInfo.isConnected()) {
		    return true;
		}
		return false;
	}
	
	public void lockApp() {
		// The cast needs AppLock to be the application class declared for the app; any other
		// application object makes it throw ClassCastException.
		AppLock appLock = (AppLock) getApplicationContext();
		appLock.setUnlocked(false);
	}
}
