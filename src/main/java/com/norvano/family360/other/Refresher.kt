/*
 * Keeps local shared-preference caches in step with the remote API: circle membership, circle
 * members, places, place alerts and overspeed alerts. Each list is fetched through Presenter and
 * stored as a string set or as Gson JSON. Before fetching, each refresh checks a stored flag or
 * key, so it fetches again only when the flag is unset, the target has changed, or forceRefresh is
 * true. Membership refresh fans out to places and members for every circle, and places refresh
 * fans out to the alerts of every place. resetRefreshKeys rewrites those flags so later non-forced
 * calls can fetch again.
 */
package com.norvano.family360.other

import android.util.Log

import com.google.gson.Gson
import com.norvano.family360.dataModels.ModelGeofence
import com.norvano.family360.dataModels.ModelLocation
import com.norvano.family360.dataModels.ModelOverspeed
import com.norvano.family360.repository.apiClient.Presenter
import com.norvano.family360.repository.apiClient.References

object Refresher {
    private val TAG = Refresher::class.java.simpleName
    /**
     * Fetches the circles uid belongs to and stores them under "isAMemberOfCirclesListOffline"
     * plus uid. It then refreshes the places and members of each circle without forcing, so
     * circles already flagged are skipped.
     */
    @JvmStatic
    fun refreshIsAMemberOfCirclesList(uid: String, forceRefresh: Boolean = true){
        Log.i(TAG, "isAMemberOfCircles values are getting called for $uid")
        val lastCachedIsAMemberOfCircleKey = Utils.getStringValue("isAMemberOfCirclesCheck", null)
        // The check key holds only the last uid refreshed, so switching to another uid triggers a
        // fetch even when forceRefresh is false.
        if(lastCachedIsAMemberOfCircleKey != uid || forceRefresh){
            val url = References.getUrl(References.getIsAMemberOfCircles(uid))
            // Results arrive in a callback. An error other than "noDataExists" writes nothing and
            // leaves the check key unchanged, so the next call retries.
            Presenter.taskForGETFreshListRequest(url, String::class.java) { isAMemberOfCirclesList, error ->
                if(error == null || error == "noDataExists"){
                    Log.i(TAG, "isAMemberOfCircles values are getting refreshed for $uid")
                    val offlineCircles = isAMemberOfCirclesList.toMutableSet()
                    Utils.getPrefs().edit().putStringSet("isAMemberOfCirclesListOffline"+uid, offlineCircles).apply()
                    for(circle in isAMemberOfCirclesList){
                        if(circle != null){
                            refreshPlacesCache(circle, false)
                            refreshMembersInCircleCache(circle, false)
                        }
                    }
                    Log.i("Utils", "The refreshed isAMemberOfCirclesList is ${Utils.getIsAMemberOfCirclesList(uid)}")
                    // Written last, only after the list is stored and the nested refreshes have
                    // started.
                    Utils.putStringValue("isAMemberOfCirclesCheck", uid)
                }
            }
        }
    }
    /**
     * Stores the uid of every member of the circle as a string set, so duplicate uids collapse
     * into one entry.
     */
    @JvmStatic
    fun refreshMembersInCircleCache(circlePushKey: String, forceRefresh: Boolean = true) {
        val url = References.getUrl(References.listPopulateMemberList(circlePushKey))
        Log.e(TAG, "membersInCircle for $circlePushKey called")
        // The boolean flag is kept per circle, so each circle is fetched once until it is forced
        // or reset.
        if (!Utils.getValue("membersInCircleCheck"+circlePushKey) || forceRefresh) {
            Presenter.taskForGETFreshListRequest(url, ModelLocation::class.java) { listOfUsers: ArrayList<ModelLocation>, error: String? ->
                if (error != null && error != "noDataExists") return@taskForGETFreshListRequest
                val membersList = ArrayList<String?>(listOfUsers.size)
                for (model in listOfUsers) {
                    membersList.add(model?.uid)
                }
                val cacheKey = "membersInCircle" + circlePushKey
                Log.i(TAG, "The new members list size is ${membersList.size}")
                Utils.getPrefs().edit().putStringSet(cacheKey, membersList.toSet()).apply()
                // Set after the members set is written, so a failed fetch never marks the circle
                // as cached.
                Utils.putValue("membersInCircleCheck"+circlePushKey, true)
            }
        }
    }

    /**
     * Caches the overspeed alerts of one circle as JSON; a null circleKey does nothing.
     */
    @JvmStatic
    fun refreshOverSpeedCache(circleKey: String?, forceRefresh: Boolean = true) {
        Log.i(TAG, "called save over speeds to cache $circleKey")
        if (circleKey != null){
            // Only the last refreshed circle key is remembered, so alternating between two circles
            // fetches each time.
            if(Utils.getStringValue("refreshedOverspeedsCircleKey", null) != circleKey || forceRefresh){
                Log.i(TAG, "Over speed values are getting refreshed for $circleKey")
                val url = References.getUrl(References.getOverspeedAlerts(circleKey))
                Presenter.taskForGETFreshListRequest(url, ModelOverspeed::class.java) { overspeeds, error: String? ->
                    if (error != null && error != "noDataExists") return@taskForGETFreshListRequest
                    // The JSON is stored under the current user's uid rather than the circle, so
                    // each refresh replaces the previous circle's alerts.
                    saveToOfflinePrefs(overspeeds)
                    Utils.putStringValue("refreshedOverspeedsCircleKey", circleKey)
                }
            }
        }
    }

