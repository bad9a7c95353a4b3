package com.norvano.family360.ui.activities

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query
import com.google.firebase.database.ServerValue
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.norvano.family360.R
import com.norvano.family360.adaptors.ChatListAdapter
import com.norvano.family360.dataModels.ChatMessage
import com.norvano.family360.other.Utils
import com.norvano.family360.repository.apiClient.Presenter
import com.norvano.family360.repository.apiClient.References

import java.util.Date

class ChatFullScreen : AppCompatActivity() {

    private var chatListView: ListView? = null
    private var chatEditText1: EditText? = null
    private var enterChatView1: ImageView? = null

    private var listAdapter: ChatListAdapter? = null
    private var sendToUid: String? = null
    private var sendersName: String? = null
    private var sendToName: String? = null
    private var myUid: String? = null
    private var isAGroup: Boolean = false
    lateinit var call: ImageView
    var imageView: ImageView? = null
    private var isOtherPersonOnline: Boolean = false

    companion object {
        private val TAG = ChatFullScreen::class.java.simpleName
    }
    private val messages = ArrayList<ChatMessage>()
    var onlineStatusMap = HashMap<String, Boolean>()
    var referenceListenerMap = HashMap<DatabaseReference, ValueEventListener>()
    private var messageQuery: Query? = null
    private var messageListener: ValueEventListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_full_screen)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window: Window = getWindow()
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = ContextCompat.getColor(this, R.color.primary)
        }
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        val chatActionBar: ActionBar? = supportActionBar
        chatActionBar!!.title = ""
        findViewById<View>(R.id.back).setOnClickListener { finish() }
        getValuesFromIntent()
        if (null == myUid) return
        fillMessageArray(sendToUid, myUid!!)
        val sendTo = findViewById<TextView>(R.id.sendToName)
        sendTo.text = sendToName
        imageView = findViewById<ImageView>(R.id.emojiButton)
        if (null != imageView) {
            imageView!!.setOnClickListener {
                Toast.makeText(
                    this, "Under Development",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        chatEditText1 = findViewById<EditText>(R.id.chat_edit_text1)
        val emptyElement = findViewById<TextView>(R.id.emptyView)
        enterChatView1 = findViewById<View>(R.id.enter_chat1) as ImageView
        chatListView = findViewById<View>(R.id.chat_list_view) as ListView
        call = findViewById<ImageView>(R.id.call)
        populatePhoneNumber()
        chatListView!!.setEmptyView(emptyElement)
        listAdapter = ChatListAdapter(messages, this)
        scrollMyListViewToBottom()
        chatListView!!.setAdapter(listAdapter)
        chatEditText1?.setOnKeyListener(keyListener)
        enterChatView1!!.setOnClickListener(clickListener)
        chatEditText1?.addTextChangedListener(watcher1)
        chatListView!!.setOnItemLongClickListener { adapterView, view, i, l ->
            listAdapter?.let {
                showDeleteMsgBox(it.getItem(i) as ChatMessage)
            }
            false
        }
    }

    private val keyListener = View.OnKeyListener { view, i, keyEvent ->
        if ((keyEvent.action == KeyEvent.ACTION_DOWN) && (i == KeyEvent.KEYCODE_ENTER)) {
            val editText = view as EditText
            if (view === chatEditText1) {
                if (sendToUid != null) {
                    sendMessage(editText.text.toString(), sendToUid!!)
                }
            }
            chatEditText1!!.setText("")
            return@OnKeyListener true
        }
        return@OnKeyListener false
    }

    private val clickListener = View.OnClickListener { view ->
        if (view === enterChatView1) {
            if (sendToUid != null) {
                sendMessage(chatEditText1!!.text.toString(), sendToUid!!)
            }
        }
        chatEditText1!!.setText("")
    }

    private val watcher1: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(charSequence: Editable) {
            val text = charSequence.length
        }

        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
            //This callback is not used.
        }

        override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int,
            i3: Int) {
            val s = chatEditText1!!.text.toString()
        }
    }

    private fun scrollMyListViewToBottom() {
        chatListView!!.post { // Select the last row so it will scroll into view...
            chatListView!!.setSelection(listAdapter!!.count - 1)
        }
    }

    private fun sendMessage(text: String, awayUsersUid: String) {
        //Flag to indicate if a string contains only whitespaces
        fun CharSequence.isEmptyOrNull(): Boolean {
            return this.toString().trim { it <= ' ' }.length == 0
        }

        val isWhiteSpaces = text.isEmptyOrNull()

        //Return if the string is empty
        if (isWhiteSpaces) return

        val preferenceBooleans = HashMap<String, Any>()
        val timeStamp: Map<String, String> = ServerValue.TIMESTAMP
        preferenceBooleans["timeStamp"] = timeStamp
        val user = FirebaseAuth.getInstance().currentUser
        val displayName = user!!.displayName
        //Creating a message object to be sent to the chatBody DataBase node
        val uniqueUid: String = Utils.getUniqueId()
        val message = ChatMessage(
            text,
            uniqueUid,
            myUid,
            awayUsersUid,
            false,  //message ->> has not been read
            Date().time,
            isAGroup,
            displayName,
            sendToName
        )

        //Sending the message chat
        if (isAGroup) {
            //Individual Chats for the current group
            val familyMembers = Utils.loadMembersInCircle(awayUsersUid)

            //Get references from each family member
            for (uids in familyMembers) {
                //Updating multiple paths at a go
                val paths = HashMap<String, Any?>()
                val finalPath =
                    References.sendOrFetchChats(uids, awayUsersUid, uniqueUid)
                paths[finalPath] = message.convert()

                //Requesting to update the chat data
                Presenter.taskForUPDATERequest(References.baseRef(), paths) { success: Boolean, message: String? -> }
                if (onlineStatusMap[uids] != true) {
                    Log.e(TAG, "The member $uids is offline for chat with $awayUsersUid")
                    updateUnreadMessageCount(uids, awayUsersUid, message)
                } else {
                    Log.e(TAG, "The member $uids is online for chat with $awayUsersUid")
                }
            }
        } else {
            //Individual Chats
            val pathToBeMan =
                References.sendOrFetchChats(Utils.getUid(), awayUsersUid, uniqueUid)
            val pathToBeAway =
                References.sendOrFetchChats(awayUsersUid, Utils.getUid(), uniqueUid)

            //Updating multiple paths at a go
            val paths = HashMap<String, Any?>()
            paths[pathToBeMan] = message.convert()
            paths[pathToBeAway] = message.convert()

            //Requesting to update the chat data
            Presenter.taskForUPDATERequest(References.baseRef(), paths) { success: Boolean, message: String? -> }
            if (!isOtherPersonOnline) {
                updateUnreadMessageCount(awayUsersUid, Utils.getUid(), message)
                Log.e(TAG, "The member $awayUsersUid is offline for chat with " + Utils.getUid())
            } else {
                Log.e(TAG, "The member $awayUsersUid is online for chat with " + Utils.getUid())
            }
        }
    }

    private fun showDeleteMsgBox(message: ChatMessage) {
        val dialog = AlertDialog.Builder(this)
        dialog.setMessage(getString(R.string.delete_message))
        dialog.setCancelable(false)
        dialog.setPositiveButton(
            getString(R.string.yes)
        ) { dialog1, id -> deleteMessage(message) }
        dialog.setNegativeButton(getString(R.string.no)
        ) { dialog1, id ->
            //  Action for 'NO' Button

        }
        val alert = dialog.create()
        alert.setIcon(R.drawable.ic_action_delete)
        alert.show()
    }

    private fun deleteMessage(message: ChatMessage) {
        val base: DatabaseReference = FirebaseDatabase.getInstance().reference
        val preliminaryChatNode: DatabaseReference =
            base.child("chats").child(Utils.getUid())
        val chatRef = preliminaryChatNode.child(sendToUid!!)
        if (message.refKey != null) {
            val toBeDeletedRef = chatRef.child(message.refKey!!)
            Log.e(TAG, "Reference about to be deleted is $toBeDeletedRef")
            toBeDeletedRef.setValue(null)
            if (null != listAdapter) {
                sendToUid?.let { myUid?.let { it1 -> fillMessageArray(it, it1) } }
                listAdapter!!.notifyDataSetChanged()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        messageListener?.let { messageQuery?.removeEventListener(it) }
        messageListener = null
        messageQuery = null
    }

    override fun onStop() {
        super.onStop()
        if (sendToUid!=null){
            goOffline()
        }
        cleanup()
    }

    private fun getValuesFromIntent() {
        sendToUid = intent.getStringExtra("sendToUid")
        sendToName= intent.getStringExtra("sendToName")
        val fromService = intent.getStringExtra("comingFromCloud")
        isAGroup = if (fromService != null) {
            val group = intent.getStringExtra("isAGroup")
            group == "yes" || intent.getBooleanExtra("isAGroup", false)
        } else {
            intent.getBooleanExtra("isAGroup", false)
        }
        myUid = FirebaseAuth.getInstance().uid

    }

    private fun fillMessageArray(sendToUid: String?, myUid: String) {
        if(null!= sendToUid) {
            val reference = FirebaseDatabase.getInstance().reference
            val query: Query =
                reference.child("chats").child(myUid).child(sendToUid)
                    .limitToLast(100)
            messageListener?.let { messageQuery?.removeEventListener(it) }
            messageQuery = query
            messageListener = query.addValueEventListener(object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    messages.clear()
                    dataSnapshot.children.forEach {
                        val response = Gson().toJson(it.value)
                        val chatMessage = Gson().fromJson<ChatMessage>(
                            response,
                            ChatMessage::class.java
                        )
                        if(null!= chatMessage){
                            messages.add(chatMessage)
                        }
                    }
                    listAdapter!!.notifyDataSetChanged()
                }
                override fun onCancelled(databaseError: DatabaseError) {
                    //Do nothing
                }
            })
        }
    }

    // Shows the call button when a phone number is stored for the other user
    private fun populatePhoneNumber() {
        if (sendToUid != null) {
            val query: Query = FirebaseDatabase.getInstance().reference
                .child("contactsDictionary")
                .child(sendToUid!!)
            query.addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    val phoneNumber = snapshot.getValue(String::class.java)
                    if (phoneNumber != null) {
                        call.visibility = View.VISIBLE
                        call.setOnClickListener {
                            val dialIntent = Intent(Intent.ACTION_DIAL)
                            dialIntent.data = Uri.parse("tel:$phoneNumber")
                            startActivity(dialIntent)
                        }
                    }
                }

                override fun onCancelled(error: DatabaseError) {
                    //Do nothing
                }
            })
        }
    }

    private fun updateUnreadMessageCount(firstId: String, secondId: String, message: ChatMessage?) {
        if (firstId == Utils.getUid()) {
            return
        }
        //Updating unread message counter
        val familyUidAndRoute = secondId + "/" + message?.refKey
        val dataRef: DatabaseReference =
            References.getUrl(
                References.individualUnreadMessages(
                    firstId,
                    familyUidAndRoute
                )
            )
        val response = Gson().toJson(message)
        val toBeSent = Gson().fromJson<ChatMessage>(
            response, ChatMessage::class.java
        )
        Presenter.taskForSETRequest(dataRef, toBeSent) { success: Boolean, message: String? -> }
    }

    override fun onPause() {
        super.onPause()
        if (sendToUid!=null){
            goOffline()
        }
    }

    override fun onResume() {
        super.onResume()
        if (sendToUid!=null){
            goOnline()
        }
        if (null != myUid && null != sendToUid) {
            Utils.clearUnreadMessages(sendToUid!!,myUid!!)
        }

    }

    private fun goOffline() {
        val reference = if (sendToUid == null) null else FirebaseDatabase.getInstance().reference
                .child("usersStatus")
                .child(Utils.getUid())
                .child(sendToUid!!)
        reference?.setValue(null)
    }

    private fun goOnline() {
        val goOnlineMap = HashMap<String, Any>()
        goOnlineMap[sendToUid!!] = "0"
        val goOnlineLink = FirebaseDatabase.getInstance().reference
            .child("usersStatus")
            .child(Utils.getUid())
        goOnlineLink.updateChildren(goOnlineMap)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        if (null!=myUid && null!=sendToUid) {
            Utils.clearUnreadMessages(sendToUid!!,myUid!!)
        }
    }

    override fun onStart() {
        super.onStart()
        checkOnlineStatuses()

    }

    private fun checkOnlineStatuses() {
        if (isAGroup) {
            //Individual Chats for the current group
            val sendToUid = sendToUid
            if (null != sendToUid) {
                val familyMembers = Utils.loadMembersInCircle(sendToUid)
                //Get references from each family member
                for (uids in familyMembers) {
                    val ref = References.getUrl(
                        References.getUsersChatOnlineStatus(
                            uids,
                            sendToUid
                        )
                    )
                    val valueEventListener1: ValueEventListener = Presenter.getContinuousSnapshot(ref) {
                        if (it == null) onlineStatusMap[uids] = false else {
                            //Adding reference to the other family members /users online statuses
                            onlineStatusMap[uids] = it.exists()
                        }
                    }
                    //The final step is to store the retrieved reference and value event in a map variable
                    referenceListenerMap[ref] = valueEventListener1
                }
            }
        } else {
            val sendToUid = sendToUid
            if (null != sendToUid) {
                val ref =
                    References.getUrl(References.getUsersChatOnlineStatus(sendToUid, Utils.getUid()))
                val valueEventListener: ValueEventListener = Presenter.getContinuousSnapshot(ref) {
                    if (it == null) isOtherPersonOnline = false else {
                        //Adding reference to the other family members /users online statuses
                        isOtherPersonOnline = it.exists()
                    }
                }
                //The final step is to store the retrieved reference and value event in a map variable
                referenceListenerMap[ref] = valueEventListener
            }
        }
    }

    private fun cleanup() {
        for ((reference, valueEventListener) in referenceListenerMap) {
            reference.removeEventListener(valueEventListener)
        }
    }

}
