/*
 * Lists the members of one circle so the user can either remove members or change the circle
 * admin, chosen by the action passed in the navigation arguments. onViewCreated reads those
 * arguments and sets the heading, then setupRecyclerView builds the adapter and subscribes a
 * continuous listener on the circle's member reference. Each update from that listener replaces
 * the adapter's list and shows or hides the empty view. The adapter gets this fragment, so it can
 * call setReferenceListener and showSnackBar. onPause detaches the listeners, and onResume adds
 * the main listener back only if onPause removed it.
 */
package com.norvano.family360.ui.fragments

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.norvano.family360.R
import com.norvano.family360.adaptors.AdaptorMembersInCircleList
import com.norvano.family360.customfonts.CustomButton
import com.norvano.family360.customfonts.CustomRegularTextView
import com.norvano.family360.dataModels.ModelLocation
import com.norvano.family360.other.Utils
import com.norvano.family360.repository.apiClient.Presenter
import com.norvano.family360.repository.apiClient.References
import java.util.ArrayList
import java.util.HashMap

class MembersInCircleListFragment : Fragment(R.layout.fragment_members_in_circle) {

    /**
     * Comes from the navigation arguments; when it is null no reference is built, so no listener
     * is attached and the list stays empty.
     */
    private var selectedCircleId: String? = null
    /**
     * Given to the adapter at construction; later updates reach the adapter through setList with a
     * new list, so this list is never filled here.
     */
    private val membersList = ArrayList<ModelLocation>()
    lateinit var adapter: AdaptorMembersInCircleList
    private val args: MembersInCircleListFragmentArgs by navArgs()
    /**
     * Set once in setupRecyclerView; onPause and onResume use it to remove and re-add the main
     * listener.
     */
    var reference: DatabaseReference? = null
        private set
    var listener: ValueEventListener? = null
    /**
     * Overwritten from the arguments in onViewCreated; any value other than this default gets the
     * update-admin heading.
     */
    var action: String = "REMOVE_MEMBERS_FROM_CIRCLE"
    var adminUid: String? = null
    /**
     * Extra reference and listener pairs handed in through setReferenceListener; onPause detaches
     * each one, but onResume re-adds only the main listener.
     */
    private var refListenerMap = HashMap<DatabaseReference, ValueEventListener>()
    /**
     * Lets onResume re-add the listener only when onPause actually took it off.
     */
    private var listenerDetached = false
    override fun onPause() {
        super.onPause()

        for (i in refListenerMap) {
            i.key.removeEventListener(i.value)
        }

        listener?.let {
            reference?.removeEventListener(it)
            listenerDetached = true
        }

    }

    override fun onResume() {
        super.onResume()
        if (listenerDetached) {
            listener?.let { reference?.addValueEventListener(it) }
            listenerDetached = false
        }
    }

    /**
     * Replaces the whole map instead of merging, so pairs set by an earlier call are no longer
     * detached in onPause.
     */
    fun setReferenceListener(temp: HashMap<DatabaseReference, ValueEventListener>) {

        refListenerMap = temp
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Cleared for each new view, so a flag left by an earlier view cannot make onResume add
        // the listener again.
        listenerDetached = false
        selectedCircleId = args.circleId
        action = args.actionType.toString()
        adminUid = args.adminUid

        if (action == "REMOVE_MEMBERS_FROM_CIRCLE") {
            requireView().findViewById<CustomRegularTextView>(R.id.toolbar_heading)
                .text = requireContext().getString(R.string.remove_members)
        } else {
            requireView().findViewById<CustomRegularTextView>(R.id.toolbar_heading)
                .text = requireContext().getString(R.string.update_circle_admin)
        }

        requireView().findViewById<CustomButton>(R.id.customButton).setOnClickListener {
            Utils.showCircleInfo(context)
        }

        setupRecyclerView()


    }

    private fun setupRecyclerView() {
        requireView().findViewById<ImageView>(R.id.back).setOnClickListener {
            findNavController()
                .popBackStack()
        }

        adapter = AdaptorMembersInCircleList(
            requireContext(),
            membersList,
            this,
            action = action,
            circleId = selectedCircleId
        )
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(requireContext())
        val mDividerItemDecoration = DividerItemDecoration(
            requireContext(),
            DividerItemDecoration.VERTICAL
        )
        ContextCompat.getDrawable(requireContext(), R.drawable.line_divider)
            ?.let { mDividerItemDecoration.setDrawable(it) }
        requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .addItemDecoration(mDividerItemDecoration)

        // Evaluates to null when the circle id is null or when listPopulateMemberList returns
        // null; in both cases the block below is skipped.
        reference = selectedCircleId?.let {
            References.listPopulateMemberList(it)?.let { ref ->
                References.getUrl(
                    ref
                )
            }
        }
        reference?.let {
            // The returned listener is kept so that onPause can remove it from the same reference.
            listener = Presenter.taskForCONTINUOUSGetListRequest(it,
                ModelLocation::class.java
            ) {
                    items, _ ->
                val finalList = ArrayList<ModelLocation>()
                // Every member is listed, the current user included
                items.forEach { item ->
                    if (item?.uid == Utils.getUid() && adminUid == null && action == "UPDATE_ADMIN_ROLE") {
                        finalList.add(item)
                    } else {
                        finalList.add(item)
                    }
                }

                // The empty view is shown only when an update has no items, and it is hidden again
                // as soon as an update brings at least one.
                if (finalList.isEmpty()) {
                    requireView().findViewById<TextView>(R.id.emptyView)?.visibility =
                        View.VISIBLE
                } else {
                    requireView().findViewById<TextView>(R.id.emptyView)?.visibility =
                        View.GONE
                }
                adapter.setList(finalList)
            }
        }
    }


    /**
     * With dim true the list fades to 0.6 alpha, and with dim false it returns to 1; the message
     * is anchored to the root layout.
     */
    fun showSnackBar(dim: Boolean, message: String) {
        if (dim)
            requireView().findViewById<RecyclerView>(R.id.recyclerView).alpha = 0.6f
        else
            requireView().findViewById<RecyclerView>(R.id.recyclerView).alpha = 1f
        Snackbar.make(requireView().findViewById<ConstraintLayout>(R.id.layout), message, Snackbar.LENGTH_LONG)
            .show()
    }
}
