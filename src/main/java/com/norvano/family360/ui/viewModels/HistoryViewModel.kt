package com.norvano.family360.ui.viewModels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.norvano.family360.dataModels.HistoryId
import com.norvano.family360.dataModels.ModelHistory
import com.norvano.family360.db.asDatabaseModel
import com.norvano.family360.db.asDomainModel
import com.norvano.family360.db.dao.HistoryDao
import com.norvano.family360.repository.apiClient.Presenter
import com.norvano.family360.repository.apiClient.References
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.launch

/**
 * One user's location history for one day, as kept in Room under the ids' userDateId keys (oldest
 * point first). An id with a real uid and date is read from the cloud
 * (userLocationHistory/<uid>/dateHistory/<date>) into Room under its key: as the first id only when
 * Room has nothing under that key yet, in any other place always (LocationHistoryOnMap puts it second
 * on a reload and for today). An id whose uid is "NA" is read from Room only.
 */
class HistoryViewModel(application: Application, historyIds: ArrayList<HistoryId>) : AndroidViewModel(application) {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Injector {
        fun historyDao(): HistoryDao
    }

    private val historyDao = EntryPointAccessors.fromApplication(application, Injector::class.java).historyDao()

    val history: LiveData<List<ModelHistory>> =
        historyDao.getHistory(historyIds.map { it.userDateId }).map { it.asDomainModel() }

    init {
        historyIds.forEachIndexed { index, id ->
            if (id.uid != "NA") viewModelScope.launch {
                if (index == 0 && historyDao.count(id.userDateId) > 0) return@launch
                val day = References.getUrl("${References.historyDatesDetail(id.uid)}/${id.date}")
                Presenter.taskForFreshGETSnapshotRequest(day) { snapshot, _ ->
                    val points = ArrayList(snapshot?.children?.mapNotNull { pointOf(it.value) } ?: emptyList())
                    viewModelScope.launch { historyDao.insertAll(*points.asDatabaseModel(id.userDateId)) }
                }
            }
        }
    }

    /** A point as Utils.shortenJson stores it; one without a time is left out (its time is its key). */
    private fun pointOf(value: Any?): ModelHistory? {
        val map = value as? Map<*, *> ?: return null
        val time = ((map["t"] as? Map<*, *>)?.get("timeStamp") as? Number)?.toLong() ?: return null
        return ModelHistory(
            currentAddress = map["a"] as? String,
            timeStamp = hashMapOf("timeStamp" to time),
            speedText = map["s"] as? String,
            accuracy = map["c"] as? String,
            longitude = map["g"] as? String,
            latitude = map["l"] as? String,
            speed = (map["v"] as? Number)?.toFloat() ?: 0f,
            tillTimeStamp = (map["u"] as? Number)?.toLong() ?: 0L
        )
    }
}
