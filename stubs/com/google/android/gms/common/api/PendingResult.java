// Stand-in for Google Play services' PendingResult (play-services-base): the answer of a call on a
// GoogleApiClient; the callback is posted to the main looper, as the phone's Play services do.
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

public class PendingResult<R extends Result> {
    private final R result;

    public PendingResult(R result) { this.result = result; }
    public void setResultCallback(ResultCallback<? super R> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result));
    }
}
