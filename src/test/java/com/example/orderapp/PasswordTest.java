/*
 * Drives the password-change screen by typing both entries and tapping update, then checks the
 * toast, the next screen started and the stored session id. Mismatched or empty entries, a change
 * the server refuses and a change that cannot reach the server all leave the screen and the
 * session id as they were. An equal pair finishes the screen, opens the dashboard and raises the
 * session id from 2 to 3, and the new password then signs in. Back returns to this screen with
 * session id 1 and opens the dashboard with 2.
 */
package com.example.orderapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PasswordTest extends AppHarness {

    /**
     * Starts a fresh change screen each call, so a second call in one test does not reuse the
     * first screen's fields; the screen is returned so callers can check what it started.
     */
    static editPassword change(String one, String two) {
        editPassword screen = start(editPassword.class);
        ((EditText) screen.findViewById(R.id.iduserProfPass)).setText(one);
        ((EditText) screen.findViewById(R.id.iduserProfPassTwo)).setText(two);
        screen.findViewById(R.id.idUpdatePassBtn).performClick();
        return screen;
    }

    @Test
    public void mismatchAndEmptyAreRefused() throws Exception {
        signIn(3, "Ravi Kumar", 2);
        editPassword screen = change("one", "two");
        waitForToast("Your Entered Passwords doesn't Match!! ReEnter Once");
        // A null next activity means the refused pair opened no other screen.
        assertNull(shadowOf(screen).getNextStartedActivity());
        screen = change("", "");
        waitForToast("Password is Empty!!");
        assertNull(shadowOf(screen).getNextStartedActivity());
        // Still 2, the session id passed to signIn, so neither refusal changed the stored session.
        assertEquals(2, screen.getSharedPreferences("mysharedpref", 0).getInt("sessionid", 0));
    }

    @Test
    public void equalPasswordsChangeItOnTheServerAndRaiseTheSession() throws Exception {
        signIn(3, "Ravi Kumar", 2);
        editPassword screen = change("newpass", "newpass");
        waitFor(screen::isFinishing);
        started(screen, DashBoard.class);
        // The session id passed to signIn was 2; the accepted change stores 2 + 1 = 3.
        assertEquals(3, screen.getSharedPreferences("mysharedpref", 0).getInt("sessionid", 0));
        settle();

        // Signs in again through SignInTest's helper with the new password, so the test fails
        // unless the change reached the server.
        MainActivity main = SignInTest.signInWith("ravi", "newpass");
        waitFor(main::isFinishing);
        started(main, DashBoard.class);
        assertEquals(3, main.getSharedPreferences("mysharedpref", 0).getInt("sessionid", 0));
    }

    @Test
    public void refusedOrFailedChangeKeepsScreenAndSession() throws Exception {
        // User id 99 is refused with 'Password not updated' even though both entries match.
        signIn(99, "Nobody", 2);
        editPassword screen = change("newpass", "newpass");
        waitForToast("Password not updated");
        // With the server stopped, the next attempt fails before any answer arrives, and its toast
        // is matched only by the prefix 'Internet Error'.
        server.stop();
        change("newpass", "newpass");
        waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("Internet Error"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Internet Error"));
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(2, screen.getSharedPreferences("mysharedpref", 0).getInt("sessionid", 0));
    }

    @Test
    public void backInsistsWhileThePasswordWasNeverChanged() throws Exception {
        // With session id 1, back restarts the change screen and shows a toast whose text begins
        // with a space.
        signIn(4, "Meena Iyer", 1);
        editPassword screen = start(editPassword.class);
        screen.onBackPressed();
        started(screen, editPassword.class);
        assertEquals(" Kindly Update Password!!", ShadowToast.getTextOfLatestToast());

        signIn(4, "Meena Iyer", 2);
        screen = start(editPassword.class);
        screen.onBackPressed();
        started(screen, DashBoard.class);
    }
}
