package com.norvano.family360.ui.activities

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.norvano.family360.R
import com.norvano.family360.idle
import com.norvano.family360.joinCircle
import com.norvano.family360.repository.apiClient.References
import com.norvano.family360.signIn
import com.google.firebase.database.DataSnapshot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChatFullScreenTest {
    private fun read(path: String): DataSnapshot {
        var snapshot: DataSnapshot? = null
        References.getUrl(path).get().addOnSuccessListener { snapshot = it }
        idle()
        return snapshot!!
    }

    /** The circle chat, opened as the conversations list (MessagesListAdaptor) opens it. */
    private fun openCircleChat() = Robolectric.buildActivity(ChatFullScreen::class.java,
        Intent(RuntimeEnvironment.getApplication(), ChatFullScreen::class.java)
            .putExtra("sendToUid", "circle1").putExtra("isAGroup", true).putExtra("sendToName", "Home")).setup()

    @Test fun helloInTheCircleChatReachesTheOtherMemberWithAnUnreadCount() {
        val bob = signIn("Bob Ray", "bob@example.com")
        joinCircle("circle1")
        val ann = signIn("Ann Lee", "ann@example.com")
        joinCircle("circle1")

        val annChat = openCircleChat()
        idle()
        val text = annChat.get().findViewById<EditText>(R.id.chat_edit_text1)
        text.setText("   ")
        annChat.get().findViewById<View>(R.id.enter_chat1).performClick()
        idle()
        assertFalse(read("chats/$ann").exists())          // blank: nothing is sent
        text.setText("hello")
        annChat.get().findViewById<View>(R.id.enter_chat1).performClick()
        idle()
        val annList = annChat.get().findViewById<ListView>(R.id.chat_list_view)
        assertEquals(1, annList.adapter.count)            // the list follows the database
        assertEquals(View.GONE, annChat.get().findViewById<View>(R.id.call).visibility)   // a circle has no number
        annChat.pause().stop().destroy()

        signIn("Bob Ray", "bob@example.com")
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).setup().get()
        idle()
        val badge = main.findViewById<TextView>(R.id.chat_badge)
        assertEquals("1", badge.text.toString())                       // one chat with unread messages
        main.findViewById<View>(R.id.chatButton).performClick()
        idle()
        val chats = main.findViewById<ListView>(R.id.gridView)
        val circleRow = chats.adapter.getView(0, null, chats)
        assertEquals("hello", circleRow.findViewById<TextView>(R.id.lastMessage).text.toString())
        assertEquals("1", circleRow.findViewById<TextView>(R.id.messageCount).text.toString())
        circleRow.performClick()
        val bobChat = Robolectric.buildActivity(ChatFullScreen::class.java, shadowOf(main).nextStartedActivity).setup()
        idle()
        val bobList = bobChat.get().findViewById<ListView>(R.id.chat_list_view)
        val row = bobList.adapter.getView(0, null, bobList)
        assertEquals("hello", row.findViewById<TextView>(R.id.textview_message).text.toString())
        assertEquals("Ann Lee", row.findViewById<TextView>(R.id.sendersName).text.toString())
        assertFalse(read("unreadMessages/$bob").exists())   // read once open
        assertEquals(View.GONE, badge.visibility)
    }

    @Test fun theCallIconDialsTheOtherMembersStoredNumber() {
        val bob = signIn("Bob Ray", "bob@example.com")
        References.getUrl(References.contactInfo(bob)).setValue("+447700900123")   // as his profile saves it
        signIn("Ann Lee", "ann@example.com")
        val chat = Robolectric.buildActivity(ChatFullScreen::class.java, Intent(RuntimeEnvironment.getApplication(), ChatFullScreen::class.java)
            .putExtra("sendToUid", bob).putExtra("isAGroup", false).putExtra("sendToName", "Bob Ray")).setup().get()   // as the map's chat opens it
        idle()
        chat.findViewById<View>(R.id.call).performClick()
        val dial = shadowOf(chat).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+447700900123", dial.dataString)
    }
}
