/*
 * Runs an admin screen over the "Subscriptions" database node: a live list of up to 50 records, a
 * lookup of one record by its key, deletion with confirmation, and a bottom sheet that writes a
 * manual subscription. onCreate wires the views, builds the list adapter, then attaches the search
 * and add handlers; onStart and onStop start and stop the adapter's listening. A search that finds
 * a record hides the list and fills the single_item views through showSingleItem. The sheet turns
 * a radio choice into a product id, pack type and expiry timestamp, then submits them through
 * Presenter.taskForSETRequest to the location References builds for the entered user id.
 */
package com.norvano.family360.ui.activities

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.firebase.ui.database.FirebaseListAdapter
import com.firebase.ui.database.FirebaseListOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.norvano.family360.R
import com.norvano.family360.dataModels.ModelSubscription
import com.norvano.family360.databinding.SubscribersBinding
import com.norvano.family360.other.Utils
import com.norvano.family360.repository.apiClient.Presenter
import com.norvano.family360.repository.apiClient.References
import org.json.JSONObject
import java.util.HashMap
import java.util.concurrent.TimeUnit

class SubscribersList : AppCompatActivity() {


    /**
     * Assigned in onCreate before setupRecyclerView runs, because that method attaches the adapter
     * to it.
     */
    lateinit var listView: ListView
    /**
     * Stays null when onCreate returns early for a signed-out user, which is why onStart and
     * onStop use safe calls.
     */
    private var adaptor: FirebaseListAdapter<ModelSubscription>? = null

    lateinit var binding: SubscribersBinding

