/*
 * Runs the app end to end on Robolectric and prints each step's outcome: Splash's hand-off, the
 * grid titles, which views are shown and the settings that were read.
 */
package com.pritalio.malaysiaforeignerworker;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start (README): does the phone's part and no more. Picasso's provider and the content
 * stand-in come from AppTestBase; this launches Splash, lets its 3 s pass, creates the MainActivity
 * that Splash started, waits for both loads and prints what the screen shows. Not a test: the
 * build leaves it out unless named with -Dtest=Start.
 */
public class Start extends AppTestBase {

    static String shown(View view) {
        // Anything not VISIBLE, whether INVISIBLE or GONE, prints as hidden.
        return view.getVisibility() == View.VISIBLE ? "shown" : "hidden";
    }

    @Test
    public void start() {
        System.out.println("Content stand-in at " + content.base);
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Three seconds of looper time lets Splash's timer fire; next is then the intent it
        // started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Splash finished: " + splash.isFinishing() + ", started " + next.getComponent().getShortClassName());
        // Built from Splash's own intent, so MainActivity starts as Splash asked, with the
        // requests still aimed at the local server.
        MainActivity main = loaded(buildMain(next).setup().get());
        // The adapter alone creates no child views. Waiting until the grid has one child per item
        // lets the loop below read every title.
        waitFor(() -> main.gridView.getChildCount() == main.items.size());
        System.out.println(main.getString(R.string.app_name) + ": grid of " + main.gridView.getChildCount() + " entries");
        for (int i = 0; i < main.gridView.getChildCount(); i++) {
            System.out.println("  " + ((TextView) main.gridView.getChildAt(i).findViewById(R.id.text)).getText());
        }
        System.out.println("main area " + shown(main.mainLayout) + ", contact panel " + shown(main.contactUsLayout)
                + ", no-internet card " + shown(main.noInternetCard) + ", progress " + shown(main.progressBar));
        System.out.println("privacy page " + MainActivity.privacyPolicyUrl + ", update " + main.updateFlag
                + ", interstitial " + main.interstitialFlag);
    }
}
