/*
 * Lets a signed-in member of the selected circle build or view a shopping list stored in the
 * Firebase Realtime Database under usersLists/<circle>/<owner uid>/<list id>. onCreate reads the
 * list id and owner from the intent, using a fresh push key and the current user when they are
 * missing, then wires the input field, toolbar and list view. setUpListView binds a
 * FirebaseListAdapter to that path. Its rows let the owner delete items and let members strike
 * items through updateItem, while addItem pushes new entries. The adapter only gets data between
 * onStart and onStop, and the done button writes a summary node under circleSpaces and passes it
 * to Utils.sendToAll.
 */
package com.norvano.family360.ui.activities

import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.firebase.ui.database.FirebaseListAdapter
import com.firebase.ui.database.FirebaseListOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ServerValue
import com.norvano.family360.R
import com.norvano.family360.dataModels.ModelList
import com.norvano.family360.dataModels.ModelSpace
import com.norvano.family360.other.Utils

class ShoppingList : AppCompatActivity() {

    companion object {
        val TAG = ShoppingList::class.java.simpleName
    }

    lateinit var done: ImageView
    lateinit var add: Button
    lateinit var itemList: ListView
    lateinit var emptyView: TextView
    lateinit var addLayout: LinearLayout
    /**
     * Stays null until setUpListView runs, and setUpListView does nothing when no circle is
     * selected, so onStart and onStop use safe calls.
     */
    var adapter: FirebaseListAdapter<ModelList>? = null

    var mAuth: FirebaseAuth? = null
    var textTitle: EditText? = null
    /**
     * onCreate always fills this and ownerUid before any database path is built, and later code
     * dereferences both with !!.
     */
    var listId: String? = null
    var ownerUid: String? = null
    /**
     * True when the intent names an owner uid that differs from the signed-in user. The add row
     * and done button are then hidden, so the list is read-only.
     */
    var someoneElse = false
    /**
     * Only addItem sets this. Items already in the database when the screen opens do not count, so
     * done shows empty_list until something is added here.
     */
    var listNotEmpty = false
    private var listOwnerName: String? = null
    var toolbarName: TextView? = null
    var doubleBackToExitPressedOnce = false



    /**
     * Pushes a new child with a generated key under the list path, holding the current display
     * name, uid, text, itemDone false and a null doneBy. Empty text is ignored, and a selected
     * circle is assumed (!!).
     */
    private fun addItem(s: String){
        if ((mAuth!!.currentUser != null) && (mAuth!!.uid != null)){
            if (s.isNotEmpty()){
                val dataUsersLists = FirebaseDatabase.getInstance().reference.child("usersLists").child(Utils.currentSelectedCircle()!!).child(ownerUid!!).child(listId!!).push()
                dataUsersLists.setValue(ModelList(mAuth!!.currentUser!!.displayName,mAuth!!.uid, s, false, null))

                // Adding the first item reveals the done button for the owner.
                listNotEmpty = true
                done.visibility = View.VISIBLE
            }
        }
    }

