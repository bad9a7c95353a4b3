// Stand-in for Google Sign-In's Auth entry points (play-services-auth): the sign-in intent opens the
// stand-in account chooser (SignInHubActivity), whose answer getSignInResultFromIntent reads. No
// account stays signed in on the "phone" between sign-ins, so signOut has nothing to clear.
package com.google.android.gms.auth.api;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public final class Auth {
    public static final Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API = new Api<>("Auth.GOOGLE_SIGN_IN_API");

    public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi() {
        @Override
        public Intent getSignInIntent(GoogleApiClient client) {
            GoogleSignInOptions options = client.getApiOptions(GOOGLE_SIGN_IN_API);
            return new Intent(client.getContext(), SignInHubActivity.class)
                    .putExtra(SignInHubActivity.EXTRA_SERVER_CLIENT_ID, options == null ? null : options.getServerClientId());
        }

        @Override
        public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            if (data == null) return null;
            if (data.getBooleanExtra(SignInHubActivity.EXTRA_SIGNED_IN, false)) {
                return new GoogleSignInResult(new GoogleSignInAccount(data.getStringExtra(SignInHubActivity.EXTRA_ID_TOKEN)), Status.RESULT_SUCCESS);
            }
            return new GoogleSignInResult(null, new Status(data.getIntExtra(SignInHubActivity.EXTRA_STATUS, SignInHubActivity.SIGN_IN_CANCELLED)));
        }

        @Override public PendingResult<Status> signOut(GoogleApiClient client) {
            return new PendingResult<>(Status.RESULT_SUCCESS);
        }
    };

    private Auth() { }
}
