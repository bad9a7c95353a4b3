package com.norvano.family360.ui.activities

import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.firebase.auth.FirebaseAuth
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.norvano.family360.R
import com.norvano.family360.dataModels.ModelLocation
import com.norvano.family360.dataModels.ModelWOM
import com.norvano.family360.other.SafetyUtils
import com.norvano.family360.other.Utils
import com.norvano.family360.repository.apiClient.LocationService
import com.norvano.family360.repository.apiClient.References
import com.norvano.family360.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Links that open the app: a shared "watch over me" trip, and a circle's join link (shared as text and as a QR code). */
@RunWith(RobolectricTestRunner::class)
class DeepLinksTest {
    private val app = RuntimeEnvironment.getApplication()

    /** A link tapped in a browser or chat: Android resolves it to the screen that takes it, which starts with it. */
    private fun tap(link: String): StartLimitedTrial {
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        val screen = app.packageManager.queryIntentActivities(view, 0).single().activityInfo
        return launch(view.setClassName(screen.packageName, screen.name))
    }

    @Test fun aSharedTripLinkOpensThatTripOnTheWatchersMap() {
        val ann = signIn("Ann Lee", "ann@example.com")
        References.getUrl(References.getWom(ann, "w1")).setValue(ModelWOM("""{"l":51.51,"m":-0.11}""", """{"l":51.5,"m":-0.12}""",
            "Walking home", hashMapOf("t" to System.currentTimeMillis())))
        var link = ""
        SafetyUtils.generateWOMShareLink("w1") { link = it!! }

        signIn("Bob Ray", "bob@example.com")
        val watcher = next(tap(link), WOMGoogleMapsActivity::class.java)
        assertEquals("Walking home", watcher.findViewById<TextView>(R.id.specialMessage).text.toString())
    }

    @Test fun theCircleCodeIsSharedAsAJoinLinkAndQrCodeThatBringsASecondUserIn() {
        val ann = signIn("Ann Lee", "ann@example.com")
        LocationService(app).updateOtherPlaces(ModelLocation(ann, -0.1, 51.5, "Ann Lee"), ann)   // as its location service does
        val create: CreateOrJoinCircle = launch(Intent(app, CreateOrJoinCircle::class.java))
        create.click(R.id.createCircle)
        val naming = ShadowDialog.getLatestDialog() as AlertDialog
        naming.findViewById<EditText>(R.id.dialog_enter_circle_name)!!.setText("Family")
        naming.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle(2000)
        val main = next(create, MainActivity::class.java)
        val circle = Utils.currentSelectedCircle()!!
        val link = "https://${app.getString(R.string.deep_link_host)}/joinCircle?code=${db("circleInfo/$circle/groupCode")}"

        val info = ShadowDialog.getLatestDialog()
        info.findViewById<TextView>(R.id.share).performClick()
        val text = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.endsWith(" $link"))
        info.findViewById<TextView>(R.id.show_QR_code).performClick()
        val qr = (info.findViewById<ImageView>(R.id.qr_image).drawable as BitmapDrawable).bitmap
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        assertEquals(link, QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels)))).text)

        FirebaseAuth.getInstance().signOut()    // on a phone where nobody is signed in, the link asks for a sign-in first
        next(next(tap(link), JoinCircle::class.java).also { idle(500) }, LoginActivity::class.java)
        assertEquals(null, db("currentUsersCircle/Unknown"))
        assertFalse((db("circleInfo/$circle/groupMembersUID") as List<*>).contains("Unknown"))
        val bo = signIn("Bo Chen", "bo@example.com")
        next(next(tap(link), JoinCircle::class.java).also { idle(500) }, MainActivity::class.java)
        assertEquals(circle, db("currentUsersCircle/$bo"))
        assertTrue((db("circleInfo/$circle/groupMembersUID") as List<*>).contains(bo))
    }
}
