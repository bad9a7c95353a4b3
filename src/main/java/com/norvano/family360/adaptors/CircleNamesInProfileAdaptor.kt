package com.norvano.family360.adaptors

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norvano.family360.dataModels.ModelGroup
import com.norvano.family360.databinding.CirclesNameLayoutBinding
import com.norvano.family360.other.Utils

/** The circles of the profile screen: each circle's name, with a tick on the selected one. */
class CircleNamesInProfileAdaptor(private val circles: List<ModelGroup>) :
    RecyclerView.Adapter<CircleNamesInProfileAdaptor.Holder>() {

    class Holder(val row: CirclesNameLayoutBinding) : RecyclerView.ViewHolder(row.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(CirclesNameLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.row.text1.text = circles[position].groupName
        holder.row.selectedCircle.visibility =
            if (circles[position].groupUid == Utils.currentSelectedCircle()) View.VISIBLE else View.INVISIBLE
    }

    override fun getItemCount() = circles.size
}
