/*
 * Shows the saved runs in a RecyclerView fed by the runs LiveData of RunsViewModel, with a button
 * that navigates to run tracking and a confirm dialog that deletes every run. onViewCreated must
 * build the adapter before it starts observing, because the observer hands each list to
 * runAdapter.
 */
package com.norvano.family360.ui.fragments

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.norvano.family360.R
import com.norvano.family360.adaptors.RunAdapter
import com.norvano.family360.ui.viewModels.RunsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class RunsFragment : Hilt_RunsFragment(R.layout.fragment_run) {

    private val viewModel: RunsViewModel by viewModels()

    private lateinit var runAdapter: RunAdapter

    /**
     * Looks the view up again on every access, and requireView throws when called outside the
     * window between view creation and view destruction.
     */
    private val rvRuns get() = requireView().findViewById<RecyclerView>(R.id.rvRuns)

    private fun setupRecyclerView() = rvRuns.apply {
        runAdapter = RunAdapter()
        adapter = runAdapter
        layoutManager = LinearLayoutManager(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()

        requireView().findViewById<FloatingActionButton>(R.id.fab).setOnClickListener {
            findNavController().navigate(R.id.action_drivesFragment_to_trackingRun)
        }

        // Despite its id, this text view opens a delete-all confirmation; only the positive button
        // calls deleteAllRuns, and the null cancel listener just dismisses the dialog.
        requireView().findViewById<TextView>(R.id.tvFilterBy).setOnClickListener{
            AlertDialog.Builder(requireContext()).setMessage(R.string.delete_all_runs)
                .setPositiveButton(R.string.delete) { _, _ -> viewModel.deleteAllRuns() }
                .setNegativeButton(R.string.cancel, null).show()
        }

        // Observing with viewLifecycleOwner drops this observer when the view is destroyed, so a
        // recreated view never receives duplicate submits into an old adapter.
        viewModel.runs.observe(viewLifecycleOwner) {
            runAdapter.submitList(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
