/*
 * A shared Robolectric base for the app's tests. Before each test it makes sure the local content
 * server runs and resets Picasso and the main activity's static fields. Its helpers build
 * MainActivity aimed at that server and pump the main looper until asynchronous replies land.
 */
package com.pritalio.malaysiaforeignerworker;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;

import content.ContentServer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Plays the phone's part: Picasso's provider, the content stand-in with the main screen's requests
 * pointed at it, and a fresh start for the app's static state.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Started on first use and then kept for the rest of the run, so every test and subclass talks
     * to the same server and base.
     */
    static ContentServer content;

    @Before
    public void startContent() throws Exception {
        if (content == null) {
            content = ContentServer.start();
        }
        // Each test is a new start of the app: Picasso's singleton, kept across tests in one sandbox,
        // would wait for dispatcher messages that Robolectric cleared after the last test.
        Field picasso = Picasso.class.getDeclaredField("singleton");
        picasso.setAccessible(true);
        picasso.set(null, null);
        // Registers Picasso's provider under the app-specific authority after the reset, so a new
        // Picasso singleton can be built from it.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.pritalio.malaysiaforeignerworker.com.squareup.picasso");
        // Static fields outlive the activity, so values one test sets, such as the privacy URL,
        // would otherwise carry into the next test.
        MainActivity.privacyPolicyUrl = null;
        MainActivity.interstitialAdUnitId = null;
        MainActivity.showContactUs = false;
    }

    /** Runs the main looper until done holds, as the replies of other threads arrive. */
    static void waitFor(BooleanSupplier done) {
        // Allows ten seconds of wall time. Each pass advances the looper's clock by 50 ms to
        // deliver posted replies, then sleeps 10 ms so the network threads can finish.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until both the list and the settings have arrived. */
    static MainActivity loaded(MainActivity activity) {
        // The adapter appears once the list is parsed and interstitialFlag once the settings are,
        // so both replies must have landed.
        waitFor(() -> activity.gridView.getAdapter() != null && activity.interstitialFlag != null);
        return activity;
    }

    static MainActivity startMain() {
        // setup drives the activity to resumed, which sends both requests.
        return loaded(buildMain(null).setup().get());
    }

    /** Builds MainActivity with its two requests pointed at the content stand-in. */
    static ActivityController<MainActivity> buildMain(Intent intent) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent);
        // Rewritten on the built but not yet created activity, so the requests that setup sends
        // already use the new base.
        pointAt(controller.get(), content.base + "/");
        return controller;
    }

    /** Sends the settings and list requests, made for https://apps.example/, to base instead. */
    static void pointAt(MainActivity activity, String base) {
        activity.jsonUrl = activity.jsonUrl.replaceFirst(".*/App/", base + "App/");
        activity.dataPanelUrl = activity.dataPanelUrl.replaceFirst(".*/App/", base + "App/");
    }

    static String startedClass(android.app.Activity activity) {
        // Takes the next intent off the shadow's queue, so two calls in a row see different
        // starts. It returns null when nothing else was started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
