/*
 * Wraps Firebase Realtime Database reads, writes and listeners in callback helpers, and records a
 * user's location history grouped by local day. proceedWithHistorySaving keeps the last saved
 * point in Utils preferences and, for each accurate reading, either pushes a new record under
 * userLocationHistory/uid/dateHistory/date or refreshes the "u" field of the last pushed record.
 * One-shot helpers report through a completion callback with a value and an error string, using
 * "noDataExists" when the path holds nothing. Continuous helpers return the listener they
 * register, which the caller must detach to stop further callbacks.
 */
package com.norvano.family360.repository.apiClient

import android.location.Location
import android.util.Log
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import com.norvano.family360.dataModels.ModelHistory
import com.norvano.family360.dataModels.ModelSpace
import com.norvano.family360.other.Constants
import com.norvano.family360.other.Utils
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Holds no fields of its own; the only lasting state is in shared preferences and in maps captured
 * by individual listeners.
 */
object Presenter {


    /**
     * Readings go through three cases: no stored previous address pushes the first record, a move
     * beyond the distance threshold pushes a new record, and a smaller move only stamps the
     * previous record. Preference keys written here are previousPush, previousAddress,
     * previousLongitude and previousLatitude.
     */
    fun proceedWithHistorySaving(
        location: Location,
        uid: String,
        address: String?,
    ) {
        val calendar=Calendar.getInstance()
        // Uses the default locale and time zone, so the first ten characters are the local
        // yyyy-MM-dd part that names each day's bucket.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val dateFormatString= dateFormat.format(calendar.time)
        val date=dateFormatString.substring(0,10)
        // push() creates a new unique child key on the client without writing anything; when the
        // small-move branch runs, this key is never used.
        val dateHistoryReference = FirebaseDatabase.getInstance().reference.child("userLocationHistory").child(uid).child("dateHistory").child(date).push()

        // Wall-clock millis at call time, stored as the timeStamp field of the record.
        val timeStamp=HashMap<String,Long>()
        timeStamp["timeStamp"]=System.currentTimeMillis()

        val localStore=Utils.getPrefs()
        val localStoreEditor=localStore.edit()
        // Null only before the first record is saved, because later writes store address ?: "" and
        // never null.
        val previousAddress=localStore.getString("previousAddress", null)


        // Readings with an accuracy of 101 or more are dropped with no database or preference
        // write.
        if(location.accuracy<101){
            if(previousAddress ==null){
                // The first record carries the speed as a string in the third field, while records
                // from the distance branch pass null there.
                val command=ModelHistory(address,timeStamp,location.speed.toString(),location.accuracy.toString(),location.longitude.toString(),location.latitude.toString(),location.speed)
                val request=Utils.shortenJson(command)
                println(request)
                dateHistoryReference.setValue(request)
                // previousPush remembers the key just written so later small moves can update this
                // record.
                localStoreEditor.putString("previousPush",dateHistoryReference.key).apply()
                // A null address is stored as an empty string, which still counts as present, so
                // this branch runs only until preferences are cleared.
                localStoreEditor.putString("previousAddress",address ?: "").apply()
                localStoreEditor.putString("previousLongitude",location.longitude.toString()).apply()
                localStoreEditor.putString("previousLatitude",location.latitude.toString()).apply()
            }else{
                val previousLongitude=localStore.getString("previousLongitude", null)
                val previousLatitude=localStore.getString("previousLatitude", null)
                // If either stored coordinate is missing, the reading is ignored.
                if (previousLongitude != null && previousLatitude != null ) {
                    // The strings were written from Double.toString, so they parse back to the
                    // same values.
                    val previousDecimalLongitude=previousLongitude.toDouble()
                    val previousDecimalLatitude=previousLatitude.toDouble()
                    val distanceChange=  Utils.distance(location.latitude,location.longitude,previousDecimalLatitude,previousDecimalLongitude)
                    // Called for every accurate reading that has a stored previous point, before
                    // the comparison below.
                    Utils.setMinimumDistanceThreshold(location)
                    // Only a distance strictly above the threshold counts as a new point.
                    if (distanceChange > Constants.minimumDistanceBetweenTwopoints) {
                        val command=ModelHistory(address,timeStamp,null,location.accuracy.toString(),location.longitude.toString(),location.latitude.toString(),location.speed)
                        dateHistoryReference.setValue(Utils.shortenJson(command))
                        dateHistoryReference.key?.let {
                            // Also writes "0" under dateHistoryCount/date/key, indexing the keys
                            // pushed in this branch; the first record pushed above gets no such
                            // entry.
                            FirebaseDatabase.getInstance().reference.child("userLocationHistory").child(uid).child("dateHistoryCount").child(date).child(
                                it
                            ).setValue("0")
                        }


                        // The new key and coordinates replace the stored ones, so the next
                        // distance check is measured from this point.
                        localStoreEditor.putString("previousPush",dateHistoryReference.key).apply()
                        localStoreEditor.putString("previousAddress",address ?: "").apply()
                        localStoreEditor.putString("previousLongitude",location.longitude.toString()).apply()
                        localStoreEditor.putString("previousLatitude",location.latitude.toString()).apply()

                    }else {
                        // Not moved far enough: only refresh the update time of the previous record.

                        val body = HashMap<String, Any>()
                        // updateChildren changes only "u", leaving the rest of the previous record
                        // as it was.
                        body["u"] = System.currentTimeMillis()
                        // The lookup uses today's date together with the stored key, so the path
                        // is built from the current day.
                        val keyOfHistoryRecord = localStore.getString("previousPush", null)
                        if (keyOfHistoryRecord != null) {
                            FirebaseDatabase.getInstance().reference.child("userLocationHistory").child(uid).child("dateHistory").child(date).child(keyOfHistoryRecord).updateChildren(body)
                        }

                    }
                }
            }
        }


    }
    /**
     * Reads the value once as a String; the error text is dropped, so missing data and failures
     * both reach the caller as null.
     */
    fun getContactNumber(uid: String, completion: (String?) -> Unit) {
        taskForGETRequest(References.getUrl(References.contactInfo(uid)), responseType = String::class.java) { response, _ ->
            completion(response)
        }
    }

