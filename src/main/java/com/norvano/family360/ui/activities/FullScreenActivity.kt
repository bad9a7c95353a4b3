/*
 * Shows a notification in full screen, built from string extras on the launching intent. onCreate
 * fills the views from those extras and then wires buttons that open other screens. Two extras
 * decide which buttons work: spaceType controls whether the manage-alerts button shows and where
 * it leads, and uid controls whether the tray of per-user actions is shown at all. Back and close
 * both send the user somewhere else instead of simply returning.
 */
package com.norvano.family360.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.norvano.family360.R
import com.norvano.family360.databinding.FullScreenNotifBinding
import com.norvano.family360.other.CircleMapUtils
import com.norvano.family360.other.Constants
import com.norvano.family360.other.UserValidation
import com.norvano.family360.other.Utils
import com.norvano.family360.ui.fragments.TabPlacesList
import com.norvano.family360.ui.fragments.TabSpeedLimitFragment
import java.text.SimpleDateFormat
import java.util.Calendar

class FullScreenActivity : AppCompatActivity() {

    lateinit var binding: FullScreenNotifBinding

    /**
     * Back finishes this screen through super and then opens MainActivity, so the user goes to the
     * main screen rather than whatever was underneath.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        startActivity(Intent(this, MainActivity::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_full_screen)

        binding.closeScreen.setOnClickListener {
            // Opens the device home screen as a new task; this activity is not finished, only sent
            // to the background.
            val startMain = Intent(Intent.ACTION_MAIN)
            startMain.addCategory(Intent.CATEGORY_HOME)
            startMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(startMain)
        }


        binding.settings.setOnClickListener {
            startActivity(Intent(this,GeneralSettingsActivity::class.java))
        }
        val body = intent.getStringExtra("body")
        val title = intent.getStringExtra("title")
        val picUrl = intent.getStringExtra("img")
        val timestamp = intent.getStringExtra("timestamp")
        // spaceType arrives as a string: a missing extra gives null, while a non-numeric value
        // makes toInt throw here.
        val spaceType=intent.getStringExtra("spaceType")?.toInt()
        val uid= intent.getStringExtra("uid")
        val geofenceId=intent.getStringExtra("geofenceId")

        if(body!=null) {
            binding.body.text=body
        }
        if(title!=null) {
            binding.title.text=title
        }
        // Hands both the image url and the uid to CircleMapUtils to fill binding.image; the
        // trailing lambda is passed empty.
        CircleMapUtils.loadUserImage(picUrl,uid,binding.image){

        }
        if(timestamp!=null) {
            // The timestamp extra must be a numeric string, since it is parsed to Long before
            // Utils.setTime formats it.
            binding.timestamp.text= Utils.setTime(timestamp.toLong())
        }

        binding.title.setOnClickListener {
            startActivity(Intent(this,CircleSpace::class.java))
        }
        // Only space types 1 and 2 have a matching alerts screen, so any other value, null
        // included, hides the button.
        if(spaceType==1 || spaceType== 2){
            binding.manageAlerts.visibility=View.VISIBLE
        }
        else{
            binding.manageAlerts.visibility=View.GONE
        }
        binding.manageAlerts.setOnClickListener {
            // Both are tabs of the places screen, which MainActivity opens
            if(spaceType==1){    //speed alert screen
                startActivity(Intent(this,MainActivity::class.java).putExtra(Constants.moveToDestination, TabSpeedLimitFragment::class.java.simpleName))
            }
            if(spaceType==2){    //places alert screen
                startActivity(Intent(this,MainActivity::class.java).putExtra(Constants.moveToDestination, TabPlacesList::class.java.simpleName))
            }
            // finish runs after either branch, so this screen closes once the alerts screen is
            // opened.
            finish()
        }

        // Without a uid there is no user for history, chat or tracking, so the whole tray is
        // hidden and its listeners are never set.
        if(uid==null){
            binding.tray.visibility=View.GONE
        }
        else{
            binding.history.setOnClickListener {
                val c = Calendar.getInstance()
                val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val formattedDate = df.format(c.time)
                // The pattern starts with yyyy-MM-dd, so the first ten characters are today's date
                // alone, which the history screen receives as currentDate.
                val getDate = formattedDate.substring(0, 10)
                val intent = Intent(this, LocationHistoryOnMap::class.java)
                intent.putExtra("currentDate",getDate)
                intent.putExtra("touchedUserName",title)
                intent.putExtra("touchedUserId",uid)
                startActivity(intent)
            }

            binding.chat.setOnClickListener {
                val intent = Intent(this, ChatFullScreen::class.java)
                intent.putExtra("sendToUid", uid)
                // isAGroup false opens a one-to-one chat with this uid, and the notification title
                // is passed as the recipient's name.
                intent.putExtra("isAGroup", false)
                intent.putExtra("sendToName", title)
                startActivity(intent)
            }
            binding.realtimeTracking.setOnClickListener {
                UserValidation.startRealtimeTracking(this,uid)
            }
        }
    }
}
