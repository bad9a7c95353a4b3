package com.norvano.family360

import com.google.android.libraries.places.api.Places
import com.google.firebase.FirebaseApp
import com.norvano.family360.db.LocationHistoryDatabase
import com.norvano.family360.ui.viewModels.HistoryViewModel
import dagger.hilt.android.EntryPointAccessors
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ApplicationClassTest {
    @Test fun appStartsWithItsInjectedGraph() {
        val app = RuntimeEnvironment.getApplication()          // from the manifest, as Android starts it
        assertTrue(app is ApplicationClass)
        assertSame(app, ApplicationClass.getInstance())
        assertSame(app, FirebaseApp.getInstance().applicationContext)
        assertTrue(Places.isInitialized())
        // Hilt's singleton component hands out the DAO of the one LocationHistoryDatabase (AppModule = getInstance)
        val dao = EntryPointAccessors.fromApplication(app, HistoryViewModel.Injector::class.java).historyDao()
        assertSame(LocationHistoryDatabase.getInstance(app).historyDao, dao)
    }
}
