// Stand-in for Google Play services' GoogleApiClient (play-services-base). It connects to the
// stand-in services in stubs/, which run in this process: connect() completes on the main looper
// (onConnected is posted, isConnected() is false until then), and enableAutoManage connects in the
// activity's onStart and disconnects in its onStop. The connection does not fail here.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.google.android.gms.common.ConnectionResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class GoogleApiClient {
    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    private final Context context;
    private final Map<Api<?>, Object> apis;
    private final List<ConnectionCallbacks> callbacks = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private LifecycleEventObserver autoManage;
    private boolean connecting;
    private boolean connected;

    private GoogleApiClient(Builder b) {
        context = b.context;
        apis = b.apis;
        callbacks.addAll(b.callbacks);
        if (b.managedBy != null) {
            autoManage = (source, event) -> {
                if (event == Lifecycle.Event.ON_START) connect();
                else if (event == Lifecycle.Event.ON_STOP) disconnect();
            };
            b.managedBy.getLifecycle().addObserver(autoManage);
        }
    }

    public Context getContext() { return context; }

    /** Stand-in only: the options this client was built with for the given API, or null. */
    @SuppressWarnings("unchecked")
    public <O> O getApiOptions(Api<O> api) { return (O) apis.get(api); }

    public void connect() {
        if (connected || connecting) return;
        connecting = true;
        main.post(() -> {
            if (!connecting) return;
            connecting = false;
            connected = true;
            for (ConnectionCallbacks c : callbacks) c.onConnected(null);
        });
    }

    public void disconnect() { connecting = false; connected = false; }
    public boolean isConnected() { return connected; }

    /** As on a phone: a client already connected calls the new callback's onConnected at once (posted). */
    public void registerConnectionCallbacks(ConnectionCallbacks c) {
        callbacks.add(c);
        if (connected) main.post(() -> c.onConnected(null));
    }

    /** The connection never fails here, so the listener is never called. */
    public void registerConnectionFailedListener(OnConnectionFailedListener l) { }

    public void stopAutoManage(FragmentActivity activity) {
        if (autoManage != null) activity.getLifecycle().removeObserver(autoManage);
        autoManage = null;
    }

    public static final class Builder {
        private final Context context;
        private final Map<Api<?>, Object> apis = new HashMap<>();
        private final List<ConnectionCallbacks> callbacks = new CopyOnWriteArrayList<>();
        private FragmentActivity managedBy;

        public Builder(Context context) { this.context = context; }
        public Builder addApi(Api<?> api) { apis.put(api, null); return this; }
        public <O> Builder addApi(Api<O> api, O options) { apis.put(api, options); return this; }
        public Builder addConnectionCallbacks(ConnectionCallbacks c) { callbacks.add(c); return this; }

        /** The connection never fails here, so the listener is never called. */
        public Builder addOnConnectionFailedListener(OnConnectionFailedListener l) { return this; }

        public Builder enableAutoManage(FragmentActivity activity, OnConnectionFailedListener l) {
            managedBy = activity;
            return this;
        }

        public GoogleApiClient build() { return new GoogleApiClient(this); }
    }
}
