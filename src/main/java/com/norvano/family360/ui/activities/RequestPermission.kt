/*
 * Guides the user through granting location access, choosing both the explanation text and the
 * permissions asked for by platform version. A button tap requests fine location, and on Android
 * 10 background location in the same dialog. The system result comes back to
 * onRequestPermissionsResult, which on Android 10 and newer goes on to the background-location
 * step and otherwise moves straight on; the background-location answer moves on too. moveToNextScreen picks the next activity from the
 * "newUser" extra of the launching intent. A second link opens the app's system settings page so
 * permissions can be set by hand.
 */
package com.norvano.family360.ui.activities

import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.norvano.family360.R
import com.norvano.family360.other.UserValidation

class RequestPermission : AppCompatActivity() {

    /**
     * Called from onRequestPermissionsResult after the fine-location request. If background
     * location is already granted it goes straight on. Otherwise it shows an explanatory alert and
     * asks for background location, with the request code passed in, only when the alert's
     * callback reports true.
     */
    @TargetApi(Build.VERSION_CODES.R)
    private fun checkBackgroundLocationPermissionAPI30(context: Context, requestCode: Int) {
        if (ContextCompat.checkSelfPermission(
                        context.applicationContext,
                        android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
        ) {
            //already have background location permission
            moveToNextScreen()
        } else {
            // The label of the "allow all the time" option is formatted into the message, so the
            // text names the exact choice the user must pick in the system dialog.
            val allowAllTheTime = context.getString(R.string.allow_all_the_time)

            val padding = context.getString(
                    R.string.background_location_permission_message,
                    allowAllTheTime
            )
            UserValidation.showAlert(
                    context,
                    context.getString(R.string.background_location_permission_title),
                    padding,
                    context.getString(R.string.okay)
            ) {
                if (it) {
                    requestPermissions(arrayOf(android.Manifest.permission.ACCESS_BACKGROUND_LOCATION), requestCode)
                }
            }
        }
    }

    /**
     * Reads the "newUser" flag from the intent that opened this screen, defaulting to false when
     * it is absent. A new user goes to ReceivedUserInfo and this screen stays on the back stack.
     * Anyone else goes to MainActivity with "isANewUser" false and "rms" true, after which this
     * screen is finished.
     */
    private fun moveToNextScreen() {
        val newUser = intent.getBooleanExtra("newUser", false)
        if (newUser) {
            startActivity(Intent(this, ReceivedUserInfo::class.java))
        } else {
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("isANewUser", false)
            intent.putExtra("rms", true)
            startActivity(intent)
            finish()
        }
    }


    /**
     * Branches by SDK level. On Android 10, fine and background location are asked for together.
     * Above it, only fine location is asked for here, because background access follows as a
     * separate step. Below it, the compat call is used since the framework requestPermissions
     * method needs API 23.
     */
    private fun requestPermission() {
        // 106 is the location permission request code
        when {
            Build.VERSION.SDK_INT == Build.VERSION_CODES.Q -> requestPermissions(
                    arrayOf(
                            android.Manifest.permission.ACCESS_FINE_LOCATION,
                            android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    ), 106
            )
            Build.VERSION.SDK_INT > Build.VERSION_CODES.Q -> requestPermissions(
                    arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION), 106
            )
            else -> ActivityCompat.requestPermissions(
                    this, arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION), 106
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_request_permission)

        val requestPermissionText = findViewById<TextView>(R.id.requestPermissionText)
        val give_permission = findViewById<Button>(R.id.give_permission)
        val manually = findViewById<TextView>(R.id.setPermissionManually)

        // Uses the same version split as requestPermission, so the explanation text matches the
        // dialogs the user will actually see.
        when {
            Build.VERSION.SDK_INT == Build.VERSION_CODES.Q -> {
                requestPermissionText.text = getString(R.string.request_permission_text_10)
            }
            Build.VERSION.SDK_INT > Build.VERSION_CODES.Q -> {
                requestPermissionText.text = getString(R.string.request_permission_text_11)
            }
            else -> {
                requestPermissionText.text = getString(R.string.request_permission_text_9)
            }
        }

        // Each tap bounces the button, raises the permission request and relabels the button;
        // tapping again simply repeats the request.
        give_permission.setOnClickListener {
            val anim = AnimationUtils.loadAnimation(this, R.anim.bounce)
            give_permission.animation = anim
            requestPermission()
            give_permission.text = getString(R.string.contt)
        }

        // Builds a URI from this app's package name to open its details page in system settings;
        // the flags run it in a new task kept out of history and recents.
        manually.setOnClickListener {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.data = Uri.parse("package:${this.packageName}")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            startActivity(intent)
        }
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // 106: location request, 87: background location request
        if (requestCode == 106) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) checkBackgroundLocationPermissionAPI30(
                    this,
                    87
            ) else {
                moveToNextScreen()
            }
        }
        if (requestCode == 87) moveToNextScreen()
        // 577 is the permission request notification id
        UserValidation.cancelNotification(this, 577)


    }
}
