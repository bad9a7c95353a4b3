/*
 * Help screen for turning off battery optimisation. Its buttons open the optimisation settings, an
 * alternative help screen, a tutorial video and a help page in a Custom Tab, and an email draft to
 * support. Two animated GIFs are loaded from the network with Glide. Each time the screen resumes,
 * it re-checks through UserValidation whether optimisation is off and swaps the success and
 * failure panels, so returning from settings updates the view. A "don't ask again" button stores a
 * preference flag and closes the screen.
 */
package com.norvano.family360.ui.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.ImageViewTarget
import com.norvano.family360.R
import com.norvano.family360.databinding.SSBinding
import com.norvano.family360.other.UserValidation
import com.norvano.family360.other.Utils

class SamsungSupport : AppCompatActivity() {

    /**
     * Assigned in onCreate from the data-binding layout. Every listener and onResume reach their
     * views through it, and onResume always runs after onCreate has set it.
     */
    lateinit var binding: SSBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_samsung_support)

        binding.openSettings.setOnClickListener {
            openSettings()
        }
        binding.alternateScreen.setOnClickListener {
            val intent = Intent(this, XiaomiSupport::class.java)
            startActivity(intent)
        }

        // A custom ImageViewTarget puts the decoded GifDrawable straight onto the view; a null
        // resource clears the image.
        Glide.with(binding.imageI.context)
                .asGif()
                .load("https://media.giphy.com/media/h3iun2FETlgFdYpJo8/giphy.gif")
                .into(object : ImageViewTarget<GifDrawable?>(binding.imageI) {

                    override fun setResource(resource: GifDrawable?) {
                        binding.imageI.setImageDrawable(resource)
                    }
                })

        Glide.with(binding.imageIi.context)
                .asGif()
                .load("https://media.giphy.com/media/ckTAb2PVakRkGFmiN4/giphy.gif")
                .into(object : ImageViewTarget<GifDrawable?>(binding.imageIi) {

                    override fun setResource(resource: GifDrawable?) {
                        binding.imageIi.setImageDrawable(resource)
                    }
                })

        // Both web links open in a Custom Tab with the default share menu item added.
        binding.video.setOnClickListener {
            val builder = CustomTabsIntent.Builder()
            builder.addDefaultShareMenuItem()
            val customTabsIntent = builder.build()
            customTabsIntent.launchUrl(this, Uri.parse("https://www.youtube.com/watch?v=-ZVphUCWC_M"))
        }


        binding.moreHelp.setOnClickListener {
            val builder = CustomTabsIntent.Builder()
            builder.addDefaultShareMenuItem()
            val customTabsIntent = builder.build()
            customTabsIntent.launchUrl(this, Uri.parse("http://www.app-help.example/location-update-fix"))
        }

        binding.contactSupport.setOnClickListener {
            // The body carries the device model. Wrapping the intent in a chooser still throws
            // ActivityNotFoundException when nothing can handle it, which is caught below and
            // shown as a short toast.
            val intent = Intent(Intent.ACTION_SENDTO)
            intent.data = Uri.parse("mailto:") // only email apps should handle this
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
            intent.putExtra(Intent.EXTRA_SUBJECT, "Unable to turn off battery optimization")
            intent.putExtra(Intent.EXTRA_TEXT, "Model : " + Build.MODEL)

            try {
                startActivity(Intent.createChooser(intent, "Send mail..."))
                Log.i("TAG", "Finished sending email...")
            } catch (ex: android.content.ActivityNotFoundException) {
                Toast.makeText(this, "Some error occured", Toast.LENGTH_SHORT).show()
            }
        }

        binding.back.setOnClickListener {
            finish()
        }

        // Stores "userStoppedRepetitiveNotifs" through Utils, tells the user the setting can be
        // changed later and closes the screen.
        binding.dontAskAgain.setOnClickListener {
            Utils.putValue("userStoppedRepetitiveNotifs", true)
            Toast.makeText(this, this.getString(R.string.disable_battery_optimization_later), Toast.LENGTH_LONG).show()
            finish()
        }
    }

    /**
     * Runs on first show and whenever the user returns, for example from the settings page opened
     * by openSettings. When optimisation is disabled, the success panel shows and the reminder
     * notification is cancelled; otherwise only the failure panel shows.
     */
    override fun onResume() {
        super.onResume()
        val isDisabled = UserValidation.batteryOptimisationDisabled(this)
        if (isDisabled) {
            binding.successfullyDisabledOptimization.visibility = View.VISIBLE
            binding.unsuccessfulDisabledOptimization.visibility = View.GONE
            // 578 is the battery optimization notification id
            UserValidation.cancelNotification(this, 578)
        } else {
            binding.successfullyDisabledOptimization.visibility = View.GONE
            binding.unsuccessfulDisabledOptimization.visibility = View.VISIBLE
        }
    }

    private fun openSettings() {
        //called when user clicks on the open settings button
        Utils.putValue("calledIgnoreBatteryOptimization", true)
        // The flag above is written before launching, so it is set even if the launch fails. The
        // settings action is set only on API 23 and newer. A missing settings activity is caught
        // and reported with a toast.
        val intent = Intent()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            intent.action = Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS
        }
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, "Unable to open settings", Toast.LENGTH_SHORT).show()
        }
    }
}
