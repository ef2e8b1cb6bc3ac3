/*
 * Keeps the signed-in user's profile in one private preferences file, "mysharedpref", behind a
 * single lazily created instance. userLogin writes the profile fields, setSessionId adds a session
 * number, isLoggedIn checks only whether a username is stored, and logout wipes the whole file.
 * The cart screen reads this same file and its "username", "usertype" and "userid" keys directly
 * by name.
 */
package com.example.orderapp;

import android.content.Context;
import android.content.SharedPreferences;

class SharePrefManager {

    private static final String SHARED_PREF_NAME = "mysharedpref";
    private final SharedPreferences sharedPreferences;

    // Keys
    private static final String KEY_USERNAME = "username";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_ID = "userid";
    private static final String KEY_NAME = "name";
    private static final String KEY_LOCATION = "location";
    private static final String KEY_CONTACTNO = "contactno";
    private static final String KEY_LASTLOGINDATE = "lastlogindate";
    private static final String KEY_USERTYPE = "usertype";
    private static final String KEY_ORDERCOUNT = "ordercount";

    private static final String KEY_SESSIONID = "sessionid";

    private SharePrefManager(Context context) {

        // The application context is used so the held preferences do not keep the calling activity
        // alive.
        sharedPreferences = context.getApplicationContext().getSharedPreferences(SHARED_PREF_NAME,
                Context.MODE_PRIVATE);

    }

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    private static volatile SharePrefManager instance;

    /**
     * Once the instance exists, the context passed on later calls is ignored.
     */
    public static SharePrefManager getInstance(Context context) {
        if (instance == null) {
            synchronized (SharePrefManager.class) {
                if (instance == null) {
                    instance = new SharePrefManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Always returns true; apply() writes to disk asynchronously, so true does not confirm the
     * write. A null username is stored as a removal, which leaves isLoggedIn false.
     */
    public boolean userLogin(int id, String username, String password, String name, String location, String contactno,
            String usertype, String lastlogindate, String ordercount) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(KEY_ID, id);
        editor.putString(KEY_USERNAME, username);
        editor.remove(KEY_PASSWORD); // the password is not kept on the device
        editor.putString(KEY_NAME, name);
        editor.putString(KEY_LOCATION, location);
        editor.putString(KEY_CONTACTNO, contactno);
        editor.putString(KEY_LASTLOGINDATE, lastlogindate);
        editor.putString(KEY_USERTYPE, usertype);
        editor.putString(KEY_ORDERCOUNT, ordercount);
        editor.apply();
        return true;

    }

    public boolean setSessionId(int id) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(KEY_SESSIONID, id);
        editor.apply();
        return true;
    }

    public boolean isLoggedIn() {
        return sharedPreferences.getString(KEY_USERNAME, null) != null;
    }
    /**
     * clear() also drops the session id, so nothing from the session survives.
     */
    public boolean logout() {

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.apply();
        return true;
    }
}
