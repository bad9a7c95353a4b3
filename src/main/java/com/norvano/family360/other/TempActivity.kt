package com.norvano.family360.other

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.norvano.family360.databinding.ActivityTempBinding

/** Admin screen: the update-time and activity-transition logs that Extra keeps; clear empties both. */
class TempActivity : AppCompatActivity() {
    private lateinit var binding: ActivityTempBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTempBinding.inflate(layoutInflater)
        setContentView(binding.root)
        showLogs()
        binding.clear.setOnClickListener {
            Utils.getPrefs().edit().remove("updateTimeSave").remove("updateActivitySave").apply()
            showLogs()
        }
    }

    private fun showLogs() {
        binding.text.text = (Extra.getSaveUpdateTime().orEmpty() + "" + Extra.getSavedActivityTransitions().orEmpty())
            .joinToString("\n")
    }
}
