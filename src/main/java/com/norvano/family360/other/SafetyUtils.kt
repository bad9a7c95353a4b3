package com.norvano.family360.other

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.android.gms.maps.model.LatLng
import com.norvano.family360.R
import java.util.concurrent.TimeUnit

object SafetyUtils {

    /** Whether a "watch over me" trip of this user is running. */
    fun setWOMStatus(on: Boolean) = Utils.putValue("womStatus", on)

    fun setLastWOMId(womId: String) = Utils.putStringValue("lastWOMId", womId)

    /**
     * The link that opens this user's "watch over me" trip womId; with hasExpiration it is valid
     * for a day.
     */
    fun generateWOMShareLink(womId: String, hasExpiration: Boolean = false, completion: (String?) -> Unit) {
        val builder = Uri.Builder().scheme("https").authority(Utils.getContext().getString(R.string.deep_link_host))
            .appendPath("wom").appendQueryParameter("uid", Utils.getUid()).appendQueryParameter("womId", womId)
        if (hasExpiration) {
            builder.appendQueryParameter("expiry", (System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1)).toString())
        }
        completion(builder.build().toString())
    }

    fun openLinkInMaps(context: Context, latLng: LatLng) {
        val position = "${latLng.latitude},${latLng.longitude}"
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:$position?q=$position")))
    }
}
