/*
 * Shows the terms-of-use screen and turns its buttons and options menu into navigation to the
 * app's other activities. All five buttons share one click handler, which starts a different
 * activity depending on the clicked view's id. The options menu sends feedback by email, opens
 * settings, or exits. Exit first clears the unlocked flag held on the application object, then
 * starts the home screen and sends the task to the background. The more-apps item checks for an
 * active connection first and shows a custom toast when offline.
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

public class TermsOfUse extends Activity implements View.OnClickListener {




    /**
     * The layout must contain all five button ids, because findViewById returns null for a missing
     * id and the following setOnClickListener call would throw.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.termsofuse);

        Button btnAbout = (Button) findViewById(R.id.btnAboutDrFrank);
        btnAbout.setOnClickListener(this);

        Button btnHome = (Button) findViewById(R.id.btnHome);
        btnHome.setOnClickListener(this);

        Button btnTest = (Button) findViewById(R.id.btnTest);
        btnTest.setOnClickListener(this);

        Button btnDiary = (Button) findViewById(R.id.btnDiary);
        btnDiary.setOnClickListener(this);

        Button btnAudios = (Button) findViewById(R.id.btnAudios);
        btnAudios.setOnClickListener(this);
    }


    public void onClick(View v) {


        // The ids here must match the ones registered in onCreate; any other id matches no case
        // and the click does nothing.
        int id = v.getId();

        switch (id) {

            case R.id.btnTest:
                Intent intent2 = new Intent(TermsOfUse.this, Form.class);
                startActivity(intent2);
                break;

            case R.id.btnHome:
                Intent intent1 = new Intent(TermsOfUse.this, HomeActivity.class);
                startActivity(intent1);
                break;

            case R.id.btnAudios:
                Intent intent3 = new Intent(TermsOfUse.this, Audios.class);
                startActivity(intent3);
                break;

            case R.id.btnDiary:
                Intent intent4 = new Intent(TermsOfUse.this, Diary.class);
                startActivity(intent4);
                break;

            case R.id.btnAboutDrFrank:
                Intent intent = new Intent(TermsOfUse.this, AboutLanmeNix.class);
                startActivity(intent);
                break;
        }

    }


    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        // Returning true is what makes the inflated menu appear.
        inflater.inflate(R.menu.menu, menu);

        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // This stays false for unmatched items, so the caller knows the selection was not
        // consumed.
        boolean handled = false;
        Intent i = null;

        switch (item.getItemId()) {
            case R.id.comments:
                Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                emailIntent.setType("text/plain");
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"feedback@example.com"});
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Jealousy Test & CBT Self-Help");
                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Your feedback is important to help us improve this app. It's also helpful if you could provide phone type used and your age and sex.\n\n" +
                        "Thank you for your comments.");
                // Wrapping the send intent in a chooser makes the user pick an app every time,
                // rather than using a saved default.
                startActivity(Intent.createChooser(emailIntent, "Send using:"));
                handled = true;
                break;

            case R.id.settings:
                i = new Intent(TermsOfUse.this, Settings.class);
                startActivity(i);
                handled = true;
                break;
            case R.id.exit:
                // The flag is cleared before HomeActivity is started, so it is already false when
                // that activity is created.
                lockApp();
                Intent intent1 = new Intent(TermsOfUse.this, HomeActivity.class);
                startActivity(intent1);
                // Passing true moves the whole task to the background even if this is not its root
                // activity; nothing is finished.
                moveTaskToBack(true);
                handled = true;
                break;

            case R.id.moreappsmenu:
                // The store page is opened only when a network is connected; otherwise the user
                // gets a toast instead of a failed launch.
                if (isOnline()) {
                    Intent intentWebLaunch = new Intent(Intent.ACTION_VIEW, Uri.parse("http://market.android.com/search?q=pub:\"Sample Publisher\""));
                    startActivity(intentWebLaunch);
                } else {
                    // A hand-built TextView is used as the toast's view to apply the app's own
                    // background, colour and padding.
                    TextView textView = new TextView(TermsOfUse.this);
                    textView.setBackgroundResource(R.drawable.toast);
                    textView.setTextColor(Color.rgb(235, 242, 199));
                    textView.setPadding(10, 10, 10, 10);
                    textView.setTextSize(17);
                    textView.setGravity(Gravity.CENTER);
                    textView.setText("INTERNET ACCESS NOT AVAILABLE");

                    Toast toastView = new Toast(TermsOfUse.this);
                    toastView.setView(textView);
                    toastView.setDuration(Toast.LENGTH_SHORT);
                    toastView.show();
                }
                // The item counts as handled in both branches, offline included.
                handled = true;
                break;
        }

        return handled;
    }

    public void lockApp() {
        // This cast works only if the manifest names AppLock as the application class; otherwise
        // it throws ClassCastException.
        AppLock appState = ((AppLock) getApplicationContext());
        appState.setUnlocked(false);
    }

    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, so both the null
        // check and isConnected are needed before reporting true.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            return true;
        }

        return false;
    }


}
