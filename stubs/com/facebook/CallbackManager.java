// Stand-in for the Facebook SDK's CallbackManager (facebook-core): the activity hands it every
// onActivityResult; it passes the one of a request code it knows (the login's) to its callback.
package com.facebook;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() { return new Impl(); }
    }

    /** Stand-in only: how LoginManager.registerCallback registers with it. */
    final class Impl implements CallbackManager {
        public interface Callback {
            boolean onActivityResult(int resultCode, Intent data);
        }

        private final Map<Integer, Callback> callbacks = new HashMap<>();

        public void registerCallback(int requestCode, Callback callback) { callbacks.put(requestCode, callback); }

        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            Callback c = callbacks.get(requestCode);
            return c != null && c.onActivityResult(resultCode, data);
        }
    }
}
