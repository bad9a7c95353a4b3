package com.norvano.family360.other

import com.norvano.family360.ApplicationClass
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.location.Geocoder
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.ServerValue
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.norvano.family360.BuildConfig
import com.norvano.family360.R
import com.norvano.family360.dataModels.ModelGeofence
import com.norvano.family360.dataModels.ModelGroup
import com.norvano.family360.dataModels.ModelHistory
import com.norvano.family360.dataModels.ModelLocation
import com.norvano.family360.dataModels.ModelSpace
import com.norvano.family360.dataModels.ModelTimeLine
import com.norvano.family360.dataModels.MyLocation
import com.norvano.family360.db.LocationHistoryDatabase
import com.norvano.family360.databinding.ActivityShowCircleInfoBinding
import com.norvano.family360.repository.apiClient.Presenter
import com.norvano.family360.repository.apiClient.References
import com.norvano.family360.services.SendFCM.FCMUtils
import io.nlopez.smartlocation.location.config.LocationAccuracy
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.Executors
import kotlin.math.acos
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.math.sin
import org.json.JSONObject

/**
 * App-wide helpers: preferences, the signed-in user and selected circle, premium state, units and
 * distances, time formats, addresses and marker icons. Preferences live in "privatePrefs", the file
 * the location code also writes.
 */
object Utils {

    const val SUPPORT_MAIL = "support@mail.example"
    private const val PREFS = "privatePrefs"
    private const val MPS_TO_MPH = 2.236936292
    private const val MPS_TO_KPH = 3.6
    private const val METRES_IN_MILE = 1609.344
    private const val FEET_IN_METRE = 3.28084
    private val background = Executors.newSingleThreadExecutor()

    // ---- preferences ----

    /** The application context that ApplicationClass keeps. */
    @JvmStatic
    fun getContext(): Context = ApplicationClass.getAppContext()

    @JvmStatic
    fun getPrefs(): SharedPreferences = getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    @JvmStatic
    fun getStringValue(key: String, default: String?): String? = getPrefs().getString(key, default)

    @JvmStatic
    fun getStringFromPrefs(key: String): String? = getStringValue(key, null)

    /** A null value removes the key, whatever type it was stored with. */
    @JvmStatic
    fun putStringValue(key: String, value: String?) {
        if (value == null) getPrefs().edit().remove(key).apply()
        else getPrefs().edit().putString(key, value).apply()
    }

    @JvmStatic
    fun getValue(key: String): Boolean = getBoolFromPrefs(key)

    @JvmStatic
    fun getBoolFromPrefs(key: String, default: Boolean = false): Boolean = getPrefs().getBoolean(key, default)

    @JvmStatic
    fun putValue(key: String, value: Boolean) = getPrefs().edit().putBoolean(key, value).apply()

    @JvmStatic
    fun getLongValue(key: String, default: Long = 0L): Long = getPrefs().getLong(key, default)

    @JvmStatic
    fun putLongValue(key: String, value: Long) = getPrefs().edit().putLong(key, value).apply()

    // ---- user, circle and premium state ----

    /** The signed-in user's uid, or "Unknown" when signed out. */
    @JvmStatic
    fun getUid(): String {
        val uid = FirebaseAuth.getInstance().uid ?: return "Unknown"
        if (uid != savedUid) putStringValue("savedUid", uid)
        return uid
    }

    /** The same as getUid(), for callers that read it as a property. */
    @get:JvmName("uidProperty")
    val uid: String get() = getUid()

    /** The uid of the last user who was signed in on this device. */
    val savedUid: String? get() = getStringValue("savedUid", null)

    @JvmStatic
    fun getCurrentUsersName(): String? = FirebaseAuth.getInstance().currentUser?.displayName

    @get:JvmName("currentUsersNameProperty")
    val currentUsersName: String? get() = getCurrentUsersName()

    /** A new unique key (a database push key) on every call. */
    @JvmStatic
    fun getUniqueId(): String = References.baseRef().push().key!!

    @get:JvmName("uniqueIdProperty")
    val uniqueId: String get() = getUniqueId()

    @JvmStatic
    fun currentSelectedCircle(): String? = getStringValue("currentSelectedCircle", null)

    @JvmStatic
    fun saveSelectedCircleToPrefs(name: String, circleKey: String) {
        putStringValue("currentSelectedCircleName", name)
        putStringValue("currentSelectedCircle", circleKey)
    }

