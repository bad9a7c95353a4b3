/*
 * Admin menu whose buttons open other admin screens, plus one button that prunes location history.
 * Pruning reads up to 1000 children of userLocationHistory and, for each key, asks
 * Presenter.taskForGETRequest whether the key exists in appleUsersListI and then in
 * updatedUsersList94. Only when both lookups return null are the history entry and the matching
 * users_location_info entry removed. The lookups are asynchronous and nested per key, so keys
 * finish independently and in no fixed order.
 */
package com.norvano.family360.ui.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import com.norvano.family360.R
import com.norvano.family360.databinding.AdminBinding
import com.norvano.family360.other.TempActivity
import com.norvano.family360.repository.apiClient.Presenter

class AdminScreen : AppCompatActivity() {

    /**
     * Assigned in onCreate by data binding; being lateinit, reading it before that throws.
     */
    lateinit var binding: AdminBinding

    private var pruneQuery: Query? = null
    private var pruneListener: ChildEventListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this@AdminScreen, R.layout.activity_admin_screen)
        // These buttons only start their screens and pass no extras.
        binding.seeSubscribers.setOnClickListener {
            startActivity(Intent(this, SubscribersList::class.java))
        }
        binding.giveFreeAccess.setOnClickListener {
            startActivity(Intent(this, GiveFreeAccess::class.java))
        }
        binding.getUserInfo.setOnClickListener {
            startActivity(Intent(this, UserInfoForAdmin::class.java))
        }
        binding.activityDetection.setOnClickListener {
            startActivity(Intent(this, ActivityDetectionTest::class.java))
        }
        binding.seeUpdateLogs.setOnClickListener {
            startActivity(Intent(this, TempActivity::class.java))
        }
        binding.deleteLocationHistory.setOnClickListener {
            // Only the first 1000 children in key order are fetched, so one press checks at most
            // 1000 users.
            val query: Query =
                FirebaseDatabase.getInstance().reference.child("userLocationHistory").limitToFirst(1000)
            println(query)
            pruneListener?.let { pruneQuery?.removeEventListener(it) }
            // onChildAdded fires once per existing child; the listener is removed once those have
            // been delivered. The other callbacks do nothing.
            val listener = object : ChildEventListener {
                override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
                    val key = snapshot.ref.key
                    println("Admin Screen : The Key to delete is $key")
                    // A snapshot's key is null only for the database root, so every child here has
                    // one; the check satisfies the nullable type.
                    if (key != null) {
                        // To verify if this key exists in android list or the apple list
                        val refApple = FirebaseDatabase.getInstance().reference
                            .child("appleUsersListI")
                            .child(key)
                        val refAndroid = FirebaseDatabase.getInstance().reference
                            .child("updatedUsersList94")
                            .child(key)
                        // The Android list is queried only when the Apple lookup returns null; any
                        // non-null value there keeps the user's history. A lookup that fails (an
                        // error other than "noDataExists") also keeps it.
                        Presenter.taskForGETRequest(refApple, String::class.java) { value, error ->
                            if (value == null && error == "noDataExists") {
                                println("Admin Screen : $key not found in apple list")
                                Presenter.taskForGETRequest(
                                    refAndroid,
                                    String::class.java
                                ) { androidValue, androidError ->
                                    if (androidValue == null && androidError == "noDataExists") {
                                        // Reached only when the key is absent from both lists, for
                                        // example a history entry left behind by a user in neither
                                        // list.
                                        println("Admin Screen : $key not found in Android list as well")
                                        println("Admin Screen : ${snapshot.ref}")
                                        // users_location_info is keyed the same way as the
                                        // history, so both records of this user are removed
                                        // together.
                                        val refLocationInfo = FirebaseDatabase.getInstance().reference
                                            .child("users_location_info")
                                            .child(key)
                                        // Writing null deletes the node; only this delete logs on
                                        // completion, while the users_location_info write below
                                        // has no listener.
                                        snapshot.ref.setValue(null).addOnCompleteListener {
                                            println("Admin Screen : Successfully deleted $key")
                                        }
                                        refLocationInfo.setValue(null)
                                    } else {
                                        println("Admin Screen : $key found in Android")
                                    }
                                }
                            } else {
                                println("Admin Screen : $key found in refApple")
                            }
                        }
                    }
                }

                override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {}
                override fun onChildRemoved(snapshot: DataSnapshot) {}
                override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {}
                override fun onCancelled(error: DatabaseError) {}
            }
            pruneQuery = query
            pruneListener = listener
            query.addChildEventListener(listener)
            query.addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    query.removeEventListener(listener)
                }

                override fun onCancelled(error: DatabaseError) {
                    query.removeEventListener(listener)
                }
            })
        }
    }

    override fun onDestroy() {
        pruneListener?.let { pruneQuery?.removeEventListener(it) }
        super.onDestroy()
    }
}
