/*
 * Enforces a limit on how many location-history dates a user keeps, and keeps a local log in
 * shared preferences. checkAndDeleteExtraHistory reads the user's history date titles. It passes
 * the surplus dates to deleteHistoryOfDates, which removes them in a single multi-path update.
 * saveUpdateTime and saveActivityTransitions append timestamped strings to two preference string
 * sets, and the two getters return those sets sorted.
 */
package com.norvano.family360.other

import android.content.Context
import android.location.Location
import android.util.Log
import com.norvano.family360.repository.apiClient.Presenter
import com.norvano.family360.repository.apiClient.References
import io.nlopez.smartlocation.SmartLocation

object Extra {

    /**
     * Each date clears both its title node and its detail node in one update; an empty list sends
     * an empty update.
     */
    internal fun deleteHistoryOfDates(
        listOfDatesToDelete: List<String>,
        uid: String
    ) {
        val updates = hashMapOf<String, Any?>()

        listOfDatesToDelete.forEach { date ->
            updates["${References.historyDatesTitle(uid)}/$date"] = null
            updates["${References.historyDatesDetail(uid)}/$date"] = null
        }

        // Only success is logged; a failed delete is silently ignored.
        Presenter.taskForUPDATERequest(
            References.baseRef(), updates
        ) { success: Boolean, error: String? ->
            if (success) {
                Log.e("EXTRA", "All extra history deleted successfully")
            }

        }


    }

    /**
     * Refresh keys are reset and the membership list is refreshed before the history check starts.
     */
    fun checkAndDeleteExtraHistory(uid: String) {
        Refresher.resetRefreshKeys()
        Refresher.refreshIsAMemberOfCirclesList(uid)
        val historyDatesTitleRef = References.getUrl(References.historyDatesTitle(uid))

        Log.e("Utils", "Checking extra history!")
        Utils.changeLimitHistory()
        // Number of history dates kept: premium users keep more
        val accessList = if (Utils.premiumUser()) 31 else 3
        Presenter.taskForGETFreshListRequest(
            historyDatesTitleRef, String::class.java,
        ) { datesList: ArrayList<String>, error: String? ->
            if (datesList.size > accessList) {
                // Drops the first entries in the order returned, e.g. 5 dates with a limit of 3
                // deletes the first 2 and keeps the last 3. A read error or an empty list deletes
                // nothing.
                val listOfDatesToDelete = datesList.take(datesList.size - accessList)
                Log.e("Extra", "Deleting extra history! $listOfDatesToDelete")
                deleteHistoryOfDates(listOfDatesToDelete, uid)
            }
        }


    }

    /**
     * Returns the saved preference value, or 5 when none has been stored.
     */
    fun getMaximumPremiumLinkLimit(): Int {

        val linkedPremiumAccountLimitRef =
            References.getUrl(References.maxLinkedPremiumAccounts(Utils.getUid()))

        val premiumLinkLimit =
            Utils.getPrefs().getInt("linkedPremiumAccountLimit", 5)

        return premiumLinkLimit

    }
    /**
     * Sorting is by string, so entries that start with millisecond timestamps of the same length
     * come out in time order.
     */
    fun getSaveUpdateTime() = Utils.getPrefs().getStringSet("updateTimeSave", mutableSetOf())?.toList()?.sorted()


    fun getSavedActivityTransitions() = Utils.getPrefs().getStringSet("updateActivitySave", mutableSetOf())?.toList()?.sorted()


    fun saveActivityTransitions(
        context: Context,
        text: String,
    ) {
        val currentTime = System.currentTimeMillis()

        // Shadows the parameter; the entry reads "<millis> <text> @<time> ".
        val text = "${currentTime} ${text} @${Utils.getTwoDigitTime(
            System.currentTimeMillis()
        )} "
        // The set is copied into a new HashSet because the instance returned by getStringSet must
        // not be modified in place. Identical strings collapse into one entry.
        Utils.getPrefs()
            .getStringSet("updateActivitySave", mutableSetOf())?.toHashSet()?.apply {
                add(text)
            }.let { updatedSet ->
                Utils.getPrefs().edit().putStringSet("updateActivitySave", updatedSet).apply()
            }
    }

    fun saveUpdateTime(
        context: Context,
        timeStamp: Long,
        location: Location
    ) {

        // Nothing is recorded unless testing is allowed.
        if (!UserValidation.isTestingAllowed()) return
        Log.e(Extra::class.java.simpleName, "Set update time called")

        // With no provider available or location services off, a "GPS NA" entry is stored and the
        // method returns.
        if (!SmartLocation.with(context).location().state()
                .isAnyProviderAvailable || !SmartLocation.with(context).location().state()
                .locationServicesEnabled()
        ) {
            val currentTime = System.currentTimeMillis()
            val text = "${currentTime} GPS NA @${Utils.getTwoDigitTime(timeStamp)}"

            Utils.getPrefs()
                .getStringSet("updateTimeSave", mutableSetOf())?.toHashSet()?.apply {
                    add(text)
                }.let { updatedSet ->
                    Utils.getPrefs().edit().putStringSet("updateTimeSave", updatedSet).apply()
                }
            return
        }

        val currentTime = System.currentTimeMillis()
        // The entry records the location's coordinates, keyed by the same current time as the
        // address entry added later.
        val text = "${currentTime} ${Utils.getTwoDigitTime(timeStamp)}@ ${location.latitude}, ${location.longitude}"

        Utils.getPrefs()
            .getStringSet("updateTimeSave", mutableSetOf())?.toHashSet()?.apply {
                add(text)
            }.let { updatedSet ->
                Utils.getPrefs().edit().putStringSet("updateTimeSave", updatedSet).apply()

            }


        // The address entry is appended asynchronously and reuses currentTime, so it sorts next to
        // the coordinate entry.
        Utils.getAddress(location) { address ->


            val addressString =
                "${currentTime} ${Utils.getTwoDigitTime(timeStamp)}@ $address"

            Utils.getPrefs()
                .getStringSet("updateTimeSave", mutableSetOf())?.toHashSet()?.apply {
                    add(addressString)
                }.let { updatedSet ->
                    Utils.getPrefs().edit().putStringSet("updateTimeSave", updatedSet).apply()

                }

        }


    }

}
