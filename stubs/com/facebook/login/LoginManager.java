// Stand-in for the Facebook SDK's LoginManager (facebook-login): logging in starts the stand-in
// login screen (FacebookActivity) for a result; the activity hands that result to its
// CallbackManager, which sets the current AccessToken and calls the registered FacebookCallback
// (onSuccess, or onCancel when no account answered).
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;

public class LoginManager {
    /** The SDK's login request code (CallbackManagerImpl.RequestCodeOffset.Login). */
    static final int REQUEST_CODE = 0xface;
    private static LoginManager instance;

    public static synchronized LoginManager getInstance() {
        if (instance == null) instance = new LoginManager();
        return instance;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        activity.startActivityForResult(new Intent(activity, FacebookActivity.class), REQUEST_CODE);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((CallbackManager.Impl) callbackManager).registerCallback(REQUEST_CODE, (resultCode, data) -> {
            if (resultCode != Activity.RESULT_OK || data == null || !data.hasExtra(FacebookActivity.EXTRA_ID)) {
                callback.onCancel();
                return true;
            }
            try {
                AccessToken token = new AccessToken(new JSONObject().put("id", data.getStringExtra(FacebookActivity.EXTRA_ID))
                        .put("name", data.getStringExtra(FacebookActivity.EXTRA_NAME))
                        .put("email", data.getStringExtra(FacebookActivity.EXTRA_EMAIL)).toString());
                AccessToken.setCurrentAccessToken(token);
                callback.onSuccess(new LoginResult(token));
            } catch (JSONException e) {
                callback.onError(new FacebookException(e.getMessage()));
            }
            return true;
        });
    }

    public void logOut() { AccessToken.setCurrentAccessToken(null); }
}
