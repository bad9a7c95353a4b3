package com.norvano.family360.other

import android.Manifest
import android.app.Activity
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.bumptech.glide.Glide
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.norvano.family360.BuildConfig
import com.norvano.family360.R
import com.norvano.family360.dataModels.ModelLocation
import com.norvano.family360.necessarySettings.DBOService
import com.norvano.family360.necessarySettings.RLPService
import com.norvano.family360.repository.apiClient.Presenter
import com.norvano.family360.repository.apiClient.References
import com.norvano.family360.services.BackgroundWork
import com.norvano.family360.ui.activities.MainActivity
import com.norvano.family360.ui.activities.StartLimitedTrial
import com.norvano.family360.ui.fragments.CircleMap
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Checks of the user's settings, permissions and trial, the app's alert dialog, and the map
 * settings shared by the map screens.
 */
object UserValidation {

    /** The days of a new user's free trial. */
    const val TRIAL_DAYS = 30

    /**
     * An alert with a title, a message and up to three buttons. action gets positiveResult when
     * the positive button is pressed and negativeResult for the negative one. isSafe (when known)
     * sets a safe or warning icon, remoteImageURL shows a picture above the buttons and
     * addInfoButton adds a button that only closes the alert.
     */
    fun showAlert(
        context: Context,
        title: String,
        message: String,
        positiveText: String = context.getString(R.string.okay),
        positiveResult: Boolean = true,
        negativeText: String? = null,
        negativeResult: Boolean = false,
        isSafe: Boolean? = null,
        addInfoButton: Boolean = false,
        remoteImageURL: String? = null,
        cancelable: Boolean = true,
        action: (Boolean) -> Unit
    ): AlertDialog? {
        val builder = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(positiveText) { _, _ -> action(positiveResult) }
        negativeText?.let { builder.setNegativeButton(it) { _, _ -> action(negativeResult) } }
        isSafe?.let {
            builder.setIcon(if (it) android.R.drawable.ic_dialog_info else android.R.drawable.ic_dialog_alert)
        }
        if (addInfoButton) builder.setNeutralButton(android.R.string.cancel, null)
        remoteImageURL?.let { url ->
            val image = ImageView(context)
            image.adjustViewBounds = true
            Glide.with(context).load(url).into(image)
            builder.setView(image)
        }
        return builder.show()
    }

    fun showNonCancelableAlert(
        activity: Activity, title: String, message: String, positiveText: String,
        positiveResult: Boolean, callBack: (Boolean) -> Unit
    ) {
        showAlert(
            activity, title, message, positiveText, positiveResult, activity.getString(R.string.cancel),
            !positiveResult, cancelable = false, action = callBack
        )
    }

    fun openLink(context: Context, url: String) {
        CustomTabsIntent.Builder().build().launchUrl(context, Uri.parse(url))
    }

    /** An e-mail to support asking for free access. */
    fun sendRequestEmail(context: Context) {
        Utils.sendSupportEmail(context, context.getString(R.string.request_limited_free_access))
    }

    /** Testing tools (such as the update log) are on in debug builds only. */
    @JvmStatic
    fun isTestingAllowed(): Boolean = BuildConfig.DEBUG

    /**
     * A free user's trial is over once the trial's end time, kept in "freeTrialCountdownStartTime",
     * has passed; premium users have no trial.
     */
    @JvmStatic
    fun trialEnded(): Boolean {
        if (Utils.premiumUser()) return false
        val trialEnd = Utils.getLongValue("freeTrialCountdownStartTime")
        return trialEnd > 10000 && System.currentTimeMillis() >= trialEnd
    }

    /**
     * A free user's trial: a new user's starts now and its end is kept under usersTrialInfo/<uid>, so a
     * reinstall doesn't restart it; its end goes to "freeTrialCountdownStartTime". The new user sees
     * StartLimitedTrial, and a user whose trial has ended sees its expired form. With startNew false
     * (MainActivity, e.g. on a new phone) a missing record starts no trial: it means free access.
     */
    @JvmStatic
    fun setTrialScreen(activity: Activity, uid: String, startNew: Boolean = true) {
        if (Utils.premiumUser()) return
        val ref = References.getUrl(References.getUsersTrialInfo(uid))
        Presenter.taskForGETRequest(ref, Long::class.javaObjectType) { end, error ->
            if (end == null && (error != "noDataExists" || !startNew)) return@taskForGETRequest  // an unread record, or here a missing one, starts no new trial
            val trialEnd = end ?: (System.currentTimeMillis() + TimeUnit.DAYS.toMillis(TRIAL_DAYS.toLong())).also { ref.setValue(it) }
            Utils.putLongValue("freeTrialCountdownStartTime", trialEnd)
            if (end == null || trialEnded())
                activity.startActivity(Intent(activity, StartLimitedTrial::class.java).putExtra("changeTrialScreenData", end != null))
        }
    }

