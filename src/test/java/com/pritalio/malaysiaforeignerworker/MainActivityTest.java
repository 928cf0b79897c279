/*
 * Robolectric tests of the main screen against the local content server. They cover the
 * three-entry list and its images, the settings read and the update dialog, the offline card and
 * retry, and tapping entries with and without interstitial ads. They also cover the privacy,
 * contact, mail and rate actions and the exit dialog. Most tests start from startMain, which waits
 * for both replies, then set the activity's fields directly to reach each branch.
 */
package com.pritalio.malaysiaforeignerworker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.squareup.picasso.Picasso;

import java.time.Duration;

import listeners.JsonResponseListener;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


public class MainActivityTest extends AppTestBase {
    /**
     * The store page that both the update dialog and the rate icon open.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=com.pritalio.malaysiaforeignerworker";

    static void assertTint(int colorRes, ImageView icon) {
        // PorterDuffColorFilter compares by colour and mode, so this passes only if the icon was
        // tinted SRC_IN with exactly that resource colour.
        int color = icon.getContext().getResources().getColor(colorRes);
        assertEquals(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN), icon.getColorFilter());
    }

    static void goOffline(Context context) {
        // A null active network is what the activity treats as offline. It lasts for the rest of
        // the test.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    static AlertDialog latestDialog(String title) {
        // If no AlertDialog was shown, the cast or the isShowing call fails before the title
        // check.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Reads the title text from appcompat's alertTitle view.
        assertEquals(title, ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        return dialog;
    }

    @Test
    public void listShowsEachTitleWithItsImage() {
        MainActivity activity = startMain();
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertEquals(3, activity.gridAdapter.getCount());
        String[] titles = {"Work Permit", "Levy", "Medical Check"};
        for (int i = 0; i < titles.length; i++) {
            // Dropping Picasso's cached copy makes every cell start from the onhold placeholder
            // rather than a cached bitmap, so the placeholder check holds for each index.
            Picasso.get().invalidate(activity.items.get(i).get("imglink"));
            View cell = activity.gridAdapter.getView(i, null, activity.gridView);
            assertEquals(titles[i], ((TextView) cell.findViewById(R.id.text)).getText().toString());
            ImageView image = cell.findViewById(R.id.image1);
            assertEquals(R.drawable.onhold, shadowOf(image.getDrawable()).getCreatedFromResId());
            // A PicassoDrawable in the view means Picasso finished fetching from the server and
            // set the image.
            waitFor(() -> image.getDrawable().getClass().getSimpleName().equals("PicassoDrawable"));
        }
    }

    @Test
    public void listEntryMissingAKeyKeepsEarlierEntriesAndSetsNoAdapter() throws Exception {
        MainActivity activity = buildMain(null).create().get();
        // The second entry has no imglink; org.json's lenient parser accepts the single quotes and
        // bare keys. The callback is called directly and the looper never runs, so the served list
        // cannot set the adapter first.
        new ListLoadCallback(activity).onResponse(new JSONArray("[{titel:'A',imglink:'a',weblink:'a'},{titel:'B',weblink:'b'}]"));
        // Entries are added as they are read, so the first one survives. The failure on the second
        // then leaves the adapter unset.
        assertEquals(1, activity.items.size());
        assertEquals("A", activity.items.get(0).get("titel"));
        assertNull(activity.gridView.getAdapter());
    }

    @Test
    public void settingsAreRead() {
        MainActivity activity = startMain();
        // These values come from the served settings. 'of' is stored as it stands, and update
        // 'off' is why no dialog was shown.
        assertEquals(content.base + "/pages/privacy.html", MainActivity.privacyPolicyUrl);
        assertEquals("of", activity.adConfigFlag);
        assertEquals("off", activity.updateFlag);
        assertEquals("on", activity.interstitialFlag);
        assertEquals("on", activity.adEnabledFlag);
        assertEquals("stub-interstitial", MainActivity.interstitialAdUnitId);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void updateDialogOpensTheStoreOrCloses() throws Exception {
        MainActivity activity = startMain();
        // The same keys as the served settings, but with update 'on', which makes the UPDATE
        // dialog appear.
        JSONObject settings = new JSONObject("{privacy_policy_url:'p',ad_config:'of',update:'on',"
                + "interstitial:'on',ads_enabled:'on',interstitial_ad_unit_id:'id'}");
        new JsonResponseListener(activity).onResponse(settings);
        latestDialog("UPDATE").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Button handling and dismissal are posted to the main looper, so the looper is idled
        // before the started intent is checked.
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE, store.getDataString());

        // The first dialog was closed by its button, so a second call gives a fresh dialog for the
        // negative button.
        new JsonResponseListener(activity).onResponse(settings);
        AlertDialog dialog = latestDialog("UPDATE");
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void failedLoadShowsTheCardAndRetryBringsTheListBack() {
        ActivityController<MainActivity> controller = buildMain(null);
        // Aimed at a path the server does not serve, so both requests fail and the error listener
        // shows the card.
        pointAt(controller.get(), content.base + "/missing/");
        MainActivity activity = controller.setup().get();
        waitFor(() -> activity.noInternetCard.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.mainLayout.getVisibility());
        assertEquals(View.GONE, activity.progressBar.getVisibility());

        pointAt(activity, content.base + "/");
        // A retry while online switches the views back at once, before any reply, then loads the
        // list again from the restored base.
        activity.retryButton.performClick();
        assertEquals(View.GONE, activity.noInternetCard.getVisibility());
        assertEquals(View.VISIBLE, activity.mainLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        loaded(activity);
        assertEquals(3, activity.items.size());

        goOffline(activity);
        activity.retryButton.performClick();
        // Offline, retry does not show the card at once. It is still hidden after 400 ms and shown
        // by 600 ms, so the delay lies between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(View.GONE, activity.noInternetCard.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.VISIBLE, activity.noInternetCard.getVisibility());
        assertEquals(View.GONE, activity.mainLayout.getVisibility());
        assertEquals(View.GONE, activity.progressBar.getVisibility());
    }

    @Test
    public void tappingAnEntryOpensItsPage() {
        MainActivity activity = startMain();
        // With ads off, the tap starts the page directly. Index 1 is the second served entry, and
        // its title, URL and theme are read back from Webview's static fields.
        activity.adEnabledFlag = "off";
        View cell = activity.gridAdapter.getView(1, null, activity.gridView);
        cell.performClick();
        assertEquals(Webview.class.getName(), startedClass(activity));
        assertEquals("Levy", Webview.title);
        assertEquals(content.base + "/pages/2.html", Webview.url);
        assertFalse(Webview.purpleTheme);

        // With interstitialFlag null, as before the settings reply arrives, the tap only shows the
        // wait toast.
        activity.interstitialFlag = null;
        cell.performClick();
        assertEquals("Please wait....", ShadowToast.getTextOfLatestToast());
        assertNull(startedClass(activity));

        // Offline, the tap starts nothing and switches to the no-internet card instead.
        goOffline(activity);
        cell.performClick();
        assertNull(startedClass(activity));
        assertEquals(View.VISIBLE, activity.noInternetCard.getVisibility());
        assertEquals(View.GONE, activity.mainLayout.getVisibility());
    }

    @Test
    public void interstitialLoadsOnFirstTapAndShowsBeforeTheNextPage() {
        MainActivity activity = startMain();
        View cell = activity.gridAdapter.getView(0, null, activity.gridView);
        // With ads on and no ad loaded yet, the first tap opens the page at once and starts
        // loading an interstitial.
        cell.performClick();
        assertEquals(Webview.class.getName(), startedClass(activity));
        waitFor(() -> activity.interstitialAd != null);
        d3.a_2 first = activity.interstitialAd;

        // adConfigFlag holds "of": closing the ad opens the page and loads the next ad
        cell.performClick();
        assertEquals(Webview.class.getName(), startedClass(activity));
        // A new ad object replaces the one just used, which shows the reload after closing.
        waitFor(() -> activity.interstitialAd != null);
        assertNotSame(first, activity.interstitialAd);

        // With 'on', the page still opens, but after idling no ad is held, so nothing new is
        // loaded.
        activity.adConfigFlag = "on";
        cell.performClick();
        assertEquals(Webview.class.getName(), startedClass(activity));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.interstitialAd);
    }

    @Test
    public void failedInterstitialLoadRetriesAFewTimesThenStops() {
        MainActivity activity = startMain();
        goOffline(activity);
        int toasts = ShadowToast.shownToastCount();
        // Loads with no network, so every attempt fails. Each scheduled retry is then run one task
        // at a time.
        activity.loadInterstitialAd();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // The cap of 50 keeps an endless retry loop from hanging the test; the assertion below
        // then fails instead.
        for (int i = 0; i < 50 && !looper.getNextScheduledTaskTime().isZero(); i++) {
            looper.runOneTask();
        }
        assertTrue(looper.getNextScheduledTaskTime().isZero());
        // Exactly four toasts appear between the first load and the empty queue, counted from the
        // total taken before the load, and no ad is kept.
        assertEquals(4, ShadowToast.shownToastCount() - toasts);
        assertNull(activity.interstitialAd);
    }

    @Test
    public void privacyOpensThePolicyPageOrAsksToWait() {
        MainActivity activity = startMain();
        // With the served privacy URL set, the icon opens Webview with the privacy title and the
        // purple theme.
        activity.privacyIcon.performClick();
        assertEquals(Webview.class.getName(), startedClass(activity));
        assertEquals(content.base + "/pages/privacy.html", Webview.url);
        assertEquals("Malaysia Foreigner Worker | Privacy Policy", Webview.title);
        assertTrue(Webview.purpleTheme);

        // A null URL, as before the settings arrive, leaves only the wait toast.
        MainActivity.privacyPolicyUrl = null;
        activity.privacyIcon.performClick();
        assertEquals("please wait......", ShadowToast.getTextOfLatestToast());
        assertNull(startedClass(activity));
    }

    @Test
    public void tabsSwitchPanelsAndResumeRestoresTheAskedTab() {
        ActivityController<MainActivity> controller = buildMain(null).setup();
        MainActivity activity = loaded(controller.get());
        // The contact icon hides the main area, shows the contact panel and moves the purple tint
        // to itself.
        activity.contactIcon.performClick();
        assertEquals(View.GONE, activity.mainLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.contactUsLayout.getVisibility());
        assertTint(R.color.purple_700, activity.contactIcon);
        assertTint(R.color.black, activity.homeIcon);

        activity.homeIcon.performClick();
        assertEquals(View.VISIBLE, activity.mainLayout.getVisibility());
        assertEquals(View.GONE, activity.contactUsLayout.getVisibility());
        assertTint(R.color.purple_700, activity.homeIcon);
        assertTint(R.color.black, activity.contactIcon);

        // Webview loads its static URL on create, so the URL is set first. Its contact button asks
        // for the contact tab, and the main activity honours that on its next resume.
        Webview.url = content.base + "/pages/1.html";
        Robolectric.buildActivity(Webview.class).setup().get().contactButton.performClick();
        controller.pause().resume();
        assertEquals(View.GONE, activity.mainLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.contactUsLayout.getVisibility());
        assertTint(R.color.purple_700, activity.contactIcon);
        assertTint(R.color.black, activity.homeIcon);
    }

    @Test
    public void mailTextAndInboxOpenAMailChooser() {
        MainActivity activity = startMain();
        // Both the mail text and the inbox icon must build the same chooser around a mailto SENDTO
        // intent, with the app name as subject.
        for (View view : new View[]{activity.mailText, activity.inboxIcon}) {
            view.performClick();
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SENDTO, mail.getAction());
            assertEquals("mailto", mail.getScheme());
            assertEquals("contact@apps.example", mail.getData().getSchemeSpecificPart());
            assertEquals("Malaysia Foreigner Worker", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        }
    }

    @Test
    public void rateOpensTheStorePage() {
        MainActivity activity = startMain();
        activity.rateIcon.performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE, store.getDataString());
    }

    @Test
    public void backAsksToExitAndNoCloses() {
        MainActivity activity = startMain();
        // Back does not finish at once; it shows the EXIT dialog. The dialog's negative button
        // dismisses it and keeps the activity.
        activity.onBackPressed();
        AlertDialog dialog = latestDialog("EXIT");
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }
}
