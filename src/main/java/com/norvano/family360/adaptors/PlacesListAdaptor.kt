package com.norvano.family360.adaptors

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norvano.family360.dataModels.ModelGeofence
import com.norvano.family360.databinding.SampleGeofenceBinding
import com.norvano.family360.other.Refresher
import com.norvano.family360.other.Utils
import com.norvano.family360.repository.apiClient.Presenter
import com.norvano.family360.repository.apiClient.References
import com.norvano.family360.ui.activities.EditMyPlace

/**
 * The places of circle circleId. A row opens the place in EditMyPlace; the circle's admin and the
 * place's creator may delete it (with its alert choices).
 */
class PlacesListAdaptor(private val context: Context, private val circleId: String) :
    RecyclerView.Adapter<PlacesListAdaptor.PlaceHolder>() {

    private var places = ArrayList<ModelGeofence>()
    private var adminUid: String? = null

    fun setAdminUid(uid: String?) {
        adminUid = uid
    }

    fun setPlacesList(list: ArrayList<ModelGeofence>) {
        places = list
    }

    inner class PlaceHolder(val binding: SampleGeofenceBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceHolder {
        val binding = SampleGeofenceBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.showPlaceSwitch.visibility = View.GONE
        binding.alertsSwitch.visibility = View.GONE
        return PlaceHolder(binding)
    }

    override fun onBindViewHolder(holder: PlaceHolder, position: Int) {
        val place = places[position]
        holder.binding.name.text = place.placeName
        holder.binding.staticImage.setImageResource(EditMyPlace.iconOf(place.icon))
        val open = View.OnClickListener {
            context.startActivity(Intent(context, EditMyPlace::class.java).putExtra("geofenceId", place.geofenceId))
        }
        holder.binding.touch.setOnClickListener(open)
        holder.binding.morePlaceData.setOnClickListener(open)
        val myUid = Utils.getUid()
        holder.binding.del.visibility = if (myUid == adminUid || myUid == place.createdBy) View.VISIBLE else View.GONE
        holder.binding.del.setOnClickListener {
            val removal = hashMapOf<String, Any?>(
                References.getGeofences(circleId) + "/" + place.geofenceId to null,
                "GeofenceAlerts/${place.geofenceId}" to null
            )
            Presenter.taskForUPDATERequest(References.baseRef(), removal) { success, _ ->
                if (success) Refresher.refreshPlacesCache(circleId)
            }
        }
    }

    override fun getItemCount(): Int {
        return places.size
    }
}
