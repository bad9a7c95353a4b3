// Stand-in for the Facebook SDK's AccessToken (facebook-core). The token is the JSON text
// {"id","name","email"} that the Firebase Auth stand-in reads (see README); id is derived from the
// email. The current token is kept in the app's preferences, as the SDK caches it.
package com.facebook;

import android.content.Context;
import android.content.SharedPreferences;

public final class AccessToken {
    private static final String PREFS = "com.facebook.AccessTokenManager.SharedPreferences";
    private final String token;

    public AccessToken(String token) { this.token = token; }
    public String getToken() { return token; }

    public static AccessToken getCurrentAccessToken() {
        String token = prefs().getString("token", null);
        return token == null ? null : new AccessToken(token);
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        if (accessToken == null) prefs().edit().remove("token").apply();
        else prefs().edit().putString("token", accessToken.token).apply();
    }

    private static SharedPreferences prefs() {
        return FacebookSdk.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
    @Override public String toString() { return "{AccessToken token:ACCESS_TOKEN_REMOVED}"; }
}
