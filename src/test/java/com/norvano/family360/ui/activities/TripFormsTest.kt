package com.norvano.family360.ui.activities

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.norvano.family360.R
import com.norvano.family360.dataModels.ModelSpace
import com.norvano.family360.idle
import com.norvano.family360.joinCircle
import com.norvano.family360.repository.apiClient.References
import com.norvano.family360.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The trip forms of the circle's feed (CircleSpace's sliding panel opens them). */
@RunWith(RobolectricTestRunner::class)
class TripFormsTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var bob: String

    @Before fun annAndBobShareACircle() {
        bob = signIn("Bob Ray", "bob@example.com"); joinCircle("c1")
        signIn("Ann Lee", "ann@example.com"); joinCircle("c1")
    }

    private fun feed() = References.getUrl(References.circleSpaces(bob)).get().result.children
        .map { it.getValue(ModelSpace::class.java)!!.let { s -> s.spaceType to s.data } }

    private fun <T : android.app.Activity> form(type: Class<T>, vararg fields: Pair<Int, String>): T {
        val form = Robolectric.buildActivity(type, Intent(app, type)).setup().get()
        for ((id, text) in fields) form.findViewById<EditText>(id).setText(text)
        form.findViewById<View>(R.id._fabSend).performClick()
        idle()
        return form
    }

    @Test fun drivingNeedsBothPlacesThenTellsTheCircle() {
        assertFalse(form(DrivingForm::class.java, R.id._editTextDrivingForm to "Home").isFinishing)
        val form = form(DrivingForm::class.java,
            R.id._editTextDrivingForm to "Home", R.id._editTextDrivingTo to "School", R.id._editTextDrivingWith to "Bob")
        assertTrue(form.isFinishing)
        assertEquals(listOf(3 to "Driving from Home to School with Bob"), feed())
    }

    @Test fun boardingATaxiTellsTheCircle() {
        form(PublicTransportForm::class.java,
            R.id._editTextDrivingForm to "Home", R.id._editTextDrivingTo to "School", R.id._editTextDrivingWith to "MH01AB1234")
        assertEquals(listOf(4 to "Boarded a Taxi with Taxi number MH01AB1234 from Home to School"), feed())
    }
}
