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
        annChat.pause().stop().destroy()

        signIn("Bob Ray", "bob@example.com")
        // the main screen's chat badge counts the chats under unreadMessages/<uid>
        assertEquals(1L, read("unreadMessages/$bob").childrenCount)
        val bobChat = openCircleChat()
        idle()
        val bobList = bobChat.get().findViewById<ListView>(R.id.chat_list_view)
        val row = bobList.adapter.getView(0, null, bobList)
        assertEquals("hello", row.findViewById<TextView>(R.id.textview_message).text.toString())
        assertEquals("Ann Lee", row.findViewById<TextView>(R.id.sendersName).text.toString())
        assertFalse(read("unreadMessages/$bob").exists())   // read once open
    }
}
