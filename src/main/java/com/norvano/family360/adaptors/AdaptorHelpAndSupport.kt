/*
 * Shows help-and-support entries. Each has a title, a message, a status image and one action
 * button, and the button's tag carries the entry's integer code. The adapter is the click listener
 * for every button: onClick reads the tag back and calls the matching PermissionAndSettingsUtils
 * action. For code 4 it instead opens circle settings for the current circle with the blink flag
 * set. setList replaces the list and redraws every row.
 */
package com.norvano.family360.adaptors

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.norvano.family360.R
import com.norvano.family360.dataModels.DataHelpAndSupport
import com.norvano.family360.other.PermissionAndSettingsUtils
import com.norvano.family360.other.Utils
import com.norvano.family360.ui.fragments.HelpAndSupportFragment
import com.norvano.family360.ui.fragments.HelpAndSupportFragmentDirections

import kotlinx.android.synthetic.main.item_help_and_support.view.*

class AdaptorHelpAndSupport(
    var context: Context,
    var items: List<DataHelpAndSupport>,
    val fragment: HelpAndSupportFragment
) : RecyclerView.Adapter<AdaptorHelpAndSupport.HelpAndSupportAdaptorViewHolder>(),
    View.OnClickListener {

    // Built once from the adapter's context and shared by every click.
    private val permissionAndSettingsUtils = PermissionAndSettingsUtils(context)

    // The cast to Int only succeeds for a button tagged in onBindViewHolder. A view with no tag,
    // or with a non-Int tag, makes the cast throw.
    override fun onClick(v: View?) {
        // The tag holds the item's code, set in onBindViewHolder
        val clickType = v?.tag as Int
        when (clickType) {
            0 -> {
                permissionAndSettingsUtils.fixLocationPermissionIssue()
            }

            1 -> {
                permissionAndSettingsUtils.fixGPSDisabledIssue()
            }

            2 -> {
                permissionAndSettingsUtils.fixBatteryOptimizationIssue()
            }


            3 -> {
                permissionAndSettingsUtils.fixBatterySaverMode()
            }

            // Code 4 opens circle settings for Utils.currentSelectedCircle(). setBlinkView(true)
            // is applied to the action before navigating.
            4 -> {
                val action =
                    HelpAndSupportFragmentDirections.actionHelpAndSupportFragmentToCircleSettings(
                        Utils.currentSelectedCircle()
                    ).apply { setBlinkView(true) }
                fragment.findNavController().navigate(action)


            }

            5 -> {
                permissionAndSettingsUtils.fixUpdateFrequencyIssue()

            }

            6 -> {
                permissionAndSettingsUtils.openDeviceRelatedSettings()
            }

            7 -> {
                permissionAndSettingsUtils.openFaqs()
            }

            else -> {
                // Code 8, and any code not listed above, ends up here.
                permissionAndSettingsUtils.contactSupport()
            }
        }

    }

    // Replaces the whole list and redraws every row, since no per-item changes are worked out.
    fun setList(processedList: List<DataHelpAndSupport>) {
        items = processedList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: HelpAndSupportAdaptorViewHolder, position: Int) {
        val item = items[position]

        holder.itemView.apply {
            title.text = item.title
            message.text = item.message
            action.text = item.actionText
            // The code is stored on the button so the shared onClick can tell which entry was
            // tapped.
            action.tag = item.code

            if (item.fixed) {
                status_image.setImageResource(R.drawable.ic_green_tick)
                actionText.text =
                    context.getString(R.string.you_have_successfully_completed_this)
            } else {
                status_image.setImageResource(R.drawable.ic_error_vector)
                action.text = context.getString(R.string.fix_it_now)
            }



            // Codes 3, 4 and 5 share the medium-alert image and the apply-fix label. Codes 6, 7
            // and 8 each get their own image and label. Any other code gets the error image and
            // the fix-it-now label.
            when (item.code) {

                3, 4, 5 -> {
                    status_image.setImageResource(R.drawable.ic_medium_alert)
                    action.text = context.getString(R.string.apply_fix)
                }

                6 -> {
                    status_image.setImageResource(R.drawable.ic_outline_settings_24)
                    action.text = context.getString(R.string.check_settings)
                }

                7 -> {
                    status_image.setImageResource(R.drawable.ic_outline_lightbulb_24)
                    action.text = context.getString(R.string.open_faqs)
                }

                8 -> {
                    status_image.setImageResource(R.drawable.ic_baseline_mail_outline_24)
                    action.text = context.getString(R.string.send_message)
                }

                else -> {
                    status_image.setImageResource(R.drawable.ic_error_vector)
                    action.text = context.getString(R.string.fix_it_now)
                }
            }

            // Every button gets the same listener, the adapter itself. The tag set above is what
            // tells the taps apart.
            action.setOnClickListener(this@AdaptorHelpAndSupport)
        }
    }

    // Defers to the default, so every row has the same view type and onCreateViewHolder ignores
    // viewType.
    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    // Defers to the default, so rows have no stable ids.
    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HelpAndSupportAdaptorViewHolder {
        return HelpAndSupportAdaptorViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_help_and_support, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }


    inner class HelpAndSupportAdaptorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
