package com.norvano.family360.ui.activities

import android.content.Intent
import android.graphics.Paint
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.norvano.family360.R
import com.norvano.family360.dataModels.ModelSpace
import com.norvano.family360.idle
import com.norvano.family360.joinCircle
import com.norvano.family360.repository.apiClient.References
import com.norvano.family360.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ShoppingListTest {
    private fun open(extras: Intent.() -> Unit = {}) = Robolectric.buildActivity(ShoppingList::class.java,
        Intent(RuntimeEnvironment.getApplication(), ShoppingList::class.java).apply(extras)).setup().also { idle() }

    /** The list from the feed item, as its "Check out the list" opens it. */
    private fun openFromFeed(uid: String): ShoppingList {
        var post: ModelSpace? = null
        References.getUrl(References.circleSpaces(uid)).get().addOnSuccessListener { post = it.children.single().getValue(ModelSpace::class.java) }
        idle()
        return open { putExtra("listOwnerUid", post!!.uid).putExtra("listOwnerName", post!!.userName).putExtra("listPushKey", post!!.wildCardId) }.get()
    }

    private fun row(list: ShoppingList, i: Int): View = list.findViewById<ListView>(R.id.itemList).let { it.adapter.getView(i, null, it) }

    @Test fun annPostsAListBobStrikesAnItemAnnSeesItStruck() {
        val bob = signIn("Bob Ray", "bob@example.com")
        joinCircle("circle1")
        val ann = signIn("Ann Lee", "ann@example.com")
        joinCircle("circle1")

        val list = open().get()                               // from the feed's "have a task" action
        val text = list.findViewById<EditText>(R.id.itemText)
        val add = list.findViewById<Button>(R.id.add)
        text.setText("M")
        assertFalse(add.isEnabled)                            // one character is too short
        for (item in listOf("Milk", "Eggs")) { text.setText(item); add.performClick() }
        idle()
        list.findViewById<View>(R.id.done).performClick()
        idle()

        signIn("Bob Ray", "bob@example.com")
        val bobs = openFromFeed(bob)
        assertEquals(View.GONE, bobs.findViewById<View>(R.id.add_layout).visibility)   // read-only for members
        assertEquals(2, bobs.findViewById<ListView>(R.id.itemList).adapter.count)
        assertEquals(2, bobs.findViewById<ListView>(R.id.itemList).childCount)        // laid out: the rows show
        row(bobs, 0).findViewById<View>(R.id.touch).performClick()
        idle()

        signIn("Ann Lee", "ann@example.com")
        val anns = openFromFeed(ann)
        val milk = row(anns, 0)
        assertEquals("Milk", milk.findViewById<TextView>(R.id.name).text.toString())
        assertTrue(milk.findViewById<TextView>(R.id.name).paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        assertEquals("Done by Bob Ray", milk.findViewById<TextView>(R.id.strikedBy).text.toString())
        assertEquals(View.VISIBLE, milk.findViewById<View>(R.id.del).visibility)     // the owner may delete
    }
}
