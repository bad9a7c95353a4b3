/*
 * Shows the activity type (walking, still, and so on) that the SmartLocation library detects,
 * after asking for the activity-recognition permission. Updates start in onCreate and are stopped
 * in onDestroy, so they run only while this screen exists.
 */
package com.norvano.family360.ui.activities

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.norvano.family360.R
import io.nlopez.smartlocation.SmartLocation
import pub.devrel.easypermissions.EasyPermissions

class ActivityDetectionTest : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detection_test)
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.ACTIVITY_RECOGNITION)) {
            // The runtime permission exists only from Android Q on, so the request is made only
            // there; 45 is the request code the result comes back with.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) EasyPermissions.requestPermissions(
                this, "Give permission", 45,
                Manifest.permission.ACTIVITY_RECOGNITION
            )
        }
        // Each detection is logged and its text written to the view tv, replacing the previous
        // one.
        SmartLocation.with(this).activity().start {
            Log.e(ActivityDetectionTest::class.java.simpleName, "The detected activity is $it")
            it.type
            it.confidence
            findViewById<TextView>(R.id.tv).text = "${it.toString()}"
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        SmartLocation.with(this).activity().stop()
    }
}
