package com.norvano.family360.other

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.norvano.family360.ui.activities.SamsungSupport
import com.norvano.family360.ui.activities.UpdateFrequency
import com.norvano.family360.ui.activities.XiaomiSupport

/** The fixes offered on the help screen, each opening the place where the user can fix it. */
class PermissionAndSettingsUtils(private val context: Context) {

    private fun open(intent: Intent) = context.startActivity(intent)

    fun fixLocationPermissionIssue() =
        open(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)))

    fun fixGPSDisabledIssue() = open(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))

    fun fixBatteryOptimizationIssue() = open(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS))

    fun fixBatterySaverMode() = open(Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS))

    fun fixUpdateFrequencyIssue() = open(Intent(context, UpdateFrequency::class.java))

    /** The battery help for this phone's maker, chosen as the general settings choose it. */
    fun openDeviceRelatedSettings() = open(
        Intent(context, if (Utils.getDeviceManufacturer() in listOf("xiaomi", "oppo", "redmi")) XiaomiSupport::class.java else SamsungSupport::class.java)
    )

    fun openFaqs() = UserValidation.openLink(context, "https://www.example-app.example/faqs")

    fun contactSupport() = Utils.sendSupportEmail(context, DefaultEmailFeedbackCollector().getSubjectLine())
}