    /**
     * Keeps a map keyed by ModelSpace uid that lives as long as the listener, and hands the caller
     * a fresh copy of all values after each add, change or remove. Entries are stored only when type is
     * "modelSpace"; for any other type the delivered list stays empty. The returned listener must
     * be passed to removeEventListener to stop updates.
     */
    fun <T> taskForCONTINUOUSChildListRequest(
        ref: DatabaseReference,
        responseType: Class<T>,
        type: String? = null,
        completion: (ArrayList<T>?) -> Unit
    ):ChildEventListener{
        val resultMap = HashMap<String, Any?>()

        return ref.addChildEventListener(object : ChildEventListener {
            override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
                if (snapshot.exists()) {
                    val value = snapshot.getValue(responseType)
                    if(type == "modelSpace"){
                        // When type is "modelSpace", responseType must map to ModelSpace, since
                        // the cast throws for a null or differently typed value.
                        val spaceModel = value as ModelSpace
                        // Children without a uid are skipped, and a repeated uid overwrites the
                        // earlier entry.
                        spaceModel.uid?.let {
                            resultMap[it] = spaceModel
                        }
                    }
                }

                // Copies the map values into a new list on every call, so later map changes do not
                // alter a list already handed to the caller; this runs even when the snapshot does
                // not exist.
                val resultList: ArrayList<T> = ArrayList(resultMap.values as Collection<T>)
                completion(resultList)
            }

            override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {
                if (snapshot.exists()) {
                    val value = snapshot.getValue(responseType)
                    if(type == "modelSpace"){
                        val spaceModel = value as ModelSpace
                        val spaceModelID = spaceModel.uid
                        // Changes are applied only to uids already added, so a changed child never
                        // seen in onChildAdded is ignored.
                        if (spaceModelID != null && resultMap.containsKey(spaceModelID)) {
                            resultMap[spaceModelID] = spaceModel
                        }
                    }


                    // Unlike the add and remove handlers, completion runs here only when the
                    // snapshot exists.
                    val resultList: ArrayList<T> = ArrayList(resultMap.values as Collection<T>)
                    completion(resultList)
                }
            }

            override fun onChildRemoved(snapshot: DataSnapshot) {
                if (snapshot.exists()) {
                    val value = snapshot.getValue(responseType)
                    if(type == "modelSpace"){
                        val spaceModel = value as ModelSpace
                        spaceModel.uid?.let {
                            if (resultMap.containsKey(it)) {
                                // Removal is keyed by the uid inside the removed child's data, not
                                // by the snapshot key.
                                resultMap.remove(it)
                            }
                        }
                    }
                }
                val resultList: ArrayList<T> = ArrayList(resultMap.values as Collection<T>)
                completion(resultList)

            }

            // Moves and cancellation produce no callback, so the caller is never told that the
            // listener stopped.
            override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {
            }

            override fun onCancelled(error: DatabaseError) {
            }
        })
    }
    /**
     * One-shot read through Query.get(); a missing path gives "noDataExists", data that maps to
     * null gives "responseDoesNotExist", and a failure passes the exception message and logs it.
     */
    fun <T> taskForFreshGETRequest(ref: Query, responseType: Class<T>, completion: (T?,String?) -> Unit) {
        ref.get()
            .addOnSuccessListener { it ->
                if (!it.exists()) {
                    completion(null,"noDataExists")
                }else {
                    val value = it.getValue(responseType)
                    println("the response is $value")
                    if (value == null) {
                        completion(null,"responseDoesNotExist")
                    } else {
                        completion(value, null)
                    }
                }
            }
            .addOnFailureListener {
                    completion(null,it.message)
                Log.e("firebase", "Error getting data", it)
            }
    }
    /**
     * Same one-shot read, but hands back the raw snapshot instead of mapping it to a type.
     */
    fun  taskForFreshGETSnapshotRequest(ref: Query, completion: (DataSnapshot?,String?) -> Unit) {
        ref.get()
            .addOnSuccessListener { it ->
                if (!it.exists()) {
                    completion(null,"noDataExists")
                }else {
                    completion(it, null)
                }
            }
            .addOnFailureListener {
                completion(null,it.message)
            }
    }

    /**
     * One-time read through Query.get(). An empty path gives an empty list plus "noDataExists";
     * failure and cancellation give an empty list with their message.
     */
    fun <T> taskForGETFreshListRequest(ref: Query, responseType: Class<T>, completion: (ArrayList<T>, String?) -> Unit) {
        ref.get()
            .addOnSuccessListener { it ->
                if (!it.exists()) {
                    completion(ArrayList(), "noDataExists")
                    return@addOnSuccessListener
                }

                val list = ArrayList<T>()
                // Only direct children are mapped; any that map to null are skipped, so the list
                // can be shorter than the child count, and the error stays null even when every
                // child is skipped.
                for (data in it.children) {
                    val value = data.getValue(responseType)
                    if(value ===null) continue
                    else list.add(value)
                }
                completion(list, null)
            }
            .addOnCanceledListener {
                completion(ArrayList(), "Operation was cancelled")
            }
            .addOnFailureListener {
                completion(ArrayList(), it.localizedMessage)
            }
    }

    /**
     * This is used to set a value on the realtime database. It accepts any value.
     */
    fun taskForSETRequest(ref: DatabaseReference, any: Any?, completion: (Boolean,String?) -> Unit) {
        // Passing null to setValue deletes the node; success, failure and cancellation each call
        // completion once.
        ref.setValue(any)
                .addOnSuccessListener {
                    completion(true,null)
                }
                .addOnFailureListener {
                    completion(false,it.localizedMessage)
                }
                .addOnCanceledListener {
                    completion(false,"Operation was cancelled")
                }
    }


    /**
     * Writes only the keys in body and leaves siblings untouched; a null value in the map deletes
     * that child.
     */
    fun taskForUPDATERequest(ref: DatabaseReference, body: Map<String, Any?>, completion: (Boolean,String?) -> Unit) {
        ref.updateChildren(body)
            .addOnSuccessListener {
                completion(true,null)
            }
            .addOnFailureListener {
                completion(false,it.localizedMessage)
            }
            .addOnCanceledListener {
                completion(false,"Operation was cancelled")
            }
    }

    /**
     * Reports the number of direct children on every change, for example 3 for a node with three
     * children; cancellation reports 0, which looks the same as an empty node.
     */
    fun  getChildrenCount(ref: Query, completion:(Int?) ->Unit):ValueEventListener{

        return ref.addValueEventListener(object :ValueEventListener{
            override fun onDataChange(snapshot: DataSnapshot) {
                completion(snapshot.childrenCount.toInt())
            }

            override fun onCancelled(error: DatabaseError) {
                completion(0)
            }

        })
    }
    /**
     * Calls back on every change with the snapshot, even one that does not exist; null is passed
     * only when the listener is cancelled.
     */
    fun   getContinuousSnapshot(ref: Query, completion:(DataSnapshot?) ->Unit):ValueEventListener{

        return ref.addValueEventListener(object :ValueEventListener{
            override fun onDataChange(snapshot: DataSnapshot) {
                    completion(snapshot)
            }

            override fun onCancelled(error: DatabaseError) {
                completion(null)
            }

        })
    }

    /**
     * Continuous version of the list read: each change rebuilds the whole list from the current
     * children and skips those that map to null.
     */
    fun <T> taskForCONTINUOUSGetListRequest(ref: Query, responseType: Class<T>, completion:
    (ArrayList<T>, String?) -> Unit):ValueEventListener{

            return ref.addValueEventListener(object :ValueEventListener{
                override fun onDataChange(snapshot: DataSnapshot) {
                    if (!snapshot.exists()) {
                        completion(ArrayList(), "noDataExists")
                        return
                    }

                    val list = ArrayList<T>()
                    for (data in snapshot.children) {
                        val value = data.getValue(responseType)
                        if(value ===null) continue
                        else list.add(value)
                    }
                    completion(list, null)
                }

                override fun onCancelled(error: DatabaseError) {
                    completion(ArrayList(), error.message)
                }

            })
    }

    /**
     * Continuous version of the single-value read, using the same "noDataExists" and
     * "responseDoesNotExist" codes on each change.
     */
    fun <T> taskForContinuousData(ref: Query, responseType: Class<T>, completion: (T?, String?) -> Unit): ValueEventListener {
        return ref.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                if (!snapshot.exists()) {
                    completion(null, "noDataExists")
                    return
                }

                val value = snapshot.getValue(responseType)
                if (value == null) {
                    completion(null, "responseDoesNotExist")
                } else {
                    completion(value, null)
                }
            }

            override fun onCancelled(error: DatabaseError) {
                completion(null, error.message)
            }
        })
    }
    /**
     * Reads once through a single-value listener instead of Query.get(), using the same
     * list-building and error codes as taskForGETFreshListRequest.
     */
    fun <T> taskForGETListRequest(ref: Query, responseType: Class<T>, completion:
    (ArrayList<T>, String?) -> Unit) {
        ref.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                if (!dataSnapshot.exists()) {
                    completion(ArrayList(), "noDataExists")
                    return
                }

                val list = ArrayList<T>()
                for (data in dataSnapshot.children) {
                    val value = data.getValue(responseType)
                    if(value ===null) continue
                    else list.add(value)
                }
                completion(list, null)
            }

            override fun onCancelled(databaseError: DatabaseError) {
                completion(ArrayList(), databaseError.message)
            }
        })
    }
    /**
     * The value list and reference list stay index-aligned because both grow only for children
     * that map to a non-null value; the reference list is null when nothing exists or the read is
     * cancelled.
     */
    fun <T> taskForGETListRequestWithRef(ref: DatabaseReference, responseType: Class<T>, completion:
        (ArrayList<T>?, List<DatabaseReference>?, String?) -> Unit) {
        ref.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                if (!dataSnapshot.exists()) {
                    completion(ArrayList(), null, "noDataExists")
                    return
                }

                val list = ArrayList<T>()
                val refList = ArrayList<DatabaseReference>()
                for (data in dataSnapshot.children) {
                    val value = data.getValue(responseType)
                    if(value ===null) continue
                    else{
                        list.add(value)
                        val eachRef =data.ref
                        refList.add(eachRef)

                    }
                }
                completion(list, refList, null)
            }

            override fun onCancelled(databaseError: DatabaseError) {
                completion(ArrayList(), null, databaseError.message)
            }
        })
    }

    /**
     * Single-value listener read of one typed value: a missing path gives "noDataExists", a null
     * mapping gives "responseDoesNotExist", and cancellation passes the database error message.
     */
    fun <T> taskForGETRequest(ref: DatabaseReference, responseType: Class<T>, completion:
    (T?,String?) -> Unit) {
        ref.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                if (!dataSnapshot.exists()) {
                    completion(null,"noDataExists")
                }else {
                    val value = dataSnapshot.getValue(responseType)
                    println("the response is $value")
                    if (value == null) {
                        completion(null,"responseDoesNotExist")
                    } else {
                        completion(value, null)
                    }
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {
                completion(null,databaseError.message)
            }
        })
    }
    /**
     * Single-value listener read returning the raw snapshot, or null with "noDataExists" when the
     * path is empty.
     */
    fun  taskForGETSnapshotRequest(ref: Query, completion:
    (DataSnapshot?,String?) -> Unit) {
        ref.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                if (!dataSnapshot.exists()) {
                    completion(null,"noDataExists")
                }else {
                    completion( dataSnapshot, null)
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {
                completion(null,databaseError.message)
            }
        })
    }

}
