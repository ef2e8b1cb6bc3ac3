/*
 * Gives each test a cleared SharePrefManager and its own order server over the test data. Static
 * helpers store a sign-in, start screens, follow the screens those screens launch and read list
 * rows. Volley answers come back from other threads while the main looper runs only when idled, so
 * every wait goes through waitFor, which sleeps and advances the looper in turn.
 */
package com.example.orderapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import orderserver.OrderServer;

/** Runs each test against a fresh order server stand-in on the tests' own data. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {

    OrderServer server;

    @Before
    public void startServer() throws Exception {
        // SharePrefManager keeps the first test's preferences in a static field
        Field instance = SharePrefManager.class.getDeclaredField("instance");
        // Clearing the static field makes the next getInstance build a new manager, so no sign-in
        // carries over from an earlier test. This depends on the field being named instance.
        instance.setAccessible(true);
        instance.set(null, null);
        server = new OrderServer("src/test/resources/test-data.json");
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    static SharePrefManager prefs() {
        return SharePrefManager.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Stores a user as a good sign-in does. */
    static void signIn(int id, String name, int sessionid) {
        // Arguments follow the order MainActivity passes from a login answer; any session id other
        // than 1 keeps the user off the password change route.
        prefs().userLogin(id, "user" + id, "pw", name, "Chennai", "98400", "sales", "", "0");
        prefs().setSessionId(sessionid);
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Each round is a 10 ms sleep plus 20 ms of looper time, for at most 500 rounds. A
        // condition that never holds gives up after about five seconds without failing. The
        // closing 100 ms idle runs work posted by whatever made the condition true.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Gives an answer that may still come the time to arrive. */
    static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 500;
        // The condition turns true only after the half second, so this always waits that long
        // while keeping the looper running.
        waitFor(() -> System.currentTimeMillis() > end);
    }

    static void waitForToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** The screen that the activity started last, checked to be of the given class. */
    static Intent started(Activity from, Class<? extends Activity> screen) {
        // getNextStartedActivity removes the intent it returns, so each call looks at the next
        // screen started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static <T extends Activity> T open(Activity from, Class<T> screen) {
        return start(screen, started(from, screen));
    }

    /** The texts of one view in each row that the list shows, after waiting for rows to show. */
    static List<String> column(Activity screen, int id) throws InterruptedException {
        ViewGroup list = screen.findViewById(R.id.recyclerView);
        // Only rows attached now are read; with no rows this waits the full five seconds and
        // returns an empty list.
        waitFor(() -> list.getChildCount() > 0);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    static View row(Activity screen, int position, int id) throws InterruptedException {
        ViewGroup list = screen.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() > position);
        return list.getChildAt(position).findViewById(id);
    }
}
