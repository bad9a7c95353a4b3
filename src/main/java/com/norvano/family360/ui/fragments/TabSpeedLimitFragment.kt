/*
 * Builds the list of per-member speed alert settings for the signed-in user in the selected
 * circle. It first reads the user's saved entries under OverspeedAlertsKeep into a map keyed by
 * member uid. Only after that read completes does it read the circle's member list, so each member
 * is checked against the finished map. Members with a saved entry show that entry, and the others
 * get a new default entry. The adapter is attached to the RecyclerView straight away and is
 * notified as each row is appended.
 */
package com.norvano.family360.ui.fragments

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.norvano.family360.R
import com.norvano.family360.adaptors.OverspeedAdapter
import com.norvano.family360.dataModels.ModelLocation
import com.norvano.family360.dataModels.ModelOverspeed
import com.norvano.family360.other.Utils

class TabSpeedLimitFragment : Fragment(R.layout.fragment_tab_speed_limit) {

    /**
     * Backing list handed to the adapter; rows are added to this same list in place so the adapter
     * shows them.
     */
    var list:ArrayList<ModelOverspeed> = arrayListOf()
    var adapter:OverspeedAdapter? = null
    /**
     * Saved entries keyed by member uid, filled in completely before the member read starts.
     */
    var existingUids: HashMap<String, ModelOverspeed>? = HashMap()

    private fun initAdapter() {
        // Clears the list and the map so that calling this again does not add duplicate rows.
        list.clear()
        existingUids?.clear()
        adapter = OverspeedAdapter(requireContext(), list)
        val currentSelectedCircle = Utils.currentSelectedCircle()
        // With no circle selected the method returns before the adapter is attached, so the
        // RecyclerView is left without an adapter.
        if (currentSelectedCircle==null) {
            Toast.makeText(requireContext(), "Join a circle first!", Toast.LENGTH_SHORT).show()
            return
        }
        val populateMemberListNavigation = FirebaseDatabase.getInstance().reference.child("populateMemberListNavigation").child(
            currentSelectedCircle)
        val overspeedAlertsKeepRef = FirebaseDatabase.getInstance().reference.child("OverspeedAlertsKeep")


        overspeedAlertsKeepRef.child(FirebaseAuth.getInstance().uid!!).addListenerForSingleValueEvent(object :
            ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                for (data in snapshot.children){
                    val item = data.getValue(ModelOverspeed::class.java)
                    existingUids?.set(item?.uid!!,item)
                }
                // Started inside the first callback so that existingUids is already filled when
                // members are compared against it.
                populateMemberListNavigation.addListenerForSingleValueEvent(object :ValueEventListener{
                    override fun onDataChange(snapshot: DataSnapshot) {
                        for (data in snapshot.children){
                            // Converts the raw snapshot value to JSON and back with Gson to map it
                            // into ModelLocation.
                            val json: String = Gson().toJson(data.value)
                            val member = Gson().fromJson(json, ModelLocation::class.java)

                            // A member whose uid has no saved entry gets false here and takes the
                            // default branch.
                            if (existingUids?.containsKey(member?.uid)==false){
                                val userName = member?.userName
                                val userImageUrl = member?.userImageUrl
                                val uid = member?.uid
                                val myUid = FirebaseAuth.getInstance().uid
                                // default speed limit for members without a saved entry
                                val defaultAlert = ModelOverspeed(userName,userImageUrl,17.8816,false,uid,myUid)
                                list.add(defaultAlert)
                                adapter?.notifyDataSetChanged()
                            }else {
                                list.add(existingUids?.get(member?.uid)!!)
                                adapter?.notifyDataSetChanged()
                            }
                        }
                    }

                    override fun onCancelled(error: DatabaseError) {
                        context?.let { Toast.makeText(it, error.message, Toast.LENGTH_SHORT).show() }
                    }
                })
            }

            override fun onCancelled(error: DatabaseError) {
                context?.let { Toast.makeText(it, error.message, Toast.LENGTH_SHORT).show() }
            }
        })
        // Runs before either read returns, so the list starts empty and fills as the callbacks add
        // rows.
        requireView().apply {
            findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(requireContext())
            findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAdapter()
    }
}
