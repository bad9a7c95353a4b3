/*
 * Finds every member of every circle a given user belongs to and lists them. Searching a typed uid
 * clears the list and reads that user's record under UsersInfo. Circle names are collected from
 * the record, and each circle's members are read from populateMemberListNavigation. Each member is
 * converted to a ModelPremiumUser and added through addToList. All reads are asynchronous
 * single-value reads, and the list is the same object the adaptor displays.
 */
package com.norvano.family360.ui.activities

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.norvano.family360.R
import com.norvano.family360.adaptors.FreeLinkedUsersAdaptor
import com.norvano.family360.customfonts.CustomBoldEdittext
import com.norvano.family360.customfonts.CustomButton
import com.norvano.family360.dataModels.ModelLocation
import com.norvano.family360.dataModels.ModelPremiumUser
import com.norvano.family360.dataModels.ModelUser
import com.norvano.family360.databinding.GFABinding

class GiveFreeAccess : AppCompatActivity() {
    lateinit var binding: GFABinding
    var uid: String? = null
    lateinit var list: ArrayList<ModelPremiumUser>
    lateinit var adaptor: FreeLinkedUsersAdaptor

    /**
     * Adds a member only once: it is skipped if an entry with the same uid is already listed or if
     * its uid equals the uid field. Each accepted add refreshes the whole adaptor.
     */
    private fun addToList(model: ModelPremiumUser) {
        val alreadyListed = list!!.any { it.uid == model.uid }
        if (alreadyListed == false && model.uid != uid) {
            list!!.add(model)
            adaptor!!.notifyDataSetChanged()
        }
    }

    private fun getAllUsersFromAllCircles(uid: String) {
        // Circle names come from isAMemberOfCircles plus the values of
        // unsharingLocationCirclesList; the keys of that map are ignored.
        var circlesList: ArrayList<String> = ArrayList()
        val userInfoRef =
            FirebaseDatabase.getInstance().reference.child("UsersInfo").child(uid)
        userInfoRef.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                if (uid != this@GiveFreeAccess.uid) return
                val user = dataSnapshot.getValue(ModelUser::class.java)
                if (user != null) {
                    if (user!!.isAMemberOfCircles != null) {
                        // This takes the record's own list object, so the values added below are
                        // appended to it and not to a copy.
                        circlesList = user.isAMemberOfCircles
                    }
                    if (user!!.unsharingLocationCirclesList != null) {
                        user!!.unsharingLocationCirclesList.forEach { (key, value) -> circlesList.add(value) }
                    }
                    // Reached only when the record exists; a missing user or a cancelled read adds
                    // nothing, so the list stays empty after the search cleared it.
                    getGroupsInArraylist(circlesList)
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {
            }
        })
    }

    fun getGroupsInArraylist(circlesList: ArrayList<String>) {
        // One read per circle. Callbacks can finish in any order, and addToList's uid check stops
        // a member of several circles from appearing twice.
        val searchedUid = uid
        for (circleName in circlesList!!) {
            val circleMembersRef = FirebaseDatabase.getInstance().reference.child("populateMemberListNavigation")
                .child(circleName)
            circleMembersRef.addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    if (searchedUid != uid) return
                    //get users from populateMemberListNavigation
                    if (dataSnapshot != null && dataSnapshot!!.exists()) {
                        for (snapshot in dataSnapshot.children) {
                            // The child value is untyped, so it is serialised to JSON and parsed
                            // back to turn it into a ModelLocation.
                            val json = Gson().toJson(snapshot?.value)
                            val model = Gson().fromJson(json, ModelLocation::class.java)
                            if (model != null) {
                                // Every listed member starts with the third argument set to false.
                                val freeModel = ModelPremiumUser(model.userName, model.userImageUrl, false, model.uid)
                                addToList(freeModel)
                            }
                        }
                    }
                }

                override fun onCancelled(databaseError: DatabaseError) {
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_give_free_access)
        list = ArrayList()
        adaptor = FreeLinkedUsersAdaptor(this, list)
        binding.listView.layoutManager = LinearLayoutManager(this)
        binding.listView.adapter = adaptor


        binding.searchUid.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                uid = binding!!.searchUid.text.toString()
                // The list is emptied before the new reads start, so entries from the previous uid
                // are dropped.
                list.clear()
                getAllUsersFromAllCircles(uid!!)
                true
            } else {
                false
            }
        }
        findViewById<CustomButton>(R.id.clear).setOnClickListener {
            // Clears only the search text; the current results stay listed until the next search.
            findViewById<CustomBoldEdittext>(R.id.searchUid).setText("")
        }
    }
}
