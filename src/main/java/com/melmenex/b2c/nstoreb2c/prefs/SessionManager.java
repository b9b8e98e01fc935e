/*
 * Stores the login flag, user and session ids and a few extra values in the same "name"
 * preferences file as AppPreferences, so clearAll also wipes every AppPreferences value. Setters
 * use one shared editor and write at once with commit() or apply().
 */
package com.melmenex.b2c.nstoreb2c.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionManager {
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    Context context;
    int counter = 0;

    // Sharedpref file name
    private static final String PREF_NAME = "name";

    // All Shared Preferences Keys
    String loginKey = "login";

    String userIdKey = "user_id";
    String sessionIdKey = "session_id";

    String awseldIdKey = "awseld_id";
    String groupStoreListKey = "groupstorelist";

    // Constructor

    public SessionManager(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public void setLoggedIn(boolean boolValue){
        editor.putBoolean(loginKey, boolValue);
        editor.commit();
    }

    public void setUserSession(String userId, String sessionId){
        editor.putString(userIdKey, userId);
        editor.putString(sessionIdKey, sessionId);
        editor.commit();
    }

    public void setAwseldId(String awseldId) {
        editor.putString(awseldIdKey, awseldId);
        editor.apply();
    }

    public String getUserId(){
        return  prefs.getString(userIdKey, "");
    }

    public String getSessionId(){
        return  prefs.getString(sessionIdKey, "");
    }

    /**
     * Returns null when unset, unlike getUserId and getSessionId, which return "".
     */
    public String getAwseldId() {
        return  prefs.getString(awseldIdKey, null);
    }

    public void clearAwseldId(){
        editor.remove(awseldIdKey);
        editor.commit();
    }

    /**
     * clear() is applied before the put at write time. The file is left holding only "login",
     * stored as an empty string rather than the boolean that setLoggedIn writes.
     */
    public void clearAll(){
        SharedPreferences.Editor _prefEditor = prefs.edit();
        _prefEditor.putString(loginKey, "");
        _prefEditor.clear();
        _prefEditor.apply();
        _prefEditor.commit();
    }

    public void setGroupStoreList(String groupStore){
        editor.putString(groupStoreListKey, groupStore);
        editor.commit();
    }
}
