package com.norvano.family360.ui.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvano.family360.db.Run
import com.norvano.family360.repository.RunsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class RunsViewModel @Inject constructor(
    private val runsRepository: RunsRepository
) : ViewModel() {

    /** Recorded runs, newest first. */
    val runs: LiveData<List<Run>> = runsRepository.getAllRunsSortedByDate()

    fun insertRun(run: Run) = viewModelScope.launch {
        runsRepository.insertRun(run)
    }

    fun deleteAllRuns() = viewModelScope.launch {
        runsRepository.deleteAllRuns()
    }
}
