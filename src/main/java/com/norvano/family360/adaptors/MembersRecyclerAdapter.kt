/*
 * Shows a list of circle members as rows, followed by two fixed rows: one for adding a member and
 * one holding a horizontal list of features. getItemCount adds the two extra rows to the member
 * count. getItemViewType decides each row's type from its position, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder fills it in. Member rows are bound through
 * MemberViewHolder with the activity and CircleMap. setList swaps the backing list but leaves
 * refreshing the display to the caller.
 */
package com.norvano.family360.adaptors

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.norvano.family360.R
import com.norvano.family360.adaptors.ViewHolders.MemberViewHolder
import com.norvano.family360.dataModels.ModelFeature
import com.norvano.family360.dataModels.ModelLocation
import com.norvano.family360.other.Utils
import com.norvano.family360.ui.fragments.CircleMap

/**
 * context supplies the feature strings and the FeatureAdapter, while activity goes to each member
 * row.
 */
class MembersRecyclerAdapter(
    private val context: FragmentActivity?,
    private var list: List<ModelLocation>,
    private val circleMap: CircleMap,
    private val activity : FragmentActivity?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Both onCreateViewHolder and onBindViewHolder branch on these values, so each one must stay
     * distinct.
     */
    companion object {
        private const val DASH_TYPE = 1
        private const val POST_TYPE = 0
        private const val ADD_MEMBER = 2
        private const val FEATURE_RECYCLER = 3
    }

    /**
     * Utils.currentSelectedCircle runs first whatever the sign-in state, but the circle info is
     * shown only when FirebaseAuth has a current uid.
     */
    private fun showCircleInfo() {
        val auth = FirebaseAuth.getInstance()
        Utils.currentSelectedCircle()
        if (auth.uid != null) {
            Utils.showCircleInfo(context as Context)
        }
    }

    /**
     * Each holder looks up its view once, when it is created, so binding does not search the
     * layout again.
     */
    private class DashHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var layout: RelativeLayout = itemView.findViewById(R.id.dash)

    }

    private class AddMemberHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var layoutContainer: LinearLayout = itemView.findViewById(R.id.layoutContainer)

    }

    private class FeatureHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var featureRecycler: RecyclerView = itemView.findViewById(R.id.featureView)

    }


    // The last two rows are the "add member" row and the feature list
    override fun getItemViewType(position: Int): Int {
        // With 3 members, itemCount is 5, so position 3 is ADD_MEMBER and position 4 is
        // FEATURE_RECYCLER. With no members, position 0 is ADD_MEMBER and position 1 is
        // FEATURE_RECYCLER.
        if (position == itemCount - 2)
            return ADD_MEMBER
        else if (position == itemCount - 1)
            return FEATURE_RECYCLER

        // All other positions are member rows, and each position equals that member's index in
        // list.
        return POST_TYPE

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // itemViewType is the type this holder was created for in onCreateViewHolder, so each cast
        // below matches the holder's class.
        when (holder.itemViewType) {
            POST_TYPE -> {
                val viewHolder = holder as MemberViewHolder
                // Indexing list by position works because member rows fill positions 0 to
                // list.size - 1, ahead of the two fixed rows.
                viewHolder.bindMember(list[position], activity,circleMap)

            }
            DASH_TYPE -> {
                val dashHolder = holder as DashHolder
                dashHolder.layout.visibility = View.VISIBLE

            }
            ADD_MEMBER -> {
                val viewHolder = holder as AddMemberHolder
                // Each bind sets a new click listener, which replaces the one set on the previous
                // bind.
                viewHolder.layoutContainer.setOnClickListener { showCircleInfo() }
            }
            FEATURE_RECYCLER -> {
                val viewHolder = holder as FeatureHolder
                // The feature list is rebuilt on every bind of this row: entries with ids 0, 1
                // and 4 and texts from string resources.
                val arrayList = ArrayList<ModelFeature>()
                arrayList.add(
                    ModelFeature(
                        context?.getString(R.string.action_0),
                        context?.getString(R.string.desc_0),
                        0
                    )
                )
                arrayList.add(
                    ModelFeature(
                        context?.getString(R.string.action_1),
                        context?.getString(R.string.desc_1),
                        1
                    )
                )
                arrayList.add(
                    ModelFeature(
                        context?.getString(R.string.distance_from_anywhere),
                        context?.getString(R.string.desc_4),
                        4
                    )
                )
                // When context is null, the recycler gets a null adapter, so the feature row shows
                // no entries.
                val adapter = if (context != null) {
                    FeatureAdapter(circleMap, context, arrayList)
                } else {
                    null
                }
                // A new horizontal, non-reversed layout manager is attached on every bind, along
                // with the new adapter.
                val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                viewHolder.featureRecycler.layoutManager = layoutManager
                viewHolder.featureRecycler.adapter = adapter

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            POST_TYPE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.sample_member_in_navigation, parent, false)
                // The holder reports a position to refresh; if notifyItemChanged throws, the
                // refresh is posted to run after the current layout or scroll pass.
                MemberViewHolder(view) { pos ->
                    try {
                        notifyItemChanged(pos)
                    } catch (e: Exception) {
                        parent.post { notifyItemChanged(pos) }
                    }

                }
            }
            DASH_TYPE -> {

                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_dash, parent, false)
                DashHolder(view)
            }
            ADD_MEMBER ->{
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.add_member_unit, parent, false)
                AddMemberHolder(view)
            }
            else  ->{
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.feature_unit, parent, false)
                FeatureHolder(view)
            }

        }

    }

    override fun getItemCount(): Int {
        // The two extra rows are always present, so an empty list still yields a count of 2.
        return list.size + 2
    }

    /**
     * The id is the position, so it names a slot rather than a member; a different member that
     * moves into a slot takes over its id.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    /**
     * The list is replaced without any notify call, so the caller must notify the adapter before
     * the new rows appear.
     */
    fun setList(list: List<ModelLocation>) {
        this.list = list
    }


}
