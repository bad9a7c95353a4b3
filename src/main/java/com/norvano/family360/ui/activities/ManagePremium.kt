/*
 * Shows the signed-in user the people they can link to their premium subscription. onCreate first
 * reads the user's subscription to get the uids already linked. It then reads the user's record
 * for every circle they belong to, including circles where location sharing is off, and queries
 * each circle's members. Linked uids found in no circle are fetched one by one from their user
 * records. Every result passes through addToList, which shares one list with the adaptor, drops
 * repeated uids and the user's own uid, and switches between the list and the empty view.
 */
package com.norvano.family360.ui.activities

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.norvano.family360.R
import com.norvano.family360.adaptors.ManagePremRecyclerAdaptor
import com.norvano.family360.dataModels.ModelLocation
import com.norvano.family360.dataModels.ModelPremiumUser
import com.norvano.family360.dataModels.ModelSubscription
import com.norvano.family360.dataModels.ModelUser
import com.norvano.family360.other.Utils
import com.norvano.family360.repository.apiClient.Presenter
import com.norvano.family360.repository.apiClient.References

class ManagePremium : AppCompatActivity() {

    lateinit var progress : ProgressBar

    lateinit var emptyView : LinearLayout

    /**
     * Set in onCreate to the subscription location of the signed-in user and checked again in
     * onStop.
     */
    var subReference : DatabaseReference? = null

    lateinit var recyclerView: RecyclerView

    lateinit var adaptor: ManagePremRecyclerAdaptor

    /**
     * The same instance is handed to the adaptor, so adding to it and notifying is what updates
     * the screen.
     */
    lateinit var list: ArrayList<ModelPremiumUser>

    var listener: ValueEventListener? = null

    lateinit var inviteMembers: Button

    /**
     * Stays null when no one is signed in, and then nothing is loaded.
     */
    var uid: String? = null


    /**
     * Method to add a user to the displayed list, skipping duplicates and the current user
     *
     * @param model is the model to be added to the list
     */
    private fun addToList(model: ModelPremiumUser) {
        // A linear scan by uid. If A and B are shown and A arrives again from a second circle, A
        // is skipped. Two entries with null uids also match each other, so only the first is kept.
        var containsMember = false
        for (premiumUser in list) {
            if (premiumUser.uid == model.uid) {
                containsMember = true
                break
            }
        }

        // The signed-in user never appears in their own list.
        if (!containsMember && model.uid != uid) {
            list.add(model)
            adaptor.notifyDataSetChanged()
        }
        updateEmptyView()
    }

    private fun updateEmptyView() {
        // Runs after every arrival, and once for a user in no circle, so the empty view is shown or
        // hidden each time a result comes in. The invite click handler is only attached while the
        // list is empty.
        if (list.isEmpty()) {
            emptyView.visibility = View.VISIBLE
            inviteMembers.setOnClickListener {
                val selectedCircle = Utils.currentSelectedCircle()
                if (selectedCircle != null)
                    Utils.showCircleInfo(this)
                else
                    Toast.makeText(this, "Join a circle first ", Toast.LENGTH_LONG).show()
            }
        } else {
            emptyView.visibility = View.GONE
        }
    }


    /**
     * This method fetches the user account whose uid is in extraIds.
     *
     * @param extraIds contains the list of uid which do not appear in any group of the list
     * which is fetched by all the groups branch
     */
    private fun fetchExtraIdsInfo(extraIds: Set<String>?) {
        // A null set means nothing is fetched. Each uid gets its own request, and the answers
        // reach addToList in whatever order they return.
        if (extraIds != null) {
            for (userId in extraIds) {
                val url = References.getUrl(References.usersInfo(userId))
                Presenter.taskForGETRequest(url, ModelUser::class.java) { model: ModelUser?,
                                                                          message: String? ->
                    if (model != null) {
                        // Users found this way have no image URL and false as the flag.
                        val premiumUser = ModelPremiumUser(
                            model.userName,
                            null, false,
                            model.userId
                        )
                        addToList(premiumUser)
                    }
                }
            }
        }
    }

    /**
     * Method to make a list of all the persons who are in any of your circles, including the
     * circles in which location sharing is turned off.
     *
     * @param linkedIds These are the ids of users which have been linked to this premium account;
     * those not found in any circle are fetched separately.
     */

