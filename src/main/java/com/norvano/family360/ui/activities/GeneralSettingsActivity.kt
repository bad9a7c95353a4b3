/*
 * Shows the app's general settings screen, where the user can pick distance units, the display
 * language and full-screen alerts, open the update-frequency and battery-optimization screens, see
 * the version and sign out. Every choice is kept in shared preferences through the Utils helpers,
 * and the matching label on screen is refreshed at once. onCreate inflates the layout and calls
 * setupUI, which fills the option arrays, wires the click listeners and builds a GoogleApiClient.
 * The open choice dialog is always held in alertDialog1, so a click handler can dismiss it.
 * Signing out goes through logout, which waits for that client to connect before it signs out of
 * each provider; if the connection fails, it signs out of all but Google.
 */
package com.norvano.family360.ui.activities

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.work.WorkManager
import com.facebook.login.LoginManager
import com.google.android.gms.appinvite.AppInviteInvitation
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.Status
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.norvano.family360.R
import com.norvano.family360.customfonts.CustomRegularTextView
import com.norvano.family360.other.UserValidation
import com.norvano.family360.other.Utils
import com.norvano.family360.other.Utils.currentVersion
import com.norvano.family360.other.Utils.currentVersionCode
import com.norvano.family360.other.Utils.getBoolFromPrefs
import com.norvano.family360.other.Utils.getDeviceManufacturer
import com.norvano.family360.other.Utils.getLanguagesList
import com.norvano.family360.other.Utils.getPrefs
import com.norvano.family360.other.Utils.getUnit
import com.norvano.family360.other.Utils.putStringValue
import com.norvano.family360.other.Utils.putValue
import com.norvano.family360.other.Utils.setUnit
import java.util.Locale

/**
 * Also listens for Google API connection failures, but the handler does nothing.
 */
class GeneralSettingsActivity : AppCompatActivity(), GoogleApiClient.OnConnectionFailedListener {
    /**
     * Built in setupUI and disconnected in onPause and onStop; logout dereferences it with !!, so
     * it must not be called before setupUI.
     */
    var mGoogleApiClient: GoogleApiClient? = null
    /**
     * Labels for the unit dialog, in the order imperial then metric; the dialog maps index 0 and 1
     * to those two units.
     */
    lateinit var values: Array<String>
    lateinit var displayNotifValues: Array<String>
    /**
     * Filled in setupUI with "Yes" then "No"; index 0 means the full-screen preference is true.
     */
    lateinit var fullScreenNotificationsOptions: Array<String>
    /**
     * Whichever single-choice dialog was opened last; each dialog's click handler dismisses it
     * through this field.
     */
    private var alertDialog1: AlertDialog? = null
    private var shareApp: LinearLayout? = null