    private fun setUpListView(){
        if (Utils.currentSelectedCircle() != null) {
            val query = FirebaseDatabase.getInstance().reference.child("usersLists").child(Utils.currentSelectedCircle()!!).child(ownerUid!!).child(listId!!)
            val option = FirebaseListOptions.Builder<ModelList>()
                    .setQuery(query, ModelList::class.java)
                    .setLayout(R.layout.sample_list_item)
                    .build()
            adapter = object : FirebaseListAdapter<ModelList>(option) {
                override fun populateView(v: View, model: ModelList, position: Int) {
                    val itemText: TextView = v.findViewById(R.id.name)
                    val layout : LinearLayout = v.findViewById(R.id.touch)
                    var doneBy: String? = null
                    // The database reference of this row's child, so delete and strike write
                    // straight to that one item.
                    val ref = this.getRef(position)
                    val strikedBy : TextView = v.findViewById(R.id.strikedBy)
                    itemText.text = model.itemName
                    val delListItem = v.findViewById<ImageView>(R.id.del)

                    if (model.itemDone){
                        itemText.paintFlags = itemText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        strikedBy.visibility = View.VISIBLE
                        strikedBy.setTypeface(strikedBy.typeface, Typeface.ITALIC)

                        val currentUser = mAuth!!.currentUser!!.displayName
                        doneBy = model.itemDoneBy

                        // If the striker's display name equals the current user's, the label shows
                        // the "you" string instead of the name.
                        doneBy = if (doneBy != null && doneBy == currentUser){
                            this@ShoppingList.getString(R.string.you)
                        } else {
                            doneBy
                        }
                        val string = this@ShoppingList.getString(R.string.struct_item, doneBy.toString())
                        strikedBy.text = string
                    } else {
                        // Clears only the strike bit with and/inv. Row views are reused, so a
                        // strike left from another item must be removed.
                        itemText.paintFlags = itemText.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                        itemText.invalidate()
                        strikedBy.visibility = View.GONE
                    }

                    // Only the list owner gets a delete icon. Writing null removes the child, and
                    // the adapter then drops the row.
                    if (mAuth!!.uid == ownerUid){
                        delListItem.visibility = View.VISIBLE
                        delListItem.setOnClickListener {
                            ref.setValue(null)
                        }
                    } else {
                        delListItem.visibility = View.INVISIBLE
                    }
                    // Only untouched items or items struck by the current user can be toggled
                    if (model.itemDoneBy == null || model.itemDoneBy == mAuth!!.currentUser!!.displayName){
                        // The check compares display names, not uids. Members who share a display
                        // name can toggle each other's items.
                        layout.setOnClickListener {
                            // model is the value captured at bind time. The view is updated at
                            // once for feedback, and the database change then re-binds the row
                            // with new data.
                            if (!model.itemDone){
                                itemText.paintFlags = itemText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                                strikedBy.visibility = View.VISIBLE
                                strikedBy.setTypeface(strikedBy.typeface, Typeface.ITALIC)
                                doneBy = mAuth!!.currentUser!!.displayName
                                val string = this@ShoppingList.getString(R.string.struct_item, doneBy.toString())
                                strikedBy.text = string
                                Log.e(TAG, "the ref is $query")

                                updateItem(ref, doneBy, true )
                            } else {
                                itemText.paintFlags = itemText.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                                strikedBy.visibility = View.GONE
                                // When unstriking, doneBy is passed but updateItem ignores it.
                                updateItem(ref, doneBy, false)
                            }
                        }
                    } else {
                        layout.setOnClickListener(null)
                    }}
            }
            itemList.adapter = adapter
        }

    }

    /**
     * Sends the item's fields in one updateChildren call. Striking sends {itemDone: true,
     * itemDoneBy: name}. Unstriking sends {itemDone: false, itemDoneBy: null}, where the null
     * deletes the field.
     */
    fun updateItem(ref: DatabaseReference, displayName: String?, strike: Boolean) {
        val map = HashMap<String, Any?>()
        map["itemDone"] = strike

        if (strike){
            map["itemDoneBy"] = displayName
        } else {
            map["itemDoneBy"] = null
        }

        ref.updateChildren(map)

    }

