/*
 * Shows a premium and trial prompt with buttons to buy premium, dismiss the screen or email
 * support. When launched with the boolean extra "changeTrialScreenData" set to true, it switches
 * to an expired-trial layout. That layout adds a request-access email, a help link and a
 * delete-my-data option, and starts a live listener on the user's Subscriptions node. Any non-null
 * value at that node marks the user premium and moves them to MainActivity. Every launch or new
 * intent is also checked for a Firebase dynamic link, which can route to the WOM screen or
 * JoinCircle.
 */
package com.norvano.family360.ui.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.norvano.family360.R
import com.norvano.family360.dataModels.ModelSubscription
import com.norvano.family360.databinding.FreeTrialBinding
import com.norvano.family360.other.Constants
import com.norvano.family360.other.SafetyUtils
import com.norvano.family360.other.UserValidation
import com.norvano.family360.other.Utils
import com.norvano.family360.repository.apiClient.Presenter

class StartLimitedTrial : AppCompatActivity() {
    val TAG: String = StartLimitedTrial::class.java.simpleName;
    lateinit var binding: FreeTrialBinding;
    /**
     * These stay null unless changeViews attaches a listener; onStop uses this pair to detach it.
     */
    var ref: DatabaseReference? = null;
    var listener: ValueEventListener? = null;

    private fun changeViews() {
        binding.later.text = getString(R.string.request_limited_free_access)
        // This replaces the plain finish handler set in onCreate, so on the expired screen this
        // button emails a request instead of closing.
        binding.later.setOnClickListener {
            UserValidation.sendRequestEmail(this)
            showMessage()
        }

        binding.heading.text = getString(R.string.trial_expired)
        binding.subText.text = getString(R.string.trial_ended_sub_text)

        //visible component now
        binding.alreadyPaidHelp.visibility = View.VISIBLE
        binding.alreadyPaid.visibility = View.VISIBLE
        binding.alreadyPaid.text = getString(R.string.tap_on_get_premium_button_and_then_restore_purchase, getString(R.string.i_have_a_family_pack))

        binding.alreadyPaidHelp.setOnClickListener {
            UserValidation.openLink(this, "https://www.example-app.example/premqueries")
        }

        //Visible delete my data button here now
        binding.deleteMyData.visibility = View.VISIBLE;
        binding.deleteMyData.setOnClickListener {
            // The uid is read when the button is tapped, so a user who signed out in the meantime
            // is sent to login instead of reaching the delete prompt.
            val userId = FirebaseAuth.getInstance().currentUser?.uid

            if (userId == null) {
                startActivity(Intent(this, LoginActivity::class.java))
                return@setOnClickListener
            }

            UserValidation.showAlert(
                this@StartLimitedTrial,
                getString(R.string.delete_all_data),
                getString(R.string.delete_data_confirmation)
            ) {
                // Deletion runs only when the alert callback receives true; afterwards finish
                // removes this screen so Back cannot return to it.
                if (it)
                    //Delete the user data
                    UserValidation.deleteUserData(userId) {
                        //Move to login activity now
                        startActivity(Intent(this, LoginActivity::class.java))
                        finish()
                    }
            }
        }

        // The guard accepts the signed-in Firebase uid, or else the saved one, while the database
        // path below is built from Utils.getUid().
        val uid = FirebaseAuth.getInstance().uid ?: Utils.savedUid

        if (uid == null) {
            Toast.makeText(
                this,
                "You are currently logged out of Family360, please login again or uninstall and reinstall the app",
                Toast.LENGTH_LONG
            ).show()
            // This activity is not finished here, so it remains beneath the login screen.
            startActivity(Intent(this, LoginActivity::class.java))
        } else {
            ref = FirebaseDatabase.getInstance().reference.child("Subscriptions")
                .child(Utils.getUid())
            listener = Presenter.taskForContinuousData(
                ref!!,
                ModelSubscription::class.java
            ) { respone, error ->
                println("The response is $respone and reference is $ref")
                // Only a non-null response acts; empty data leaves the screen in place, and the
                // error argument is not consulted.
                if (respone != null) {
                    Utils.markPremium()
                    val intent = Intent(this@StartLimitedTrial, MainActivity::class.java);
                    startActivity(intent);
                    finish();
                }
            }

        }
    }

    private fun checkDynamicDeepLink(intent: Intent) {
        Log.e(TAG, "Process dynamic link called");

        Firebase.dynamicLinks
            .getDynamicLink(intent)
            .addOnSuccessListener(this) { pendingDynamicLinkData ->
                // Get deep link from result (may be null if no link is found)
                val deepLink: Uri? = pendingDynamicLinkData?.link
                Log.e(TAG, "The deep link is $deepLink and ${deepLink?.pathSegments}")

                if (deepLink != null) {
                    // Segments are matched by containment, so a path such as /x/wom/y also
                    // matches. Because "wom" is tested first, a link containing both segments
                    // opens the WOM screen.
                    if (deepLink.pathSegments.contains("wom")) {
                        SafetyUtils.openWOMActivity(this, deepLink)
                    } else if (deepLink.pathSegments.contains("joinCircle")) {
                        openJoinCircleScreen(deepLink)
                    }
                }
            }
            .addOnFailureListener(this) { e -> Log.w(TAG, "getDynamicLink:onFailure", e) }
    }

    private fun openJoinCircleScreen(deepLink: Uri) {
        // If the link has no "code" parameter, fetchedCircleCode keeps its earlier value and
        // JoinCircle receives a null extra.
        val circleCode = deepLink.getQueryParameter("code")

        if (circleCode != null) {
            Constants.fetchedCircleCode = circleCode
        }

        Log.e(TAG, "The deep link circle code is $circleCode")
        startActivity(Intent(this, JoinCircle::class.java).putExtra("circleCode", circleCode))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_start_limited_trial);
        // This flag defaults to false, which keeps the plain trial prompt.
        val isTrialExpired:Boolean=intent.getBooleanExtra("changeTrialScreenData",false)
        // The delete button is hidden by default; only changeViews makes it visible.
        binding.deleteMyData.visibility = View.GONE;
        binding.getPremium.setOnClickListener {
            val intent = Intent(this, PremiumPurchases::class.java);
            startActivity(intent);
            finish();
        }
        binding.later.setOnClickListener {
            finish();
        }
        // This call must come after the default "later" handler is set, so that the expired-trial
        // handler replaces it.
        if(isTrialExpired)
            changeViews()
        binding.contactSupport.setOnClickListener {
            Utils.sendSupportEmail(this, "Query with premium purchase")
        }
        binding.dismiss.setOnClickListener {
            finish()
        }
        //check the deep link here as well
        checkDynamicDeepLink(intent)
    }

    /**
     * A link delivered to an already running instance is handled the same way as one at creation;
     * a null intent is skipped.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null)
            checkDynamicDeepLink(intent)
    }

    override fun onStop() {
        super.onStop()
        // Detaching here stops the subscription callback from starting MainActivity while this
        // screen is no longer visible.
        if (listener != null)
            ref?.removeEventListener(listener!!)
    }

    private fun showMessage() {
        Toast.makeText(this, getString(R.string.email_sent_wait_for_reply), Toast.LENGTH_LONG)
            .show()
    }
}