    /** The circle keys the user belongs to, as last cached by Refresher. */
    @JvmStatic
    fun getIsAMemberOfCirclesList(uid: String): List<String>? =
        getPrefs().getStringSet("isAMemberOfCirclesListOffline$uid", null)?.toList()

    /** The member uids of a circle, as last cached by Refresher; empty when not cached. */
    @JvmStatic
    fun loadMembersInCircle(circleId: String): ArrayList<String> =
        ArrayList(getPrefs().getStringSet("membersInCircle$circleId", null) ?: emptySet())

    /** The places of the selected circle, as last cached by Refresher. */
    @JvmStatic
    fun loadCachePlaces(): ArrayList<ModelGeofence> {
        val json = getStringValue("placesCacheJson" + currentSelectedCircle(), null) ?: return ArrayList()
        return Gson().fromJson(json, object : TypeToken<ArrayList<ModelGeofence>>() {}.type)
    }

    @JvmStatic
    fun newUser(value: Boolean) = putValue("isANewUser", value)

    var walkThroughCompleted: Boolean
        get() = getValue("walkThroughCompleted")
        set(value) = putValue("walkThroughCompleted", value)

    /** True once a subscription of the signed-in user has been seen. */
    @JvmStatic
    fun premiumUser(): Boolean = getValue("subscribed" + getUid())

    @JvmStatic
    fun markPremium() = putValue("subscribed" + getUid(), true)

    /** Background tracking is switched off for a free user when the "disableFunctionalityForFreeUsers" flag is set. */
    @JvmStatic
    fun disableFunctionalityForFreeUsers(): Boolean = !premiumUser() && getValue("disableFunctionalityForFreeUsers")

    /** The number of history days kept for this user (31 premium, 3 free). */
    @JvmStatic
    fun changeLimitHistory() = getPrefs().edit().putInt("historyDaysLimit", if (premiumUser()) 31 else 3).apply()

    // ---- background updates ----

    /** Minutes between background location checks; -1 means never. */
    @JvmStatic
    fun getUpdateDuration(): Int = getPrefs().getInt("updateDuration", 2)

    @JvmStatic
    fun setUpdateDuration(minutes: Int) = getPrefs().edit().putInt("updateDuration", minutes).apply()

    @JvmStatic
    fun lastUpdateDurationSet(minutes: Int) = getPrefs().edit().putInt("lastUpdateDurationSet", minutes).apply()

    /** The user asked to see a notification while location is checked, which the foreground service shows. */
    @JvmStatic
    fun requiresForegroundService(): Boolean = getBoolFromPrefs("showWorkInProgressNotification")

    /** High accuracy, except in battery saver mode. */
    @JvmStatic
    fun optimizedTrackingAccuracy(context: Context): LocationAccuracy {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        return if (powerManager.isPowerSaveMode) LocationAccuracy.MEDIUM else LocationAccuracy.HIGH
    }

    /** The last location saved by the location code ("latitude"/"longitude" as text), or null. */
    @JvmStatic
    fun getLastKnownLocation(): Location? {
        val latitude = getStringValue("latitude", null)?.toDoubleOrNull() ?: return null
        val longitude = getStringValue("longitude", null)?.toDoubleOrNull() ?: return null
        return Location("").also {
            it.latitude = latitude
            it.longitude = longitude
            it.accuracy = getPrefs().getFloat("accuracy", 0f)
            it.speed = getPrefs().getFloat("speed", 0f)
        }
    }

    /**
     * A history point counts as a move only beyond the fix's own uncertainty, and never below 50 m
     * (in miles, like distance()).
     */
    @JvmStatic
    fun setMinimumDistanceThreshold(location: Location) {
        Constants.minimumDistanceBetweenTwopoints = max(location.accuracy.toDouble(), 50.0) / METRES_IN_MILE
    }

    /** Keeps the location in this device's database (one row per user, Room MyLocation), off the main thread. */
    @JvmStatic
    fun updateMyDBLocation(context: Context, location: ModelLocation) {
        val uid = location.uid ?: return
        val time = location.updateTimeStamp?.get("updateTimeStamp") ?: System.currentTimeMillis()
        background.execute {
            LocationHistoryDatabase.getInstance(context).locationDao
                .insert(MyLocation(uid, location.latitude, location.longitude, location.accuracy, location.speed, time))
        }
    }

