/*
 * Shows a list of PremiumModel plans in a RecyclerView. Each row shows a price, an older price
 * with a line through it, a description and a current-subscription label. Only the row at myPos is
 * drawn highlighted. Tapping a row moves myPos to it, passes that plan's sortId and SkuDetails to
 * the optional PremiumOptionSelected listener, and redraws every row.
 */
package com.norvano.family360.adaptors

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.android.billingclient.api.SkuDetails
import com.norvano.family360.R
import com.norvano.family360.dataModels.PremiumModel

import java.util.ArrayList

class PremiumAdapter(
    var context: Context,
    var models: ArrayList<PremiumModel>
) : RecyclerView.Adapter<PremiumAdapter.ViewHolder>() {
    // Position of the highlighted plan
    var myPos = 3

    var callback: PremiumOptionSelected? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_select_plan, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val premiumModel: PremiumModel = models[position]
        holder.tvPremium.text = models[position].price
        holder.tvCutPrice.text = models[position].overprice
        // The strike-through flag is OR-ed into the existing paint flags, so flags already set on
        // the view are kept.
        holder.tvCutPrice.setPaintFlags(holder.tvCutPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
        holder.tvPaymentMode.text = premiumModel.desc
        if (premiumModel.currentSub) {
            holder.currentSubs.visibility = View.VISIBLE;
        } else {
            holder.currentSubs.visibility = View.GONE;
        }
        // Both branches set every colour and background, because a recycled row would otherwise
        // keep the highlight of the row it last showed.
        if (myPos == position) {
            holder.liSelect.setBackgroundResource(R.drawable.rectangle_purpal)
            holder.tvPremium.setTextColor(Color.parseColor("#ffffff"))
            holder.tvCutPrice.setTextColor(Color.parseColor("#ffffff"))
            holder.tvPaymentMode.setTextColor(Color.parseColor("#ffffff"))
            holder.tvPaymentMode.setBackgroundResource(R.drawable.rectangle_white_boder)
            holder.currentSubs.setTextColor(Color.parseColor("#ffffff"))
        } else {
            holder.liSelect.setBackgroundResource(R.drawable.rectangle_gray_boder)
            holder.tvPremium.setTextColor(Color.parseColor("#232126"))
            holder.tvCutPrice.setTextColor(Color.parseColor("#232126"))
            holder.tvPaymentMode.setTextColor(Color.parseColor("#232126"))
            holder.tvPaymentMode.setBackgroundResource(R.drawable.rectangle_purpal_boder)
            holder.currentSubs.setTextColor(Color.parseColor("#232126"))
        }


        // The listener uses the position from bind time. notifyDataSetChanged rebinds all rows,
        // which clears the old highlight and gives each listener its current position.
        holder.liSelect.setOnClickListener {
            myPos = position
            callback?.premiumOption(premiumModel.sortId, premiumModel.skuDetails)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return models.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvPremium: TextView = itemView.findViewById(R.id.tvPremium)
        var tvCutPrice: TextView = itemView.findViewById(R.id.tvCutPrice)
        var tvPaymentMode: TextView = itemView.findViewById(R.id.tvPaymentMode)
        var currentSubs: TextView = itemView.findViewById(R.id.current_subscription)
        var liSelect: LinearLayout = itemView.findViewById(R.id.liSelect)
    }


    interface PremiumOptionSelected {
        /**
         * itemId receives the plan's sortId, not its adapter position.
         */
        fun premiumOption(itemId: Int, skuDetails: SkuDetails)
    }

    fun setOnPremiumOptionSelected(mCallback: PremiumOptionSelected?) {
        callback = mCallback
    }
}