    /**
     * Each call builds a new sheet; the pack choice lives in these locals, which both listeners
     * capture, so nothing carries over between sheets.
     */
    private fun setupAddSubscriptionBottomSheet() {

        var productId: String? = null
        var subscriptionType: String? = null
        val timeMapForSubscription = HashMap<String, Any>()

        val sheetDialog = BottomSheetDialog(this)
        val sheetView = LayoutInflater.from(this).inflate(R.layout.add_subscription, null)
        sheetDialog.setContentView(R.layout.add_subscription)
        val uid: TextInputEditText? = sheetDialog.findViewById(R.id.editTextUID)
        val name = sheetDialog.findViewById<EditText>(R.id.enterUserName)
        val email = sheetDialog.findViewById<EditText>(R.id.enterUserEmail)
        val button = sheetDialog.findViewById<Button>(R.id.button2)
        val rg = sheetDialog.findViewById<RadioGroup>(R.id.radioGroup2)
        // Each selection overwrites all three values, and the expiry is computed when the pack is
        // picked, not on submit: monthly picked at time T stores T + 30 × 86,400,000 = T +
        // 2,592,000,000 ms.
        rg?.setOnCheckedChangeListener to@{ group, checkedId ->
            when (checkedId) {
                R.id.monthlyPack -> {
                    productId = "monthly_family_premium_membership_family360"
                    subscriptionType = SubscriptionTypes.monthlyFamilyPack.name
                    timeMapForSubscription["updateTimeStamp"] =
                        System.currentTimeMillis() + TimeUnit.DAYS.toMillis(30)
                }
                R.id.sixMonthPack -> {
                    productId = "half_yearly_subscription_family360"
                    subscriptionType = SubscriptionTypes.halfYearlyFamilyPack.name
                    timeMapForSubscription["updateTimeStamp"] =
                        System.currentTimeMillis() + TimeUnit.DAYS.toMillis(183)
                }
                R.id.individualPack -> {
                    productId = "remove_ads_f60"
                    subscriptionType = SubscriptionTypes.individualPack.name
                    timeMapForSubscription["updateTimeStamp"] =
                        System.currentTimeMillis() + TimeUnit.DAYS.toMillis(30)
                }
                R.id.yearlyPack -> {
                    productId = "yearly_premium_subscription"
                    subscriptionType = SubscriptionTypes.AnnualFamilyPack.name
                    timeMapForSubscription["updateTimeStamp"] =
                        System.currentTimeMillis() + TimeUnit.DAYS.toMillis(365)
                }
            }
        }

        // The text fields are checked before the pack, so a sheet missing both shows only the
        // first toast.
        button?.setOnClickListener {
            val userId1 = uid?.text.toString()
            val userName = name?.text.toString()
            val userEmail = email?.text.toString()
            if (userId1.isEmpty() || userEmail.isEmpty() || userName.isEmpty()) {
                Toast.makeText(this, "UID/name/email is empty", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (subscriptionType == null) {
                Toast.makeText(this, "Sub type is empty", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val userMap = HashMap<String, Any>()

            // Records the submit time, separate from the expiry chosen through the radio group.
            userMap["updateTimeStamp"] = System.currentTimeMillis()

            // payee is true for every pack except individualPack.
            val modelSubscription = ModelSubscription(
                userEmail,
                userName,
                userMap,
                timeMapForSubscription,
                userId1,
                productId,
                JSONObject().toString(),
                subscriptionType,
                "Manual purchase"
            ).also { it.payee = subscriptionType != SubscriptionTypes.individualPack.name }
            // Manual records get this fixed order id, which list rows show when their stored JSON
            // is short.
            modelSubscription.orderId = "GPA Manual Order"
            Log.e(
                SubscribersList::class.java.simpleName,
                modelSubscription.toString()
            )

            // Disabled before the write so repeated taps send one request; the callback dismisses
            // the sheet whatever its arguments, and the button is not re-enabled here.
            it.isEnabled = false
            Presenter.taskForSETRequest(
                References.getUrl(
                    References.getSubscription(
                        userId1
                    )
                ), modelSubscription
            ) { _, _ -> sheetDialog.dismiss() }
        }
        sheetDialog.show()
    }

    /**
     * limitToLast keeps the 50 children with the highest purchaseTime/updateTimeStamp, listed in
     * ascending order of that value.
     */
    private fun setupRecyclerView() {
        val baseQuery =
            FirebaseDatabase.getInstance().reference.child("Subscriptions")
                .orderByChild("purchaseTime/updateTimeStamp").limitToLast(50)

        val options: FirebaseListOptions<ModelSubscription> =
            FirebaseListOptions.Builder<ModelSubscription>().setLayout(R.layout.sample_sub)
                .setQuery(baseQuery, ModelSubscription::class.java).build()


        adaptor = object : FirebaseListAdapter<ModelSubscription>(options) {
            // Sets every text field and the ack button on each row, except after a JSON parse
            // error, where orderid and ack keep whatever they held before.
            override fun populateView(v: View, model: ModelSubscription, position: Int) {
                val name = v.findViewById<TextView>(R.id.name)
                val purchaseTime = v.findViewById<TextView>(R.id.purchaseTime)
                val orderid = v.findViewById<TextView>(R.id.orderid)
                name.text = model.userName
                val ack = v.findViewById<Button>(R.id.ack)
                val userId = v.findViewById<TextView>(R.id.userId)
                val original = model.originalJson

                // Assumes updateTimeStamp is stored as a Long.
                purchaseTime.text = Utils.setTime(model.purchaseTime?.get("updateTimeStamp") as Long)
                if (original != null) {
                    // Backslashes are stripped so JSON stored with escaped quotes parses.
                    val s = original.replace("\\", "")

                    // Strings of 10 characters or fewer count as no purchase data; a manual entry
                    // stores "{}" (length 2), so its row shows "GPA Manual Order" and the pack
                    // type.
                    if (s.length > 10) {
                        try {
                            val parseObject = JSONObject(s)
                            // These reads are kept only because they throw when a key is missing
                            // or mistyped, jumping to the catch before orderid is set.
                            parseObject.getLong("purchaseTime")
                            parseObject.getString("purchaseToken")
                            orderid.text = parseObject.getString("orderId") + "\n\n" + model.packType
                            // The ack button appears only when "acknowledged" is present and
                            // false.
                            if (parseObject.has("acknowledged")) {
                                if (parseObject.getBoolean("acknowledged")) {
                                    ack.visibility = View.GONE
                                } else ack.visibility = View.VISIBLE
                            } else ack.visibility = View.GONE
                        } catch (e: Exception) {
                            // Malformed purchase JSON leaves the row unchanged
                        }
                    } else {
                        ack.visibility = View.GONE
                        orderid.text = "${model.orderId} \n\n" + model.packType
                    }

                } else {
                    // A record without originalJson shows its source and product identifier.
                    orderid.text = "${model.source} ${model.productIdentifier}"
                    ack.visibility = View.GONE
                }
                userId.text = model.userId
                val delete = v.findViewById<Button>(R.id.delete)
                delete.setOnClickListener {
                    // Resolved when delete is clicked; setting the node to null removes it, and
                    // the listening adapter then drops the row.
                    val ref = getRef(position)
                    MaterialAlertDialogBuilder(this@SubscribersList)
                        .setMessage("Do you really want to delete the subscription?")
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setPositiveButton(android.R.string.yes) { dialog, whichButton ->
                            ref.setValue(null).addOnSuccessListener {
                                Log.e(
                                    "MANAGE",
                                    "Deleted $baseQuery"
                                )
                            }
                        }
                        .setNegativeButton(android.R.string.no, null).show()

                }
            }
        }
        listView.adapter = adaptor

    }

    /**
     * Repeats the row logic on the activity's single_item views, with two differences: short JSON
     * only hides ack, and null JSON shows source and pack type.
     */
    private fun showSingleItem(model: ModelSubscription, ref: DatabaseReference) {

        val name = findViewById<TextView>(R.id.name)
        val purchaseTime = findViewById<TextView>(R.id.purchaseTime)
        val orderid = findViewById<TextView>(R.id.orderid)
        name.text = model.userName
        val ack = findViewById<Button>(R.id.ack)
        val userId = findViewById<TextView>(R.id.userId)
        val original = model.originalJson

        purchaseTime.text = Utils.setTime(model.purchaseTime?.get("updateTimeStamp") as Long)
        if (original != null) {
            val s = original.replace("\\", "")

            if (s.length > 10) {
                try {
                    val parseObject = JSONObject(s)
                    parseObject.getLong("purchaseTime")
                    parseObject.getString("purchaseToken")
                    orderid.text = parseObject.getString("orderId") + "\n\n" + model.packType
                    if (parseObject.has("acknowledged")) {
                        if (parseObject.getBoolean("acknowledged")) {
                            ack.visibility = View.GONE
                        } else ack.visibility = View.VISIBLE
                    } else ack.visibility = View.GONE
                } catch (e: Exception) {
                    // Malformed purchase JSON leaves the item unchanged
                }
            } else ack.visibility = View.GONE

        } else {
            orderid.text = "${model.source}\n\n${model.packType}"
        }
        userId.text = model.userId
        val delete = findViewById<Button>(R.id.delete)
        // Deletes the searched node itself, through the reference passed in.
        delete.setOnClickListener {
            MaterialAlertDialogBuilder(this)
                .setMessage("Do you really want to delete the subscription?")
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(android.R.string.yes) { dialog, whichButton ->
                    ref.setValue(null).addOnSuccessListener {
                        Log.e(
                            "MANAGE",
                            "Deleted $ref"
                        )
                    }
                }
                .setNegativeButton(android.R.string.no, null).show()

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_subscribers_list)
        listView = findViewById<ListView>(R.id.listView)
        // Without a signed-in user the method stops here, so the list, search and add handlers are
        // never set up and adaptor stays null.
        val uid = FirebaseAuth.getInstance().uid
        if (uid == null) {
            return
        }
        // Kept hidden until a search returns a record.
        findViewById<View>(R.id.single_item).visibility = View.GONE
        setupRecyclerView()

        // Only the search IME action is handled; returning true consumes it and false lets other
        // actions proceed.
        binding.searchUid.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {

                    val text = binding.searchUid.text.toString()
                    val reference = FirebaseDatabase.getInstance().reference.child("Subscriptions")
                        .child(text)
                    // The callback keeps firing as the record changes, refilling the single item
                    // each time; a null model leaves the screen unchanged.
                    Presenter.taskForContinuousData(
                        reference,
                        ModelSubscription::class.java
                    ) { model, _ ->
                        model?.let {
                            findViewById<View>(R.id.single_item).visibility =
                                View.VISIBLE
                            showSingleItem(model, reference)
                            // Nothing in this screen makes the list visible again after a search
                            // hit.
                            binding.listView.visibility = View.GONE
                        }
                    }
                    true
                }
                else -> false
            }
        }
        findViewById<TextView>(R.id.add_subscription).setOnClickListener {

            setupAddSubscriptionBottomSheet()

        }
    }

    override fun onStart() {
        super.onStart()
        // Listening follows the visible lifecycle, so the list updates only between onStart and
        // onStop.
        adaptor?.startListening()
    }

    override fun onStop() {
        super.onStop()
        adaptor?.stopListening()
    }
}
