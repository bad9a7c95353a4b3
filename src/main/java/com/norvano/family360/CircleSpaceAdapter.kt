/*
 * Shows a list of SpaceEntity rows in a RecyclerView using the sample_space_post layout.
 * setItemsList replaces the whole list and redraws every row. Each bound row forwards clicks to
 * the callback given to the constructor, and holders can ask for their own row to be refreshed.
 */
package com.norvano.family360

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norvano.family360.adaptors.ViewHolders.SpaceHolder
import com.norvano.family360.dataModels.SpaceEntity

class CircleSpaceAdapter(
    val context: Context,
    private val itemClickListener: (SpaceEntity) -> Unit
) :
    RecyclerView.Adapter<SpaceHolder>() {
    var spaceItems: List<SpaceEntity> = listOf()
    /**
     * A null list is ignored and the current items stay shown.
     */
    fun setItemsList(it: List<SpaceEntity>?){
        if (it != null) {
            spaceItems = it
            notifyDataSetChanged()
        }
    }
    override fun onBindViewHolder(holder: SpaceHolder, position: Int) {
        holder.bindMember(spaceItems[position]) { itemClickListener(it) }
    }

    /**
     * The adapter's context is cast to Activity, so the adapter must be created with an Activity.
     * Any other context throws ClassCastException here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpaceHolder {
        val item =
            LayoutInflater.from(parent.context).inflate(R.layout.sample_space_post, parent, false)
        // The callback refreshes one row; if notifyItemChanged throws, the refresh is posted to
        // run after the current layout or scroll pass.
        return SpaceHolder(item, context as Activity) { position ->
            try {
                notifyItemChanged(position)
            } catch (e: Exception) {
                parent.post { notifyItemChanged(position) }
            }
        }
    }

    override fun getItemCount(): Int {
        return spaceItems.size
    }

}
