package com.norvano.family360.ui.activities

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.norvano.family360.R
import com.norvano.family360.other.UserValidation
import com.norvano.family360.other.Utils
import com.norvano.family360.repository.apiClient.References
import com.norvano.family360.signIn
import com.norvano.family360.ui.fragments.seedLeeFamily
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

/** The trial wall a new user gets at the end of the sign-up chain (ReceivedUserInfo), and its expired form. */
@RunWith(RobolectricTestRunner::class)
class StartLimitedTrialTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The chain's last screen; returns the trial wall it started. */
    private fun finishChain(): StartLimitedTrial {
        val chain: ReceivedUserInfo = launch(Intent(app, ReceivedUserInfo::class.java))
        val wall = generateSequence { shadowOf(chain).nextStartedActivity }.single { it.component?.className == StartLimitedTrial::class.java.name }
        return launch(wall)
    }

    @Test fun aNewUserGetsTheTrialWallAndAThirtyDayTrial() {
        val uid = signIn("Ann Lee", "ann@example.com")
        val wall = finishChain()
        val end = db(References.getUsersTrialInfo(uid)) as Long
        assertEquals(30L, TimeUnit.MILLISECONDS.toDays(end - System.currentTimeMillis() + 60_000))
        assertEquals(end, Utils.getLongValue("freeTrialCountdownStartTime"))
        assertEquals(View.GONE, wall.binding.deleteMyData.visibility)
        wall.click(R.id.later)
        assertTrue(wall.isFinishing)
    }

    @Test fun anEndedTrialShowsTheExpiredFormThatAsksForAccessOrDeletesMyData() {
        val uid = signIn("Ann Lee", "ann@example.com")
        seedLeeFamily(uid)
        References.getUrl(References.getUsersTrialInfo(uid)).setValue(System.currentTimeMillis() - 1000)
        val wall = finishChain()
        assertEquals(app.getString(R.string.trial_expired), wall.binding.heading.text.toString())

        wall.click(R.id.later)                                   // asks support for free access by e-mail
        val mail = shadowOf(wall).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(app.getString(R.string.request_limited_free_access), mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertTrue(db(References.getUsersTrialInfo(uid)) as Long <= System.currentTimeMillis())   // not restarted

        assertNotNull(db(References.groupsOwnedByUsers(uid)))
        wall.binding.deleteMyData.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertNull(db(References.groupsOwnedByUsers(uid)))
        assertEquals(LoginActivity::class.java.name, shadowOf(wall).nextStartedActivity.component!!.className)
    }

    /** A returning user signing in on a new phone (RequestPermission opens the main screen): the record in the cloud applies. */
    @Test fun onANewPhoneTheMainScreenShowsAnEndedTrialsExpiredFormAndNoRecordNoWall() {
        fun walls(): List<Intent> {
            val main: MainActivity = launch(Intent(app, MainActivity::class.java).putExtra("isANewUser", false).putExtra("rms", true))
            return generateSequence { shadowOf(main).nextStartedActivity }.filter { it.component?.className == StartLimitedTrial::class.java.name }.toList()
        }
        val bob = signIn("Bob Lee", "bob@example.com")                   // given free access: no record
        assertEquals(emptyList<Intent>(), walls())
        assertNull(db(References.getUsersTrialInfo(bob)))

        val ann = signIn("Ann Lee", "ann@example.com")
        References.getUrl(References.getUsersTrialInfo(ann)).setValue(System.currentTimeMillis() - 1000)
        val wall: StartLimitedTrial = launch(walls().single())
        assertEquals(app.getString(R.string.trial_expired), wall.binding.heading.text.toString())
        assertTrue(UserValidation.trialEnded())
    }
}
