/*
 * Preference screen loaded from an XML resource, plus helpers that read the same keys from the
 * default shared preferences. The suggestions, rate and password entries get click handlers in
 * code. Each handler first reads a stored value, then decides which activity, if any, to start.
 * nodata and hidetitle are static so other screens, such as Send.onStart, can read them with only
 * a Context.
 */
package com.lanmenix.jealousy;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

public class Settings extends PreferenceActivity {
	private static final String OPT_SUGGESTIONS = "suggestions";
	private final String OPT_RATE = "rate";
	private final boolean OPT_RATE_DEF = false;
	private static boolean OPT_SUGGESTIONS_DEF = false;
	private static final String OPT_NODATA = "nodata";
	private static final boolean OPT_NODATA_DEF = false;
	private static final String OPT_PASSWORD = "password";
	private static final String OPT_HIDE = "hidetitle";
	private static final boolean OPT_HIDE_DEF = false;

	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);
		
	    // findPreference returns null when the key is absent from the XML, so each of these keys
	    // must exist there before the listener is attached.
	    Preference suggestions = findPreference(OPT_SUGGESTIONS);
	    suggestions.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {            
	        public boolean onPreferenceClick(Preference preference) {
	        	// The email chooser opens only while the stored suggestions flag is true; the
	        	// click always counts as handled.
	        	boolean suggest = suggestions(getBaseContext());
	        	if (suggest){
	        		 final Intent sharingIntent = new android.content.Intent(android.content.Intent.ACTION_SEND);
	        	        sharingIntent.setType("text/plain");
	        	        sharingIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {"feedback@example.com"});
	        	        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Jealousy Test & CBT Self-Help");
	        	        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Your feedback is important to help us improve this app.\n\nThank you for your comments.");
	        	        startActivity(Intent.createChooser(sharingIntent, "Send using:"));
	        	}
	        	return true;
	        }
	    });	
	    
	    Preference rate = findPreference(OPT_RATE);
	    rate.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {            
	        public boolean onPreferenceClick(Preference preference) {
	        	// The store page opens only while the stored rate flag is true; a market: URI
	        	// needs an installed app that handles it, hence the catch.
	        	boolean shouldRate = rate(getBaseContext());
	        	if (shouldRate){
	        		Intent intentWebLaunch = new Intent(Intent.ACTION_VIEW, Uri
	    					.parse("market://details?id=com.lanmenix.jealousy"));
	        		try {
	   	    			startActivity(intentWebLaunch);
	        		} catch (ActivityNotFoundException e) {
	        			// No store app on the device: the settings screen stays as it is.
	        		}
	        		}
	        	return true;
	        }
	    });	    
	    
	    Preference password = findPreference(OPT_PASSWORD);
	    password.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {            
	        public boolean onPreferenceClick(Preference preference) {
	        	//get pass
		    	String pass = password(getBaseContext());
				// An empty stored password means none has been set, so the set-password screen
				// opens; otherwise the reset screen opens.
				if (pass.equals("")){
					Intent i = new Intent(Settings.this, Password.class);
					startActivity(i);
				}else
				{
					Intent i = new Intent(Settings.this, PasswordReset.class);
					startActivity(i);
				}
	        	return true;
	        }
	    });	
	}
	
	 // preference keys
    public static boolean hidetitle(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(OPT_HIDE, OPT_HIDE_DEF);
	}
     
   
    public boolean suggestions(Context context){
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(OPT_SUGGESTIONS, OPT_SUGGESTIONS_DEF );
	}
    public boolean rate(Context context){
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(OPT_RATE, OPT_RATE_DEF );
	}
    
    public String password(Context context){
  		return PreferenceManager.getDefaultSharedPreferences(context).getString(OPT_PASSWORD, "" );
  	}
 
    public static boolean nodata(Context context){
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(OPT_NODATA, OPT_NODATA_DEF );
	}
 
  
}
