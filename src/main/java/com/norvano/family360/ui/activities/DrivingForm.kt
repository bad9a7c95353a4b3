package com.norvano.family360.ui.activities

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.ServerValue
import com.norvano.family360.R
import com.norvano.family360.dataModels.ModelSpace
import com.norvano.family360.databinding.ActivityDrivingFormBinding
import com.norvano.family360.other.Utils

/**
 * "I'm driving": from, to and (optionally) with whom, posted to the feed of the selected circle's
 * members; like PublicTransportForm, both places need at least 3 characters.
 */
class DrivingForm : AppCompatActivity() {
    private lateinit var binding: ActivityDrivingFormBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDrivingFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.back.setOnClickListener { finish() }
        binding.FabSend.setOnClickListener { send() }
    }

    private fun send() {
        val from = binding.EditTextDrivingForm.text.toString().trim()
        val to = binding.EditTextDrivingTo.text.toString().trim()
        val with = binding.EditTextDrivingWith.text.toString().trim()
        if (from.length < 3 || to.length < 3) {
            Toast.makeText(this, "Incomplete Information I guess!", Toast.LENGTH_SHORT).show()
            return
        }
        val circleId = Utils.currentSelectedCircle()
        if (circleId == null) {
            Toast.makeText(this, getString(R.string.join_a_circle_first), Toast.LENGTH_SHORT).show()
            return
        }
        val text = "Driving from $from to $to" + if (with.isEmpty()) "" else " with $with"
        val space = ModelSpace(
            Utils.getCurrentUsersName(), FirebaseAuth.getInstance().currentUser?.photoUrl?.toString(), text,
            hashMapOf("updateTimeStamp" to ServerValue.TIMESTAMP), Utils.getUid(), null, 3
        )
        Utils.sendToAll(space, circleId)
        finish()
    }
}
