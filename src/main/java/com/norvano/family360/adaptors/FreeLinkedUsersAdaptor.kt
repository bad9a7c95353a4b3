/*
 * Adapter for the free-access member list. It fills each row's name, uid and avatar directly, then
 * lets FreeHolder fetch the member's trial state and set up its switch or label.
 */
package com.norvano.family360.adaptors

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.norvano.family360.R
import com.norvano.family360.dataModels.ModelPremiumUser

class FreeLinkedUsersAdaptor(private val context: Context, private val list: ArrayList<ModelPremiumUser>) :
    RecyclerView.Adapter<FreeHolder>() {
    override fun onBindViewHolder(holder: FreeHolder, position: Int) {
        val b = list[position]

        holder.name?.text = b.name
        holder.userId?.text = b.uid

        // The avatar is cropped to a circle, and the logo drawable is shown if loading the image
        // fails.
        holder.image?.context?.let {
            Glide.with(it)
                .applyDefaultRequestOptions(RequestOptions.circleCropTransform().error(R.drawable.logo_with_background))
                .load(b.imageUrl)
                .into(holder.image!!)
        }

        holder.bindMember(b, context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FreeHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.sample_free_access_member, parent, false)
        return FreeHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position gets its own view type, so RecyclerView only reuses a holder for the position
     * it was created for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }


}
