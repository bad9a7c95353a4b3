package com.norvano.family360.adaptors

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolylineOptions
import com.norvano.family360.R
import com.norvano.family360.dataModels.ModelTimeLine
import com.norvano.family360.databinding.ItemTimelineBinding
import com.norvano.family360.other.Utils
import com.norvano.family360.ui.activities.EditMyPlace
import com.norvano.family360.ui.activities.PlaceDetailActivity
import com.norvano.family360.ui.activities.TripDetailsActivity

/**
 * The timeline of FetchLocationHistory.processHistory: stops (time range, address, add to places)
 * and trips (time, distance, the route on a small map). A stop opens PlaceDetailActivity, a trip
 * TripDetailsActivity. tripsOnly leaves the stops out; over more than one day (singleDay false) the
 * first row of each day shows the day.
 */
class TimeLineAdapter(
    private val context: Context,
    private val tripsOnly: Boolean,
    private val singleDay: Boolean,
    private val userName: String?
) : RecyclerView.Adapter<TimeLineAdapter.TimeLineViewHolder>() {

    private val items = ArrayList<ModelTimeLine>()

    fun setTimeLineItems(items: ArrayList<ModelTimeLine>) {
        this.items.clear()
        this.items.addAll(if (tripsOnly) items.filter { it.staticMapUrl != null } else items)
        if (tripsOnly) this.items.forEachIndexed { i, trip ->
            trip.showTag = i == 0 || Utils.getDayFromTimeStamp(trip.walkStartTime) != Utils.getDayFromTimeStamp(this.items[i - 1].walkStartTime)
        }
        notifyDataSetChanged()
    }

    class TimeLineViewHolder(val binding: ItemTimelineBinding) : RecyclerView.ViewHolder(binding.root) {
        fun clearView() = binding.mapImage.getMapAsync {
            it.clear()
            it.mapType = GoogleMap.MAP_TYPE_NONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeLineViewHolder {
        val binding = ItemTimelineBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.mapImage.onCreate(null)
        return TimeLineViewHolder(binding)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: TimeLineViewHolder, position: Int) {
        val item = items[position]
        val trip = item.staticMapUrl != null
        with(holder.binding) {
            dateTag.visibility = if (!singleDay && item.showTag) View.VISIBLE else View.GONE
            dateTag.text = Utils.getDayFromTimeStamp(Utils.getTimeStampFromHash(item.timeStamp) ?: item.walkStartTime)
            memberImage.contentDescription = userName
            mapImage.visibility = if (trip) View.VISIBLE else View.GONE
            addToPlaces.visibility = if (trip) View.GONE else View.VISIBLE
            if (trip) {
                duration.text = item.duration
                distance.text = item.distance
                showRoute(holder, item.staticMapUrl)
            } else {
                duration.text = Utils.getTimeRange(item)
                distance.text = item.currentAddress
                addToPlaces.setOnClickListener {
                    context.startActivity(Intent(context, EditMyPlace::class.java)
                        .putExtra("latitude", item.latitude?.toDoubleOrNull())
                        .putExtra("longitude", item.longitude?.toDoubleOrNull()))
                }
            }
            root.setOnClickListener {
                val screen = if (trip) TripDetailsActivity::class.java else PlaceDetailActivity::class.java
                context.startActivity(Intent(context, screen).putExtra("timeLineObject", item))
            }
        }
    }

    /** The route of the static map URL: its "path" entries after the two style entries. */
    private fun showRoute(holder: TimeLineViewHolder, url: String?) {
        val points = Uri.parse(url).getQueryParameter("path")?.split("|")?.drop(2)
            ?.mapNotNull { entry -> entry.split(",").takeIf { it.size == 2 }?.let { LatLng(it[0].toDouble(), it[1].toDouble()) } }
            .orEmpty()
        holder.binding.mapImage.getMapAsync { map ->
            map.clear()
            map.mapType = GoogleMap.MAP_TYPE_NORMAL
            map.addPolyline(PolylineOptions().width(5f).color(ContextCompat.getColor(context, R.color.darkAppColor)).addAll(points))
            points.getOrNull(points.size / 2)?.let { map.moveCamera(CameraUpdateFactory.newLatLngZoom(it, 13f)) }
        }
    }
}
