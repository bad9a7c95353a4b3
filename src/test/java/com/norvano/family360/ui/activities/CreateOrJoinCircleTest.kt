package com.norvano.family360.ui.activities

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.firebase.auth.FirebaseAuth
import com.norvano.family360.R
import com.norvano.family360.dataModels.ModelLocation
import com.norvano.family360.other.Utils
import com.norvano.family360.repository.apiClient.LocationService
import com.norvano.family360.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CreateOrJoinCircleTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /** A signed-in user whose location the app has published (as its location service does). */
    private fun user(name: String, email: String): String = signIn(name, email).also {
        LocationService(app).updateOtherPlaces(ModelLocation(it, -0.1, 51.5, name), it)
        idle()
    }

    private fun screen(): CreateOrJoinCircle = launch(Intent(app, CreateOrJoinCircle::class.java))

    /** Names a circle in the create dialog; answers the screen. */
    private fun create(name: String): CreateOrJoinCircle = screen().apply {
        click(R.id.createCircle)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.dialog_enter_circle_name)!!.setText(name)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle(2000)
    }

    private fun key(code: String) = db("circleMap/$code") as String

    @Test fun aCreatedCircleHoldsItsCreatorAndItsCodeShowsOnTheMainScreen() {
        val uid = user("Ann Lee", "ann@example.com")
        val main: MainActivity = next(create("Family"), MainActivity::class.java)
        val circle = Utils.currentSelectedCircle()!!
        val code = db("circleInfo/$circle/groupCode") as String
        assertEquals(circle, key(code))
        assertEquals("Family", db("circleInfo/$circle/groupName"))
        assertEquals(listOf(circle), db("UsersInfo/$uid/isAMemberOfCircles"))
        assertEquals("Ann Lee", db("populateMemberListNavigation/$circle/$uid/userName"))
        val info = ShadowDialog.getLatestDialog()
        assertEquals(code, info.findViewById<TextView>(R.id._randomCodeTextView).text.toString())
        assertTrue(main.window.decorView.isShown)
    }

    @Test fun aCircleNameNeedsThreeCharactersAndLosesForbiddenOnes() {
        user("Ann Lee", "ann@example.com")
        val short = create("ab")
        assertEquals(app.getString(R.string.enter_larger_name), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(short).nextStartedActivity)

        next(create("Our.Home/1"), MainActivity::class.java)
        assertEquals("Our-Home-1", db("circleInfo/${Utils.currentSelectedCircle()}/groupName"))
    }

    @Test fun anotherUserJoinsWithTheCode() {
        user("Ann Lee", "ann@example.com")
        create("Family")
        val circle = Utils.currentSelectedCircle()!!
        val code = db("circleInfo/$circle/groupCode") as String

        FirebaseAuth.getInstance().signOut()
        val bo = user("Bo Chen", "bo@example.com")
        val join = screen()
        join.findViewById<EditText>(R.id.otp).setText(code)
        idle(500)
        next(join, MainActivity::class.java)
        assertEquals(listOf(circle), db("UsersInfo/$bo/isAMemberOfCircles"))
        assertTrue((db("circleInfo/$circle/groupMembersUID") as List<*>).contains(bo))
        assertEquals("Bo Chen", db("populateMemberListNavigation/$circle/$bo/userName"))
        assertEquals(circle, db("currentUsersCircle/$bo"))
        assertEquals(circle, Utils.currentSelectedCircle())
    }

    @Test fun aCodeOfNoCircleOnlySaysSo() {
        user("Bo Chen", "bo@example.com")
        val join: JoinCircle = launch(Intent(app, JoinCircle::class.java).putExtra("circleCode", "ZZZZZZ"))
        idle(100)
        assertEquals(app.getString(R.string.wrong_code), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(join).nextStartedActivity)
        assertEquals(android.view.View.GONE, join.findViewById<android.view.View>(R.id.progressBarHolder).visibility)
    }
}
