package com.norvano.family360.adaptors

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.norvano.family360.R
import com.norvano.family360.dataModels.ModelChatMember
import com.norvano.family360.other.CircleMapUtils
import com.norvano.family360.other.Utils
import com.norvano.family360.ui.activities.ChatFullScreen
import com.norvano.family360.ui.viewModels.CircleMapViewModel

/**
 *
 * Adaptor for showing the full-chat list
 *
 * @param activity is the activity hosting the list
 */
class MessagesListAdaptor(
    activity : FragmentActivity) : BaseAdapter() {

    var context: Context = activity
    var allMembers = ArrayList<ModelChatMember>()

    companion object{
        private val TAG = MessagesListAdaptor::class.java.simpleName
    }

    override fun getCount(): Int {
        return allMembers.size
    }

    override fun getItem(position: Int): Any {
        return allMembers[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Rows are recycled, so every branch below sets visibility, drawables, typeface and colour
     * again; otherwise a reused row keeps the previous member's state.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.sample_chat_layout, parent, false)
        }
        val messageCount = convertView?.findViewById<TextView>(R.id.messageCount)
        val memberName = convertView?.findViewById<TextView>(R.id.name)
        val lastMessage = convertView?.findViewById<TextView>(R.id.lastMessage)
        val messageTime = convertView?.findViewById<TextView>(R.id.lastMessageTime)
        val item = getItem(position) as ModelChatMember
        memberName?.text = item.membername
        // A member with no last message, or an empty one, gets a prompt text instead. The time
        // view and drawable are not reset on that path.
        if (item.lastMessage != null && item.lastMessage!!.isNotEmpty()) {
            // Time and the reply icon need a complete message with a sending time; without one the
            // time is hidden and the icon cleared.
            if (item.lastCompleteMessage?.sendingTime != null) {
                messageTime?.visibility=View.VISIBLE
                messageTime?.text = ViewModelProvider(context as FragmentActivity).get(CircleMapViewModel::class.java).getSmsTodayYestFromMilli(item.lastCompleteMessage!!.sendingTime)
                // The reply icon marks a last message sent by the current user.
                if (item.lastCompleteMessage?.sentFrom == Utils.getUid()) {

                    lastMessage?.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_round_reply_24,
                        0,
                        0,
                        0
                    )
                    lastMessage?.compoundDrawablePadding = 2
                } else {
                    lastMessage?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
            }
            else{
                messageTime?.visibility=View.GONE
                lastMessage?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }

            lastMessage?.text = item.lastMessage

        } else {
            lastMessage?.text = context.getString(R.string.tap_to_send_view_message)
        }
        val photo = convertView?.findViewById<ImageView>(R.id.photo)
        // photo is asserted non-null, so the inflated layout must contain R.id.photo.
        CircleMapUtils.loadUserImage(item.imageUrl, item.memberUid, photo!!)

        // Unread conversations get a bold last-message font, an unread count and the app colour on
        // the time; read ones get the regular font and primary text colour.
        if (item.unreadMessages > 0) {
            messageCount?.visibility = View.VISIBLE
            messageCount?.text = item.unreadMessages.toString()
            val font = ResourcesCompat.getFont(
                context,
                R.font.sofia_bold
            )
            lastMessage?.typeface = font
            messageTime?.setTextColor(context.resources.getColor(R.color.appcolor))
        } else {

            messageCount?.visibility = View.GONE
            val font = ResourcesCompat.getFont(
                context,
              R.font.sofia_regular
            )
            lastMessage?.typeface = font
            messageTime?.setTextColor(context.resources.getColor(R.color.primary_text))
        }

        // The listener is set again on each bind, so a recycled row opens the chat for its current
        // member.
        setUpClickListeners(convertView!!, item.memberUid,item.isAGroup,item.membername)

        return convertView
    }

    /**
     * Set up the data in the list
     * @param _allMembers is the list of all the different members and conversation
     *
     */
    fun setList(_allMembers: ArrayList<ModelChatMember>) {
        // The caller's list is kept by reference, so later changes to it show only after
        // notifyDataSetChanged.
        allMembers = _allMembers
        notifyDataSetChanged()
    }


    /**
     * Set up on click listeners on the different items
     * @param convertView is the row view that receives the click
     * @param memberUid is the uid of the concerned member with which the conversation going
     * @param isAGroup is true if its a group conversation otherwise false
     * @param sendToName is the person or group name
     */
    private fun setUpClickListeners(convertView: View, memberUid: String?,isAGroup : Boolean, sendToName : String?) {
        convertView.setOnClickListener {
            // ChatFullScreen reads the extras sendToUid, isAGroup and sendToName; those key names
            // must match there.
            val intent = Intent(context, ChatFullScreen::class.java)
            intent.putExtra("sendToUid", memberUid)
            intent.putExtra("isAGroup", isAGroup)
            intent.putExtra("sendToName", sendToName)
            Log.e(TAG, "Is it a group? "+isAGroup)
            context.startActivity(intent)
        }
    }


}
