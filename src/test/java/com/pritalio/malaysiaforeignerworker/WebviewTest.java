/*
 * Tests the page screen. It covers loading with the title and progress indicators, the tint of the
 * bottom buttons by theme, privacy loading in place, back walking history before the exit dialog,
 * and how back, home and contact set MainActivity.showContactUs.
 */
package com.pritalio.malaysiaforeignerworker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

public class WebviewTest extends AppTestBase {

    Webview open(String title, String page, boolean purple) {
        // Webview reads its title, URL and theme from these static fields when it is created, so
        // they are set before building.
        Webview.title = title;
        Webview.url = content.base + page;
        Webview.purpleTheme = purple;
        return Robolectric.buildActivity(Webview.class).setup().get();
    }

    @Test
    public void pageLoadsWithItsTitleAndProgressBars() {
        Webview page = open("Levy", "/pages/2.html", false);
        assertEquals("Levy", page.titleView.getText().toString());
        assertEquals(content.base + "/pages/2.html", shadowOf(page.webView).getLastLoadedUrl());
        // Without the purple theme, the privacy button is tinted black.
        MainActivityTest.assertTint(R.color.black, page.privacyButton);
        View spinner = page.findViewById(R.id.pb2);
        ShadowWebView web = shadowOf(page.webView);
        // The client callbacks are driven by hand to check each state of the bar and the pb2
        // spinner: page start, progress and finish.
        web.getWebViewClient().onPageStarted(page.webView, Webview.url, null);
        assertEquals(View.VISIBLE, page.progressBar.getVisibility());
        assertEquals(View.VISIBLE, spinner.getVisibility());
        web.getWebChromeClient().onProgressChanged(page.webView, 40);
        assertEquals(40, page.progressBar.getProgress());
        web.getWebViewClient().onPageFinished(page.webView, Webview.url);
        // On finish the bar is GONE, but the spinner is only INVISIBLE, so it keeps its space in
        // the layout.
        assertEquals(View.GONE, page.progressBar.getVisibility());
        assertEquals(View.INVISIBLE, spinner.getVisibility());
    }

    @Test
    public void privacyLoadsInPlaceAndBackWalksHistoryBeforeAskingExit() {
        MainActivity.privacyPolicyUrl = content.base + "/pages/privacy.html";
        Webview page = open("Levy", "/pages/2.html", false);
        ShadowWebView web = shadowOf(page.webView);
        // The history is filled by hand around the privacy click, giving exactly one step to go
        // back.
        web.pushEntryToHistory(Webview.url);
        // Privacy reloads the same WebView instead of opening a new screen. It retitles the page
        // and moves the purple tint to the privacy button.
        page.privacyButton.performClick();
        web.pushEntryToHistory(MainActivity.privacyPolicyUrl);
        assertEquals(MainActivity.privacyPolicyUrl, web.getLastLoadedUrl());
        assertEquals("Malaysia Foreigner Worker | Privacy Policy", page.titleView.getText().toString());
        MainActivityTest.assertTint(R.color.purple_700, page.privacyButton);
        MainActivityTest.assertTint(R.color.black, page.homeButton);
        MainActivityTest.assertTint(R.color.black, page.contactButton);

        // With an earlier page in history, back goes back once and shows no dialog. The second
        // press finds nothing to return to and asks to exit.
        page.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertNull(ShadowDialog.getLatestDialog());
        page.onBackPressed();
        AlertDialog dialog = MainActivityTest.latestDialog("EXIT");
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(page.isFinishing());
    }

    @Test
    public void backAndHomeCloseThePageAndContactAsksForTheContactTab() {
        Webview page = open("Levy", "/pages/2.html", true);
        MainActivityTest.assertTint(R.color.purple_700, page.privacyButton);
        // Set beforehand so the test can see back clear it.
        MainActivity.showContactUs = true;
        page.backButton.performClick();
        assertTrue(page.isFinishing());
        assertFalse(MainActivity.showContactUs);

        page = open("Levy", "/pages/2.html", false);
        MainActivity.showContactUs = true;
        page.homeButton.performClick();
        assertTrue(page.isFinishing());
        assertFalse(MainActivity.showContactUs);

        page = open("Levy", "/pages/2.html", false);
        // The contact button both finishes the page and sets the flag that MainActivity reads on
        // resume.
        page.contactButton.performClick();
        assertTrue(page.isFinishing());
        assertTrue(MainActivity.showContactUs);
    }
}
