/*
 * Battery help for phones whose makers keep their own battery saver (Xiaomi, Redmi, Oppo): the
 * same steps as SamsungSupport (optimisation settings, video, help page, support mail, don't ask
 * again), plus the phone's battery saver settings and the app's own settings page, where these
 * phones keep the per-app battery and autostart switches. onResume shows whether optimisation is
 * off now.
 */
package com.norvano.family360.ui.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.databinding.DataBindingUtil
import com.norvano.family360.R
import com.norvano.family360.databinding.XSBinding
import com.norvano.family360.other.UserValidation
import com.norvano.family360.other.Utils

class XiaomiSupport : AppCompatActivity() {

    lateinit var binding: XSBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_xiaomi_support)
        binding.openSettings.setOnClickListener {
            Utils.putValue("calledIgnoreBatteryOptimization", true)
            open(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS))
        }
        binding.batterySaverDirect.setOnClickListener { open(Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS)) }
        binding.nextScreen.setOnClickListener {
            open(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
        }
        binding.alternateScreen.setOnClickListener { startActivity(Intent(this, SamsungSupport::class.java)) }
        binding.video.setOnClickListener {
            CustomTabsIntent.Builder().build().launchUrl(this, Uri.parse("https://www.youtube.com/watch?v=-ZVphUCWC_M"))
        }
        binding.moreHelp.setOnClickListener {
            UserValidation.openLink(this, "http://www.app-help.example/location-update-fix")
        }
        binding.contactSupport.setOnClickListener {
            Utils.sendSupportEmail(this, "Unable to turn off battery optimization, Model : " + Build.MODEL)
        }
        binding.back.setOnClickListener { finish() }
        binding.dontAskAgain.setOnClickListener {
            Utils.putValue("userStoppedRepetitiveNotifs", true)
            Toast.makeText(this, getString(R.string.disable_battery_optimization_later), Toast.LENGTH_LONG).show()
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        val isDisabled = UserValidation.batteryOptimisationDisabled(this)
        binding.successfullyDisabledOptimization.visibility = if (isDisabled) View.VISIBLE else View.GONE
        binding.unsuccessfulDisabledOptimization.visibility = if (isDisabled) View.GONE else View.VISIBLE
        // 578 is the battery optimization notification id
        if (isDisabled) UserValidation.cancelNotification(this, 578)
    }

    private fun open(intent: Intent) {
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, "Unable to open settings", Toast.LENGTH_SHORT).show()
        }
    }
}
