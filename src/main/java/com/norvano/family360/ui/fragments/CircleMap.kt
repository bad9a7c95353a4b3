package com.norvano.family360.ui.fragments

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.norvano.family360.R
import com.norvano.family360.adaptors.MembersRecyclerAdapter
import com.norvano.family360.dataModels.ModelLocation
import com.norvano.family360.databinding.MapBinding
import com.norvano.family360.databinding.SlideupMembersListBinding
import com.norvano.family360.other.Refresher
import com.norvano.family360.other.SafetyUtils
import com.norvano.family360.other.UserValidation
import com.norvano.family360.other.Utils
import com.norvano.family360.ui.activities.ChatFullScreen
import com.norvano.family360.ui.activities.LocationHistoryOnMap
import com.norvano.family360.ui.activities.MainActivity
import com.norvano.family360.ui.viewModels.CircleMapDataHolder
import com.norvano.family360.ui.viewModels.CircleMapViewModel
import com.norvano.family360.ui.viewModels.MembersListUpdateAction
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The main screen: the selected circle's members (populateMemberListNavigation/<circle>) as live
 * markers on the map and as the list in the sliding panel. Selecting a member on either moves the
 * camera to them and shows their info and actions in the panel.
 */
class CircleMap : Fragment() {

    private var _binding: MapBinding? = null
    private val binding get() = _binding!!
    private lateinit var panel: SlideupMembersListBinding
    private val viewModel: CircleMapViewModel by activityViewModels()
    private var map: GoogleMap? = null
    private val markers = HashMap<String, Marker>()
    private var members = HashMap<String, ModelLocation>()
    private lateinit var adapter: MembersRecyclerAdapter
    private var circleData: LiveData<CircleMapDataHolder>? = null
    private var cameraPlaced = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = MapBinding.inflate(inflater, container, false)
        // The panel is an include without an id, the sliding layout's second child.
        panel = SlideupMembersListBinding.bind(binding.slidingLayout.getChildAt(1))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.circleMap.onCreate(savedInstanceState)
        binding.circleMap.getMapAsync { googleMap -> setupMap(googleMap) }
        binding.extraInfo.visibility = View.GONE
        binding.slidingLayout.anchorPoint = 0.5f
        adapter = MembersRecyclerAdapter(activity, emptyList(), this, activity)
        panel.circleMemberInfoRecyclerView.layoutManager = LinearLayoutManager(context)
        panel.circleMemberInfoRecyclerView.adapter = adapter
        panel.individualInfoContainer.dismiss.setOnClickListener { showMembersList() }

