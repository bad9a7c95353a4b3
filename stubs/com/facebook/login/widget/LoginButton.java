// Stand-in for the Facebook SDK's LoginButton (facebook-login): a Button that logs in through
// LoginManager with its read permissions, or logs out when a user is logged in.
package com.facebook.login.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class LoginButton extends Button {
    private List<String> permissions = Collections.emptyList();

    public LoginButton(Context context) { this(context, null); }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (AccessToken.getCurrentAccessToken() != null) {
                LoginManager.getInstance().logOut();
                label();
                return;
            }
            Context c = getContext();
            while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
            LoginManager.getInstance().logInWithReadPermissions((Activity) c, permissions);
        });
    }

    public void setReadPermissions(String... permissions) { this.permissions = Arrays.asList(permissions); }
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        LoginManager.getInstance().registerCallback(callbackManager, callback);
    }

    @Override
    protected void onAttachedToWindow() { super.onAttachedToWindow(); label(); }
    private void label() {
        setText(AccessToken.getCurrentAccessToken() != null ? "Log out" : "Continue with Facebook");
    }
}
