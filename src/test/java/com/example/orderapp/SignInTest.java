/*
 * Exercises the launch screen, the sign-in form, the dashboard, the profile screen and sign-out. A
 * good pair finishes the form and opens the dashboard with the user's name and location, stores
 * session id 2 and keeps no password. A wrong pair shows the refusal toast and stores nothing,
 * while an empty field is refused before any other toast appears. The first-session pair opens the
 * password-change screen instead of the dashboard. The static form helper is also used by
 * PasswordTest to sign in with a changed password.
 */
package com.example.orderapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SignInTest extends AppHarness {

    /**
     * Fills both fields on a fresh sign-in screen and taps the button, then returns the screen so
     * callers can wait for it to finish.
     */
    static MainActivity signInWith(String username, String password) {
        MainActivity main = start(MainActivity.class);
        ((EditText) main.findViewById(R.id.username)).setText(username);
        ((EditText) main.findViewById(R.id.password)).setText(password);
        main.findViewById(R.id.loginbutton).performClick();
        return main;
    }

    @Test
    public void startOpensSignInWithoutUserAndDashboardWithOne() {
        appStart start = start(appStart.class);
        // With no user signed in, launch opens the sign-in form and finishes itself; after signIn
        // the same tap opens the dashboard.
        start.findViewById(R.id.idlaunch).performClick();
        started(start, MainActivity.class);
        assertTrue(start.isFinishing());

        signIn(3, "Ravi Kumar", 2);
        start = start(appStart.class);
        start.findViewById(R.id.idlaunch).performClick();
        started(start, DashBoard.class);
    }

    @Test
    public void goodPairIsStoredAndOpensDashboard() throws Exception {
        MainActivity main = signInWith("ravi", "secret");
        waitFor(main::isFinishing);
        DashBoard board = open(main, DashBoard.class);
        assertEquals("Ravi Kumar", text(board, R.id.idpartyName));
        assertEquals("Chennai", text(board, R.id.idpartyLocation));
        assertEquals(2, main.getSharedPreferences("mysharedpref", 0).getInt("sessionid", 0));
        // The session id is kept, but no 'password' key is written to the preferences.
        assertFalse(main.getSharedPreferences("mysharedpref", 0).contains("password"));
    }

    @Test
    public void wrongPairShowsServerMessageAndStoresNothing() throws Exception {
        MainActivity main = signInWith("ravi", "wrong");
        waitForToast("Invalid username or password");
        assertFalse(prefs().isLoggedIn());
        // The form stays open after the refusal, so the user can retry.
        assertFalse(main.isFinishing());
    }

    @Test
    public void emptyFieldIsRefusedAndSendsNothing() throws Exception {
        signInWith("ravi", "");
        // Lets pending work settle before counting, so a late second toast would raise the count
        // above one; the single toast must be the form's own refusal.
        settle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Enter Username and Password!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void firstSessionOpensChangePassword() throws Exception {
        MainActivity main = signInWith("meena", "first");
        waitFor(main::isFinishing);
        // This pair finishes the form and opens the password-change screen, not the dashboard.
        started(main, editPassword.class);
    }

    @Test
    public void dashboardShowsUserAndOpensEachScreen() {
        signIn(3, "Ravi Kumar", 2);
        DashBoard board = start(DashBoard.class);
        assertEquals("Ravi Kumar", text(board, R.id.idpartyName));
        assertEquals("Chennai", text(board, R.id.idpartyLocation));
        // controls and screens are parallel arrays in which the click on controls[i] must start
        // screens[i]; for example, index 4, the profile tile, starts profile. Both arrays need the
        // same length and order.
        int[] controls = {R.id.idPlaceOrder, R.id.idViewOrder, R.id.idOutstandingGrid, R.id.idLedgerRepGrid,
                R.id.idprofileLay, R.id.ideditprofileLay, R.id.idupleavelay};
        Class<?>[] screens = {placeorder.class, viewOrder.class, oustanding.class, ledgerRep.class,
                profile.class, editPassword.class, leave.class};
        for (int i = 0; i < controls.length; i++) {
            board.findViewById(controls[i]).performClick();
            // asSubclass throws ClassCastException if an entry in screens is not an Activity.
            started(board, screens[i].asSubclass(Activity.class));
        }
        board.onBackPressed();
        // Back from the dashboard opens the launch screen, not the sign-in form.
        started(board, appStart.class);
    }

    @Test
    public void profileShowsWhatDashboardHandsOver() {
        signIn(3, "Ravi Kumar", 2);
        DashBoard board = start(DashBoard.class);
        board.findViewById(R.id.idprofileLay).performClick();
        profile profile = open(board, profile.class);
        assertEquals("Ravi Kumar", text(profile, R.id.iduserProfileName));
        assertEquals("Chennai", text(profile, R.id.iduserlocation));
        assertEquals("sales", text(profile, R.id.idusertype));
        // Back from the profile returns to the dashboard.
        profile.onBackPressed();
        started(profile, DashBoard.class);
    }

    @Test
    public void signOutClearsUserAndOpensSignIn() {
        signIn(3, "Ravi Kumar", 2);
        DashBoard board = start(DashBoard.class);
        board.findViewById(R.id.idlogoutLay).performClick();
        // Sign-out clears the stored user before the sign-in form opens, and the dashboard
        // finishes itself.
        assertFalse(prefs().isLoggedIn());
        started(board, MainActivity.class);
        assertTrue(board.isFinishing());
    }
}
