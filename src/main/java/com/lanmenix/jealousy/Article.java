/*
 * Displays one article chosen by string keys in the launching intent and offers a link to its web
 * page. onCreate reads the extras into fields and resolves the keys to string resources for the
 * title and body. It also wires a back button and the web link. The back button passes the
 * remaining extras unchanged to ArticleListView and finishes this screen. The options menu and
 * exit work as on the other screens, with exit clearing AppLock's unlocked flag.
 */
package com.lanmenix.jealousy;

import android.app.Activity;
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

/**
 * Shows a single article and links to its web version.
 */
public class Article extends Activity {
	/**
	 * Only titleArticle and article are used on this screen. The other six fields are copied from
	 * the incoming extras so the back button can pass them on.
	 */
	private String titleArticle;
	private String article;
	private String event;
	private String title;
	private String thoughts;
	private String emotion;
	private String emotionIntensity;
	private String beliefIntensity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.article);

		// The listener is defined before the extras are read, but it reads the fields only when
		// clicked, and by then onCreate has filled them.
		final View.OnClickListener editListenerCancel = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Article.this, ArticleListView.class);
				intent.putExtra("emotion", emotion);
				intent.putExtra("emotionIntensity", emotionIntensity);
				intent.putExtra("beliefIntensity", beliefIntensity);
				intent.putExtra("thoughts", thoughts);
				intent.putExtra("event", event);
				intent.putExtra("title", title);
				startActivity(intent);
				// finish() removes this screen, so Back from the list does not return to it.
				finish();
			}
		};

		// With no extras, every field stays null. The lookups below dereference titleArticle and
		// article directly, so the launching intent must supply both keys.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			titleArticle = extras.getString("titleArticle");
			article = extras.getString("article");
			event = extras.getString("event");
			title = extras.getString("title");
			thoughts = extras.getString("thoughts");
			emotion = extras.getString("emotion");
			emotionIntensity = extras.getString("emotionIntensity");
			beliefIntensity = extras.getString("beliefIntensity");
		}

		Button btnBack = (Button) findViewById(R.id.btnBack);
		btnBack.setOnClickListener(editListenerCancel);

		TextView txtTitle = (TextView) findViewById(R.id.txtTitle);
		if (null != txtTitle) {
			// getArticleTitle returns a resource id, so this calls the setText(int) overload,
			// which loads the string resource.
			txtTitle.setText(getArticleTitle());
		}

		TextView txtArticle = (TextView) findViewById(R.id.txtArticle);
		if (null != txtArticle) {
			txtArticle.setText(getArticle());
		}
		TextView txtWeb = (TextView) findViewById(R.id.txtWeb);
		txtWeb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The web page opens only when a network is connected; when offline, a
				// custom-styled toast built from a TextView is shown instead.
				if (isOnline()) {
					Intent intentWebLaunch = getArticleLink();
					startActivity(intentWebLaunch);
				} else {
					TextView textView = new TextView(Article.this);
					textView.setBackgroundResource(R.drawable.toast);
					textView.setTextColor(Color.rgb(235, 242, 199));
					textView.setPadding(10, 10, 10, 10);
					textView.setTextSize(17);
					textView.setGravity(Gravity.CENTER_HORIZONTAL
							| Gravity.CENTER_VERTICAL);
					textView.setText("INTERNET ACCESS NOT AVAILABLE");
					Toast toastView = new Toast(Article.this);
					toastView.setView(textView);
					toastView.setDuration(Toast.LENGTH_SHORT);
					toastView.show();

				}
			}

		});
	}

	/**
	 * Maps the title key, ignoring case, to its web page; for example, "control" gives an
	 * ACTION_VIEW intent for locusofcontrol.htm. Any key outside the ten listed gives null.
	 */
	protected Intent getArticleLink() {
		if (titleArticle.equalsIgnoreCase("negativity")) {
			return new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("http://www.selfhelp.example/articles/negativity.htm"));
		} else if (titleArticle.equalsIgnoreCase("readminds")) {
			return new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("http://www.selfhelp.example/articles/readminds.htm"));
		} else if (titleArticle.equalsIgnoreCase("catastrophy")) {
			return new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("http://www.selfhelp.example/articles/catastrophe.htm"));
		} else if (titleArticle.equalsIgnoreCase("shoulds")) {
			return new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("http://www.selfhelp.example/articles/shoulds.htm"));
		} else if (titleArticle.equalsIgnoreCase("generalizing")) {
			return new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://www.selfhelp.example/articles/generalizing.htm"));
		} else if (titleArticle.equalsIgnoreCase("control")) {
			return new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("http://www.selfhelp.example/articles/locusofcontrol.htm"));
		} else if (titleArticle.equalsIgnoreCase("personalizing")) {
			return new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("http://www.selfhelp.example/articles/meanpeople.htm"));
		} else if (titleArticle.equalsIgnoreCase("emotions")) {
			return new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://www.selfhelp.example/articles/emotionalreasoning.htm"));
		} else if (titleArticle.equalsIgnoreCase("cbt")) {
			return new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://www.selfhelp.example/articles/cbt.htm"));
		} else if (titleArticle.equalsIgnoreCase("diary")) {
			return new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://www.selfhelp.example/articles/cognitive_diary.htm"));
		}
		return null;
	}

	/**
	 * Uses the same ten title keys as getArticleLink, ignoring case, and returns the string
	 * resource id for the heading, or 0 for an unknown key. The key "emotions" maps to
	 * R.string.emotion.
	 */
	protected int getArticleTitle() {
		if (titleArticle.equalsIgnoreCase("negativity")) {
			return R.string.negativity;
		} else if (titleArticle.equalsIgnoreCase("readminds")) {
			return R.string.readminds;
		} else if (titleArticle.equalsIgnoreCase("catastrophy")) {
			return R.string.catastrophy;
		} else if (titleArticle.equalsIgnoreCase("shoulds")) {
			return R.string.shoulds;
		} else if (titleArticle.equalsIgnoreCase("generalizing")) {
			return R.string.generalizing;
		} else if (titleArticle.equalsIgnoreCase("control")) {
			return R.string.control;
		} else if (titleArticle.equalsIgnoreCase("personalizing")) {
			return R.string.personalizing;
		} else if (titleArticle.equalsIgnoreCase("emotions")) {
			return R.string.emotion;
		} else if (titleArticle.equalsIgnoreCase("cbt")) {
			return R.string.cbt;
		} else if (titleArticle.equalsIgnoreCase("diary")) {
			return R.string.diary;
		}

		return 0;
	}

	/**
	 * Body keys are the title keys with "article" added, such as "cbtarticle". Each maps to the
	 * string resource of the same name, and anything else returns 0.
	 */
	protected int getArticle() {
		if (article.equalsIgnoreCase("negativityarticle")) {
			return R.string.negativityarticle;
		} else if (article.equalsIgnoreCase("readmindsarticle")) {
			return R.string.readmindsarticle;
		} else if (article.equalsIgnoreCase("catastrophyarticle")) {
			return R.string.catastrophyarticle;
		} else if (article.equalsIgnoreCase("shouldsarticle")) {
			return R.string.shouldsarticle;
		} else if (article.equalsIgnoreCase("generalizingarticle")) {
			return R.string.generalizingarticle;
		} else if (article.equalsIgnoreCase("controlarticle")) {
			return R.string.controlarticle;
		} else if (article.equalsIgnoreCase("personalizingarticle")) {
			return R.string.personalizingarticle;
		} else if (article.equalsIgnoreCase("emotionsarticle")) {
			return R.string.emotionsarticle;
		} else if (article.equalsIgnoreCase("cbtarticle")) {
			return R.string.cbtarticle;
		} else if (article.equalsIgnoreCase("diaryarticle")) {
			return R.string.diaryarticle;
		}

		return 0;
	}

	/**
	 * Allow user to press physical/menu button to show menu options
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu, menu);

		// Returning true makes the inflated menu appear.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection

		switch (item.getItemId()) {
		case R.id.settings:
			Intent intent = new Intent(this, Settings.class);
			startActivity(intent);
			return true;
		case R.id.comments:
			// Feedback goes out as a text/plain ACTION_SEND through a chooser; EXTRA_EMAIL must be
			// a String array of recipients.
			Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
			emailIntent.setType("text/plain");
			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
					new String[] { "feedback@selfhelp.example" });
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
					"Jealousy Test & CBT Self-Help");
			emailIntent
					.putExtra(
							android.content.Intent.EXTRA_TEXT,
							"Your feedback is important to help us improve this app. It's also helpful if you could provide phone type used and your age and sex.\n\nThank you for your comments.");
			startActivity(Intent.createChooser(emailIntent, "Send using:"));
			return true;

		case R.id.moreappsmenu:
			// When offline, the same styled toast as the web link is shown instead of opening the
			// search.
			if (isOnline()) {
				Intent intentWebLaunch = new Intent(Intent.ACTION_VIEW, Uri
						.parse("http://market.android.com/search?q=pub:\"Example Publisher\""));
				startActivity(intentWebLaunch);
			} else {
				TextView textView = new TextView(this);
				textView.setBackgroundResource(R.drawable.toast);
				textView.setTextColor(Color.rgb(235, 242, 199));
				textView.setPadding(10, 10, 10, 10);
				textView.setTextSize(17);
				textView.setGravity(Gravity.CENTER_HORIZONTAL
						| Gravity.CENTER_VERTICAL);
				textView.setText("INTERNET ACCESS NOT AVAILABLE");
				Toast toastView = new Toast(this);
				toastView.setView(textView);
				toastView.setDuration(Toast.LENGTH_SHORT);
				toastView.show();

			}
			return true;
		case R.id.exit:
		     // Clearing unlocked first lets a later setLocked(true) take effect, since AppLock
		     // forces locked to false while unlocked is true. After that, home is started and the
		     // task is moved to the back.
		     lockApp();
			intent = new Intent(this, HomeActivity.class);
			startActivity(intent);
			moveTaskToBack(true);	
			return true;
		default:
			return false;
		}
	}

	/**
	 * Returns true only when there is an active network that reports connected; no active network
	 * gives null and so false.
	 */
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) this
				.getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnected()) {
			return true;
		}
		return false;
	}
	/**
	 * Requires the application class to be AppLock; otherwise the cast throws ClassCastException.
	 */
	public void lockApp() {
	    ((AppLock) this.getApplicationContext()).setUnlocked(false);
	}
}
