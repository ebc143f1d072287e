/*
 * Robolectric tests of the launcher screen, driven through AppFlow. They cover its title fonts and
 * the six-second wait before Start shows, and the storage permission paths through Dexter: granted
 * now, granted earlier, denied, and denied with "don't ask again". They also cover an ad that
 * fails to show, the privacy link, a language choice that carries over to the card list and a
 * later launch, and the back-key promotion dialog. AppFlow.answerPermissions plays the permission
 * answers, and AppFlow.next starts the following screen after checking which activity was
 * requested.
 */
package com.zenlenia.photoframes.eid2020.eidmubarakwishes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.AdView;
import com.zenlenia.photoframes.eid2020.eidmubarakwishes.Activities.LandingActivity;
import com.zenlenia.photoframes.eid2020.eidmubarakwishes.Activities.SelectionActivity;

import app.fragments.GreetingCardFragment;
import d.a.a.g_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LandingTest {

    @Test
    public void opensWithTitleFontAndStartAfterSixSeconds() {
        // launch is used instead of landing, so the looper has not yet run the six-second delay.
        LandingActivity landing = AppFlow.launch();
        for (int id : new int[]{R.id.AppName1, R.id.AppName2}) {
            TextView title = landing.findViewById(id);
            assertEquals("title_font.ttf", shadowOf(title.getTypeface()).getFontDescription().getFamilyName());
        }
        View start = landing.findViewById(R.id.btnStart);
        View loading = landing.findViewById(R.id.loadinglayot);
        // At 5 s Start is still hidden behind the loading view; one more second passes the delay
        // and swaps them.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(View.GONE, start.getVisibility());
        assertEquals(View.VISIBLE, loading.getVisibility());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, start.getVisibility());
        assertEquals(View.GONE, loading.getVisibility());
        // No ad loads in tests: the interstitial reports not loaded, no second interstitial is
        // set, and the banner holds an empty ad view.
        assertFalse(landing.interstitialAd.isAdLoaded());
        assertNull(landing.admobInterstitial);
        ViewGroup banner = landing.findViewById(R.id.banner_container);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertEquals(0, ((ViewGroup) banner.getChildAt(0)).getChildCount());
        assertFalse(landing.isFinishing());
    }

    @Test
    public void startOnAFreshInstallAsksAndAllowingOpensSelection() {
        LandingActivity landing = AppFlow.landing();
        landing.findViewById(R.id.btnStart).performClick();
        // On a fresh install Start requests the three STORAGE permissions in that order; granting
        // them opens selection with no settings dialog.
        assertArrayEquals(AppFlow.STORAGE, AppFlow.answerPermissions(landing, true, false));
        AppFlow.next(landing, SelectionActivity.class);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void startWithPermissionsGrantedEarlierOpensSelection() {
        // With everything granted before launch, Start opens selection directly, and next() would
        // fail if a permission request had been started first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppFlow.STORAGE);
        LandingActivity landing = AppFlow.landing();
        landing.findViewById(R.id.btnStart).performClick();
        AppFlow.next(landing, SelectionActivity.class);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void permanentlyDeniedGotoSettingsOpensAppDetails() {
        LandingActivity landing = AppFlow.landing();
        AlertDialog dialog = permissionDialog(landing);
        // Go to settings must start this app's details page for a result, with request code 101.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppFlow.idle();
        assertFalse(dialog.isShowing());
        ShadowActivity.IntentForResult settings = shadowOf(landing).getNextStartedActivityForResult();
        assertEquals(101, settings.requestCode);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals("package:" + landing.getPackageName(), settings.intent.getDataString());
    }

    @Test
    public void permanentlyDeniedCancelOnlyClosesDialog() {
        LandingActivity landing = AppFlow.landing();
        AlertDialog dialog = permissionDialog(landing);
        // Cancel only closes the dialog: nothing is started and the activity does not finish.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppFlow.idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(landing).getNextStartedActivity());
        assertNull(shadowOf(landing).getNextStartedActivityForResult());
        assertFalse(landing.isFinishing());
    }

    @Test
    public void plainlyDeniedDoesNothing() {
        LandingActivity landing = AppFlow.landing();
        landing.findViewById(R.id.btnStart).performClick();
        // A denial without "don't ask again" leaves the user on the landing screen with no dialog.
        AppFlow.answerPermissions(landing, false, false);
        assertNull(shadowOf(landing).getNextStartedActivity());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void plainlyDeniedThenStartAgainAsksAgain() {
        LandingActivity landing = AppFlow.landing();
        landing.findViewById(R.id.btnStart).performClick();
        AppFlow.answerPermissions(landing, false, false);
        // A second press makes a new request, so a new Dexter activity starts and can be granted.
        landing.findViewById(R.id.btnStart).performClick();
        AppFlow.idle();
        assertArrayEquals(AppFlow.STORAGE, AppFlow.answerPermissions(landing, true, false));
        AppFlow.next(landing, SelectionActivity.class);
    }

    @Test
    public void startWhenTheAdFailsToShowStillOpensSelection() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppFlow.STORAGE);
        LandingActivity landing = AppFlow.landing();
        // Start must still lead to selection once idle() delivers the ad's show failure, and the
        // activity must drop the ad.
        landing.admobInterstitial = AppFlow.adThatFailsToShow();
        landing.findViewById(R.id.btnStart).performClick();
        AppFlow.idle();
        AppFlow.next(landing, SelectionActivity.class);
        assertNull(landing.admobInterstitial);
    }

    @Test
    public void privacyOpensPolicyPage() {
        LandingActivity landing = AppFlow.landing();
        landing.findViewById(R.id.privacy).performClick();
        Intent intent = shadowOf(landing).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://policy.example/privacy", intent.getDataString());
    }

    @Test
    public void languageChoiceChangesCardListAndOutlastsRestart() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppFlow.STORAGE);
        LandingActivity landing = AppFlow.landing();
        landing.findViewById(R.id.language).performClick();
        assertFalse(AppFlow.chooseLanguage("Urdu").isShowing());
        // Choosing a language recreates the activity; the test reads the new instance from
        // LandingActivity.instance.
        LandingActivity recreated = LandingActivity.instance;
        assertNotSame(landing, recreated);
        assertUrduCards(recreated);
        // A fresh launch must still show Urdu cards, so the choice has to outlast the activity.
        assertUrduCards(AppFlow.landing());
    }

    @Test
    public void backShowsPromotionThatOpensStore() {
        LandingActivity landing = AppFlow.landing();
        g_2 dialog = promotion(landing);
        // Back does not close the screen at once; it shows a promotion dialog first.
        assertTrue(((TextView) dialog.findViewById(R.id.top_text)).getText().toString().startsWith("Leaving already?"));
        dialog.findViewById(R.id.makeup_container).performClick();
        AppFlow.idle();
        assertFalse(dialog.isShowing());
        Intent store = shadowOf(landing).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Tapping the promoted item opens a store page and leaves the landing screen open.
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/"));
        assertFalse(landing.isFinishing());
    }

    @Test
    public void backPromotionNoThanksFinishes() {
        LandingActivity landing = AppFlow.landing();
        g_2 dialog = promotion(landing);
        // "No thanks" closes the dialog and finishes the activity.
        assertEquals("No thanks", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppFlow.idle();
        assertFalse(dialog.isShowing());
        assertTrue(landing.isFinishing());
    }

    private static AlertDialog permissionDialog(LandingActivity landing) {
        landing.findViewById(R.id.btnStart).performClick();
        // A denial with "don't ask again" ticked must lead to the settings dialog and no next
        // screen.
        AppFlow.answerPermissions(landing, false, true);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Need Permissions", shadowOf(dialog).getTitle().toString());
        assertNull(shadowOf(landing).getNextStartedActivity());
        return dialog;
    }

    private static g_2 promotion(LandingActivity landing) {
        // Both key-down and key-up are sent, as in a real press, and idle() then lets the dialog
        // show.
        landing.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        landing.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AppFlow.idle();
        g_2 dialog = (g_2) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void assertUrduCards(LandingActivity landing) {
        landing.findViewById(R.id.btnStart).performClick();
        SelectionActivity selection = AppFlow.next(landing, SelectionActivity.class).get();
        ViewPager pager = selection.findViewById(R.id.viewpager);
        GreetingCardFragment cards = (GreetingCardFragment)
                ((SelectionActivity.SectionsPagerAdapter) pager.getAdapter()).fragments.get(0);
        // Card thumbnails load on other threads, so the test waits for at least five before
        // reading them.
        AppFlow.waitFor(() -> cards.imageAdapter.items.size() >= 5);
        List<String> items = cards.imageAdapter.items;
        // Urdu cards come first in the list, followed by the general ones.
        assertEquals("http://content.example/thumbs/urdu_1.png", items.get(0));
        assertEquals("http://content.example/thumbs/urdu_2.png", items.get(1));
        assertEquals("http://content.example/thumbs/general_1.png", items.get(2));
    }
}
