/*
 * Shows a list of feature tips, each with a description and an action label, and makes each row
 * tappable to open the related screen. onCreateViewHolder inflates a row, onBindViewHolder hands
 * the item at that position to the holder, and the holder fills the two text views and picks what
 * a tap does from the item's integer tag. A tap either starts an activity from the stored context,
 * shows a toast, or calls back into the CircleMap fragment given at construction.
 */
package com.norvano.family360.adaptors

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.norvano.family360.R
import com.norvano.family360.dataModels.ModelFeature
import com.norvano.family360.ui.activities.AnywhereDistanceActivity
import com.norvano.family360.ui.activities.EditMyPlace
import com.norvano.family360.ui.fragments.CircleMap

class FeatureAdapter(private val circleMap: CircleMap, private val context: Context, private val modelFeatures: ArrayList<ModelFeature>) : RecyclerView.Adapter<FeatureAdapter.MyViewHolder>() {

    /**
     * This is an inner class so the holder can reach the adapter's context and circleMap when it
     * handles a tap.
     */
    inner class MyViewHolder(var mview: View) : RecyclerView.ViewHolder(mview) {
        fun bindMember(feature: ModelFeature) {

            val desc = mview.findViewById<TextView>(R.id.desc)
            val action_ = mview.findViewById<TextView>(R.id.action)
            val viewTag = mview.findViewById<LinearLayout>(R.id.viewTag)

            desc.text=feature.desc
            action_.text=feature.action_

            // The listener is set again on every bind, so a recycled row always acts on the
            // feature it shows now, not on one bound earlier.
            viewTag.setOnClickListener {
                // Tags outside 0..4 match no branch, so tapping such a row does nothing.
                when(feature.tag)
                {
                    // EDIT MY PLACE
                    0->{
                        context.startActivity(Intent(context, EditMyPlace::class.java))
                    }
                    // SPEED LIMIT TOAST
                    1->{
                        Toast.makeText(context, "Places tab > Speed limit", Toast.LENGTH_SHORT).show()
                    }
                    // EDIT PROFILE
                    2->{
                        // The screens for tags 2 and 3 are opened by the CircleMap fragment, not
                        // started here.
                        circleMap.openEditProfileScreen()
                    }
                    // MANAGE CIRCLE SETTINGS
                    3->{
                        circleMap.openManageCircleSettings()
                    }
                    // DISTANCE FROM ANYWHERE
                    4->{
                        gotoAnywhereActivity()
                    }
                }
            }
        }

        private fun gotoAnywhereActivity() {
            context.startActivity(Intent(context, AnywhereDistanceActivity::class.java))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.sample_feature, null)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bindMember(modelFeatures[position])
    }

    override fun getItemCount(): Int {
        return modelFeatures.size
    }
}
