/*
 * Drives the general settings screen: once the view exists, setupUI reads saved preferences into
 * the rows, fills the option arrays and attaches click handlers that open choice dialogs, support
 * screens, an app invite or sign-out. The unit, full-screen, notification and language dialogs
 * share the alertDialog1 field, which each builder overwrites and each choice handler dismisses
 * after writing the pick through Utils. A GoogleApiClient for Google sign-in is built in setupUI,
 * tied to the activity by auto-manage, released in onPause and onStop, and connected again by
 * logout before it signs out and clears the task for the login screen.
 */
package com.norvano.family360.ui.fragments

import android.app.Activity.RESULT_OK
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.work.WorkManager
import com.facebook.login.LoginManager
import com.google.android.gms.appinvite.AppInviteInvitation
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.norvano.family360.R
import com.norvano.family360.customfonts.CustomRegularTextView
import com.norvano.family360.other.UserValidation
import com.norvano.family360.other.Utils
import com.norvano.family360.ui.activities.LoginActivity
import com.norvano.family360.ui.activities.MainActivity
import com.norvano.family360.ui.activities.SamsungSupport
import com.norvano.family360.ui.activities.UpdateFrequency
import com.norvano.family360.ui.activities.XiaomiSupport
import java.util.Locale

class GeneralSettingsFragment : Fragment(R.layout.fragment_general_settings), GoogleApiClient.OnConnectionFailedListener {
    /**
     * Holds whichever dialog was built last; every choice handler dismisses or hides this field,
     * not its own builder's dialog.
     */
    private var alertDialog1: AlertDialog? = null
    /**
     * Null until setupUI builds it, so onPause and onStop check for null before touching it.
     */
    var mGoogleApiClient: GoogleApiClient? = null
    private var shareApp: LinearLayout? = null
    /**
     * These three lateinit arrays are filled in setupUI; a dialog opened before that would throw
     * on first read, and every dialog maps position 0 to yes or imperial and position 1 to no or
     * metric.
     */
    lateinit var fullScreenNotificationsOptions: Array<String>
    lateinit var values: Array<String>
    lateinit var displayNotifValues: Array<String>

    companion object {
        private val TAG = Settings::class.java.simpleName
        // Matched in onActivityResult to tell the invite result apart from any other activity
        // result.
        private const val REQUEST_INVITE = 999
    }

    private fun createAlertDialogWithRadioButtonGroup() {
        val alertDialogBuilder = AlertDialog.Builder(requireContext())
        alertDialogBuilder.setTitle(getString(R.string.select_unit))
        // A stored "imperial" preselects row 0; any other stored value, including "metric",
        // preselects row 1.
        var selectedIndex: Int = if (Utils.getUnit() != "imperial") {
            1
        } else {
            0
        }
        alertDialogBuilder.setSingleChoiceItems(
            values,
            selectedIndex
        ) { dialogInterface, i ->
            when (i) {
                // Positions follow the order of values built in setupUI: imperial first, then
                // metric.
                0 -> {
                    Utils.setUnit("imperial")
                    // Refreshes the unit row so it shows the new choice without reopening the
                    // screen.
                    setupUnitView()
                }
                1 -> {
                    Utils.setUnit("metric")
                    setupUnitView()
                }
            }
            // Closes the dialog right after the pick, so a tap acts like a confirm.
            if (alertDialog1 != null) alertDialog1!!.dismiss()
        }
        alertDialog1 = alertDialogBuilder.create()
        if (alertDialog1 != null) alertDialog1!!.show()
    }

