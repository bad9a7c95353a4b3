package com.norvano.family360.ui.activities

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.norvano.family360.R
import com.norvano.family360.dataModels.ModelLocation
import com.norvano.family360.other.Utils
import com.norvano.family360.repository.apiClient.LocationService
import com.norvano.family360.repository.apiClient.References
import com.norvano.family360.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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

    /** Names a circle in the create dialog; answers the screen. */
    private fun create(name: String): CreateOrJoinCircle = launch<CreateOrJoinCircle>(Intent(app, CreateOrJoinCircle::class.java)).apply {
        click(R.id.createCircle)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.dialog_enter_circle_name)!!.setText(name)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle(2000)
    }

    @Test fun aCircleNameNeedsThreeCharactersAndLosesForbiddenOnes() {
        user("Ann Lee", "ann@example.com")
        val short = create("ab")
        assertEquals(app.getString(R.string.enter_larger_name), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(short).nextStartedActivity)

        next(create("Our.Home/1"), MainActivity::class.java)
        assertEquals("Our-Home-1", db("circleInfo/${Utils.currentSelectedCircle()}/groupName"))
    }

    @Test fun theDefaultNameIsTheFirstNameAndCreatingWithoutALocationSaysSo() {
        signIn("Cy Park", "cy@example.com")          // no location published yet
        val screen = launch<CreateOrJoinCircle>(Intent(app, CreateOrJoinCircle::class.java))
        screen.click(R.id.createCircle)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Cy's circle", dialog.findViewById<EditText>(R.id.dialog_enter_circle_name)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle(2000)
        assertEquals(app.getString(R.string.unable_to_create_your_circle), ShadowToast.getTextOfLatestToast())
        assertEquals(android.view.View.GONE, screen.findViewById<android.view.View>(R.id.progressBarHolder).visibility)
    }

    @Test fun joiningACircleWhoseInfoLacksItsKeyKeepsTheKeyInTheUsersCopy() {
        val uid = user("Di Ray", "di@example.com")
        References.getUrl("circleMap/QWERTY").setValue("c9")
        References.getUrl(References.circleInfo("c9")).setValue(mapOf("groupName" to "Rays", "groupCode" to "QWERTY"))
        launch<JoinCircle>(Intent(app, JoinCircle::class.java).putExtra("circleCode", "QWERTY"))
        idle(100)
        assertEquals("c9", db("${References.groupsOwnedByUsers(uid)}/c9/groupUid"))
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
