/*
 * Builds the main menu as a fixed list of labelled entries and shows it in a vertical RecyclerView
 * through AdaptorMenu, which also receives this fragment and its activity.
 */
package com.norvano.family360.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvano.family360.R
import com.norvano.family360.adaptors.AdaptorMenu
import com.norvano.family360.dataModels.DataMenuItem

class MenuFragment : Fragment(R.layout.fragment_menu) {


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Entries appear in list order, not in the order of their integers; for example, 10 comes
        // first and 0 third. Each number is kept with its label and passed to the adapter.
        val myDataset = mutableListOf(
            DataMenuItem(getString(R.string.add_a_new_member), 10),
            DataMenuItem(getString(R.string.current_circle_settings), 1),
            DataMenuItem(getString(R.string.profile_settings), 0),
            DataMenuItem(getString(R.string.circlesettings), 2),
            DataMenuItem(getString(R.string.manage_premium), 5),
            DataMenuItem(getString(R.string.general_settings), 4),
            DataMenuItem(getString(R.string.help_amp_support), 6),
            DataMenuItem(getString(R.string.delete_all_data), 3)
        )
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter =
            AdaptorMenu(requireContext(), myDataset, this, requireActivity())
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(requireContext())
    }


}
