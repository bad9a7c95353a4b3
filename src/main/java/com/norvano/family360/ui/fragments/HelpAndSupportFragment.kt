/*
 * Shows a help list of troubleshooting items and hides any item whose device or account condition
 * is already met. onViewCreated builds all nine items once, each with a code from 0 to 8, and
 * gives them to the adapter. onResume then filters them through processedList and replaces the
 * adapter's list. Because the filter runs on every resume, returning from a settings screen
 * refreshes which items appear.
 */
package com.norvano.family360.ui.fragments

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvano.family360.R
import com.norvano.family360.adaptors.AdaptorHelpAndSupport
import com.norvano.family360.dataModels.DataHelpAndSupport
import com.norvano.family360.other.UserValidation
import com.norvano.family360.other.Utils

class HelpAndSupportFragment : Fragment(R.layout.fragment_help_and_support) {

    lateinit var items: List<DataHelpAndSupport>
    lateinit var adapter: AdaptorHelpAndSupport
    val TAG = HelpAndSupportFragment::class.java.simpleName


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.back).setOnClickListener {
            findNavController().popBackStack()
        }

        // Falls back to a generic word when the manufacturer is unknown; the value is formatted
        // into the manufacturer settings title.
        val manufacturer: String = Utils.getDeviceManufacturer() ?: "Manufacturer"
        // The second argument is the code that processedList switches on, so a new item needs a
        // matching branch or it falls into the always-shown else case.
        items = mutableListOf(
            DataHelpAndSupport(
                0,
                0,
                getString(R.string.location_permission),
                getString(R.string.location_permission_message),
                false,
                getString(R.string.you_have_successfully_completed_this)
            ),
            DataHelpAndSupport(
                0,
                1,
                getString(R.string.gps_locations),
                getString(R.string.gps_locations_message),
                false,
                getString(R.string.you_have_successfully_completed_this)
            ),
            DataHelpAndSupport(
                0,
                2,
                getString(R.string.battery_optimisation),
                getString(R.string.battery_optimisation_message),
                false,
                getString(R.string.you_have_successfully_completed_this)
            ),
            DataHelpAndSupport(
                0,
                3,
                getString(R.string.battery_saver),
                getString(R.string.battery_saver_message),
                false,
                getString(R.string.you_have_successfully_completed_this)
            ),
            DataHelpAndSupport(
                0,
                4,
                getString(R.string.location_sharing_disabled),
                getString(R.string.location_sharing_disabled_message),
                false,
                getString(R.string.you_have_successfully_completed_this)
            ),
            DataHelpAndSupport(
                0,
                5,
                getString(R.string.location_update_frequency),
                getString(R.string.location_update_frequency_message),
                false,
                getString(R.string.you_have_successfully_completed_this)
            ),
            DataHelpAndSupport(
                0,
                6,
                getString(R.string.manufacturer_settings, manufacturer),
                getString(R.string.manufacturer_settings_message),
                false,
                getString(R.string.you_have_successfully_completed_this)
            ),
            DataHelpAndSupport(
                0,
                7,
                getString(R.string.frequently_asked_questions),
                getString(R.string.faq_message),
                false,
                getString(R.string.you_have_successfully_completed_this)
            ),
            DataHelpAndSupport(
                0,
                8,
                getString(R.string.customer_support),
                getString(R.string.customer_support_message),
                false,
                getString(R.string.you_have_successfully_completed_this)
            )
        )


        adapter = AdaptorHelpAndSupport(requireContext(), items, this)

        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(requireContext())
    }

    /**
     * Runs after onViewCreated, so items and adapter are initialised here; the filter starts from
     * the full items list each time, so an item whose condition becomes unmet again reappears.
     */
    override fun onResume() {
        super.onResume()
        adapter.setList(processedList(items))
    }

    // Keeps only the items whose condition is not yet satisfied
    private fun processedList(items: List<DataHelpAndSupport>): List<DataHelpAndSupport> {

        // Example: with permissions granted, location on, battery optimisation disabled, power
        // saver off, the current circle in the member list and an update duration other than -1,
        // only codes 6, 7 and 8 remain, giving three rows.
        val processedList = mutableListOf<DataHelpAndSupport>()

        for (item in items) {

            // True means the item still needs attention and is kept.
            val primaryConditionNotSatisfy: Boolean = when (item.code) {

                0 -> {
                    !UserValidation.areLocationPermissionSatisfied(requireContext())
                }

                1 -> {
                    !UserValidation.locationEnabled(requireContext())
                }
                2 -> {
                    !UserValidation.batteryOptimisationDisabled(requireContext())
                }
                // Shown while power save mode is on; below API 21 the check is false, so this item
                // never shows there.
                3 -> {

                    (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
                            (requireContext().getSystemService(Context.POWER_SERVICE) as PowerManager).isPowerSaveMode)
                }
                4 -> {

                    // Looks up the circles that the current uid is a member of.
                    val listOFGroups = Utils.getIsAMemberOfCirclesList(Utils.getUid())
                    // The item shows when the circles list is null or the current circle is not
                    // in the member list.
                    listOFGroups?.contains(Utils.currentSelectedCircle()) != true
                }

                5 -> {

                    // Shown only when the stored update duration is exactly -1.
                    Utils.getUpdateDuration() == -1
                }
                else -> {
                    true
                }
            }

            if (primaryConditionNotSatisfy) {
                processedList.add(item)
            }
        }

        return processedList
    }


}
