package com.norvano.family360.other

import com.google.android.gms.maps.model.LatLng
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/** A position part way (fraction 0..1) from a to b. */
interface LatLngInterpolator {
    fun interpolate(fraction: Float, a: LatLng, b: LatLng): LatLng

    /** Along the great circle from a to b. */
    class Spherical : LatLngInterpolator {
        override fun interpolate(fraction: Float, a: LatLng, b: LatLng): LatLng {
            val lat1 = Math.toRadians(a.latitude)
            val lng1 = Math.toRadians(a.longitude)
            val lat2 = Math.toRadians(b.latitude)
            val lng2 = Math.toRadians(b.longitude)
            val angle = 2 * asin(sqrt(sin((lat1 - lat2) / 2).pow(2) + cos(lat1) * cos(lat2) * sin((lng1 - lng2) / 2).pow(2)))
            if (angle < 1e-9) return a
            val ka = sin((1 - fraction) * angle) / sin(angle)
            val kb = sin(fraction * angle) / sin(angle)
            val x = ka * cos(lat1) * cos(lng1) + kb * cos(lat2) * cos(lng2)
            val y = ka * cos(lat1) * sin(lng1) + kb * cos(lat2) * sin(lng2)
            val z = ka * sin(lat1) + kb * sin(lat2)
            return LatLng(Math.toDegrees(atan2(z, sqrt(x * x + y * y))), Math.toDegrees(atan2(y, x)))
        }
    }
}
