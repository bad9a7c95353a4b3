// Stand-in for the Facebook SDK's FacebookSdk (facebook-core): the application context. The SDK gets
// it from a content provider at app start; the stand-in asks Android's ActivityThread for the running
// application instead (Robolectric creates manifest providers only on first use).
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private FacebookSdk() { }

    public static Context getApplicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("The SDK has not been initialized", e);
        }
    }
}