    /**
     * The first press only sets the flag and shows a toast. A second press within 1000 ms reaches
     * the normal back behaviour.
     */
    override fun onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed()
            return
        }

        this.doubleBackToExitPressedOnce = true
        Toast.makeText(this, R.string.please_press_back, Toast.LENGTH_SHORT).show()

        // Handler() binds to the calling thread's looper, here the main thread, and clears the
        // flag after one second.
        Handler().postDelayed({ doubleBackToExitPressedOnce = false }, 1000)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_have_atask)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.title = ""
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        findViewById<View>(R.id.cancel).setOnClickListener { finish() }

        mAuth = FirebaseAuth.getInstance()

        // With no circle selected the activity finishes, but the rest of onCreate still runs.
        if (Utils.currentSelectedCircle() == null){
            finish()
            Toast.makeText(this, R.string.join_add_a_circle_first, Toast.LENGTH_SHORT).show()
        }
        Toast.makeText(this, "List is currently having issues please wait for the next update!", Toast.LENGTH_SHORT).show()

        if (mAuth!!.currentUser == null){
            return
        }
        // push() only makes a unique key on the client and writes nothing. The key is used as a
        // new list id.
        val ref = FirebaseDatabase.getInstance().reference.push()

        listId = intent.getStringExtra("listPushKey")
        ownerUid = intent.getStringExtra("listOwnerUid")
        if ((ownerUid != null) && ownerUid != mAuth!!.uid){
            someoneElse = true
        }
        listOwnerName = intent.getStringExtra("listOwnerName")

        // A missing list id means a brand-new list owned by the current user.
        if (listId ==  null){
            listId = ref.key
        }
        if (ownerUid== null){
            ownerUid = mAuth!!.uid
        }

        if (mAuth!!.currentUser == null){
            return
        }
        add = findViewById(R.id.add)
        add.isEnabled = false
        textTitle = findViewById(R.id.itemText)
        addLayout = findViewById<LinearLayout>(R.id.add_layout)

        textTitle?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable) {
                // Needs at least two characters: "a" keeps add disabled, "ab" enables it. The
                // click listener is replaced on every edit. Clearing the text afterwards fires
                // this again with length 0, which disables the button.
                if (editable.toString().length > 1) {
                    add.isEnabled = true


                    add.setBackgroundColor(resources.getColor(R.color.peach))
                    add.setOnClickListener {
                        addItem(editable.toString())
                        textTitle?.setText("")
                    }
                } else {
                    add.isEnabled = false
                    add.setBackgroundColor(resources.getColor(R.color.fadeAppColor))
                }
            }

        })
        emptyView = findViewById(R.id.empt)
        itemList = findViewById(R.id.itemList)
        itemList.emptyView = emptyView

        done = findViewById(R.id.done)

        toolbarName = findViewById(R.id.listOwnerName)

        // Viewers of someone else's list get no add row or done button.
        if (someoneElse){
            add.visibility = View.GONE
            addLayout.visibility = View.GONE
            done.visibility = View.GONE
        }

        // Show only the owner's first name in the toolbar
        if ((listOwnerName != null) && (toolbarName != null)){

            // For an owner name "A B" the toolbar shows s_list with "A". A name without a space
            // leaves the toolbar text from the layout.
            val firstSpace = listOwnerName!!.indexOf(' ')
            val lastSpace = listOwnerName!!.lastIndexOf(' ')
            if (firstSpace >= 0){
                val format: String = listOwnerName!!.substring(0, firstSpace)

                val toolbartextTitle = getString(R.string.s_list, format)
                toolbarName!!.text = toolbartextTitle
            }
        }

        itemList.emptyView = emptyView
        setUpListView()

        // Publishes the list to the circle feed only when an item was added in this session, then
        // closes.
        done.setOnClickListener {

            if (listNotEmpty){
                Toast.makeText(this, R.string.list_saved, Toast.LENGTH_SHORT).show()
                val uid = FirebaseAuth.getInstance().uid

                var dataUsersNodeRef: DatabaseReference? = null
                if (uid != null){


                    // The summary node lives at circleSpaces/<uid>/<listId>, so saving the same
                    // list again overwrites the same node.
                    dataUsersNodeRef = FirebaseDatabase.getInstance().reference
                            .child("circleSpaces").child(uid)
                            .child(listId!!)
                } else {
                    Toast.makeText(this, R.string.add_a_circle_first, Toast.LENGTH_SHORT).show()
                }



                val map = HashMap<String, Any>()
                // ServerValue.TIMESTAMP is a placeholder that the database replaces with server
                // time on write.
                map["updateTimeStamp"] = ServerValue.TIMESTAMP

                var photoUrl: String? = null
                val displayName = mAuth!!.currentUser!!.displayName
                val userId = mAuth!!.uid
                if (mAuth!!.currentUser!!.photoUrl != null){
                    photoUrl = mAuth!!.currentUser!!.photoUrl.toString()
                }
                val string = getString(R.string.added_list, displayName)


                // The message is the added_list string with the user's display name, and photoUrl
                // stays null when the account has no photo. The list id lets members open the list.
                val node = ModelSpace(displayName, photoUrl, string , map, userId,
                    listId, 0)
                dataUsersNodeRef!!.setValue(node)
                // The same node and the selected circle are handed to Utils.sendToAll before the
                // activity finishes.
                Utils.sendToAll(node, Utils.currentSelectedCircle(), false,null, null)
                finish()
            } else {
                Toast.makeText(this, R.string.empty_list, Toast.LENGTH_SHORT).show()
            }

        }

    }

    /**
     * Starts the adapter's database listener while visible. It is stopped in onStop so rows do not
     * update a hidden screen.
     */
    override fun onStart() {
        super.onStart()
        adapter?.startListening()
    }

    override fun onStop() {
        super.onStop()
        adapter?.stopListening()
    }
}
