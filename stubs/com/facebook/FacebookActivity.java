// Stand-in for the Facebook SDK's login screen (facebook-common's FacebookActivity), declared in the
// app's manifest. The account the user would log in with is configured on this machine by the system
// property stubs.facebook.account, "Display Name <email>" (never fixed in code): the activity finishes
// at once with RESULT_OK and that account, or with RESULT_CANCELED when the property is unset.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FacebookActivity extends Activity {
    public static final String EXTRA_ID = "facebook.id", EXTRA_NAME = "facebook.name", EXTRA_EMAIL = "facebook.email";
    private static final Pattern ACCOUNT = Pattern.compile("\\s*(.*?)\\s*<\\s*([^<>\\s]+)\\s*>\\s*");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String account = System.getProperty("stubs.facebook.account");
        Matcher m = account == null ? null : ACCOUNT.matcher(account);
        if (m == null || !m.matches()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_ID, id(m.group(2)))
                    .putExtra(EXTRA_NAME, m.group(1)).putExtra(EXTRA_EMAIL, m.group(2)));
        }
        finish();
    }

    private static String id(String email) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(email.toLowerCase(Locale.ROOT).getBytes(StandardCharsets.UTF_8));
            return "10" + String.format(Locale.ROOT, "%015d", new BigInteger(1, hash).mod(BigInteger.TEN.pow(15)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
