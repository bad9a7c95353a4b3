// Stand-in for Google Sign-In's GoogleSignInAccount (play-services-auth): the account the stand-in
// sign-in answered. Its ID token is the JSON text {"sub","email","name","picture"} that the Firebase
// Auth stand-in reads (see README); sub is derived from the email.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String idToken;

    public GoogleSignInAccount(String idToken) { this.idToken = idToken; }
    public String getIdToken() { return idToken; }
}
