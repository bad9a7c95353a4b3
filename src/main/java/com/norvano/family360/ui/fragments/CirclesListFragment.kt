/*
 * Shows the circles owned by the signed-in user in a list and keeps it in sync with the database
 * while the fragment is started. fetchCirclesList registers a continuous listener on the user's
 * owned-groups path. Each update rebuilds circleListItems, which the adapter holds by reference,
 * and switches between the empty view and the list. onViewCreated makes the first registration,
 * and onStart registers again only when no listener is held. onStop removes the listener and
 * forgets it, so the next onStart fetches afresh.
 */
package com.norvano.family360.ui.fragments

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.ValueEventListener
import com.norvano.family360.R
import com.norvano.family360.adaptors.AdaptorCirclesList
import com.norvano.family360.customfonts.CustomButton
import com.norvano.family360.dataModels.DataCirclesListItem
import com.norvano.family360.dataModels.ModelGroup
import com.norvano.family360.other.Utils
import com.norvano.family360.repository.apiClient.Presenter
import com.norvano.family360.repository.apiClient.References
import com.norvano.family360.ui.activities.MainActivity

class CirclesListFragment : Fragment(R.layout.fragment_circles_list) {

    /**
     * Backing list handed to the adapter in onViewCreated; the callback clears and refills this
     * same instance rather than replacing it, so the adapter sees the new rows.
     */
    var circleListItems: MutableList<DataCirclesListItem> = mutableListOf()
    lateinit var adapter: AdaptorCirclesList
    /**
     * Handle returned by the continuous request; non-null means updates are being received, and
     * onStart relies on that to avoid registering twice.
     */
    var listener: ValueEventListener? = null

    /**
     * Does nothing when no user is signed in (null uid), leaving listener null; otherwise every
     * database change delivers the full list of owned groups and the rows are rebuilt from
     * scratch.
     */
    private fun fetchCirclesList() {

        FirebaseAuth.getInstance().uid?.let {
            listener = Presenter.taskForCONTINUOUSGetListRequest(
                References.getUrl(
                    References.groupsOwnedByUsers(
                        it
                    )
                ), ModelGroup::class.java
            ) { list: ArrayList<ModelGroup>, _ ->
                circleListItems.clear()

                if (list.isEmpty()) {
                    requireView().findViewById<TextView>(R.id.empty_view).visibility = View.VISIBLE
                    requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility =
                        View.GONE
                } else {

                    requireView().findViewById<TextView>(R.id.empty_view).visibility = View.GONE
                    requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility =
                        View.VISIBLE

                    // Circles selected by the user come first
                    if (list.size > 1) {
                        // The key is the negated flag and false sorts before true, so selected
                        // groups move to the front; the sort is stable, so [A unselected, B
                        // selected, C unselected] becomes [B, A, C].
                        list.sortBy {
                            !(it?.selectedByUser ?: false)
                        }
                    }
                    for (group in list) {
                        // Null entries and groups with a null name or uid are skipped; a null
                        // selected flag counts as not selected.
                        val modelGroup = group ?: continue
                        circleListItems.add(
                            DataCirclesListItem(
                                modelGroup.groupName ?: continue,
                                modelGroup.groupUid ?: continue,
                                modelGroup.selectedByUser ?: false
                            )
                        )
                    }

                    // The adapter holds circleListItems itself, so notifying it is enough to
                    // redraw the rebuilt rows.
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // onViewCreated has already registered on first display, so this re-registers only after
        // onStop has cleared the listener.
        if (listener == null) {
            fetchCirclesList()
        }
    }

    override fun onStop() {
        super.onStop()
        listener?.let {
            // Builds the owned-groups path from Utils.getUid() to detach the listener, then clears
            // the handle.
            References.getUrl(References.groupsOwnedByUsers(Utils.getUid())).removeEventListener(it)
        }
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.back).setOnClickListener {
            findNavController().navigate(R.id.action_circlesListFragment_to_menuFragment)
        }
        fetchCirclesList()
        adapter = AdaptorCirclesList(requireContext(), circleListItems, this)

        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(requireContext())
        val itemDecoration =
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        // The custom divider is applied only if the drawable resolves; otherwise the decoration
        // keeps its default.
        ContextCompat.getDrawable(requireContext(), R.drawable.line_divider)
            ?.let { itemDecoration.setDrawable(it) }
        requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .addItemDecoration(itemDecoration)


        // Casts the host activity to MainActivity to open its add-or-join-circle dialog.
        requireView().findViewById<CustomButton>(R.id.custom_button).setOnClickListener {
            (activity as MainActivity).views.showAddOrJoinCircleDialog()
        }

    }
}
