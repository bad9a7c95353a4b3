/*
 * Binds one family-member row in a recycler list. It fills in the name, status, battery and a
 * relative "last updated" time, and wires taps that move the CircleMap fragment's map to the
 * member, open an enlarged photo dialog, or start EditMyPlace with the member's coordinates. When
 * a member's last update is older than three minutes, it may send an FCM message asking that
 * member's device for a fresh location, rate-limited per uid through shared preferences. Image
 * loads call back into refreshAdapter so the owning adapter can redraw this row.
 */
package com.norvano.family360.adaptors.ViewHolders

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.format.DateFormat
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.maps.model.LatLng
import com.norvano.family360.ApplicationClass
import com.norvano.family360.R
import com.norvano.family360.dataModels.ModelLocation
import com.norvano.family360.other.CircleMapUtils
import com.norvano.family360.other.UserValidation
import com.norvano.family360.other.Utils
import com.norvano.family360.services.SendFCM.FCMUtils
import com.norvano.family360.ui.activities.EditMyPlace
import com.norvano.family360.ui.fragments.CircleMap

import java.util.Calendar

import org.json.JSONObject

/**
 * refreshAdapter gets the holder's adapterPosition read when the image callback fires, not the
 * position at bind time.
 */
class MemberViewHolder(private val mView: View, val refreshAdapter: (position: Int) -> Unit) :
    RecyclerView.ViewHolder(mView) {
    /**
     * Inside bindMember this field is hidden by the CircleMap parameter also named context, so
     * there `context` always means the fragment.
     */
    var context: Context = Utils.getContext()

    /**
     * Views are looked up afresh on every bind. The activity may be null, and then the photo
     * dialog and the error-fix setup are skipped.
     */
    fun bindMember(location: ModelLocation, activity: FragmentActivity?, context: CircleMap) {
        val nameOfMember = mView.findViewById<TextView>(R.id.name_of_member)
        val memberStatus = mView.findViewById<TextView>(R.id.member_status)
        val timeStamp = mView.findViewById<TextView>(R.id.member_time_stamp)
        val userImage = mView.findViewById<ImageView>(R.id.member_image)
        val addPlace = mView.findViewById<TextView>(R.id.addToPlaces)
        val batteryPercent = mView.findViewById<TextView>(R.id._batteryPercent)
        val exclaim = mView.findViewById<ImageView>(R.id.exclaim)
        location.userName?.let {
            // Names longer than 22 characters are cut to their first 22, with no ellipsis: a
            // 30-character name shows characters 0 to 21.
            if (it.length > 22) {
                nameOfMember.text = it.substring(0, 22)
            } else {
                nameOfMember.text = location.userName
            }
        } ?: kotlin.run {
            nameOfMember.text = location.userName
        }

        // The map camera moves at once. The selected-member panel is set up 150 ms later on the
        // main looper, so it runs after moveToCurrentLocation.
        mView.setOnClickListener {
            val latLng = LatLng(location.latitude, location.longitude)
            context.setExtraInfo(latLng)
            Handler(Looper.getMainLooper()).postDelayed({
                context.setupSelectedMemberInfo(
                    null,
                    latLng,
                    location.uid,
                    location.userName,
                    location.sharingLocation
                )
            }, 150)

            context.moveToCurrentLocation(latLng, true)
        }

        // The timestamp is read from the map under the key "updateTimeStamp" in epoch
        // milliseconds. A location counts as stale after 3 × 60 × 1000 = 180000 ms.
        location.updateTimeStamp?.get("updateTimeStamp")?.let { m ->
            timeStamp.text = getSmsTodayYestFromMilliM(m)
            if (System.currentTimeMillis() - m > 3 * 60 * 1000 && location.uid != null && Utils.getUid() != null) {
                val fcmUpdatesEnabled = !Utils.getPrefs().getBoolean("disableFCMUpdate", false)
                val shouldSend = if (location.manufacturer != null) !Utils.getPrefs().getBoolean("disableFCMUpdate", false) else fcmUpdatesEnabled
                // A request is sent when the user is premium or disableFCMUpdate is not true, and
                // the member has a known manufacturer and a uid that differs from the current
                // user's.
                val send = if (Utils.premiumUser() || shouldSend) {
                    if (Utils.getUid() != location.uid && location.manufacturer != null) {
                        true
                    } else {
                        false
                    }
                } else {
                    false
                }
                if (send) {
                    // send is only true when manufacturer is non-null, so the !! here cannot
                    // throw.
                    checkIfUpdateToFcmRequired(m, location.uid, location.manufacturer!!)
                }
            }
        }

        // Caches a known image URL per uid, so later loads can find it by uid.
        location.userImageUrl?.let { Utils.putStringValue("cachedImageUrl" + location.uid, it) }
        // The callback ignores success and always asks the adapter to refresh this row.
        CircleMapUtils.loadUserImage(
            location.userImageUrl,
            location.uid,
            userImage
        ) { success ->
            refreshAdapter(adapterPosition)
        }
        // With a URL, tapping the photo opens a title-less dialog and loads that URL into it with
        // Glide.
        location.userImageUrl?.let { url ->
            val options =
                RequestOptions().centerCrop().placeholder(R.drawable.logo_with_background)
                    .error(R.drawable.logo_with_background)
            userImage.setOnClickListener {
                // Without an activity the dialog is null, so the tap does nothing.
                val dialog = activity?.let { it1 -> Dialog(it1) }
                dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog?.setContentView(R.layout.image_layout)
                // If the layout has no ImageView with this id, nothing is loaded, but the dialog
                // is still shown.
                val imageView = dialog?.findViewById<View>(R.id.image) as ImageView?
                imageView?.let {
                    it.context?.let { it1 ->
                        Glide.with(it1)
                            .applyDefaultRequestOptions(
                                RequestOptions.circleCropTransform()
                                    .error(R.drawable.ic_baseline_person_pin_24)
                            )
                            .load(location.userImageUrl)
                            .apply(options)
                            .into(it)
                    }
                }
                dialog?.show()
            }

        } ?: kotlin.run {
            // With no URL, the saved URL is fetched by uid, and the tap listener is only attached
            // once that callback delivers one. With a null uid, no listener is set here.
            location.uid?.let { uid ->
                CircleMapUtils.getSavedImageUrl(uid) { url ->
                    val options =
                        RequestOptions().centerCrop().placeholder(R.drawable.logo_with_background)
                            .error(R.drawable.logo_with_background)
                    userImage.setOnClickListener {
                        val dialog = activity?.let { it1 -> Dialog(it1) }
                        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        dialog?.setContentView(R.layout.image_layout)
                        val imageView = dialog?.findViewById<View>(R.id.image) as ImageView?
                        imageView?.let {
                            it.context?.let { it1 ->
                                Glide.with(it1)
                                    .applyDefaultRequestOptions(
                                        RequestOptions.circleCropTransform()
                                            .error(R.drawable.ic_baseline_person_pin_24)
                                    )
                                    .load(url)
                                    .apply(options)
                                    .into(it)
                            }
                        }
                        dialog?.show()
                    }
                }
            }
        }

        // showAddPlace is nullable, and null hides the button the same as false.
        if (location.showAddPlace == true) {
            addPlace.visibility = View.VISIBLE
        } else {
            addPlace.visibility = View.GONE
        }

        // An error message takes precedence over the address in the status line.
        location.errorMessage?.let { memberStatus.text = it } ?: kotlin.run {
            memberStatus.text = location.address
        }

        addPlace.setOnClickListener {
            // The member's coordinates go to EditMyPlace as the "latitude" and "longitude" extras.
            val intent = Intent(context.activity, EditMyPlace::class.java)
            intent.putExtra("latitude", location.latitude)
            intent.putExtra("longitude", location.longitude)
            context.startActivity(intent)
        }
        // The battery text and the exclaim icon are only set up when battery is present. errorCode
        // 0 goes to setupSMS and any other code to setupErrorFixes, which also needs a non-null
        // activity.
        if (location.battery != null) {
            batteryPercent.text = location.battery
            if (location.errorCode == 0) {
                UserValidation.setupSMS(location, exclaim, activity)
            } else {
                activity?.let { UserValidation.setupErrorFixes(location, it, exclaim, context) }
            }

        }
    }

    // Asks the member's device for a fresh location, at most once a minute per member
    private fun checkIfUpdateToFcmRequired(milli: Long, uid: String?, manufacturer: String) {
        val twoMinutesInMillis = (2 * 60 * 1000).toLong()
        // The staleness, uid and self checks are repeated here, so this method holds its own rules
        // whatever the caller checked.
        if (System.currentTimeMillis() - milli > twoMinutesInMillis) {
            if (uid != null && Utils.getUid() != null) {
                if (uid != Utils.getUid()) {
                    val lastInvoked = Utils.getPrefs().getLong("fcmPayloadLastInvocation$uid", 0L)
                    val oneMinuteInMillis = (1 * 60 * 1000).toLong()
                    // Example: with the last update five minutes ago and the last request 40 s
                    // ago, nothing is sent. At 90 s, a message is sent and the current time is
                    // stored.
                    if (System.currentTimeMillis() - lastInvoked > oneMinuteInMillis) {
                        val b = JSONObject()
                        // "Apple" devices get a "title" of "UpdateLocation" with the extra flag
                        // true. Every other manufacturer gets the data key "updateLocation" set to
                        // "true".
                        if (manufacturer == "Apple") {
                            b.put("title", "UpdateLocation")
                            FCMUtils().makeMessage(uid, b, true)
                        } else {
                            b.put("updateLocation", "true")
                            FCMUtils().makeMessage(uid, b)
                        }
                        // The send time is written only after a message is made, and it is keyed
                        // per uid so each member has its own one-minute window.
                        Utils.getPrefs().edit()
                            .putLong("fcmPayloadLastInvocation$uid", System.currentTimeMillis())
                            .apply()
                    }
                }
            }
        }
    }


    /**
     * Turns an epoch-millisecond time into a label, using the default calendar and time zone. A
     * null time gives the "na" string.
     */
    fun getSmsTodayYestFromMilliM(msgTimeMillis: Long?): String {
        msgTimeMillis?.let {
            val smsTime = Calendar.getInstance()
            smsTime.timeInMillis = it
            val now = Calendar.getInstance()
            val yesterday = Calendar.getInstance()
            yesterday.add(Calendar.DATE, -1)
            when {
                // "Today" means the same day, month and year as now, not simply within 24 hours.
                now.get(Calendar.DAY_OF_MONTH) == smsTime.get(Calendar.DAY_OF_MONTH) && now.get(
                    Calendar.MONTH
                ) == smsTime.get(
                    Calendar.MONTH
                ) && now.get(Calendar.YEAR) == smsTime.get(Calendar.YEAR) -> {
                    // Example: with minimumUpdateTimeInMinutes left at its default of 60, an
                    // update at 9:15 AM read 45 minutes later shows "since 9:15 AM", but read two
                    // hours later shows the today_at_ text.
                    if ((System.currentTimeMillis() - msgTimeMillis) <= Utils.getPrefs()
                            .getInt("minimumUpdateTimeInMinutes", 60) * 60 * 1000
                    ) {
                        return ApplicationClass.getAppContext()
                            .getString(R.string.since) + " " + DateFormat.format(
                            "h:mm aa",
                            smsTime
                        )
                    } else {
                        return ApplicationClass.getAppContext()
                            .getString(
                                R.string.today_at_,
                                DateFormat.format(
                                    "h:mm aa",
                                    smsTime
                                ).toString()
                            )
                    }
                }
                // Yesterday is the calendar day before today, also across a month or year end.
                yesterday.get(Calendar.DAY_OF_MONTH) == smsTime.get(Calendar.DAY_OF_MONTH)
                        &&
                        yesterday.get(Calendar.MONTH) == smsTime.get(Calendar.MONTH)
                        &&
                        yesterday.get(Calendar.YEAR) == smsTime.get(Calendar.YEAR)
                -> {
                    return ApplicationClass.getAppContext()
                        .getString(
                            R.string.yesterday_at_,
                            DateFormat.format(
                                "h:mm aa",
                                smsTime
                            ).toString()
                        )
                }
                else -> {
                    // Any other day, including a date after tomorrow's start, shows the date
                    // prefix followed by the full date and time, such as 03/04/2023 8:05 PM.
                    val date = Utils.getContext().getString(R.string.date)
                    return date + " " + DateFormat.format(
                        "dd/MM/yyyy h:mm aa",
                        smsTime
                    ).toString()
                }
            }
        } ?: kotlin.run {
            return Utils.getContext().getString(R.string.na)
        }
    }

}
