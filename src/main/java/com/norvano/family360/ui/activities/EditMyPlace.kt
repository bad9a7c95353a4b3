package com.norvano.family360.ui.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.gson.Gson
import com.norvano.family360.R
import com.norvano.family360.dataModels.ModelGeofence
import com.norvano.family360.dataModels.ModelLocation
import com.norvano.family360.databinding.DialogIconForPlaceBinding
import com.norvano.family360.databinding.EditPlaceBinding
import com.norvano.family360.databinding.ItemPlaceNotifBinding
import com.norvano.family360.databinding.PlaceIconItemBinding
import com.norvano.family360.other.CircleMapUtils
import com.norvano.family360.other.GeofenceAlertsObject
import com.norvano.family360.other.PlaceAlertsObject
import com.norvano.family360.other.Refresher
import com.norvano.family360.other.Utils
import com.norvano.family360.repository.apiClient.Presenter
import com.norvano.family360.repository.apiClient.References

/**
 * Adds a place to the selected circle (centred on the extras "latitude"/"longitude", else the last
 * known location) or edits the one of the extra "geofenceId": the map's centre is the place, the
 * address box searches through Places, and each member's arrival/departure alerts for this user
 * are saved under GeofenceAlerts/<placeId>/<myUid>.
 */
class EditMyPlace : AppCompatActivity() {

    companion object {
        /** Icon key -> drawable and label; the key is what a place keeps. */
        val placeIcons = linkedMapOf(
            "place" to (R.drawable.ic_action_location to R.string.place_icon_place),
            "home" to (R.drawable.ic_place_home to R.string.place_icon_home),
            "school" to (R.drawable.ic_place_school to R.string.place_icon_school),
            "work" to (R.drawable.ic_place_work to R.string.place_icon_work)
        )

        fun iconOf(key: String?): Int = (placeIcons[key] ?: placeIcons.getValue("place")).first

        private const val SEARCH_PLACE = 31
    }