    private fun createAlertDialogWithRadioButtonGroup() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.select_unit))
        // Any stored unit other than "imperial" preselects the metric row (index 1).
        val checkedItem = if (getUnit() == "imperial") 0 else 1
        builder.setSingleChoiceItems(values, checkedItem) { dialog, item ->
            when (item) {
                0 -> {
                    // Stores the unit, then redraws the label, so the screen matches the stored
                    // value before the dialog closes.
                    setUnit("imperial")
                    setupUnitView()

                }
                1 -> {
                    setUnit("metric")
                    setupUnitView()
                }
            }
            alertDialog1?.dismiss()
        }
        alertDialog1 = builder.create()
        alertDialog1?.show()
    }

    /**
     * Removes one day's entry under the user's "dates" node. Only after that write succeeds does
     * it clear the entry with the same key under "dateHistory". For a deleteDate of "x", dates/x
     * is removed first and then dateHistory/x.
     */
    private fun deleteHistoryOfFirst(deleteDate: String) {
        val ref = FirebaseDatabase.getInstance().reference.child("userLocationHistory").child(Utils.getUid()).child("dates").child(deleteDate)
        ref.setValue(null).addOnSuccessListener {
            // The key is the last path segment, here deleteDate, and it is only used once the
            // first delete has succeeded.
            if (ref.key != null) {
                FirebaseDatabase.getInstance().reference.child("userLocationHistory").child(Utils.getUid()).child("dateHistory").child(ref.key!!).setValue(null)
            }
        }
    }

    private fun dialogToAskToDisplayFullScreenAlerts() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Do you want to display full screen alerts?")
        // The preselected row reflects the stored flag: true gives row 0 ("Yes") and false or
        // unset gives row 1.
        builder.setSingleChoiceItems(fullScreenNotificationsOptions, if (getBoolFromPrefs("showFullScreenNotification", false)) 0 else 1) { dialog, item ->
            when (item) {
                0 -> {
                    putValue("showFullScreenNotification", true)
                    // The preference and its status label are written together, so they stay in
                    // step with what setupUI shows when the screen opens.
                    findViewById<CustomRegularTextView>(R.id.full_screen_notification_status).text = fullScreenNotificationsOptions[0]
                }
                1 -> {
                    putValue("showFullScreenNotification", false)
                    findViewById<CustomRegularTextView>(R.id.full_screen_notification_status).text = fullScreenNotificationsOptions[1]
                }
            }
            alertDialog1?.dismiss()
        }
        alertDialog1 = builder.create()
        alertDialog1?.show()
    }

    private fun dialogToAskToDisplayNotification() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Do you want to display notification when location updates?")
        // Same pattern as the full-screen dialog, but for the showWorkInProgressNotification flag,
        // and no label is updated.
        builder.setSingleChoiceItems(displayNotifValues, if (getBoolFromPrefs("showWorkInProgressNotification", false)) 0 else 1) { dialog, item ->
            when (item) {
                0 -> {
                    putValue("showWorkInProgressNotification", true)
                }
                1 -> {
                    putValue("showWorkInProgressNotification", false)
                }
            }
            alertDialog1?.dismiss()
        }
        alertDialog1 = builder.create()
        alertDialog1?.show()
    }

    private fun onInviteClicked() {
        // Builds an app-invite intent from string resources; the result comes back to
        // onActivityResult under REQUEST_INVITE.
        val intent = AppInviteInvitation.IntentBuilder(getString(R.string.invitation_title))
                .setMessage(getString(R.string.invitation_message))
                .setDeepLink(Uri.parse(getString(R.string.invitation_deep_link)))
                .build()
        startActivityForResult(intent, REQUEST_INVITE)
    }

    private fun requestIgnoreBatteryOptimization() {
        // A one-element array, so the button lambda below can overwrite the captured manufacturer
        // value.
        var manufacturer = arrayOf(getDeviceManufacturer())
        // The dialog is only shown on API 23 and above, and only when a manufacturer string is
        // available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && manufacturer[0] != null) {
            val mBuilder = MaterialAlertDialogBuilder(this)
                    .setView(R.layout.alert_custom_dialog)
                    .setPositiveButton(getString(R.string.change_now)) { dialog: DialogInterface?, which: Int ->
                        manufacturer[0] = getDeviceManufacturer()
                        if (manufacturer[0] != null) {
                            // Three listed manufacturer strings go to XiaomiSupport; every other
                            // value, and null, goes to SamsungSupport.
                            if (manufacturer[0] == "xiaomi" || manufacturer[0] == "oppo" || manufacturer[0] == "redmi") {
                                startActivity(Intent(this, XiaomiSupport::class.java))
                            } else {
                                startActivity(Intent(this, SamsungSupport::class.java))
                            }
                        } else {
                            startActivity(Intent(this, SamsungSupport::class.java))

                        }
                    }
                    .setCancelable(false)

            mBuilder.show()
        }
    }

    private fun selectLanguageDialog() {
        // The position in this array is the language index: it picks the locale code below, the
        // label read from getLanguagesList(), and the preselected row. The three lists must stay
        // in the same order.
        val languagesList = arrayOf("English", "langue française", "Deutsche", "bahasa Indonesia", "हिन्दी", "lingua italiana", "日本人", "한국어", "idioma portugues", "русский", "Español", "ไทย", "Türk Dili", "Tiếng Việt")
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.select_language)
        // The stored languageIndex, or 0 (English) when none is stored, marks the current row.
        builder.setSingleChoiceItems(languagesList, getPrefs().getInt("languageIndex", 0)) { dialog, item ->
            when (item) {
                0 -> {
                    setLocale("en", item)
                }
                1 -> {
                    setLocale("fr", item)
                }
                2 -> {
                    setLocale("de", item)
                }
                3 -> {
                    // For example, choosing row 3 calls setLocale("in", 3), which stores index 3
                    // and shows entry 3 of getLanguagesList() as the label.
                    setLocale("in", item)
                }
                4 -> {
                    setLocale("hi", item)
                }
                5 -> {
                    setLocale("it", item)
                }
                6 -> {
                    setLocale("ja", item)
                }
                7 -> {
                    setLocale("ko", item)
                }
                8 -> {
                    setLocale("pt", item)
                }
                9 -> {
                    setLocale("ru", item)
                }
                10 -> {
                    setLocale("es", item)
                }
                11 -> {
                    setLocale("th", item)
                }
                12 -> {
                    setLocale("tr", item)
                }
                13 -> {
                    setLocale("vi", item)
                }
            }
            alertDialog1?.dismiss()
        }
        alertDialog1 = builder.create()
        alertDialog1?.show()
    }

    private fun setupUI() {
        // The language row shows the name that setLocale or the intro saved.
        Utils.getStringValue("currentLanguage", null)?.let { findViewById<CustomRegularTextView>(R.id.selected_language).text = it }
        // Below Android O (API 26) the notification row is hidden, although its click listener is
        // still attached.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            findViewById<LinearLayout>(R.id.display_notification).visibility = View.GONE
        }
        findViewById<LinearLayout>(R.id.display_notification).setOnClickListener {
            UserValidation.showHowToHidePeriodicLocationCheckNotification(this)
        }
        findViewById<LinearLayout>(R.id.full_screen_notification).setOnClickListener { dialogToAskToDisplayFullScreenAlerts() }
        // The option arrays are filled here, and the dialogs that use these lateinit fields can
        // only be opened by clicks that come after setup.
        fullScreenNotificationsOptions = arrayOf("Yes", "No")
        values = arrayOf(getString(R.string.imperial_units), getString(R.string.metric_units))
        displayNotifValues = arrayOf(getString(R.string.yes_show_work_in_progress), getString(R.string.no_dont_show_work_in_progress))
        if (getBoolFromPrefs("showFullScreenNotification", false)) {
            findViewById<CustomRegularTextView>(R.id.full_screen_notification_status).text = fullScreenNotificationsOptions[0]
        } else {
            findViewById<CustomRegularTextView>(R.id.full_screen_notification_status).text = fullScreenNotificationsOptions[1]
        }

        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(resources.getString(R.string.default_web_client_id))
                .requestEmail()
                .requestProfile()
                .build()
        // enableAutoManage ties the client to this activity, and its failure callback is empty.
        // onPause releases the auto-manage link.
        mGoogleApiClient = GoogleApiClient.Builder(this)
                .enableAutoManage(this) {
                }
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build()
        mGoogleApiClient?.connect()
        val user = FirebaseAuth.getInstance().currentUser
        // The sign-out listener is only attached when a Firebase user exists at setup time;
        // otherwise the row does nothing.
        if (user != null) {
            findViewById<LinearLayout>(R.id.sign_out).setOnClickListener {
                //Update value of sign in
                val editor = getPrefs().edit()
                // Resets the onboarding flags before the work is cancelled and the logout runs, so
                // the next start treats the user as new.
                editor.putBoolean("isFirstOpening", true)
                editor.putBoolean("newUser", true)
                editor.apply()

                // Cancels all scheduled WorkManager jobs for the app, not only the jobs from this
                // screen.
                WorkManager.getInstance(this).cancelAllWork()
                logout()
            }
        }
        findViewById<LinearLayout>(R.id.language).setOnClickListener { selectLanguageDialog() }
        shareApp = findViewById(R.id.shareApp)
        shareApp?.setOnClickListener {
            this.onInviteClicked()
        }
        // unit setting
        setupUnitView()

        findViewById<LinearLayout>(R.id.update_frequency).setOnClickListener {
            val intentFrequency = Intent(this, UpdateFrequency::class.java)
            startActivity(intentFrequency)
        }
        findViewById<LinearLayout>(R.id.battery_optimization).setOnClickListener {
            requestIgnoreBatteryOptimization()
        }
        // Shows something like "v1.2, 5", that is the version name followed by the version code.
        val version: String = "v" + currentVersion() + ", " + currentVersionCode()
        findViewById<CustomRegularTextView>(R.id.version).text = version
        findViewById<ImageView>(R.id.back).setOnClickListener { finish() }
    }

    private fun setupUnitView() {
        if (getUnit() == "metric") {
            findViewById<CustomRegularTextView>(R.id.unit_value).text = getString(R.string.metric_units)
        } else {
            findViewById<CustomRegularTextView>(R.id.unit_value).text = getString(R.string.imperial_units)
        }
        findViewById<LinearLayout>(R.id.unit_change_box).setOnClickListener { createAlertDialogWithRadioButtonGroup() }
    }

    /**
     * Signs out from inside an auth-state listener. It signs out of Firebase, then Google if the
     * client is connected, then the LoginManager session, but only while a Firebase user is still
     * present.
     */
    private fun signOut() {
        // firebase sign out
        val mAuth = FirebaseAuth.getInstance()
        mAuth.addAuthStateListener { firebaseAuth: FirebaseAuth ->
            val firebaseUser = firebaseAuth.currentUser
            if (firebaseUser != null) {
                //user is signed in
                mAuth.signOut()
                //google sign out
                if (mGoogleApiClient != null) {
                    if (mGoogleApiClient!!.isConnected) {
                        Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback { status: Status -> }
                    }
                }
                //logout facebook
                if (LoginManager.getInstance() != null) {
                    LoginManager.getInstance().logOut()
                }
            }
        }
    }

    /**
     * Connects the client first and signs out from onConnected, because the Google sign-out call
     * needs a connected client. Firebase and LoginManager are signed out first in the same
     * callback, and the login screen then replaces the app's screens. If the connection fails, the
     * same steps run without the Google sign-out.
     */
    fun logout() {
        val signOut = object : GoogleApiClient.ConnectionCallbacks {
            override fun onConnected(bundle: Bundle?) {
                FirebaseAuth.getInstance().signOut()
                if (LoginManager.getInstance() != null) {
                    LoginManager.getInstance().logOut()
                }
                // Checked again because the connection can drop between onConnected and this call.
                // The result status is read but not acted on.
                if (mGoogleApiClient!!.isConnected) {
                    Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback { status: Status ->
                        status.isSuccess
                    }
                }
                startActivity(Intent(this@GeneralSettingsActivity, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                finish()
            }

            override fun onConnectionSuspended(i: Int) {
                Log.d(TAG, "Google API Client Connection Suspended")
            }
        }
        // A failed connection runs the same steps; the Google sign-out is skipped there, because
        // the client is not connected.
        mGoogleApiClient!!.registerConnectionFailedListener { signOut.onConnected(null) }
        mGoogleApiClient!!.connect()
        mGoogleApiClient!!.registerConnectionCallbacks(signOut)
    }

    /**
     * Connection failures are ignored here; logout registers its own failure listener, and the
     * Google sign-out in logout does not run then.
     */
    override fun onConnectionFailed(connectionResult: ConnectionResult) {
    }

    /*Function to handle the activity result*/
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d(TAG, "onActivityResult: requestCode=" + requestCode + ", resultCode=" + resultCode)
        // Only invite results are handled. Each sent invitation id is logged when the result is
        // RESULT_OK, and data is assumed non-null on that path.
        if (requestCode == REQUEST_INVITE) {
            if (resultCode == RESULT_OK) {
                // Get the invitation IDs of all sent messages
                val ids: Array<String> = AppInviteInvitation.getInvitationIds(resultCode, data!!)
                for (id in ids) {
                    Log.d(TAG, "onActivityResult: sent invitation $id")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_general_settings)
        setupUI()
    }

    /**
     * Releases the auto-managed client and disconnects it whenever the screen leaves the
     * foreground.
     */
    override fun onPause() {
        super.onPause()
        if (mGoogleApiClient != null) {
            mGoogleApiClient!!.stopAutoManage(this)
        }
        if (mGoogleApiClient != null) {
            mGoogleApiClient!!.disconnect()
        }
    }

    /**
     * Disconnects again on stop. onPause has already run by this point.
     */
    override fun onStop() {
        super.onStop()
        if (mGoogleApiClient != null) {
            mGoogleApiClient!!.disconnect()
        }
    }

    /**
     * Saves the choice first: the ShownLanguage flag, the language name, the locale code and the
     * index. It then sets the label, updates the resources' configuration to the new Locale, hides
     * the open dialog and opens MainActivity with the flags shown.
     */
    fun setLocale(lang: String?, languageIndex: Int) {
        putValue("ShownLanguage", true)
        putStringValue("currentLanguage", getLanguagesList()[languageIndex])
        putStringValue("locale", lang)
        // The index is read back by selectLanguageDialog to preselect the current row.
        getPrefs().edit().putInt("languageIndex", languageIndex).apply()
        findViewById<CustomRegularTextView>(R.id.selected_language).text = getLanguagesList()[languageIndex]
        val myLocale = Locale(lang)
        val res = resources
        val dm = res.displayMetrics
        val conf = res.configuration
        conf.locale = myLocale
        res.updateConfiguration(conf, dm)
        // hide() is used here, and the dialog's click handler calls dismiss on the same dialog
        // right after setLocale returns.
        alertDialog1?.hide()
        val refresh = Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NO_HISTORY)
        startActivity(refresh)
    }

    companion object {
        /**
         * Request code that links the invite intent to its result in onActivityResult.
         */
        private const val REQUEST_INVITE = 999
        /**
         * Taken from android.provider.Settings, so log lines are tagged "Settings" rather than
         * with this activity's name.
         */
        private val TAG = Settings::class.java.simpleName
    }
}
