/*
 * Binds one SpaceEntity into a RecyclerView row and turns taps on that row into navigation.
 * bindMember fills in the name (shown as "you" for the signed-in user), a timestamp formatted by
 * setTime, the avatar and the status text. It also shows an action strip, but only for spaceType 8
 * and 5. Tapping the row builds a popup menu whose entries depend on spaceType, data, wildCardId
 * and whether a user is signed in. Each entry either starts an activity or returns the entity
 * through itemClickListener. refreshAdapter receives the holder's position whenever the fallback
 * avatar loader calls back.
 */
package com.norvano.family360.adaptors.ViewHolders

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.format.DateFormat
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.auth.FirebaseAuth
import com.norvano.family360.ApplicationClass
import com.norvano.family360.R
import com.norvano.family360.dataModels.SpaceEntity
import com.norvano.family360.other.CircleMapUtils
import com.norvano.family360.other.Constants
import com.norvano.family360.other.UserValidation
import com.norvano.family360.ui.activities.ChatFullScreen
import com.norvano.family360.ui.activities.LocationHistoryOnMap
import com.norvano.family360.ui.activities.MainActivity
import com.norvano.family360.ui.activities.ShoppingList
import com.norvano.family360.ui.activities.WOMGoogleMapsActivity
import com.norvano.family360.ui.fragments.TabPlacesList

import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * context is an Activity because it is used both to start activities and to resolve strings.
 * refreshAdapter is only called from the fallback image loader callback.
 */
