package com.norvano.family360.ui.activities

import android.app.AlertDialog
import android.content.Intent
import com.norvano.family360.other.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class IntroActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private fun launcher(): Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    @Test fun theLanguagePickerShowsOverTheFirstIntroUntilALanguageIsChosen() {
        val intro: IntroActivity = launch(launcher())
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(picker.isShowing)
        picker.listView.performItemClick(null, 1, 1)          // "langue française"
        assertEquals("fr", Utils.getStringValue("locale", null))
        assertEquals(IntroActivity::class.java.name, shadowOf(intro).nextStartedActivity.component!!.className)

        ShadowDialog.reset()
        launch<IntroActivity>(launcher())
        assertNull(ShadowDialog.getLatestDialog())
    }
}
