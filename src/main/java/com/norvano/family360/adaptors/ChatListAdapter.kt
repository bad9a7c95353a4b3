package com.norvano.family360.adaptors

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.norvano.family360.dataModels.ChatMessage
import com.norvano.family360.databinding.ChatUser1ItemBinding
import com.norvano.family360.databinding.ChatUser2ItemBinding
import com.norvano.family360.other.Utils

/**
 * The messages of a chat: the user's own on the right (chat_user2_item), the others' on the left
 * with the sender's name in a circle chat (chat_user1_item). The day shows above the first message
 * of each day.
 */
class ChatListAdapter(private val messages: ArrayList<ChatMessage>, private val activity: Activity) : BaseAdapter() {

    override fun getCount() = messages.size

    override fun getItem(position: Int): Any = messages[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getViewTypeCount() = 2

    override fun getItemViewType(position: Int) = if (messages[position].sentFrom == Utils.getUid()) 1 else 0

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val message = messages[position]
        val time = message.sendingTime ?: 0L
        val day = Utils.getDayFromTimeStamp(time)
        val showDay = position == 0 || Utils.getDayFromTimeStamp(messages[position - 1].sendingTime ?: 0L) != day
        if (getItemViewType(position) == 1) {
            val row = convertView?.let { ChatUser2ItemBinding.bind(it) }
                ?: ChatUser2ItemBinding.inflate(activity.layoutInflater, parent, false)
            row.textviewMessage.text = message.text
            row.textviewTime.text = Utils.getTwoDigitTime(time)
            row.date.text = day
            row.date.visibility = if (showDay) View.VISIBLE else View.GONE
            return row.root
        }
        val row = convertView?.let { ChatUser1ItemBinding.bind(it) }
            ?: ChatUser1ItemBinding.inflate(activity.layoutInflater, parent, false)
        row.textviewMessage.text = message.text
        row.textviewTime.text = Utils.getTwoDigitTime(time)
        row.sendersName.text = message.senderName
        row.sendersName.visibility = if (message.isAGroup) View.VISIBLE else View.GONE
        row.date.text = day
        row.date.visibility = if (showDay) View.VISIBLE else View.GONE
        return row.root
    }
}
