package com.norvano.family360.ui.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.widget.EditText
import com.google.firebase.auth.FirebaseAuth
import com.norvano.family360.R
import com.soundcloud.android.crop.CropImageActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditUserInfoTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var screen: EditUserInfo
    private val uid get() = FirebaseAuth.getInstance().uid!!

    @Before fun newUser() {
        val login: LoginActivity = launch(Intent(app, LoginActivity::class.java))
        googleSignIn(login, "Ann Lee <ann@example.com>")
        screen = next(login, EditUserInfo::class.java)
    }

    @After fun tearDown() { System.clearProperty("stubs.google.account") }

    @Test fun theNumberIsCheckedThenSavedAndPermissionsFollow() {
        assertEquals("Ann Lee", screen.findViewById<EditText>(R.id.userName).text.toString())
        screen.click(R.id.submit)
        assertEquals(app.getString(R.string.enter_valid_contact_number), screen.findViewById<EditText>(R.id.number).error)

        screen.findViewById<EditText>(R.id.number).setText("+15551234567")
        screen.click(R.id.submit)
        assertEquals("+15551234567", db("contactsDictionary/$uid"))
        assertNull(db("dpMap/$uid"))                 // no photo: nothing is written for it
        assertTrue(next(screen, RequestPermission::class.java).intent.getBooleanExtra("newUser", false))
    }

    @Test fun aPickedAndCroppedPhotoIsUploadedAndBecomesTheProfilePicture() {
        val picked = File(app.cacheDir, "picked.png")
        picked.outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        screen.click(R.id.imageContainer)
        val pick = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        idle()

        val crop = shadowOf(screen).nextStartedActivityForResult
        val cropper = Robolectric.buildActivity(CropImageActivity::class.java, crop.intent).setup().get()
        repeat(25) { Thread.sleep(20); idle(20) }           // the crop screen loads the picture on a thread of its own
        cropper.click(com.soundcloud.android.crop.R.id.btn_done)
        repeat(50) { if (!cropper.isFinishing) { Thread.sleep(20); idle(20) } }
        shadowOf(screen).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        repeat(20) { idle(50) }

        val url = db("dpMap/$uid") as String
        assertTrue(url, url.startsWith("file:") && File(Uri.parse(url).path!!).isFile)
        assertEquals(url, FirebaseAuth.getInstance().currentUser!!.photoUrl.toString())
    }
}
