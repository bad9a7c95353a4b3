/*
 * Lets the user choose how often location is updated in the background. The radio group is
 * preselected from the stored duration, and each change saves the new value. Picking "never" first
 * asks for confirmation: confirming stores -1 and sets the "neverUpdateInBackground" flag, while
 * declining rechecks the stored value's button. getDurationViewId and the change listener map the
 * same values to buttons in opposite directions, so any new option must be added to both.
 */
package com.norvano.family360.ui.activities

import android.os.Bundle
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import com.norvano.family360.R
import com.norvano.family360.other.UserValidation
import com.norvano.family360.other.Utils

class UpdateFrequency : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_frequency)
        radioClick()
        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }
    }
    private  fun radioClick() {
            findViewById<RadioGroup>(R.id.radioGroup).apply {
                // The button is checked before the listener is attached, so preselecting saves
                // nothing.
                check(getDurationViewId())
                setOnCheckedChangeListener { group, checkedId ->
                    when (checkedId) {
                        R.id.two -> setDuration(2)
                        R.id.three -> setDuration(3)
                        R.id.five -> setDuration(5)
                        R.id.ten -> setDuration(10)
                        R.id.fifteen -> setDuration(15)
                        R.id.twenty -> setDuration(20)
                        R.id.twentyfive -> setDuration(25)
                        R.id.thirty -> setDuration(30)
                        R.id.never -> showInfo()
                        else -> setDuration(2)
                    }
                }
            }
    }
    /**
     * Clears the "never" flag, stores the value as the update duration and also records it as the
     * last duration set.
     */
    private fun setDuration(duration: Int) {
        Utils.putValue("neverUpdateInBackground",false)
        Utils.setUpdateDuration(duration)
        Utils.lastUpdateDurationSet(duration)
    }
    private fun showInfo() {
        val title=getString(R.string.do_not_check_location)
        val mes=getString(R.string.people_in_your_circle)
        UserValidation.showNonCancelableAlert(this,title,mes,getString(R.string.confirm),true,callBack = { r->
            if (r) {
                Utils.setUpdateDuration(-1)
                Utils.putValue("neverUpdateInBackground",true)
            }
            else {
                // Rechecking the stored button fires the change listener again, which saves that
                // same value through setDuration.
                findViewById<RadioGroup>(R.id.radioGroup).findViewById<RadioButton>(getDurationViewId()).isChecked=true
            }

        })
    }
    /**
     * -1 is the stored marker for "never", and any unlisted value shows the 2 button.
     */
    private fun getDurationViewId():Int {
        return when (Utils.getUpdateDuration()) {
            2 -> R.id.two
            3 -> R.id.three
            5 -> R.id.five
            10 -> R.id.ten
            15 -> R.id.fifteen
            20 -> R.id.twenty
            25 -> R.id.twentyfive
            30 -> R.id.thirty
            -1 -> R.id.never
            else -> R.id.two
        }
    }
    override fun onBackPressed() {
        finish()
    }
}