    private lateinit var binding: EditPlaceBinding
    private var place = ModelGeofence(radius = 150.0, icon = "place")
    private var gMap: GoogleMap? = null
    private var radiusCircle: Circle? = null
    private val members = ArrayList<ModelLocation>()
    private val arrivals = HashSet<String>()
    private val departures = HashSet<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.edit_my_place)
        val circle = Utils.currentSelectedCircle()
        if (circle == null) {
            Toast.makeText(this, R.string.join_a_circle_first, Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        listOf(binding.next, binding.showOnMap, binding.notifyAll, binding.delete, binding.progressBarHolder, binding.createdBy)
            .forEach { it.visibility = View.GONE }
        binding.back.setOnClickListener { finish() }
        val last = Utils.getLastKnownLocation()
        place.latitude = intent.getDoubleExtra("latitude", last?.latitude ?: 0.0)
        place.longitude = intent.getDoubleExtra("longitude", last?.longitude ?: 0.0)

        binding.radius.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                place.radius = progress.toDouble()
                showRadius()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        binding.selectIcon.setOnClickListener { chooseIcon() }
        binding.box.setOnClickListener {
            val intent = Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, listOf(Place.Field.LAT_LNG, Place.Field.NAME))
                .build(this)
            startActivityForResult(intent, SEARCH_PLACE)
        }
        binding.mapType.setOnClickListener {
            gMap?.let { it.mapType = if (it.mapType == GoogleMap.MAP_TYPE_NORMAL) GoogleMap.MAP_TYPE_HYBRID else GoogleMap.MAP_TYPE_NORMAL }
        }
        binding.saveButton.setOnClickListener { save(circle) }

        val geofenceId = intent.getStringExtra("geofenceId")
        if (geofenceId == null) {
            place.geofenceId = Utils.getUniqueId()
            showPlace()
        } else {
            Presenter.taskForGETRequest(References.getUrl(References.getGeofences(circle) + "/" + geofenceId), ModelGeofence::class.java) { saved, _ ->
                place = saved ?: ModelGeofence(geofenceId, radius = 150.0, latitude = place.latitude, longitude = place.longitude)
                binding.name.setText(place.placeName)
                place.createdByName?.let {
                    binding.createdBy.text = getString(R.string.created_by) + " " + it
                    binding.createdBy.visibility = View.VISIBLE
                }
                showPlace()
            }
        }
        setupAlerts(circle, geofenceId)
    }

    /** Radius, icon and map of the place (the map's centre follows the camera from then on). */
    private fun showPlace() {
        binding.radius.progress = place.radius.toInt()
        showRadius()
        binding.selectIcon.setImageResource(iconOf(place.icon))
        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map ->
            gMap = map
            map.setOnCameraIdleListener {
                place.latitude = map.cameraPosition.target.latitude
                place.longitude = map.cameraPosition.target.longitude
                showRadius()
                val location = Location("").apply { latitude = place.latitude; longitude = place.longitude }
                Utils.getAddress(location, this) { address ->
                    place.address = address
                    binding.box.text = address ?: getString(R.string.unknown_address)
                }
            }
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(place.latitude, place.longitude), 16f))
        }
    }

    private fun showRadius() {
        binding.radiusValue.text = getString(R.string.radius) + ": " + Utils.getDistance(place.radius.toFloat())
        radiusCircle?.remove()
        radiusCircle = gMap?.addCircle(
            CircleOptions().center(LatLng(place.latitude, place.longitude)).radius(place.radius).strokeWidth(1f)
                .strokeColor(Color.argb(80, 122, 91, 254)).fillColor(Color.argb(29, 122, 91, 254))
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != SEARCH_PLACE || data == null) return
        if (resultCode == Activity.RESULT_OK) {
            val found = Autocomplete.getPlaceFromIntent(data)
            binding.box.text = found.name
            found.latLng?.let { gMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(it, 16f)) }
        } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
            Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
        }
    }

    private fun chooseIcon() {
        val dialogBinding = DialogIconForPlaceBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this).setView(dialogBinding.root).create()
        val keys = placeIcons.keys.toList()
        dialogBinding.iconRecyclerView.layoutManager = GridLayoutManager(this, keys.size)
        dialogBinding.iconRecyclerView.adapter = listAdapter(keys.size, PlaceIconItemBinding::inflate) { item, position ->
            val (icon, label) = placeIcons.getValue(keys[position])
            item.icon.setImageResource(icon)
            item.desc.setText(label)
            item.touchView.setOnClickListener {
                place.icon = keys[position]
                binding.selectIcon.setImageResource(icon)
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    /** One row per other member of the circle: alert me when they arrive at / leave this place. */
    private fun setupAlerts(circle: String, geofenceId: String?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = listAdapter({ members.size }, ItemPlaceNotifBinding::inflate) { row, position ->
            val member = members[position]
            val uid = member.uid ?: ""
            row.nameOfMember.text = member.userName
            CircleMapUtils.loadUserImage(member.userImageUrl, member.uid, row.memberImage)
            row.arrivalSwitch.setOnCheckedChangeListener(null)
            row.departureSwitch.setOnCheckedChangeListener(null)
            row.arrivalSwitch.isChecked = uid in arrivals
            row.departureSwitch.isChecked = uid in departures
            row.arrivalSwitch.setOnCheckedChangeListener { _, on -> if (on) arrivals.add(uid) else arrivals.remove(uid) }
            row.departureSwitch.setOnCheckedChangeListener { _, on -> if (on) departures.add(uid) else departures.remove(uid) }
        }
        val myUid = Utils.getUid()
        fun loadMembers() = Presenter.taskForGETListRequest(References.getUrl(References.listPopulateMemberList(circle)), ModelLocation::class.java) { list, _ ->
            members.addAll(list.filter { it.uid != null && it.uid != myUid })
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
        if (geofenceId == null) {
            loadMembers()
            return
        }
        Presenter.taskForGETRequest(References.getUrl("GeofenceAlerts/$geofenceId/$myUid"), GeofenceAlertsObject::class.java) { saved, _ ->
            saved?.let { arrivals.addAll(it.arrival.keys); departures.addAll(it.departure.keys) }
            loadMembers()
        }
    }

    private fun save(circle: String) {
        val name = binding.name.text.toString().trim()
        if (name.isEmpty()) {
            binding.errorMessage.setText(R.string.enter_place_name)
            binding.errorMessage.visibility = View.VISIBLE
            return
        }
        binding.errorMessage.visibility = View.GONE
        place.placeName = name
        if (place.createdBy == null) {
            place.createdBy = Utils.getUid()
            place.createdByName = Utils.getCurrentUsersName()
        }
        val id = place.geofenceId!!
        val updates = hashMapOf<String, Any?>(
            References.getGeofences(circle) + "/" + id to place,
            "GeofenceAlerts/$id/${Utils.getUid()}" to mapOf("arrival" to arrivals.associateWith { true }, "departure" to departures.associateWith { true })
        )
        binding.progressBarHolder.visibility = View.VISIBLE
        Presenter.taskForUPDATERequest(References.baseRef(), updates) { success, _ ->
            binding.progressBarHolder.visibility = View.GONE
            if (!success) {
                Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                return@taskForUPDATERequest
            }
            // the cached choice is what the feed filters arrivals and departures by
            Utils.putStringValue(id + "placeAlertsJSON", Gson().toJson(PlaceAlertsObject(ArrayList(arrivals), ArrayList(departures))))
            Refresher.refreshPlacesCache(circle)
            finish()
        }
    }

    private class Holder<B : ViewBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)

    private fun <B : ViewBinding> listAdapter(count: () -> Int, inflate: (LayoutInflater, ViewGroup, Boolean) -> B, bind: (B, Int) -> Unit) =
        object : RecyclerView.Adapter<Holder<B>>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(inflate(LayoutInflater.from(parent.context), parent, false))
            override fun onBindViewHolder(holder: Holder<B>, position: Int) = bind(holder.binding, position)
            override fun getItemCount() = count()
        }

    private fun <B : ViewBinding> listAdapter(size: Int, inflate: (LayoutInflater, ViewGroup, Boolean) -> B, bind: (B, Int) -> Unit) =
        listAdapter({ size }, inflate, bind)
}
