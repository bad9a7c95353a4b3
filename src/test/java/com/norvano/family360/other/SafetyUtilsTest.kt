package com.norvano.family360.other

import android.app.Activity
import android.net.Uri
import com.norvano.family360.ui.activities.WOMGoogleMapsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SafetyUtilsTest {
    @Test fun aSharedTripLinkOpensTheTripUntilItExpires() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        SafetyUtils.generateWOMShareLink("w1", hasExpiration = true) { SafetyUtils.openWOMActivity(activity, Uri.parse(it)) }
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(WOMGoogleMapsActivity::class.java.name, opened.component!!.className)
        assertEquals("w1", opened.getStringExtra("womID"))
        assertEquals(Utils.getUid(), opened.getStringExtra("tUid"))

        SafetyUtils.openWOMActivity(activity, Uri.parse("https://x/wom?uid=u1&womId=w1&expiry=${System.currentTimeMillis() - 1}"))
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
