// Stand-in for Google Sign-In's GoogleSignInOptions (play-services-auth): with requestIdToken the
// stand-in sign-in (SignInHubActivity) answers an ID token; email and profile are always answered.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(null);

    private final String serverClientId;

    private GoogleSignInOptions(String serverClientId) { this.serverClientId = serverClientId; }
    public String getServerClientId() { return serverClientId; }

    public static final class Builder {
        private String serverClientId;

        public Builder(GoogleSignInOptions options) { serverClientId = options.serverClientId; }
        public Builder requestIdToken(String serverClientId) { this.serverClientId = serverClientId; return this; }
        public Builder requestEmail() { return this; }
        public Builder requestProfile() { return this; }
        public GoogleSignInOptions build() { return new GoogleSignInOptions(serverClientId); }
    }
}
