package com.norvano.family360.ui.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvano.family360.dataModels.SpaceEntity
import com.norvano.family360.repository.CircleSpaceRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class ViewModelCircleSpace @Inject constructor(
    private val repository: CircleSpaceRepository
) : ViewModel() {

    /** The signed-in user's circle space items on this device, newest first. */
    val circleSpaceItems: LiveData<List<SpaceEntity>> = repository.circleSpaceItems()

    /** Moves the items waiting in the cloud into the local list (and clears them there). */
    fun clearNotifications() = repository.fetchFromRemote()

    fun refreshSpaceEntities() = repository.fetchFromRemote()

    /** Deletes every local item. */
    fun deleteNotifications() {
        viewModelScope.launch { repository.deleteAll() }
    }

    fun deleteSpaceEntity(item: SpaceEntity) {
        viewModelScope.launch { repository.delete(item) }
    }
}
