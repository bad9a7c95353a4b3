package com.norvano.family360.other

import com.google.gson.Gson

/** Reads the alert choices that Refresher caches in preferences. */
object LocalCache {

    fun emptyPlaceAlertObject() = PlaceAlertsObject(ArrayList(), ArrayList())

    /**
     * The cached alert lists of a place; when none are cached they are fetched first (a place
     * already fetched without a record gives empty lists).
     */
    fun getPlaceAlertUidListOfPlace(placeId: String, completion: (PlaceAlertsObject) -> Unit) {
        val json = Utils.getStringValue(placeId + "placeAlertsJSON", null)
        when {
            json != null -> completion(Gson().fromJson(json, PlaceAlertsObject::class.java))
            Utils.getValue("isCached$placeId") -> completion(emptyPlaceAlertObject())
            else -> Refresher.refreshPlaceAlertJSON(placeId, completion)
        }
    }
}
