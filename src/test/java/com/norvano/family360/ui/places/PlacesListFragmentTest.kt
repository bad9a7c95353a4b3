package com.norvano.family360.ui.places

import android.app.Activity
import android.view.View
import android.widget.TextView
import android.content.Intent
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.norvano.family360.ui.activities.MainActivity
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertTrue
import androidx.recyclerview.widget.RecyclerView
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.norvano.family360.R
import com.norvano.family360.other.Utils
import com.norvano.family360.repository.apiClient.References
import com.norvano.family360.ui.activities.EditMyPlace
import com.norvano.family360.ui.activities.PremiumPurchases
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowAddressGeocoder::class], qualifiers = "w360dp-h640dp")   // a phone's screen: both rows show
class PlacesListFragmentTest {

    /** The main screen, then its manage-places button. */
    private fun open(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
            .setup().get()
        settle()
        main.findViewById<View>(R.id.managePlaces).performClick()
        settle()
        return main
    }

    /** The list's add button, the name, the address searched through Places, save. */
    private fun addPlace(host: Activity, name: String, address: String) {
        host.findViewById<View>(R.id.add_place_bt).performClick()
        val edit = Robolectric.buildActivity(EditMyPlace::class.java, shadowOf(host).nextStartedActivity).setup().get()
        settle()
        edit.findViewById<TextView>(R.id.name).text = name
        edit.findViewById<View>(R.id.box).performClick()
        val search = shadowOf(edit).nextStartedActivityForResult
        val places = Robolectric.buildActivity(AutocompleteActivity::class.java, search.intent).setup().get()
        places.findViewById<TextView>(android.R.id.edit).text = address
        places.findViewById<View>(android.R.id.button1).performClick()
        shadowOf(edit).receiveResult(search.intent, shadowOf(places).resultCode, shadowOf(places).resultIntent)
        settle()
        edit.findViewById<View>(R.id.saveButton).performClick()
        settle()
    }

    private fun rows(host: Activity) = host.findViewById<RecyclerView>(R.id.recycler_view).let { list ->
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.name).text.toString() }
    }

    @Test fun addTwoPlacesSeeThemListedThenDeleteOne() {
        val (ann, _) = annAndBobInCircle()
        References.getUrl(References.circleInfo("c1") + "/adminUid").setValue(ann)
        ShadowAddressGeocoder.book["1 Park Road"] = 51.50 to -0.12
        ShadowAddressGeocoder.book["Hill School"] = 51.52 to -0.10
        val host = open()
        assertEquals(View.VISIBLE, host.findViewById<View>(R.id.empty_view).visibility)

        addPlace(host, "Home", "1 Park Road")
        addPlace(host, "School", "Hill School")

        assertEquals(listOf("Home", "School"), rows(host))
        assertEquals(View.GONE, host.findViewById<View>(R.id.empty_view).visibility)
        val cached = Utils.loadCachePlaces()   // what the circle's map and the arrival alerts read
        assertEquals(listOf(51.50 to -0.12, 51.52 to -0.10), cached.map { it.latitude to it.longitude })
        host.findViewById<View>(R.id.circleMap).performClick()   // the bottom bar's map
        settle()
        var map: GoogleMap? = null
        host.findViewById<MapView>(R.id.circle_map).getMapAsync { map = it }
        settle()
        assertTrue(map!!.markers.map { it.title }.containsAll(listOf("Home", "School")))
        host.findViewById<View>(R.id.placesListFragment).performClick()   // the bottom bar's places
        settle()

        val list = host.findViewById<RecyclerView>(R.id.recycler_view)
        list.getChildAt(1).findViewById<View>(R.id.del).performClick()
        settle()
        assertEquals(listOf("Home"), rows(host))
        assertEquals(listOf("Home"), Utils.loadCachePlaces().map { it.placeName })

        host.findViewById<View>(R.id.upgrade).performClick()   // Ann has no subscription
        assertEquals(PremiumPurchases::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }
}