    // ---- device and app ----

    @JvmStatic
    fun getDeviceManufacturer(): String = Build.MANUFACTURER.lowercase(Locale.ROOT)

    /** The device maker a member's device reported ("Apple" for iPhones), when known on this device. */
    @JvmStatic
    fun getUidManufacturer(uid: String): String? = getStringValue("manufacturer$uid", null)

    @JvmStatic
    fun currentVersion(): String = BuildConfig.VERSION_NAME

    @JvmStatic
    fun currentVersionCode(): Int = BuildConfig.VERSION_CODE

    /** The Google API key of the app's resources. */
    @JvmStatic
    fun getApiKey(): String = getContext().getString(R.string.google_api_key)

    /** The names of the app's languages, in the order of the language dialogs. */
    @JvmStatic
    fun getLanguagesList(): List<String> = listOf(
        "English", "langue française", "Deutsche", "bahasa Indonesia", "हिन्दी", "lingua italiana", "日本人",
        "한국어", "idioma portugues", "русский", "Español", "ไทย", "Türk Dili", "Tiếng Việt"
    )

    @JvmStatic
    fun sendSupportEmail(context: Context, subject: String) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(SUPPORT_MAIL))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, DefaultEmailFeedbackCollector().getBody())
        context.startActivity(Intent.createChooser(intent, subject))
    }

    // ---- units and distances ----

    /** "imperial" or "metric". */
    @JvmStatic
    fun getUnit(): String = getStringValue("unit", "imperial")!!

    @JvmStatic
    fun setUnit(unit: String) = putStringValue("unit", unit)

    private fun imperial() = getUnit() == "imperial"

    /** Speed in mph or kph for a speed in m/s, rounded. */
    @JvmStatic
    fun getSpeedWithoutUnit(mps: Double): Int = (mps * if (imperial()) MPS_TO_MPH else MPS_TO_KPH).roundToInt()

    @JvmStatic
    fun getSpeed(mps: Double): String = "${getSpeedWithoutUnit(mps)} " + if (imperial()) "mph" else "kph"

    /** A short distance in feet or metres. */
    @JvmStatic
    fun getDistance(metres: Float): String =
        if (imperial()) "${(metres * FEET_IN_METRE).roundToInt()} ft" else "${metres.roundToInt()} m"

    /** A long distance in miles or kilometres, one decimal. */
    @JvmStatic
    fun getLargeDistance(metres: Float): String =
        if (imperial()) String.format(Locale.US, "%.1f mi", metres / METRES_IN_MILE)
        else String.format(Locale.US, "%.1f km", metres / 1000)

    /** Great-circle distance in miles (spherical law of cosines). */
    @JvmStatic
    fun distance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val theta = Math.toRadians(lon1 - lon2)
        val cosine = sin(Math.toRadians(lat1)) * sin(Math.toRadians(lat2)) +
                cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * cos(theta)
        return Math.toDegrees(acos(cosine.coerceIn(-1.0, 1.0))) * 60 * 1.1515
    }

    // ---- history points ----

    /**
     * The Firebase form of a history point, with short keys: a address, t timestamp, s speed text,
     * c accuracy, g longitude, l latitude, v speed and u the last time seen there (tillTimeStamp).
     * Null fields and a zero tillTimeStamp are left out.
     */
    @JvmStatic
    fun shortenJson(model: ModelHistory): Map<String, Any> {
        val map = HashMap<String, Any?>()
        map["a"] = model.currentAddress
        map["t"] = model.timeStamp
        map["s"] = model.speedText
        map["c"] = model.accuracy
        map["g"] = model.longitude
        map["l"] = model.latitude
        map["v"] = model.speed
        if (model.tillTimeStamp != 0L) map["u"] = model.tillTimeStamp
        @Suppress("UNCHECKED_CAST")
        return map.filterValues { it != null } as Map<String, Any>
    }

    @JvmStatic
    fun getTimeStampFromHash(map: HashMap<String, Long>?): Long? = map?.get("timeStamp")

    /** Markers are thinned to about 20 along a day: every n-th point. */
    @JvmStatic
    fun isPointChosen(index: Int, size: Int): Boolean = size <= 20 || index % ceil(size / 20.0).toInt() == 0

    private fun metresAlong(points: List<ModelHistory>): Float {
        var metres = 0f
        val result = FloatArray(1)
        for (i in 1 until points.size) {
            val a = points[i - 1]
            val b = points[i]
            Location.distanceBetween(a.latitude!!.toDouble(), a.longitude!!.toDouble(),
                b.latitude!!.toDouble(), b.longitude!!.toDouble(), result)
            metres += result[0]
        }
        return metres
    }

    @JvmStatic
    fun calculateDistance(points: ArrayList<ModelHistory>): String {
        val metres = metresAlong(points)
        return if (metres > 1000) getLargeDistance(metres) else getDistance(metres)
    }

    /**
     * From leaving the first point to reaching the last, e.g. "9:05 AM - 10:10 AM (1 hr 5 min)", as
     * TripDetailsActivity splits it.
     */
    @JvmStatic
    fun calculateTime(points: ArrayList<ModelHistory>): String {
        val first = points.first()
        val start = max(getTimeStampFromHash(first.timeStamp) ?: 0L, first.tillTimeStamp)
        val end = max(getTimeStampFromHash(points.last().timeStamp) ?: start, start)
        val minutes = (end - start) / 60000
        val span = if (minutes >= 60) "${minutes / 60} hr ${minutes % 60} min" else "$minutes min"
        return DateFormat.format("h:mm aa", start).toString() + " - " + DateFormat.format("h:mm aa", end) + " ($span)"
    }

    /** A static map of the route; the points follow the two style entries of "path". */
    @JvmStatic
    fun generateMapUrl(points: ArrayList<ModelHistory>): String =
        "https://maps.googleapis.com/maps/api/staticmap?size=600x300&path=color:0x7a5bfeff|weight:5|" +
                points.joinToString("|") { "${it.latitude},${it.longitude}" } + "&key=" + getApiKey()

    /** In m/s. */
    @JvmStatic
    fun getMaxSpeed(points: ArrayList<ModelHistory>): Double = points.maxOfOrNull { it.speed.toDouble() } ?: 0.0

    @JvmStatic
    fun getAverageSpeed(points: ArrayList<ModelHistory>): Double = points.map { it.speed.toDouble() }.average()

    // ---- time formats ----

    /** e.g. "09:05 AM". */
    @JvmStatic
    fun getTwoDigitTime(millis: Long): String = DateFormat.format("hh:mm aa", millis).toString()

    private fun sameDay(a: Calendar, b: Calendar) =
        a[Calendar.YEAR] == b[Calendar.YEAR] && a[Calendar.DAY_OF_YEAR] == b[Calendar.DAY_OF_YEAR]

    /** "Today at 9:05 AM", "Yesterday at 9:05 AM", or "Date 14/03/2020 9:05 AM". */
    @JvmStatic
    fun setTime(millis: Long): String {
        val time = Calendar.getInstance().apply { timeInMillis = millis }
        val clock = DateFormat.format("h:mm aa", time).toString()
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }
        val context = getContext()
        return when {
            sameDay(time, Calendar.getInstance()) -> context.getString(R.string.today_at_, clock)
            sameDay(time, yesterday) -> context.getString(R.string.yesterday_at_, clock)
            else -> context.getString(R.string.date) + " " + DateFormat.format("dd/MM/yyyy h:mm aa", time)
        }
    }

    /** "Today", "Yesterday" or e.g. "Sat, 14 Mar 2020" for the day of millis. */
    @JvmStatic
    fun getDayFromTimeStamp(millis: Long): String {
        val day = Calendar.getInstance().apply { timeInMillis = millis }
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }
        return when {
            sameDay(day, Calendar.getInstance()) -> getContext().getString(R.string.today)
            sameDay(day, yesterday) -> getContext().getString(R.string.yesterday)
            else -> DateFormat.format("EEE, dd MMM yyyy", day).toString()
        }
    }

    /** When a stop began and, if known, when it ended, e.g. "9:05 AM - 10:40 AM". */
    @JvmStatic
    fun getTimeRange(timeLine: ModelTimeLine): String {
        val start = getTimeStampFromHash(timeLine.timeStamp) ?: timeLine.walkStartTime
        val from = DateFormat.format("h:mm aa", start).toString()
        return if (timeLine.tillTimeStamp > start) from + " - " + DateFormat.format("h:mm aa", timeLine.tillTimeStamp) else from
    }

    // ---- addresses (Geocoder, off the main thread; the answer comes back on the main thread) ----

    private fun geocode(location: Location, context: Context, pick: (android.location.Address) -> String?, completion: (String?) -> Unit) {
        background.execute {
            val text = try {
                @Suppress("DEPRECATION")
                Geocoder(context, Locale.getDefault()).getFromLocation(location.latitude, location.longitude, 1)
                    ?.firstOrNull()?.let(pick)
            } catch (e: Exception) {
                null
            }
            Handler(Looper.getMainLooper()).post { completion(text) }
        }
    }

    /** A short address: street and town, else the first address line. */
    @JvmStatic
    fun getAddress(location: Location, context: Context = getContext(), completion: (String?) -> Unit) =
        geocode(location, context, { address ->
            listOfNotNull(address.thoroughfare, address.locality).joinToString(", ").ifEmpty { address.getAddressLine(0) }
        }, completion)

    @JvmStatic
    fun getFullAddress(location: Location, context: Context, completion: (String?) -> Unit) =
        geocode(location, context, { it.getAddressLine(0) }, completion)

    /** The name of the place (feature name, else the town). */
    @JvmStatic
    fun getPlaceName(location: Location, context: Context, completion: (String?) -> Unit) =
        geocode(location, context, { it.featureName ?: it.locality ?: it.getAddressLine(0) }, completion)

    // ---- circles and the database ----

    /**
     * A new six-character join code that no circle uses yet (circleMap/<code> is empty).
     */
    @JvmStatic
    fun generateCodeForCircle(completion: (String) -> Unit) {
        val letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
        val code = (1..6).map { letters.random() }.joinToString("")
        Presenter.taskForGETRequest(References.getUrl("circleMap/$code"), String::class.java) { taken, _ ->
            if (taken == null) completion(code) else generateCodeForCircle(completion)
        }
    }

    @JvmStatic
    fun clearUnreadMessages(chatId: String, myUid: String) {
        References.getUrl(References.individualUnreadMessages(myUid, chatId)).setValue(null)
    }

    /** Asks tUid's device to report its location in real time to this user. */
    @JvmStatic
    fun setRealtimeListener(tUid: String?) {
        tUid ?: return
        References.getUrl(References.realtimeListeners(getUid(), tUid)).setValue(ServerValue.TIMESTAMP)
    }

    @JvmStatic
    fun removeRealtimeListener(tUid: String?) {
        tUid ?: return
        References.getUrl(References.realtimeListeners(getUid(), tUid)).setValue(null)
    }

    /**
     * Puts space into the feed (circleSpaces) of every member of circleId, the sender too when
     * includeMe, in one update, then pushes it to the circle's topic as an alert (title and body, or
     * the sender's name and the item's text); completion gets whether it was written.
     */
    @JvmStatic
    fun sendToAll(
        space: ModelSpace, circleId: String?, includeMe: Boolean = false, title: String? = null,
        body: String? = null, completion: ((Boolean) -> Unit)? = null
    ) {
        if (circleId == null) {
            completion?.invoke(false)
            return
        }
        Presenter.taskForGETFreshListRequest(References.getUrl("${References.circleInfo(circleId)}/groupMembersUID"), String::class.java) { members, _ ->
            sendNotificationToAll(members, space, circleId, includeMe, title, body, completion)
        }
    }

    @JvmStatic
    fun sendNotificationToAll(
        members: ArrayList<String>, space: ModelSpace, circleId: String?, includeMe: Boolean,
        title: String?, body: String?, completion: ((Boolean) -> Unit)?
    ) {
        val key = getUniqueId()
        val updates = HashMap<String, Any?>()
        for (member in members) {
            if (member != getUid() || includeMe) updates["${References.circleSpaces(member)}/$key"] = space
        }
        if (updates.isEmpty()) {
            completion?.invoke(false)
            return
        }
        Presenter.taskForUPDATERequest(References.baseRef(), updates) { success, _ ->
            if (success && circleId != null) FCMUtils().makeMessage(circleId, alertMessage(space, title, body))
            completion?.invoke(success)
        }
    }

    /** A feed item as a push alert, with FullScreenActivity's extras (a missing value is left out). */
    @JvmStatic
    fun alertMessage(space: ModelSpace, title: String? = null, body: String? = null): JSONObject = JSONObject()
        .put("title", title ?: space.userName).put("body", body ?: space.data).put("img", space.userImageUrl)
        .put("timestamp", System.currentTimeMillis().toString()).put("spaceType", space.spaceType.toString())
        .put("uid", space.uid).put("geofenceId", space.wildCardId)

    /** Shows the circle's name and join code, with buttons to share the code and join link and to show the link as a QR code. */
    @JvmStatic
    fun showCircleInfo(context: Context?, circleId: String? = currentSelectedCircle()) {
        if (context == null || circleId == null) return
        Presenter.taskForGETRequest(References.getUrl(References.circleInfo(circleId)), ModelGroup::class.java) { group, _ ->
            group ?: return@taskForGETRequest
            val dialog = Dialog(context, android.R.style.Theme_Material_Light_NoActionBar)
            val binding = ActivityShowCircleInfoBinding.inflate(LayoutInflater.from(context))
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(binding.root)
            binding.circleNameToolbar.text = group.groupName
            binding.RandomCodeTextView.text = group.groupCode
            binding.back.setOnClickListener { dialog.dismiss() }
            binding.done.setOnClickListener { dialog.dismiss() }
            val link = "https://" + context.getString(R.string.deep_link_host) + "/joinCircle?code=" + group.groupCode
            val text = context.getString(R.string.app_name) + ": " + group.groupName + " " + group.groupCode + " " + link
            val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
            binding.share.setOnClickListener { context.startActivity(Intent.createChooser(share, group.groupName)) }
            binding.whatsapp.setOnClickListener { context.startActivity(Intent(share).setPackage("com.whatsapp")) }
            binding.showQRCode.setOnClickListener {
                val qr = QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, 512, 512)
                val pixels = IntArray(qr.width * qr.height) { if (qr[it % qr.width, it / qr.width]) Color.BLACK else Color.WHITE }
                binding.qrImage.setImageBitmap(Bitmap.createBitmap(pixels, qr.width, qr.height, Bitmap.Config.ARGB_8888))
                binding.qrImage.visibility = View.VISIBLE
            }
            dialog.show()
        }
    }

    // ---- marker icons ----

    private fun toBitmap(view: View): Bitmap {
        val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(spec, spec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(max(view.measuredWidth, 1), max(view.measuredHeight, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * A marker layout drawn into a bitmap; text goes into its placeTag, backgroundRes (when not 0)
     * replaces its background.
     */
    @JvmStatic
    fun getIcon(context: Context, @LayoutRes layout: Int, text: String? = null, backgroundRes: Int = 0): Bitmap {
        val view = LayoutInflater.from(context).inflate(layout, null)
        if (text != null) view.findViewById<TextView>(R.id.placeTag)?.text = text
        if (backgroundRes != 0) view.setBackgroundResource(backgroundRes)
        return toBitmap(view)
    }

    /**
     * A live marker for a member (mini: the small form without the picture): name, battery, speed
     * and time of the last update. The picture loads afterwards; completion then gets the icon
     * again with it.
     */
    @JvmStatic
    fun getTrackIcon(location: ModelLocation, context: Context, mini: Boolean, completion: (Bitmap?) -> Unit): Bitmap {
        val view = LayoutInflater.from(context).inflate(if (mini) R.layout.mini_track_marker else R.layout.track_marker_layout, null)
        view.findViewById<TextView>(R.id.markerName)?.text = location.userName
        view.findViewById<TextView>(R.id.battery).text = location.battery
        view.findViewById<TextView>(R.id.speedLabel).text = getSpeed(location.speed.toDouble())
        view.findViewById<TextView>(R.id.last_update).text =
            location.updateTimeStamp?.get("updateTimeStamp")?.let { getTwoDigitTime(it) }
        val image = view.findViewById<ImageView>(R.id.markerImage)
        if (image != null && location.userImageUrl != null) {
            Glide.with(context.applicationContext).asBitmap().load(location.userImageUrl).circleCrop()
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        image.setImageBitmap(resource)
                        completion(toBitmap(view))
                    }

                    override fun onLoadCleared(placeholder: android.graphics.drawable.Drawable?) {}
                })
        }
        return toBitmap(view)
    }
}
