package com.norvano.family360.other

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.norvano.family360.ui.activities.UpdateFrequency

/** The fixes offered on the help screen, each opening the place where the user can fix it. */
class PermissionAndSettingsUtils(private val context: Context) {

    private fun open(intent: Intent) = context.startActivity(intent)

    fun fixLocationPermissionIssue() =
        open(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)))

    fun fixGPSDisabledIssue() = open(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))

    fun fixBatteryOptimizationIssue() = open(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS))

    fun fixBatterySaverMode() = open(Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS))

    fun fixUpdateFrequencyIssue() = open(Intent(context, UpdateFrequency::class.java))

    fun openFaqs() = UserValidation.openLink(context, "https://www.example-app.example/faqs")

    fun contactSupport() = Utils.sendSupportEmail(context, DefaultEmailFeedbackCollector().getSubjectLine())
}
