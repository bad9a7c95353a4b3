package com.norvano.family360.other

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.maps.model.LatLng
import com.norvano.family360.R
import com.norvano.family360.repository.apiClient.Presenter
import com.norvano.family360.repository.apiClient.References
import kotlin.math.cos

object CircleMapUtils {
    private const val EARTH_RADIUS_M = 6371009.0

    /**
     * Loads a member's picture, round, into imageView; without a url the member's saved picture
     * is used. onLoaded(true) comes only when that saved url first had to be fetched from the
     * cloud, so a list row redrawn on it finds it cached and does not ask again.
     */
    fun loadUserImage(url: String?, uid: String?, imageView: ImageView, onLoaded: ((Boolean) -> Unit)? = null) {
        if (url == null) {
            imageView.setImageResource(R.drawable.ic_baseline_person_pin_24)
            val cached = uid?.let { Utils.getStringValue("cachedImageUrl$it", null) }
            if (cached != null) return loadUserImage(cached, null, imageView)
            uid?.let { getSavedImageUrl(it) { saved -> if (saved != null) { loadUserImage(saved, null, imageView); onLoaded?.invoke(true) } } }
            return
        }
        Glide.with(imageView.context).load(url)
            .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.ic_baseline_person_pin_24).error(R.drawable.ic_baseline_person_pin_24))
            .into(imageView)
    }

    /** The member's picture url as cached ("cachedImageUrl"+uid), else from dpMap, then cached. */
    fun getSavedImageUrl(uid: String, completion: (String?) -> Unit) {
        Utils.getStringValue("cachedImageUrl$uid", null)?.let { return completion(it) }
        Presenter.taskForGETRequest(References.getUrl(References.dpMap(uid)), String::class.java) { url, _ ->
            url?.let { Utils.putStringValue("cachedImageUrl$uid", it) }
            completion(url)
        }
    }

    /** The point dNorth metres north and dEast metres east of from. */
    fun move(from: LatLng, dNorth: Double, dEast: Double): LatLng {
        val lat = from.latitude + Math.toDegrees(dNorth / EARTH_RADIUS_M)
        val lng = from.longitude + Math.toDegrees(dEast / (EARTH_RADIUS_M * cos(Math.toRadians(from.latitude))))
        return LatLng(lat, lng)
    }
}
