/*
 * Lists the geofenced places of the selected circle and links to adding a place and to the upgrade
 * screen. setupAdapter first reads the circle's admin uid once. Inside that callback it attaches a
 * continuous listener on the geofence list, which toggles the empty view and refills the adapter.
 * The reference and listener fields are shared with the lifecycle callbacks, which detach the
 * listener on pause and stop and attach it again on resume.
 */
package com.norvano.family360.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.norvano.family360.R
import com.norvano.family360.adaptors.PlacesListAdaptor
import com.norvano.family360.customfonts.CustomButton
import com.norvano.family360.customfonts.CustomMediumButton
import com.norvano.family360.customfonts.CustomRegularTextView
import com.norvano.family360.dataModels.ModelGeofence
import com.norvano.family360.other.Utils
import com.norvano.family360.repository.apiClient.Presenter
import com.norvano.family360.repository.apiClient.References
import com.norvano.family360.ui.activities.EditMyPlace
import com.norvano.family360.ui.activities.PremiumPurchases

class TabPlacesList : Fragment(R.layout.fragment_tab_places_list) {

    /**
     * Assigned only inside the admin-uid callback, just before listener is set, so every other use
     * first checks that listener is non-null.
     */
    lateinit var reference : DatabaseReference
    lateinit var adapter: PlacesListAdaptor

    var listener: ValueEventListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to "none" when no circle is selected, but setupAdapter then returns early, so
        // this adapter is never filled or attached.
        adapter = PlacesListAdaptor(requireContext(), Utils.currentSelectedCircle() ?: "none")
        requireView().findViewById<CustomMediumButton>(R.id.add_place_bt).setOnClickListener {
            startActivity(Intent(requireActivity(), EditMyPlace::class.java))
        }
        requireView().findViewById<CustomButton>(R.id.add_place_bt_ii).setOnClickListener {
            startActivity(Intent(requireActivity(), EditMyPlace::class.java))
        }
        setupAdapter()
    }

    private fun checkSubscription() {
        // The key joins "subscribed" with the signed-in uid; with no user, Kotlin string
        // concatenation inserts "null".
        val isSubscribed = Utils.getPrefs().getBoolean("subscribed"+FirebaseAuth.getInstance().uid,false)
        if(isSubscribed == false){
            requireView().findViewById<CustomRegularTextView>(R.id.upgrade).setOnClickListener {
                startActivity(Intent(requireActivity(), PremiumPurchases::class.java))
            }
        }else{
            requireView().findViewById<CustomRegularTextView>(R.id.upgrade).visibility = View.GONE
        }
    }

    private fun setupAdapter() {
        // With no selected circle nothing is requested or attached, and the empty view keeps
        // whatever visibility the layout gives it.
        val currentCircle = Utils.currentSelectedCircle() ?: return
        Presenter.taskForGETRequest(
            References.getUrl(
                References.circleInfo(currentCircle) + "/adminUid"
            ), String::class.java
        ) { adminUid: String?, _: String? ->
            if (view == null) return@taskForGETRequest
            // The fragment instance, and with it this field, can outlive its view, so a listener
            // left from an earlier view is removed before a new one replaces it.
            if (listener != null) {
                reference.removeEventListener(listener!!)
            }
            // The selection is read again here instead of reusing currentCircle, so the !! throws
            // if no circle is selected when the reply arrives.
            reference =
                References.getUrl(References.getGeofences(Utils.currentSelectedCircle()!!))
            listener = Presenter.taskForCONTINUOUSGetListRequest(
                reference,
                ModelGeofence::class.java
            ) { _list: ArrayList<ModelGeofence>, _: String? ->
                if (view == null) return@taskForCONTINUOUSGetListRequest
                // The empty placeholder shows only while the geofence list has no entries.
                if (_list.isNotEmpty()) {
                    requireView().findViewById<LinearLayout>(R.id.empty_view).visibility = View.GONE
                } else {
                    requireView().findViewById<LinearLayout>(R.id.empty_view).visibility = View.VISIBLE
                }
                // The admin uid from the single earlier request may be null, and that same value
                // is passed again on every list update.
                adapter.setAdminUid(
                    adminUid
                )
                adapter.setPlacesList(_list)
                adapter.notifyDataSetChanged()
            }
            // The RecyclerView only gets its layout manager and adapter after the admin-uid reply
            // arrives, so until then it stays blank.
            requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager =
                LinearLayoutManager(requireContext())
            requireView().findViewById<RecyclerView>(R.id.recycler_view).setHasFixedSize(true)
            requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        }

    }

    override fun onPause() {
        super.onPause()
        // Detaching here stops list updates while the fragment is not in the foreground; onStop
        // repeats the same removal.
        if(listener != null) {
            reference.removeEventListener(listener!!)
        }
    }

    override fun onResume() {
        super.onResume()
        checkSubscription()

        // If the admin-uid request has not answered yet, listener is still null and nothing is
        // attached here.
        if(listener != null) {
            reference.addValueEventListener(listener!!)
        }

    }

    override fun onStop() {
        super.onStop()
        if(listener != null) {
            reference.removeEventListener(listener!!)
        }
    }
}