    /**
     * Caches a circle's places as JSON and starts an alert fetch for each place. JvmOverloads lets
     * Java callers omit the trailing defaults. completion runs only after a successful fetch,
     * never when the fetch is skipped or fails.
     */
    @JvmStatic @JvmOverloads
    fun refreshPlacesCache(circleKey: String?, forceRefresh: Boolean = true, completion: (() -> Unit)? = null) {
        Log.i(TAG, "called save places to cache $circleKey and check is ${!Utils.getValue("refreshedPlacesCircleKey"+circleKey)}")
        if (circleKey != null) {
            if(!Utils.getValue("refreshedPlacesCircleKey"+circleKey) || forceRefresh){
                val url = References.getUrl(References.getGeofences(circleKey))
                Presenter.taskForGETFreshListRequest(url, ModelGeofence::class.java) { listOfPlaces: ArrayList<ModelGeofence>, error: String? ->
                    if (error != null && error != "noDataExists") return@taskForGETFreshListRequest
                    savePlacesToCache(listOfPlaces, circleKey)
                    for (place in listOfPlaces) {
                        // Each place alert fetch is itself skipped when that place is already
                        // flagged as cached.
                        refreshPlaceAlertJSON(place?.geofenceId)
                    }
                    Log.i(TAG, "Places are getting refreshed for $circleKey")
                    Utils.putValue("refreshedPlacesCircleKey"+circleKey, true)
                    completion?.invoke()
                }
            }
        }
    }

    /**
     * Serialises the whole list with Gson under "placesCacheJson" plus the circle key, replacing
     * any earlier value.
     */
    private fun savePlacesToCache(places: ArrayList<ModelGeofence>, currentSelectedCircle: String) {
        val placesJSON = Gson().toJson(places)
        val preferences = Utils.getPrefs()
        val preferenceEditor = preferences.edit()
        preferenceEditor.putString("placesCacheJson" + currentSelectedCircle, placesJSON)
        preferenceEditor.apply()
    }

    private fun saveToOfflinePrefs(list: ArrayList<ModelOverspeed>) {
        val placesJSON = Gson().toJson(list)
        val preferences = Utils.getPrefs()
        val preferenceEditor = preferences.edit()
        preferenceEditor.putString("OverspeedJson"+Utils.getUid(), placesJSON)
        preferenceEditor.apply()
    }

    /**
     * Keeps only the non-empty keys of the arrival and departure maps and ignores their values.
     * For arrival keys "a", "" and "b", the arrival list is ["a", "b"].
     */
    internal fun transformGeofenceAlertObject(response: GeofenceAlertsObject): PlaceAlertsObject{
        val arrivalList = ArrayList<String>()
        val departureList = ArrayList<String>()
        response.arrival.keys.forEach {
            if(it.isNotEmpty()){
                arrivalList.add(it)
            }
        }
        response.departure.keys.forEach {
            if(it.isNotEmpty()){
                departureList.add(it)
            }
        }
        return PlaceAlertsObject(arrivalList, departureList)
    }

    /**
     * Fetches the current user's alert settings for one place, stores them as transformed JSON and
     * hands them to completion. When the place is already cached, it returns without calling
     * completion.
     */
    fun refreshPlaceAlertJSON(placeKey: String?, completion: ((placeObject: PlaceAlertsObject)-> Unit)? = null) {
        if (!Utils.getValue("isCached"+placeKey)) {
            val uid = Utils.getUid()
            val geofencePath = "GeofenceAlerts/"+placeKey+"/"+uid
            val url = References.getUrl(geofencePath)
            Presenter.taskForGETRequest(url, GeofenceAlertsObject::class.java) { transformedGeofenceAlertObject, _ ->
                if(transformedGeofenceAlertObject != null){
                    // The transform runs once for the stored JSON and again for completion. A null
                    // response stores nothing and passes an empty alert object instead.
                    val data = Gson().toJson(transformGeofenceAlertObject(transformedGeofenceAlertObject))
                    Log.e("Refresh", "The data is $data")
                    Utils.putStringValue(placeKey+"placeAlertsJSON", data)
                    completion?.invoke(transformGeofenceAlertObject(transformedGeofenceAlertObject))
                }
                else{
                    completion?.invoke(LocalCache.emptyPlaceAlertObject())
                }
                // Set in both branches, so a place with no alert data is also treated as cached
                // and not fetched again.
                Utils.putValue("isCached"+placeKey, true)
            }
        }
    }

    /**
     * Writes null through putStringValue for the places and members flags of each of the current
     * user's circles, and for the overspeed and membership keys.
     */
    fun resetRefreshKeys() {
        val isAMemberOfCircles = Utils.getIsAMemberOfCirclesList(Utils.getUid())
        isAMemberOfCircles?.forEach {
            Utils.putStringValue("refreshedPlacesCircleKey"+it, null)
            Utils.putStringValue("membersInCircleCheck"+it, null)
        }
        Utils.putStringValue("refreshedOverspeedsCircleKey", null)
        Utils.putStringValue("isAMemberOfCirclesCheck", null)
    }
}
