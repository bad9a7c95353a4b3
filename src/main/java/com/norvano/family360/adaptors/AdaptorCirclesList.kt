/*
 * Lists circles by name and marks the one whose circleId equals Utils.currentSelectedCircle() with
 * a visible indicator. Tapping the row body or its detail control goes through the fragment's
 * NavController to circle settings for that row's circleId. The adapter only reads items and never
 * changes them.
 */
package com.norvano.family360.adaptors

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.norvano.family360.R
import com.norvano.family360.dataModels.DataCirclesListItem
import com.norvano.family360.other.Utils
import com.norvano.family360.ui.fragments.CirclesListFragment
import com.norvano.family360.ui.fragments.CirclesListFragmentDirections

import kotlinx.android.synthetic.main.item_circles_list.view.*

class AdaptorCirclesList(
    var context: Context,
    var items: List<DataCirclesListItem>,
    private val circlesListFragment: CirclesListFragment
) : RecyclerView.Adapter<AdaptorCirclesList.CirclesListAdaptorViewHolder>() {

    override fun onBindViewHolder(holder: CirclesListAdaptorViewHolder, position: Int) {

        with(holder.itemView) {
            val item = items[position]
            label.text = item.circleName

            // Both branches set the visibility because rows are recycled. If only VISIBLE were
            // set, a reused row could keep the mark for a circle that is not selected.
            if (item.circleId == Utils.currentSelectedCircle()) {
                isCurrentCircle.visibility = View.VISIBLE
            } else {
                isCurrentCircle.visibility = View.GONE
            }


            // Both views share one listener, so they always go to the same place. It captures this
            // row's item, so the circleId is fixed when the row is bound.
            val navigateToCircleSettings = View.OnClickListener {

                val action =
                    CirclesListFragmentDirections.actionCirclesListFragmentToCircleSettings(
                        item.circleId
                    )
                // Navigation uses the owning fragment's controller, which is why the adapter keeps
                // a reference to the fragment.
                circlesListFragment.findNavController().navigate(action)

            }

            contentView.setOnClickListener(navigateToCircleSettings)
            moreDetail.setOnClickListener(navigateToCircleSettings)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CirclesListAdaptorViewHolder {
        return CirclesListAdaptorViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_circles_list, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }


    inner class CirclesListAdaptorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