    /**
     * Queues the background location work (BackgroundWork, unique work "NOTIFICATION") to start in
     * delay seconds, unless it is already queued or running; each run then queues the next one.
     */
    @JvmStatic
    fun scheduleWork(delay: Int, context: Context) {
        val work = OneTimeWorkRequest.Builder(BackgroundWork::class.java)
            .setInitialDelay(delay.toLong(), TimeUnit.SECONDS).build()
        WorkManager.getInstance(context).beginUniqueWork("NOTIFICATION", ExistingWorkPolicy.KEEP, work).enqueue()
    }

    // ---- permissions and settings ----

    fun areLocationPermissionSatisfied(context: Context): Boolean {
        val fine = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
        return fine && (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(
            context, Manifest.permission.ACCESS_BACKGROUND_LOCATION
        ) == PackageManager.PERMISSION_GRANTED)
    }

    fun locationEnabled(context: Context): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) manager.isLocationEnabled
        else manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    fun batteryOptimisationDisabled(context: Context): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        return powerManager.isIgnoringBatteryOptimizations(context.packageName)
    }

    fun cancelNotification(context: Context, id: Int) {
        NotificationManagerCompat.from(context).cancel(id)
    }

    /** Removes a reminder service's notification and stops the service. */
    fun cancelService(context: Context, notificationId: Int, serviceClass: Class<out Service>) {
        cancelNotification(context, notificationId)
        context.stopService(Intent(context, serviceClass))
    }

    /**
     * Reminds the user, with a notification that stays until fixed or dismissed, to allow location
     * all the time (RLPService) and to turn off battery optimisation (DBOService).
     */
    fun checkImportantSettings(context: Context) {
        if (!areLocationPermissionSatisfied(context)) {
            ContextCompat.startForegroundService(context, Intent(context, RLPService::class.java))
        }
        if (!batteryOptimisationDisabled(context)) {
            ContextCompat.startForegroundService(context, Intent(context, DBOService::class.java))
        }
    }

    /** Explains the periodic check's notification and opens its channel's settings to hide it. */
    fun showHowToHidePeriodicLocationCheckNotification(context: Context) {
        showAlert(
            context, context.getString(R.string.periodic_location),
            context.getString(R.string.periodic_location_notif_explanation),
            context.getString(R.string.okay), true, context.getString(R.string.cancel)
        ) { open ->
            if (!open) return@showAlert
            val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                    .putExtra(Settings.EXTRA_CHANNEL_ID, context.getString(R.string.ShowNotificationOnLocationUpdateNotificationChannel))
            } else {
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            }
            context.startActivity(intent)
        }
    }

    /**
     * The warning sign on a member's row when the member's location is older than a day; a tap
     * offers to text the member to open the app.
     */
    fun setupSMS(location: ModelLocation, exclaim: ImageView, activity: FragmentActivity?) {
        val updated = location.updateTimeStamp?.get("updateTimeStamp") ?: 0L
        val stale = System.currentTimeMillis() - updated > 24 * 60 * 60 * 1000
        exclaim.visibility = if (stale && location.uid != null) android.view.View.VISIBLE else android.view.View.GONE
        exclaim.setOnClickListener {
            val uid = location.uid ?: return@setOnClickListener
            activity ?: return@setOnClickListener
            Presenter.getContactNumber(uid) { number ->
                val sms = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + (number ?: "")))
                    .putExtra("sms_body", activity.getString(R.string.open_app_to_update_location, activity.getString(R.string.app_name)))
                activity.startActivity(sms)
            }
        }
    }

    /**
     * The warning sign on a member's row when the member's device reported a problem
     * (errorMessage, e.g. a mock location); a tap explains it, and on the user's own row offers
     * Help & support's fixes.
     */
    fun setupErrorFixes(location: ModelLocation, activity: FragmentActivity, exclaim: ImageView, circleMap: CircleMap) {
        exclaim.visibility = android.view.View.VISIBLE
        exclaim.setOnClickListener {
            val mine = location.uid == Utils.getUid()
            showAlert(
                activity, location.userName ?: "", location.errorMessage ?: "",
                negativeText = if (mine) activity.getString(R.string.help_amp_support) else null
            ) { ok -> if (!ok && circleMap.isAdded) circleMap.findNavController().navigate(R.id.helpAndSupportFragment) }
        }
    }

    /**
     * Asks uid's device to report its location in real time to this user (Utils.setRealtimeListener;
     * the start is kept as "rttTrackingStartTime<uid>"); the member then moves live on the main
     * screen, which openMap opens.
     */
    fun startRealtimeTracking(context: Context, uid: String?, openMap: Boolean = false) {
        uid ?: return
        Utils.setRealtimeListener(uid)
        Utils.putLongValue("rttTrackingStartTime$uid", System.currentTimeMillis())
        Toast.makeText(context, R.string.realtime_tracking, Toast.LENGTH_SHORT).show()
        if (openMap) context.startActivity(Intent(context, MainActivity::class.java))
    }

    /**
     * Removes the user from each of their circles (as leaving one does), deletes the user's own
     * records (profile, location, history, feed, contacts) and the sign-in account, keeping
     * usersTrialInfo so that a new sign-up does not restart the trial; clears the preferences, then
     * calls completion. A failed write or account deletion shows its message instead.
     */
    fun deleteUserData(uid: String, completion: () -> Unit) {
        val updates = HashMap<String, Any?>()
        for (path in listOf(
            References.usersInfo(uid), References.usersLocationInfo(uid), "userLocationHistory/$uid",
            References.circleSpaces(uid), References.contactInfo(uid), References.getEmergencyContacts(uid),
            References.dpMap(uid), References.groupsOwnedByUsers(uid), "currentUsersCircle/$uid"
        )) updates[path] = null
        val failed = { message: String? ->
            val context = Utils.getContext()
            Toast.makeText(context, message ?: context.getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
        }
        val deleteRecords = {
            Presenter.taskForUPDATERequest(References.baseRef(), updates) { success, error ->
                if (!success) return@taskForUPDATERequest failed(error)
                (FirebaseAuth.getInstance().currentUser?.delete() ?: Tasks.forResult<Void>(null)).addOnCompleteListener { deleted ->
                    if (!deleted.isSuccessful) return@addOnCompleteListener failed(deleted.exception?.localizedMessage)
                    FirebaseAuth.getInstance().signOut()
                    Utils.getPrefs().edit().clear().apply()
                    completion()
                }
            }
        }
        Presenter.taskForGETSnapshotRequest(References.getUrl(References.groupsOwnedByUsers(uid))) { circles, _ ->
            var left = circles?.childrenCount ?: 0L
            if (left == 0L) deleteRecords()
            circles?.children?.forEach { circle ->
                Presenter.taskForGETRequest(References.getUrl("${References.circleInfo(circle.key!!)}/adminUid"), String::class.java) { admin, _ ->
                    CircleSettingUtils.removeUserFromCircle(circle.key!!, uid, admin) { _, _ -> if (--left == 0L) deleteRecords() }
                }
            }
        }
    }

    // ---- maps ----

    /**
     * Applies the saved map settings: "mapType", "traffic" and "mapStyle" ("standard", "dark" or
     * "auto": dark from 7 pm to 7 am).
     */
    fun setupMap(map: GoogleMap, context: Context) {
        map.mapType = Utils.getPrefs().getInt("mapType", GoogleMap.MAP_TYPE_NORMAL)
        map.isTrafficEnabled = Utils.getBoolFromPrefs("traffic")
        val style = Utils.getStringValue("mapStyle", "standard")
        val hour = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
        val dark = style == "dark" || (style == "auto" && (hour >= 19 || hour < 7))
        map.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, if (dark) R.raw.dark_style else R.raw.standard_style))
    }

    /** Lets the user pick the map type, style and traffic; each choice is saved and applied. */
    fun showMapTypeSelectorDialog(context: Context, map: GoogleMap?) {
        val view = LayoutInflater.from(context).inflate(R.layout.edit_map_dialog, null)
        val checked = listOf(
            if (Utils.getPrefs().getInt("mapType", GoogleMap.MAP_TYPE_NORMAL) == GoogleMap.MAP_TYPE_HYBRID) R.id.hybrid else R.id.normal,
            when (Utils.getStringValue("mapStyle", "standard")) { "dark" -> R.id.dark; "auto" -> R.id.auto; else -> R.id.standard },
            if (Utils.getBoolFromPrefs("traffic")) R.id.yes else R.id.no
        )
        checked.forEach { view.findViewById<RadioButton>(it).isChecked = true }
        val choices = mapOf(
            R.id.normal to { Utils.getPrefs().edit().putInt("mapType", GoogleMap.MAP_TYPE_NORMAL).apply() },
            R.id.hybrid to { Utils.getPrefs().edit().putInt("mapType", GoogleMap.MAP_TYPE_HYBRID).apply() },
            R.id.standard to { Utils.putStringValue("mapStyle", "standard") },
            R.id.dark to { Utils.putStringValue("mapStyle", "dark") },
            R.id.auto to { Utils.putStringValue("mapStyle", "auto") },
            R.id.yes to { Utils.putValue("traffic", true) },
            R.id.no to { Utils.putValue("traffic", false) }
        )
        choices.forEach { (id, save) ->
            view.findViewById<RadioButton>(id).setOnClickListener {
                save()
                map?.let { setupMap(it, context) }
            }
        }
        AlertDialog.Builder(context).setView(view).setPositiveButton(R.string.okay, null).show()
    }

    /** Draws the selected circle's cached places: their area and a label with the name. */
    fun addLabelsAndPlaces(map: GoogleMap?, context: Context) {
        map ?: return
        for (place in Utils.loadCachePlaces()) {
            val center = LatLng(place.latitude, place.longitude)
            map.addCircle(
                CircleOptions().center(center).radius(place.radius).strokeWidth(1f)
                    .strokeColor(Color.argb(80, 122, 91, 254)).fillColor(Color.argb(29, 122, 91, 254))
            )
            map.addMarker(
                MarkerOptions().position(center).title(place.placeName).icon(
                    BitmapDescriptorFactory.fromBitmap(Utils.getIcon(context, R.layout.custom_place_marker, place.placeName))
                )
            )
        }
    }
}
