/*
 * Robolectric tests that walk the info screens. Each button is checked to start the expected
 * screen class and each link to start an ACTION_VIEW intent with the expected address. Several
 * links are also checked offline, where a toast replaces the intent. start builds a screen through
 * setup without idling the looper, and assertOpensPage checks the intent that a single click
 * starts. shown and collect gather every text on a screen, so the terms can be found without
 * knowing which view holds them.
 */
package com.lanmenix.jealousy;

import static com.lanmenix.jealousy.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The info screens: About, the info articles, Referrals, the terms of use and the maker's page. */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

    /**
     * Runs create, start and resume on a new instance of the given class and returns it; no intent
     * is passed, so the screen gets no extras.
     */
    private static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * getNextStartedActivity takes the oldest recorded intent off the queue, so this checks what
     * the click started as long as nothing was left queued before it; a click that starts nothing
     * leaves web null and the first assertion throws.
     */
    private static void assertOpensPage(Activity activity, int id, String page) {
        click(activity, id);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(page, web.getDataString());
    }

    @Test
    public void aboutFromHomeOpensItsScreensAndTheStorePage() {
        // Agreement is stored so that the home screen starts without its terms dialog.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("pAgree", true).commit();
        opens(start(HomeActivity.class), R.id.btnInfo, About.class);
        About about = start(About.class);
        opens(about, R.id.btnRead, InfoArticleListView.class, R.id.btnReferrals, Referrals.class,
                R.id.btnAboutDrFrank, AboutLanmeNix.class, R.id.btnTerms, TermsOfUse.class,
                R.id.btnHome, HomeActivity.class, R.id.btnTest, Form.class,
                R.id.btnAudios, Audios.class, R.id.btnDiary, Diary.class);
        // This link leads to the store page of another app, not to a screen of this one.
        assertOpensPage(about, R.id.txtRead2, "market://details?id=com.lanmenix.cbttest");
    }

    @Test
    public void eachArticleOpensWithItsTextAndPageAndBackReturnsToTheList() {
        // Each row holds a list position's title string and article string, in the list's order.
        int[][] articles = {
                {R.string.irrationaljealousytitle, R.string.irrationaljealousyarticle},
                {R.string.yourjealousytitle, R.string.yourjealousyarticle},
                {R.string.rejectiontitle, R.string.rejectionarticle},
                {R.string.damagetitle, R.string.damagearticle},
                {R.string.relaxationtitle, R.string.relaxationarticle},
                {R.string.cbt, R.string.cbtarticle},
                {R.string.diary, R.string.diaryarticle}};
        // One web page per position; null means the article's web link is expected to start
        // nothing, and otherwise the name fills in the page part of the expected address.
        String[] pages = {null, null, null, null, "relaxation", "cbt", "cognitive_diary"};
        InfoArticleListView list = start(InfoArticleListView.class);
        ListView lv = list.findViewById(R.id.list);
        assertEquals(7, lv.getAdapter().getCount());
        for (int i = 0; i < articles.length; i++) {
            // The tap must start InfoArticles, and the article is then built from that very
            // intent, so whatever extras the list puts in it decide which title and text appear.
            shadowOf(lv).performItemClick(i);
            Intent tap = shadowOf(list).getNextStartedActivity();
            assertEquals(InfoArticles.class.getName(), tap.getComponent().getClassName());
            InfoArticles article = Robolectric.buildActivity(InfoArticles.class, tap).setup().get();
            assertEquals(article.getString(articles[i][0]), text(article, R.id.txtTitle));
            assertEquals(article.getString(articles[i][1]), text(article, R.id.txtArticle));
            click(article, R.id.txtWeb);
            Intent web = shadowOf(article).getNextStartedActivity();
            // web is null where no page is expected, so both sides compare as null.
            assertEquals(pages[i] == null ? null : "http://www.articles.example/articles/" + pages[i] + ".htm",
                    web == null ? null : web.getDataString());
            // On the last article only, the link is tried again offline, where it starts nothing
            // and toasts, and back is checked to start the list and to finish the article.
            if (i == articles.length - 1) {
                goOffline();
                click(article, R.id.txtWeb);
                assertNull(shadowOf(article).getNextStartedActivity());
                assertEquals("INTERNET ACCESS NOT AVAILABLE", lastToast());
                opens(article, R.id.btnBack, InfoArticleListView.class);
                assertTrue(article.isFinishing());
            }
        }
    }

    @Test
    public void referralsOpensTheReferralSiteAndItsScreens() {
        Referrals referrals = start(Referrals.class);
        assertOpensPage(referrals, R.id.txtReferralLink, "http://www.abct.org");
        opens(referrals, R.id.btnAboutDrFrank, AboutLanmeNix.class, R.id.btnHome, HomeActivity.class,
                R.id.btnTest, Form.class, R.id.btnAudios, Audios.class, R.id.btnDiary, Diary.class);
    }

    @Test
    public void termsOfUseFromItsThreeCallersShowsTheTermsAndOpensItsScreens() {
        opens(start(About.class), R.id.btnTerms, TermsOfUse.class);
        opens(start(AboutLanmeNix.class), R.id.btnTerms, TermsOfUse.class);
        opens(start(Diary.class), R.id.btnTerms, TermsOfUse.class);
        TermsOfUse terms = start(TermsOfUse.class);
        // The terms text only has to appear in some text view on the screen.
        assertTrue(shown(terms).contains(terms.getString(R.string.terms)));
        opens(terms, R.id.btnAboutDrFrank, AboutLanmeNix.class, R.id.btnHome, HomeActivity.class,
                R.id.btnTest, Form.class, R.id.btnAudios, Audios.class, R.id.btnDiary, Diary.class);
    }

    @Test
    public void aboutTheMakerOpensTheSiteWhenOnlineAndSaysSoWhenOffline() {
        AboutLanmeNix maker = start(AboutLanmeNix.class);
        assertOpensPage(maker, R.id.btnWeb, "http://www.selfhelp.example");
        goOffline();
        click(maker, R.id.btnWeb);
        assertNull(shadowOf(maker).getNextStartedActivity());
        // The toast is read straight from ShadowToast here, where the other offline checks use
        // lastToast.
        assertEquals("INTERNET ACCESS NOT AVAILABLE", ShadowToast.getTextOfLatestToast());
        opens(maker, R.id.btnHome, HomeActivity.class, R.id.btnInfo, About.class,
                R.id.btnTerms, TermsOfUse.class, R.id.btnDiary, Diary.class);
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of the screen's text views, one a line. */
    private static String shown(Activity activity) {
        StringBuilder all = new StringBuilder();
        // android.R.id.content holds only the activity's own layout, so texts from the window
        // decoration are left out.
        collect(activity.findViewById(android.R.id.content), all);
        return all.toString();
    }

    /**
     * Depth-first, parent before children; buttons and edit fields extend TextView, so their texts
     * are gathered too.
     */
    private static void collect(android.view.View v, StringBuilder all) {
        if (v instanceof TextView) {
            all.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), all);
            }
        }
    }
}
