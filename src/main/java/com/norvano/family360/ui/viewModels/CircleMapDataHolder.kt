/*
 * Bundles a member-location map with a paired location, a members-list update action and a second
 * location map.
 */
package com.norvano.family360.ui.viewModels

import android.util.Pair
import com.norvano.family360.dataModels.ModelLocation

data class CircleMapDataHolder(
    val pair: Pair<HashMap<String, ModelLocation>, ModelLocation>?,
    val updateAction: MembersListUpdateAction?,
    val secondHashMap: HashMap<String, ModelLocation>?
)