        binding.mapType.setOnClickListener { UserValidation.showMapTypeSelectorDialog(requireContext(), map) }
        binding.settings.setOnClickListener { openManageCircleSettings() }
        binding.zoomOut.setOnClickListener { showAllMembers() }
        binding.icHistory.setOnClickListener { showHistory(Utils.getUid(), Utils.getCurrentUsersName()) }
        binding.sos.setOnClickListener { findNavController().navigate(R.id.safetyFragment) }
        binding.refreshMap.setOnClickListener {
            Utils.currentSelectedCircle()?.let { Refresher.refreshMembersInCircleCache(it) }
            showCircle()
        }
        showCircle()
    }

    /** (Re)starts the live member list of the selected circle; MainActivity calls it after a switch. */
    fun showCircle() {
        circleData?.removeObservers(viewLifecycleOwner)
        markers.values.forEach { it.remove() }
        markers.clear()
        members = HashMap()
        cameraPlaced = false
        adapter.setList(emptyList())
        adapter.notifyDataSetChanged()
        showMembersList()
        val circle = Utils.currentSelectedCircle() ?: return
        circleData = viewModel.startObservingCircleData(circle).also { data ->
            data.observe(viewLifecycleOwner) { onMembersChanged(it) }
        }
    }

    private fun onMembersChanged(holder: CircleMapDataHolder) {
        val pair = holder.pair ?: return
        members = pair.first
        adapter.setList(members.values.sortedBy { it.userName })
        adapter.notifyDataSetChanged()
        val changed = pair.second
        if (holder.updateAction == MembersListUpdateAction.REMOVED) markers.remove(changed.uid)?.remove()
        else drawMember(changed)
        placeCamera()
    }

    private fun setupMap(googleMap: GoogleMap) {
        map = googleMap
        val context = context ?: return
        UserValidation.setupMap(googleMap, context)
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            googleMap.isMyLocationEnabled = true
        googleMap.setOnMarkerClickListener { marker ->
            val member = members[marker.tag as? String] ?: return@setOnMarkerClickListener false
            setExtraInfo(marker.position)
            setupSelectedMemberInfo(marker, marker.position, member.uid, member.userName, member.sharingLocation)
            moveToCurrentLocation(marker.position, true)
            true
        }
        drawPlaces()
        placeCamera()
    }

    /** The selected circle's places (labels and circles) as last cached, drawn anew under the members' markers. */
    fun drawPlaces() {
        val googleMap = map ?: return
        googleMap.clear()
        markers.clear()
        UserValidation.addLabelsAndPlaces(googleMap, context ?: return)
        members.values.forEach { drawMember(it) }
    }

    /** A member's live marker (Utils.getTrackIcon), added or moved; tagged with the uid. */
    private fun drawMember(location: ModelLocation) {
        val googleMap = map ?: return
        val context = context ?: return
        val uid = location.uid ?: return
        val position = LatLng(location.latitude, location.longitude)
        val icon = Utils.getTrackIcon(location, context, false) { bitmap ->
            bitmap?.let { markers[uid]?.setIcon(BitmapDescriptorFactory.fromBitmap(it)) }
        }
        val marker = markers[uid]
        if (marker != null) {
            marker.position = position
            marker.title = location.userName
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(icon))
        } else {
            googleMap.addMarker(MarkerOptions().position(position).title(location.userName).icon(BitmapDescriptorFactory.fromBitmap(icon)))
                ?.let { it.tag = uid; markers[uid] = it }
        }
    }

    // The first members of a circle bring the camera to them; later updates leave it where the user put it.
    private fun placeCamera() {
        if (cameraPlaced || map == null || members.isEmpty()) return
        cameraPlaced = true
        binding.circleMap.post { if (_binding != null) showAllMembers() }
    }

    private fun showAllMembers() {
        val googleMap = map ?: return
        val points = members.values.map { LatLng(it.latitude, it.longitude) }
        when {
            points.isEmpty() -> return
            points.size == 1 || binding.circleMap.width == 0 -> moveToCurrentLocation(points[0], false)
            else -> {
                val bounds = LatLngBounds.Builder().also { b -> points.forEach { b.include(it) } }.build()
                googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, (100 * resources.displayMetrics.density).toInt()))
            }
        }
    }

    fun moveToCurrentLocation(latLng: LatLng, animate: Boolean) {
        val update = CameraUpdateFactory.newLatLngZoom(latLng, 15f)
        if (animate) map?.animateCamera(update) else map?.moveCamera(update)
    }

    /** The bar over the map: how far the selected member is from this user's last location. */
    fun setExtraInfo(latLng: LatLng) {
        val me = Utils.getLastKnownLocation()
        if (me == null) {
            binding.extraInfo.visibility = View.GONE
        binding.slidingLayout.anchorPoint = 0.5f
            return
        }
        val result = FloatArray(1)
        Location.distanceBetween(me.latitude, me.longitude, latLng.latitude, latLng.longitude, result)
        binding.dist.text = getString(R.string.away_from_you, Utils.getLargeDistance(result[0]))
        binding.extraInfo.visibility = View.VISIBLE
    }

    /**
     * The panel, half open under the map, shows the selected member: name, distance and actions
     * (history, live tracking, route, chat).
     */
    fun setupSelectedMemberInfo(marker: Marker?, latLng: LatLng, uid: String?, userName: String?, sharingLocation: Boolean?) {
        if (_binding == null) return
        (marker ?: markers[uid])?.showInfoWindow()
        val info = panel.individualInfoContainer
        info.statusLabel.text = if (sharingLocation == false) getString(R.string.location_sharing_disabled) else userName
        info.distance1.text = if (binding.extraInfo.visibility == View.VISIBLE) binding.dist.text else ""
        info.history.setOnClickListener { showHistory(uid, userName) }
        info.realtimeTracking.setOnClickListener { UserValidation.startRealtimeTracking(requireContext(), uid) }
        info.navigate.setOnClickListener { SafetyUtils.openLinkInMaps(requireContext(), latLng) }
        info.chat.setOnClickListener {
            startActivity(
                Intent(requireContext(), ChatFullScreen::class.java).putExtra("sendToUid", uid)
                    .putExtra("isAGroup", false).putExtra("sendToName", userName)
            )
        }
        panel.memberListContainer.visibility = View.GONE
        info.root.visibility = View.VISIBLE
        binding.slidingLayout.panelState = SlidingUpPanelLayout.PanelState.ANCHORED
    }

    private fun showMembersList() {
        panel.individualInfoContainer.root.visibility = View.GONE
        panel.memberListContainer.visibility = View.VISIBLE
    }

    // Today's location history of a member (the extras SpaceHolder.showHistory passes).
    private fun showHistory(uid: String?, userName: String?) {
        startActivity(
            Intent(requireContext(), LocationHistoryOnMap::class.java)
                .putExtra("currentDate", SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date()))
                .putExtra("touchedUserName", userName).putExtra("touchedUserId", uid)
        )
    }

    fun openEditProfileScreen() {
        findNavController().navigate(CircleMapDirections.actionCircleMapToProfileSettingsFragment())
    }

    fun openManageCircleSettings() {
        findNavController().navigate(CircleMapDirections.actionCircleMapToCircleSettings(Utils.currentSelectedCircle()))
    }

    override fun onStart() {
        super.onStart()
        binding.circleMap.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.circleMap.onResume()
    }

    override fun onPause() {
        binding.circleMap.onPause()
        super.onPause()
    }

    override fun onStop() {
        binding.circleMap.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        binding.circleMap.onDestroy()
        map = null
        markers.clear()
        _binding = null
        super.onDestroyView()
    }
}
