/*
 * The SOS countdown: the alert goes to the circle (and, with the SMS switch, to the emergency
 * contacts) when the count reaches 0 or on "send now"; "cancel SOS" closes the screen unsent.
 */
package com.norvano.family360.ui.activities

import android.Manifest
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.norvano.family360.R
import com.norvano.family360.databinding.ActivityEmergencyAlertCountdownBinding
import com.norvano.family360.other.SafetyUtils

/** Phone numbers are compared and texted without their spaces. */
fun String.removeWhitespaces(): String = replace("\\s".toRegex(), "")

class EmergencyAlertCountdown : AppCompatActivity() {
    private lateinit var binding: ActivityEmergencyAlertCountdownBinding
    private var timer: CountDownTimer? = null
    private val SMS_PERMISSION_REQUEST_CODE = 79

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEmergencyAlertCountdownBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.smsPermissionSwitch.isChecked = SafetyUtils.canSendSMS(this)
        binding.smsPermissionSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked && !SafetyUtils.canSendSMS(this)) {
                binding.smsPermissionSwitch.isChecked = false
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.SEND_SMS), SMS_PERMISSION_REQUEST_CODE)
            }
        }
        binding.cancelSos.setOnClickListener {
            timer?.cancel()
            finish()
        }
        binding.sendNow.setOnClickListener { send() }

        val seconds = binding.countDownTextView.text.toString().toLong()
        timer = object : CountDownTimer(seconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.countDownTextView.text = ((millisUntilFinished + 999) / 1000).toString()
            }

            override fun onFinish() {
                binding.countDownTextView.text = "0"
                send()
            }
        }.start()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == SMS_PERMISSION_REQUEST_CODE) binding.smsPermissionSwitch.isChecked = SafetyUtils.canSendSMS(this)
    }

    private fun send() {
        timer?.cancel()
        binding.sendNow.isEnabled = false
        binding.cancelSos.isEnabled = false
        SafetyUtils.sendEmergencyAlert(this, binding.feelingUnsafeSwitch.isChecked, binding.smsPermissionSwitch.isChecked) { sent ->
            if (!sent) Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
    }
}
