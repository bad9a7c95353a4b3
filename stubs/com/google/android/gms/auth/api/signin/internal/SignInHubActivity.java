// Stand-in for Google Sign-In's account chooser (play-services-auth's SignInHubActivity), declared
// in the app's manifest. The account the user would pick is configured on this machine by the system
// property stubs.google.account, "Display Name <email>" (never fixed in code): the activity finishes
// at once with RESULT_OK and that account, or with RESULT_CANCELED when the property is unset.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SignInHubActivity extends Activity {
    public static final String EXTRA_SERVER_CLIENT_ID = "signin.serverClientId";
    public static final String EXTRA_SIGNED_IN = "signin.signedIn";
    public static final String EXTRA_ID_TOKEN = "signin.idToken";
    public static final String EXTRA_STATUS = "signin.status";

    /** GoogleSignInStatusCodes.SIGN_IN_CANCELLED */
    public static final int SIGN_IN_CANCELLED = 12501;
    private static final Pattern ACCOUNT = Pattern.compile("\\s*(.*?)\\s*<\\s*([^<>\\s]+)\\s*>\\s*");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String account = System.getProperty("stubs.google.account");
        Matcher m = account == null ? null : ACCOUNT.matcher(account);
        if (m == null || !m.matches()) {
            setResult(RESULT_CANCELED, new Intent().putExtra(EXTRA_STATUS, SIGN_IN_CANCELLED));
        } else {
            Intent data = new Intent().putExtra(EXTRA_SIGNED_IN, true);
            if (getIntent().getStringExtra(EXTRA_SERVER_CLIENT_ID) != null) {
                data.putExtra(EXTRA_ID_TOKEN, idToken(m.group(1), m.group(2)));
            }
            setResult(RESULT_OK, data);
        }
        finish();
    }

    private static String idToken(String name, String email) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(email.toLowerCase(Locale.ROOT).getBytes(StandardCharsets.UTF_8));
            String sub = "1" + String.format(Locale.ROOT, "%020d", new BigInteger(1, hash).mod(BigInteger.TEN.pow(20)));
            return new JSONObject().put("sub", sub).put("email", email)
                    .put("name", name.isEmpty() ? JSONObject.NULL : name).put("picture", JSONObject.NULL).toString();
        } catch (NoSuchAlgorithmException | JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
