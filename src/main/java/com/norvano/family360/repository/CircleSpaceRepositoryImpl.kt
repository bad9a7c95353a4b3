/*
 * Keeps circle space items in a local database table through the DAO and refreshes that table from
 * remote storage. fetchFromRemote reads the last 30 remote entries and filters them by place alert
 * lists. It then drops entries with repeated update timestamps, inserts the rest on the IO
 * dispatcher and sends a null set request for the list reference. The UI observes the table
 * through circleSpaceItems, scoped to the current user's uid.
 */
package com.norvano.family360.repository

import androidx.lifecycle.LiveData

import com.norvano.family360.dataModels.ModelSpace
import com.norvano.family360.dataModels.SpaceEntity
import com.norvano.family360.dataModels.asDatabaseModel
import com.norvano.family360.db.dao.CircleSpaceDao
import com.norvano.family360.other.LocalCache
import com.norvano.family360.other.Utils
import com.norvano.family360.repository.apiClient.Presenter
import com.norvano.family360.repository.apiClient.References

import java.util.ArrayList
import java.util.HashSet

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CircleSpaceRepositoryImpl @Inject constructor(
    val dao: CircleSpaceDao
) : CircleSpaceRepository {


    /**
     * A space of type 12 is kept only if its uid is in the place's departureList, and type 11 only
     * if its uid is in the arrivalList. Other types with a wildCardId are kept as they are. A null
     * space, or one without a wildCardId, skips the let block and is kept by the later check, so
     * it is added once.
     */
    private fun filterCircleNotificationBasedOnPrefs(models: ArrayList<ModelSpace>): List<ModelSpace> {
        val list = mutableListOf<ModelSpace>()
        models.forEach { space ->
            space?.wildCardId?.let { wildCardId ->

                if (space.spaceType == 11 || space.spaceType == 12) {
                    //  this space links to placeAlert
                    LocalCache.getPlaceAlertUidListOfPlace(wildCardId) {
                        val isAllowedToDisplay = if (space.spaceType == 12) {
                            it.departureList.contains(space.uid)
                        } else {
                            it.arrivalList.contains(space.uid)
                        }
                        if (isAllowedToDisplay) {
                            list.add(space)
                        }
                    }
                } else {
                    list.add(space)
                }
            }

            if (space?.wildCardId == null) {
                list.add(space)
            }
        }
        return list
    }

    override fun fetchFromRemote() {
        val paths = References.circleSpaces(Utils.getUid())
        val listReference = References.getUrl(paths)
        val nodeUpdated = listReference.limitToLast(30)

        Presenter.taskForGETFreshListRequest(
            nodeUpdated,
            ModelSpace::class.java
        ) { list, error ->
            if (error != null && error != "noDataExists") return@taskForGETFreshListRequest

            val filteredSpaces = filterCircleNotificationBasedOnPrefs(list)


            //remove duplications based on timestamps
            val set = HashSet<Any?>()
            val spaceList = mutableListOf<ModelSpace>()

            // The first item with a given timestamp wins. Timestamps 5, 7, 5 keep the first two
            // items, and all items with null timestamps collapse to one.
            for (item in filteredSpaces) {
                if (set.add(item?.updateTimeStamp)) {
                    spaceList.add(item)
                }
            }

            val entities = asDatabaseModel(spaceList).toTypedArray()

            GlobalScope.launch(Dispatchers.IO) {
                insert(*entities)
            }

            //Send request to remove logs references
            Presenter.taskForSETRequest(listReference, null) { _, _ -> }
        }
    }


    override fun circleSpaceItems(): LiveData<List<SpaceEntity>> {
        return dao.circleSpaceItems(Utils.getUid())
    }

    override suspend fun delete(item: SpaceEntity) {
        dao.delete(item)
    }

    override suspend fun deleteAll() {
        dao.deleteAll()
    }

    override suspend fun insert(vararg spaceEntity: SpaceEntity) {
        dao.insertAll(*spaceEntity)
    }
}
