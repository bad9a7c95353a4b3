package com.norvano.family360.repository

import com.norvano.family360.db.Run
import com.norvano.family360.db.dao.RunDAO
import javax.inject.Inject

class RunsRepository @Inject constructor(
    val runDao: RunDAO
) {
    suspend fun insertRun(run: Run) = runDao.insertRun(run)

    suspend fun deleteAllRuns() = runDao.deleteAllRuns()

    fun getAllRunsSortedByDate() = runDao.getAllRunsSortedByDate()
}