    /**
     * Deletes one day's location history for the current user under dates/<deleteDate>, then the
     * matching entry under dateHistory.
     */
    private fun deleteHistoryOfFirst(deleteDate: String) {
        val reference = FirebaseDatabase.getInstance().reference
            .child("userLocationHistory")
            .child(Utils.getUid()).child("dates")
            .child(deleteDate)
        // The dateHistory entry is only removed after the first write succeeds; if it fails,
        // nothing further is deleted.
        reference.setValue(null).addOnSuccessListener({
            // The key is the last path segment, here the same deleteDate string.
            if (reference.key != null) {
                val historyReference =
                    FirebaseDatabase.getInstance().reference.child("userLocationHistory")
                        .child(Utils.getUid())
                        .child("dateHistory")
                        .child(reference.key!!)
                historyReference.setValue(null)
            }
        })
    }

    private fun dialogToAskToDisplayFullScreenAlerts() {
        val alertDialogBuilder = AlertDialog.Builder(requireContext())
        alertDialogBuilder.setTitle("Do you want to display full screen alerts?")
        // With no saved value the default false gives index 1, so "No" is preselected.
        val previousChoiceIndex = if (!Utils.getBoolFromPrefs("showFullScreenNotification", false))
            1
        else
            0
        alertDialogBuilder.setSingleChoiceItems(
            fullScreenNotificationsOptions,
            previousChoiceIndex
        ) { dialogInterface, i ->
            when (i) {
                0 -> {
                    Utils.putValue("showFullScreenNotification", true)
                    // Updates the status row at once so it matches the stored flag.
                    requireView().findViewById<CustomRegularTextView>(R.id.full_screen_notification_status)
                        .text = fullScreenNotificationsOptions[0]
                }
                1 -> {
                    Utils.putValue("showFullScreenNotification", false)
                    requireView().findViewById<CustomRegularTextView>(R.id.full_screen_notification_status)
                        .text = fullScreenNotificationsOptions[1]
                }
            }
            if (alertDialog1 != null) alertDialog1!!.dismiss()
        }
        alertDialog1 = alertDialogBuilder.create()
        if (alertDialog1 != null) alertDialog1!!.show()
    }

    private fun dialogToAskToDisplayNotification() {
        val alertDialogBuilder = AlertDialog.Builder(requireContext())
        alertDialogBuilder.setTitle("Do you want to display notification when location updates?")
        // Same mapping as the full-screen dialog: a stored true selects row 0, false or missing
        // selects row 1.
        val previousChoiceIndex =
            if (!Utils.getBoolFromPrefs("showWorkInProgressNotification", false)) 1 else 0
        alertDialogBuilder.setSingleChoiceItems(
            displayNotifValues,
            previousChoiceIndex
        ) { dialogInterface, i ->
            when (i) {
                // Only the preference changes here; no row on this screen shows this value.
                0 -> Utils.putValue("showWorkInProgressNotification", true)
                1 -> Utils.putValue("showWorkInProgressNotification", false)
            }

            if (alertDialog1 != null) alertDialog1!!.dismiss()
        }
        alertDialog1 = alertDialogBuilder.create()
        if (alertDialog1 != null) alertDialog1!!.show()
    }

    /**
     * Builds an app invitation from string resources and waits for its result under
     * REQUEST_INVITE.
     */
    private fun onInviteClicked() {
        val intent = AppInviteInvitation.IntentBuilder(getString(R.string.invitation_title))
            .setMessage(getString(R.string.invitation_message))
            .setDeepLink(Uri.parse(getString(R.string.invitation_deep_link)))
            .build()
        startActivityForResult(intent, REQUEST_INVITE)
    }

