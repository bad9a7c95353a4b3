package com.norvano.family360.ui.activities

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.norvano.family360.R
import com.norvano.family360.dataModels.ModelTempScreenInfo
import com.norvano.family360.idle
import com.norvano.family360.repository.apiClient.References
import com.norvano.family360.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TempScreenTest {
    @Test fun showsTheImportantNoticeLiveAndMovesOnToTheMainScreen() {
        signIn("Ann Lee", "ann@example.com")
        val notice = References.getUrl("importantNotice")
        notice.setValue(ModelTempScreenInfo("Heads up", "<b>New</b> maps", "Got it", skippable = false, richContent = true, action = "oneTimeInfo"))
        val screen = Robolectric.buildActivity(TempScreen::class.java,
            Intent(RuntimeEnvironment.getApplication(), TempScreen::class.java)).setup().get()
        idle()
        assertEquals("Heads up", screen.findViewById<TextView>(R.id.heading).text.toString())
        assertEquals("New maps", screen.findViewById<TextView>(R.id.subtext).text.toString())   // HTML
        assertEquals(View.GONE, screen.findViewById<View>(R.id.skip).visibility)

        notice.child("skippable").setValue(true)                                                    // live
        idle()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.skip).visibility)
        screen.findViewById<View>(R.id.action).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
    }

    @Test fun aNoticeShowsOnceInPlaceOfTheMainScreenAndSkipReturnsToIt() {
        signIn("Ann Lee", "ann@example.com")
        References.getUrl("importantNotice").setValue(ModelTempScreenInfo("Heads up", "New maps", "Read more", skippable = true, action = "openUrl"))
        val main = launch<MainActivity>(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        assertTrue(main.isFinishing)
        val notice = next(main, TempScreen::class.java)
        notice.click(R.id.skip)
        val again = next(notice, MainActivity::class.java)
        assertFalse(again.isFinishing)
        assertNull(shadowOf(again).nextStartedActivity)                   // shown once
    }
}
