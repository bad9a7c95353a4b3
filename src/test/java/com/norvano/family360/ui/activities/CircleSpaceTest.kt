package com.norvano.family360.ui.activities

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.norvano.family360.R
import com.norvano.family360.dataModels.ModelSpace
import com.norvano.family360.idleUntil
import com.norvano.family360.joinCircle
import com.norvano.family360.other.Utils
import com.norvano.family360.signIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
class CircleSpaceTest {
    @Test fun theFeedShowsBobsPostsDeletesOneAndClearAllEmptiesIt() {
        signIn("Ann Lee", "ann@example.com")
        joinCircle("c1")
        signIn("Bob Lee", "bob@example.com")
        joinCircle("c1")
        // two moments: the feed keeps one post per timestamp
        for ((i, text) in listOf("On my way", "Home soon").withIndex())
            Utils.sendToAll(ModelSpace("Bob Lee", null, text, hashMapOf("updateTimeStamp" to System.currentTimeMillis() + i), Utils.getUid(), null, 2), "c1")
        idle()                                                             // Bob's phone reads the members and posts
        signIn("Ann Lee", "ann@example.com")

        val feed = launch<CircleSpace>(Intent(RuntimeEnvironment.getApplication(), CircleSpace::class.java))
        val list = feed.findViewById<RecyclerView>(R.id.spaceRecyclerView)
        fun texts(): List<String> { list.measure(0, 0); list.layout(0, 0, 1000, 2000)
            return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.member_status).text.toString() } }
        idleUntil { texts().size == 2 }
        assertEquals(setOf("On my way", "Home soon"), texts().toSet())

        list.getChildAt(0).performClick()                                  // the post's actions
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        val delete = (0 until popup.menu.size()).map { popup.menu.getItem(it) }.single { it.title == feed.getString(R.string.delete_space_item) }
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(delete)
        idleUntil { texts().size == 1 }

        shadowOf(feed).clickMenuItem(R.id.clearAll)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { texts().isEmpty() }
        assertEquals(View.VISIBLE, feed.findViewById<View>(R.id.emptyView).visibility)
    }
}