    /**
     * Shows a dialog only on API 23 and above and only when a manufacturer is known; otherwise the
     * tap does nothing.
     */
    private fun requestIgnoreBatteryOptimization() {
        var manufacturer = Utils.getDeviceManufacturer()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (manufacturer != null) {
                val builder = MaterialAlertDialogBuilder(requireContext())
                    .setView(R.layout.alert_custom_dialog)
                    .setPositiveButton(getString(R.string.change_now)) { dialog: DialogInterface?, which: Int ->
                        manufacturer = Utils.getDeviceManufacturer()
                        // An exact match on one of three names opens XiaomiSupport; every other
                        // non-null value opens SamsungSupport.
                        if (manufacturer != null && (manufacturer == "xiaomi" || manufacturer == "oppo" || manufacturer == "redmi")) {
                            startActivity(Intent(activity, XiaomiSupport::class.java))
                        } else if (manufacturer != null) {
                            startActivity(Intent(context, SamsungSupport::class.java))
                        } else {
                            startActivity(Intent(activity, SamsungSupport::class.java))
                        }
                    }
                    .setCancelable(false)
                builder.show()
            }
        }
    }

    private fun selectLanguageDialog() {
        // Order matters: a position here is passed to setLocale as the index, saved as
        // languageIndex and used to preselect the row next time.
        val languages = arrayOf(
            "English",
            "langue française",
            "Deutsche",
            "bahasa Indonesia",
            "हिन्दी",
            "lingua italiana",
            "日本人",
            "한국어",
            "idioma portugues",
            "русский",
            "Español",
            "ไทย",
            "Türk Dili",
            "Tiếng Việt"
        )
        val alertDialogBuilder = AlertDialog.Builder(context)
        alertDialogBuilder.setTitle(R.string.select_language)
        // Without a saved index, 0 preselects English.
        val language = Utils.getPrefs().getInt("languageIndex", 0)
        alertDialogBuilder.setSingleChoiceItems(
            languages,
            language
        ) { dialog: DialogInterface?, which: Int ->
            when (which) {
                // For example choosing "Deutsche" (which = 2) calls setLocale("de", 2), which
                // stores locale "de" and languageIndex 2.
                0 -> setLocale("en", 0)
                1 -> setLocale("fr", 1)
                2 -> setLocale("de", 2)
                3 -> setLocale("in", 3)
                4 -> setLocale("hi", 4)
                5 -> setLocale("it", 5)
                6 -> setLocale("ja", 6)
                7 -> setLocale("ko", 7)
                8 -> setLocale("pt", 8)
                9 -> setLocale("ru", 9)
                10 -> setLocale("es", 10)
                11 -> setLocale("th", 11)
                12 -> setLocale("tr", 12)
                13 -> setLocale("vi", 13)
            }
            if (alertDialog1 != null) alertDialog1!!.dismiss()
        }
        alertDialog1 = alertDialogBuilder.create()
        if (alertDialog1 != null) alertDialog1!!.show()
    }

    private fun setupUI() {
        // The language row shows the name that setLocale or the intro saved.
        Utils.getStringValue("currentLanguage", null)?.let { requireView().findViewById<CustomRegularTextView>(R.id.selected_language).text = it }
        // Below API 26 the notification row is hidden, though its click listener is still attached
        // below.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            requireView().findViewById<LinearLayout>(R.id.display_notification).visibility = View.GONE
        }
        requireView().findViewById<LinearLayout>(R.id.display_notification)
            .setOnClickListener { view: View ->
                UserValidation.showHowToHidePeriodicLocationCheckNotification(
                    requireContext()
                )
            }
        requireView().findViewById<LinearLayout>(R.id.full_screen_notification)
            .setOnClickListener(View.OnClickListener {
                dialogToAskToDisplayFullScreenAlerts()
            })

        // Arrays are filled before any click handler can open a dialog that reads them.
        fullScreenNotificationsOptions = arrayOf("Yes", "No")
        values = arrayOf(
            getString(R.string.imperial_units),
            getString(R.string.metric_units)
        )
        displayNotifValues = arrayOf("", "")
        displayNotifValues[0] = getString(R.string.yes_show_work_in_progress)
        displayNotifValues[1] = getString(R.string.no_dont_show_work_in_progress)

        // Shows "Yes" or "No" in the full-screen row from the stored flag, default false.
        if (Utils.getBoolFromPrefs("showFullScreenNotification", false)) {
            requireView().findViewById<CustomRegularTextView>(R.id.full_screen_notification_status)
                .text = fullScreenNotificationsOptions[0]
        } else {
            requireView().findViewById<CustomRegularTextView>(R.id.full_screen_notification_status)
                .text = fullScreenNotificationsOptions[1]
        }
        // Asks for an ID token, email and profile so the client can carry the Google sign-in
        // session that logout later ends.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(resources.getString(R.string.default_web_client_id))
            .requestEmail()
            .requestProfile()
            .build()
        // Auto-manage binds the client to the activity's lifecycle; onPause stops that binding so
        // setupUI can register again when the view is recreated.
        mGoogleApiClient = GoogleApiClient.Builder(requireContext())
            .enableAutoManage(
                requireActivity(),
                { })
            .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
            .build()
        mGoogleApiClient?.connect()

        // The sign-out row only gets a listener if a Firebase user exists when the view is built;
        // otherwise tapping it does nothing.
        if (FirebaseAuth.getInstance().currentUser != null) {
            requireView().findViewById<LinearLayout>(R.id.sign_out)
                .setOnClickListener(View.OnClickListener {
                    // Flags are written and all scheduled work is cancelled before logout, so the
                    // next launch starts as a first opening with no background jobs left.
                    val editor = Utils.getPrefs().edit()
                    editor.putBoolean("isFirstOpening", true)
                    editor.putBoolean("newUser", true)
                    editor.apply()
                    WorkManager.getInstance(requireContext()).cancelAllWork()
                    logout()
                })
        }
        requireView().findViewById<LinearLayout>(R.id.language).setOnClickListener { selectLanguageDialog() }
        shareApp = requireView().findViewById(R.id.shareApp)
        shareApp?.setOnClickListener {
            onInviteClicked()
        }
        setupUnitView()
        requireView().findViewById<LinearLayout>(R.id.update_frequency)
            .setOnClickListener(View.OnClickListener { startActivity(Intent(activity, UpdateFrequency::class.java)) })
        requireView().findViewById<LinearLayout>(R.id.battery_optimization)
            .setOnClickListener(View.OnClickListener { requestIgnoreBatteryOptimization() })
        // With version name 2.0 and code 20 this reads "v2.0, 20".
        requireView().findViewById<CustomRegularTextView>(R.id.version).text =
            "v" + Utils.currentVersion() + ", " + Utils.currentVersionCode()
        requireView().findViewById<ImageView>(R.id.back).setOnClickListener {
            findNavController().navigate(R.id.action_generalSettingsFragment_to_menuFragment)
        }
    }

    private fun setupUnitView() {
        // Only an exact "metric" shows metric units; anything else, including no value, shows
        // imperial.
        if (Utils.getUnit() == "metric") {
            requireView().findViewById<CustomRegularTextView>(R.id.unit_value).text =
                getString(R.string.metric_units)
        } else {
            requireView().findViewById<CustomRegularTextView>(R.id.unit_value).text =
                getString(R.string.imperial_units)
        }
        // Each call replaces the previous listener, so calling this again after every choice keeps
        // one handler.
        requireView().findViewById<LinearLayout>(R.id.unit_change_box)
            .setOnClickListener(View.OnClickListener { createAlertDialogWithRadioButtonGroup() })
    }

    /**
     * Registers an auth listener that, whenever it is called with a signed-in user, signs out of
     * Firebase, of Google if the client is connected, and of Facebook.
     */
    private fun signOut() {
        val fbAuth = FirebaseAuth.getInstance()
        fbAuth.addAuthStateListener { firebaseAuth: FirebaseAuth ->
            if (firebaseAuth.currentUser != null) {
                // Signing out changes auth state again, but the listener then sees a null user and
                // does nothing more.
                fbAuth.signOut()
                if (mGoogleApiClient != null) {
                    if (mGoogleApiClient!!.isConnected) {
                        Auth.GoogleSignInApi.signOut(mGoogleApiClient)
                            .setResultCallback {}
                    }
                }
                if (LoginManager.getInstance() != null) {
                    LoginManager.getInstance().logOut()
                }
            }
        }
    }

    /**
     * Connection failures are ignored here; logout registers its own failure listener. The
     * auto-manage registration in setupUI passes its own empty handler.
     */
    override fun onConnectionFailed(connectionResult: ConnectionResult) {}
    /**
     * Assumes setupUI has already built mGoogleApiClient; otherwise the !! throws. The sign-out
     * steps run once onConnected fires, or without the Google sign-out if the connection fails; the
     * login screen then replaces the app's screens.
     */
    fun logout() {
        val signOut = object : GoogleApiClient.ConnectionCallbacks {
            override fun onConnected(bundle: Bundle?) {
                FirebaseAuth.getInstance().signOut()
                if (LoginManager.getInstance() != null) {
                    LoginManager.getInstance().logOut()
                }
                if (mGoogleApiClient!!.isConnected) {
                    Auth.GoogleSignInApi.signOut(mGoogleApiClient)
                        .setResultCallback { status -> status.isSuccess }
                }
                startActivity(Intent(requireContext(), LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                requireActivity().finish()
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
     * Only handles the invite request; other request codes just pass through to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d(TAG, "onActivityResult: requestCode=$requestCode, resultCode=$resultCode")
        if (requestCode == REQUEST_INVITE) {
            if (resultCode == RESULT_OK) {
                // Get the invitation IDs of all sent messages
                val ids = AppInviteInvitation.getInvitationIds(resultCode, data!!)
                for (id in ids) {
                    Log.d(TAG, "onActivityResult: sent invitation $id")
                }
            }
        }
    }

    /**
     * Stops auto-manage before disconnecting so the activity no longer holds this client; logout
     * connects again itself when it runs.
     */
    override fun onPause() {
        super.onPause()
        if (mGoogleApiClient != null) mGoogleApiClient!!.stopAutoManage(requireActivity())
        if (mGoogleApiClient != null) mGoogleApiClient!!.disconnect()
    }

    /**
     * Repeats the disconnect for a stop that was not preceded by this fragment's onPause.
     */
    override fun onStop() {
        super.onStop()
        if (mGoogleApiClient != null) mGoogleApiClient!!.disconnect()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The UI setup needs requireView, so it can only run from here on, after the view exists.
        setupUI()
    }

    /**
     * Saves the chosen language, shows its name at once, switches the app's resource locale and
     * restarts MainActivity so every screen reloads its strings.
     */
    fun setLocale(lang: String?, i: Int) {
        Utils.putValue("ShownLanguage", true)
        // The displayed name comes from Utils.getLanguagesList at the same index, so that list
        // must follow the dialog's order.
        Utils.putStringValue("currentLanguage", Utils.getLanguagesList()[i])
        Utils.putStringValue("locale", lang)
        Utils.getPrefs().edit().putInt("languageIndex", i).apply()
        requireView().findViewById<CustomRegularTextView>(R.id.selected_language).text =
            Utils.getLanguagesList()[i]

        // The language code alone builds the Locale, with no country part.
        val myLocale = Locale(lang)
        val res = resources
        val dm = res.displayMetrics
        val conf = res.configuration
        conf.locale = myLocale
        // Changes the shared Resources configuration in place, so strings read afterwards use the
        // new language.
        res.updateConfiguration(conf, dm)
        // Hides the dialog before the restart; the caller's handler then dismisses the same
        // dialog.
        if (alertDialog1 != null) alertDialog1!!.hide()
        val refresh = Intent(requireContext(), MainActivity::class.java)
        // CLEAR_TASK together with NEW_TASK clears the old task, and NO_HISTORY also applies to
        // the new MainActivity.
        refresh.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NO_HISTORY)
        startActivity(refresh)
    }


}