class SpaceHolder(private val mView: View, val context: Activity, val refreshAdapter: (currentPosition: Int) -> Unit) :
    RecyclerView.ViewHolder(mView) {


    /**
     * Formats the current time in the default locale and keeps the first 10 characters, which are
     * exactly the yyyy-MM-dd part. LocationHistoryOnMap then receives the date, the user name and
     * the uid as extras.
     */
    private fun showHistory(applicationContext: Context, uid: String?, userName: String?) {
        val today = Calendar.getInstance()
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var currentDate = simpleDateFormat.format(today.time)
        currentDate = currentDate.substring(0, 10)
        val intent = Intent(applicationContext, LocationHistoryOnMap::class.java)
        intent.putExtra("currentDate", currentDate)
        intent.putExtra("touchedUserName", userName)
        intent.putExtra("touchedUserId", uid)
        applicationContext.startActivity(intent)
    }

    fun bindMember(space: SpaceEntity, itemClickListener: (SpaceEntity) -> Unit) {
        val nameTxt = mView.findViewById<TextView>(R.id.name_of_member)
        val statusTxt = mView.findViewById<TextView>(R.id.member_status)
        val timeStamp = mView.findViewById<TextView>(R.id.member_time_stamp)
        val userImage = mView.findViewById<ImageView>(R.id.memberImage)
        val showMore = mView.findViewById<ImageView>(R.id._show_more)
        val actionLL = mView.findViewById<LinearLayout>(R.id.actionLL)
        val actionButton = mView.findViewById<TextView>(R.id.actionButton)

        // Holders are recycled, so the strip is hidden first. Only spaceType 8 and 5 make it
        // visible again, which stops a previous item's action from showing on this row.
        actionLL.visibility = View.GONE
        // Both uids must be non-null, so a signed-out user and an entity with no uid are not
        // treated as a match.
        if (space.uid != null && FirebaseAuth.getInstance().uid != null && space.uid == FirebaseAuth.getInstance().uid)
            nameTxt.setText(R.string.you)
        else
            nameTxt.text = space.userName

        // setTime yields a today, yesterday or full-date string based on updateTimeStamp.
        var displayDataAndTime = setTime(space.updateTimeStamp)
        if (displayDataAndTime == "0 seconds ago" || displayDataAndTime == "In 1 second")
            displayDataAndTime = context.getString(R.string.just_now)


        timeStamp.text = displayDataAndTime
        if (space.userImageUrl != null) {
            Glide.with(userImage.context).load(space.userImageUrl).apply(
                RequestOptions.circleCropTransform()
                    .error(R.drawable.logo_with_background)
            ).into(userImage)
        } else {
            // Reached only when userImageUrl is null. adapterPosition is read when the callback
            // runs, not at bind time, so it reflects the holder's position at that moment.
            CircleMapUtils.loadUserImage(space.userImageUrl, space.uid, userImage) {
                refreshAdapter(adapterPosition)
            }
        }

        // When data is null, statusTxt is cleared so it does not keep text from a previously bound item.
        if (space.data != null) {
            statusTxt.text = space.data
        } else {
            statusTxt.text = ""
        }
        // spaceType 8 opens WOMGoogleMapsActivity, with womID taken from wildCardId and tUid from
        // uid.
        if (space.spaceType == 8) {
            actionButton.text = context.getText(R.string.watch_them_on_marked_map)
            actionLL.visibility = View.VISIBLE
            actionLL.setOnClickListener {
                context.startActivity(
                    Intent(
                        context,
                        WOMGoogleMapsActivity::class.java
                    ).putExtra("womID", space.wildCardId).putExtra("tUid", space.uid)
                )
            }
        }

        // spaceType 5 asks MainActivity to move to the destination named by TabPlacesList's simple
        // class name. wildCardId is passed along as geofenceId, the same extras the "places" menu
        // entry sends.
        if (space.spaceType == 5) {
            actionLL.visibility = View.VISIBLE
            actionButton.text = context.getText(R.string.manage_alerts)
            actionLL.setOnClickListener {
                context.startActivity(
                    Intent(
                        context,
                        MainActivity::class.java
                    ).putExtra(Constants.moveToDestination, TabPlacesList::class.java.simpleName)
                        .putExtra("geofenceId", space.wildCardId)
                )
            }
        }

        // A fresh PopupMenu is built on every tap of the row, anchored to the show-more icon. Its
        // entries therefore always match the entity bound at that moment.
        mView.setOnClickListener { view ->
            val popup = PopupMenu(context, showMore)
            //Inflating the Popup using xml file
            popup.menuInflater
                .inflate(R.menu.popup_menu, popup.menu)

            // Only the uid is used here, to decide whether the delete entry is added.
            val user = FirebaseAuth.getInstance()
            // The shopping list entry appears for a list (spaceType 0, wildCardId = the list id), or
            // for an item with no wildCardId whose text is the added/updated text.
            if (space.data != null && (space.spaceType == 0 || space.wildCardId == null && space.data!!.contains(context.getString(R.string.added_updated))))
                popup.menu.add(R.string.checkout_list)

            // spaceType 2 and 3 each add the message entry. History is added only for 2 and
            // realtime tracking only for 3.
            if (space.spaceType == 2) {
                popup.menu.add(R.string.location_history)
                popup.menu.add(R.string.message)
            }
            if (space.spaceType == 3) {
                popup.menu.add(R.string.realtime_tracking)
                popup.menu.add(R.string.message)
            }
            if (space.spaceType == 5) {
                popup.menu.add(R.string.places)
            }
            // Delete is offered only while someone is signed in and never for spaceType 10.
            if (user.uid != null && space.spaceType != 10)
                popup.menu.add(R.string.delete_space_item)

            //registering popup with OnMenuItemClickListener
            popup.setOnMenuItemClickListener { item: MenuItem ->
                if (item.title == context.getString(R.string.delete_space_item)) {
                    // Items are told apart by comparing their titles to the same string resources
                    // they were added from. Delete does nothing here itself and hands the entity
                    // back to the caller.
                    itemClickListener(space)
                } else if (item.title == context.getString(R.string.checkout_list)) {
                    val uid = space.uid
                    val intent = Intent(context, ShoppingList::class.java)
                    intent.putExtra("listOwnerUid", uid)
                    intent.putExtra("listOwnerName", space.userName)
                    // For the added/updated case the entry only appears when wildCardId is null,
                    // so listPushKey is null there.
                    intent.putExtra("listPushKey", space.wildCardId)
                    context.startActivity(intent)
                } else if (item.title == context.getString(R.string.location_history))
                    // Uses the holder's Activity, so the new activity starts from an Activity
                    // context.
                    showHistory(context, space.uid, space.userName)
                else if (item.title == context.getString(R.string.realtime_tracking))
                    UserValidation.startRealtimeTracking(context, space.uid, true)
                else if (item.title == context.getString(R.string.message)) {
                    val intent = Intent(context, ChatFullScreen::class.java)
                    intent.putExtra("sendToUid", space.uid)
                    intent.putExtra("isAGroup", false)
                    intent.putExtra("sendToName", space.userName)
                    context.startActivity(intent)
                } else if (item.title == context.getString(R.string.places)) {
                    context.startActivity(
                        Intent(
                            context,
                            MainActivity::class.java
                        ).putExtra(Constants.moveToDestination, TabPlacesList::class.java.simpleName)
                            .putExtra("geofenceId", space.wildCardId)
                    )
                }

                // Returning true marks the click as handled.
                true
            }

            popup.show()//showing popup menu
        }
    }


    /**
     * Compares the message time with now and with the same moment one day earlier, using calendar
     * fields in the default time zone.
     */
    fun setTime(msgTimeMillis: Long): String {

        val msgCal = Calendar.getInstance()
        msgCal.timeInMillis = msgTimeMillis
        val nowCal = Calendar.getInstance()
        val yesterdayCal = Calendar.getInstance()
        // Subtracting one DATE rolls the month and year correctly; on the 1st of a month this
        // gives the last day of the previous month.
        yesterdayCal.add(Calendar.DATE, -1)
        // A 12-hour pattern, so 15:05 is shown as 3:05 PM.
        val todayStr = "h:mm aa"

        // Day, month and year must all match, because comparing the day alone would also match the
        // same day number in other months.
        return if (nowCal[Calendar.DATE] == msgCal[Calendar.DATE] && nowCal[Calendar.MONTH] == msgCal[Calendar.MONTH] && nowCal[Calendar.YEAR] == msgCal[Calendar.YEAR]) {
            ApplicationClass.getAppContext()
                .getString(R.string.today_at_, DateFormat.format(todayStr, msgCal).toString())
        } else if (yesterdayCal[Calendar.DATE] == msgCal[Calendar.DATE] && yesterdayCal[Calendar.MONTH] == msgCal[Calendar.MONTH] && yesterdayCal[Calendar.YEAR] == msgCal[Calendar.YEAR]) {
            // Yesterday reuses the time pattern. Anything older gets the date label followed by
            // dd/MM/yyyy h:mm aa. The today and yesterday strings come from ApplicationClass's
            // context, while the older branch uses the holder's Activity.
            ApplicationClass.getAppContext()
                .getString(R.string.yesterday_at_, DateFormat.format(todayStr, msgCal).toString())
        } else {
            "" + context.getString(R.string.date) + " " + DateFormat.format(
                "dd/MM/yyyy h:mm aa",
                msgCal
            )
        }
    }
}
