package com.norvano.family360.ui.places

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.norvano.family360.R
import com.norvano.family360.adaptors.OverspeedAdapter
import com.norvano.family360.dataModels.ModelOverspeed
import com.norvano.family360.ui.activities.MainActivity
import com.ramotion.fluidslider.FluidSlider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TabSpeedLimitFragmentTest {

    /** The main screen, its places tab, then the speed limit tab; answers the row of the member called name. */
    private fun speedRowOf(name: String): View {
        val host = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        host.findViewById<View>(R.id.placesListFragment).performClick()   // the bottom bar's places
        settle()
        host.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        settle()
        val list = host.findViewById<RecyclerView>(R.id.recyclerView)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.name).text == name }
    }

    private fun drag(slider: FluidSlider, position: Float) {
        val x = 24 * slider.resources.displayMetrics.density + position * (slider.width - 48 * slider.resources.displayMetrics.density)
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP))
            slider.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 10f, 0))
    }

    @Test fun setA30MphLimitForAMemberAndFindItKept() {
        val (ann, bob) = annAndBobInCircle()
        var row = speedRowOf("Bob")
        assertEquals("40 mph", row.findViewById<TextView>(R.id.speed).text.toString())   // the default, off
        assertFalse(row.findViewById<SwitchCompat>(R.id.toggle).isChecked)

        row.findViewById<SwitchCompat>(R.id.toggle).performClick()
        settle()
        drag(row.findViewById(R.id.seekbar), 0.225f)   // 10 + 90 x 0.225 = 30 mph
        settle()
        assertEquals("30 mph", row.findViewById<TextView>(R.id.speed).text.toString())
        val kept = read("OverspeedAlertsKeep/$ann/$bob").getValue(ModelOverspeed::class.java)!!
        assertEquals(30 * 0.44704, kept.speedInMps!!, 1e-9)
        assertTrue(kept.alertEnabled)
        assertEquals(kept, read("OverSpeedAlerts/$bob/$ann").getValue(ModelOverspeed::class.java))   // what Bob's phone checks

        row = speedRowOf("Bob")   // reopened
        assertEquals("30 mph", row.findViewById<TextView>(R.id.speed).text.toString())
        assertTrue(row.findViewById<SwitchCompat>(R.id.toggle).isChecked)
    }

    @Test fun aRowReusedForAnotherMemberLeavesTheFirstMembersAlertAsItWas() {
        val (ann, bob) = annAndBobInCircle()
        val row = speedRowOf("Bob")
        row.findViewById<SwitchCompat>(R.id.toggle).performClick()   // Bob's alert on, at 40 mph
        settle()
        val bobs = read("OverspeedAlertsKeep/$ann/$bob").getValue(ModelOverspeed::class.java)!!
        val adapter = OverspeedAdapter(row.context, arrayListOf(bobs.copy(), ModelOverspeed("Cy", speedInMps = 20.0, uid = "cy")))
        val holder = adapter.onCreateViewHolder(FrameLayout(row.context), 0)
        adapter.onBindViewHolder(holder, 0)
        adapter.onBindViewHolder(holder, 1)   // the same row now shows Cy, whose alert is off
        settle()
        assertEquals(bobs, read("OverspeedAlertsKeep/$ann/$bob").getValue(ModelOverspeed::class.java))
        assertTrue(read("OverSpeedAlerts/$bob/$ann").exists())
    }
}
