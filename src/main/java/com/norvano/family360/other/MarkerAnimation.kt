package com.norvano.family360.other

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.animation.AccelerateDecelerateInterpolator
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

object MarkerAnimation {
    private const val DURATION_MS = 3000f

    /** Moves marker to finalPosition over 3 s, a frame every 16 ms. */
    fun animateMarkerToGB(marker: Marker, finalPosition: LatLng, latLngInterpolator: LatLngInterpolator) {
        val startPosition = marker.position
        val handler = Handler(Looper.getMainLooper())
        val start = SystemClock.uptimeMillis()
        val interpolator = AccelerateDecelerateInterpolator()
        handler.post(object : Runnable {
            override fun run() {
                val t = (SystemClock.uptimeMillis() - start) / DURATION_MS
                marker.position = latLngInterpolator.interpolate(interpolator.getInterpolation(t.coerceAtMost(1f)), startPosition, finalPosition)
                if (t < 1) handler.postDelayed(this, 16)
            }
        })
    }
}
