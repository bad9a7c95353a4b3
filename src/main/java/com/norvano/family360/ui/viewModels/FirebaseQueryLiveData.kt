package com.norvano.family360.ui.viewModels

import android.util.Pair
import androidx.lifecycle.LiveData
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.Query
import com.norvano.family360.dataModels.ModelLocation

/**
 * The members of circle circlePushKey, live while observed: each member added, changed or removed
 * under the query comes as a holder with all members by uid and the one that changed.
 */
class FirebaseQueryLiveData(private val query: Query, val circlePushKey: String) : LiveData<CircleMapDataHolder>() {

    private val members = HashMap<String, ModelLocation>()

    private val listener = object : ChildEventListener {
        override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) =
            update(snapshot, MembersListUpdateAction.ADDED)

        override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) =
            update(snapshot, MembersListUpdateAction.CHANGED)

        override fun onChildRemoved(snapshot: DataSnapshot) = update(snapshot, MembersListUpdateAction.REMOVED)

        override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {}

        override fun onCancelled(error: DatabaseError) {}
    }

    private fun update(snapshot: DataSnapshot, action: MembersListUpdateAction) {
        val uid = snapshot.key ?: return
        val location = snapshot.getValue(ModelLocation::class.java) ?: return
        if (location.uid == null) location.uid = uid
        if (action == MembersListUpdateAction.REMOVED) members.remove(uid) else members[uid] = location
        value = CircleMapDataHolder(Pair(HashMap(members), location), action, null)
    }

    override fun onActive() {
        query.addChildEventListener(listener)
    }

    // The listener re-adds every member when observed again, so the map starts empty then.
    override fun onInactive() {
        query.removeEventListener(listener)
        members.clear()
    }
}
