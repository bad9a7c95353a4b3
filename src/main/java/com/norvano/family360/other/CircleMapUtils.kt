package com.norvano.family360.other

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.android.gms.maps.model.LatLng
import com.norvano.family360.R
import com.norvano.family360.repository.apiClient.Presenter
import com.norvano.family360.repository.apiClient.References
import kotlin.math.cos

object CircleMapUtils {
    private const val EARTH_RADIUS_M = 6371009.0

    /**
     * Loads a member's picture, round, into imageView; without a url the member's saved picture
     * is used. onLoaded gets whether a picture was shown.
     */
    fun loadUserImage(url: String?, uid: String?, imageView: ImageView, onLoaded: ((Boolean) -> Unit)? = null) {
        if (url == null) {
            imageView.setImageResource(R.drawable.ic_baseline_person_pin_24)
            uid?.let { getSavedImageUrl(it) { saved -> if (saved != null) loadUserImage(saved, null, imageView, onLoaded) else onLoaded?.invoke(false) } }
                ?: onLoaded?.invoke(false)
            return
        }
        Glide.with(imageView.context).load(url)
            .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.ic_baseline_person_pin_24).error(R.drawable.ic_baseline_person_pin_24))
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    onLoaded?.invoke(false)
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    onLoaded?.invoke(true)
                    return false
                }
            })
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
