package com.norvano.family360.ui.viewModels

import android.os.Looper
import com.norvano.family360.await
import com.norvano.family360.dataModels.HistoryId
import com.norvano.family360.dataModels.ModelHistory
import com.norvano.family360.other.Utils
import com.norvano.family360.repository.apiClient.References
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HistoryViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val day = References.getUrl("${References.historyDatesDetail("u7")}/2024-05-01")

    private fun point(time: Long, latitude: String) = day.push().setValue(
        Utils.shortenJson(ModelHistory("Main St", hashMapOf("timeStamp" to time), null, "5.0", "13.4", latitude, 1.5f)))

    /** As LocationHistoryOnMap asks: the cloud day first, or second on "reload from cloud". */
    private fun history(reload: Boolean) = HistoryViewModel(app, arrayListOf(
        HistoryId("u7", "2024-05-01", "u7\$\$2024-05-01"), HistoryId("NA", "NA", "u7\$2024-05-01"))
        .apply { if (reload) reverse() }).history

    @Test fun aDayIsReadFromTheCloudOnceAndAgainOnReload() {
        point(2000, "52.2"); point(1000, "52.1")
        assertEquals(listOf("52.1", "52.2"), history(false).await { it.size == 2 }.map { it.latitude })

        point(3000, "52.3")
        val kept = history(false)
        kept.await { it.size == 2 }
        repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals(2, kept.value!!.size)                    // kept in Room: the cloud is not read again

        assertEquals(listOf("52.1", "52.2", "52.3"), history(true).await { it.size == 3 }.map { it.latitude })
    }
}