    private fun getAllUsersFromAllCircles(linkedIds: Set<String>?) {

        // Without a uid no request is made and the progress bar stays visible.
        if (uid != null) {
            var circlesList = ArrayList<String>()

            val url = References.getUrl(References.usersInfo(uid!!))
            Presenter.taskForGETRequest(url, ModelUser::class.java) { model, message ->
                if (model != null) {
                    if (model.isAMemberOfCircles != null) {
                        // The member circles list becomes the base, and the values of the
                        // unsharing map are appended to it as further circle ids. A circle in both
                        // is queried twice, but addToList still keeps each uid once.
                        circlesList = model.isAMemberOfCircles!!
                    }
                    if (model.unsharingLocationCirclesList != null) {
                        for (circle in model.unsharingLocationCirclesList!!.values) {
                            circlesList.add(circle)
                        }
                    }
                    getGroupsInArraylist(circlesList, linkedIds)
                }
            }
        }
    }


    /**
     * This function takes the array list of all the groups of the current user and finds the
     * members belonging to all the groups
     *
     * @param circlesList is a list of all the groups to be queried
     * @param linkedIds is the linkedIds of the premium users; those not found in the groups are
     * looked up separately.
     */
    internal fun getGroupsInArraylist(circlesList: ArrayList<String>, linkedIds: Set<String>?) {
        val idsInAllCircles = mutableSetOf<String>()
        var pending = circlesList.size
        // Linked ids are fetched once every circle has answered, so a uid found in any circle is
        // not fetched again.
        fun circleDone() {
            pending--
            if (pending == 0) fetchExtraIdsInfo(linkedIds?.minus(idsInAllCircles))
        }
        if (circlesList.isEmpty()) {
            progress.visibility = View.GONE
            updateEmptyView()
            fetchExtraIdsInfo(linkedIds)
        }
        // One independent single-value read per circle, so members from different circles arrive
        // interleaved.
        for (circleId in circlesList) {
            val db = FirebaseDatabase.getInstance().reference
            val query = db.child("populateMemberListNavigation").child(circleId)
            query.addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    // The progress bar is hidden by the first circle that has data. If no circle
                    // has data, it stays visible.
                    if (snapshot.exists()) {
                        progress.visibility = View.GONE
                        val idsInCircle = mutableSetOf<String>()
                        for (userSnapshot in snapshot.children) {
                            val value = userSnapshot.value
                            // The snapshot value is untyped, so it is turned into JSON and back to
                            // get a ModelLocation.
                            val json = Gson().toJson(value)
                            val user = Gson().fromJson(json, ModelLocation::class.java)
                            if (user != null) {
                                if (user.uid != null) {
                                    idsInCircle.add(user.uid!!)
                                }

                                val premiumUser = ModelPremiumUser(
                                    user.userName, user.userImageUrl,
                                    false, user.uid
                                )
                                addToList(premiumUser)
                            }
                        }

                        Log.e(tag(), "The idsInCircle is $idsInCircle")
                        Log.e(tag(), "The linkedIds are $linkedIds")
                        // these ids are left out of the linked ids fetched once all circles answer
                        idsInAllCircles.addAll(idsInCircle)
                    }
                    circleDone()
                }

                override fun onCancelled(error: DatabaseError) {
                    circleDone()
                }
            })
        }
    }


    /**
     * The views, list and adaptor are set up before any request starts, because every callback
     * writes to them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_manage_premium)
        progress = findViewById(R.id.progress)
        emptyView = findViewById(R.id.empty_view)
        inviteMembers = findViewById(R.id.invite_members)

        progress.visibility = View.VISIBLE

        uid = FirebaseAuth.getInstance().uid
        list = ArrayList()
        recyclerView = findViewById(R.id.recycler_view)
        adaptor = ManagePremRecyclerAdaptor(this, list)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adaptor

        if (uid != null) {
            val imgBack = findViewById<ImageView>(R.id.imgBack)
            imgBack.setOnClickListener { finish() }
        }

        if (uid != null) {
            subReference = References.getUrl(References.getSubscription(uid!!))
            Presenter.taskForGETRequest(
                subReference!!,
                ModelSubscription::class.java
            ) { sub, error ->
                if (sub != null) {
                    // The keys of the linked accounts map are taken as the linked users' uids.
                    val ids = sub.linkedPremiumAccounts?.keys
                    if (ids != null) {
                        // The adaptor receives the linked ids before any member rows exist.
                        adaptor.setLinkedIds(ids)
                    }
                    // get All the users from the circles they are in
                    getAllUsersFromAllCircles(ids)
                    adaptor.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // The listener is only removed when both it and the reference are set.
        if (subReference != null && listener != null) {
            subReference!!.removeEventListener(listener!!)
        }
    }

    /**
     * Returns the activity's simple class name, which is used as the log tag.
     */
    fun Activity.tag(): String = this::class.java.simpleName
}
