package com.norvano.family360.adaptors

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.norvano.family360.R
import com.norvano.family360.dataModels.ModelPremiumUser
import com.norvano.family360.dataModels.ModelSubscription
import com.norvano.family360.databinding.SamplePremMemberBinding
import com.norvano.family360.other.Extra
import com.norvano.family360.other.Utils
import com.norvano.family360.repository.apiClient.Presenter
import com.norvano.family360.repository.apiClient.References

/**
 * The people a premium user can share the subscription with. A row's switch links the member to the
 * subscription (Subscriptions/<uid>/linkedPremiumAccounts/<member>) or unlinks them, up to
 * Extra.getMaximumPremiumLinkLimit() members; members with a subscription of their own show so.
 */
class ManagePremRecyclerAdaptor(private val context: Context, private val list: ArrayList<ModelPremiumUser>) :
    RecyclerView.Adapter<ManagePremRecyclerAdaptor.Holder>() {

    private val linkedIds = mutableSetOf<String>()

    fun setLinkedIds(ids: Set<String>) {
        linkedIds.clear()
        linkedIds.addAll(ids)
    }

    inner class Holder(val row: SamplePremMemberBinding) : RecyclerView.ViewHolder(row.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(SamplePremMemberBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val member = list[position]
        val row = holder.row
        row.name.text = member.name
        Glide.with(context).applyDefaultRequestOptions(RequestOptions.circleCropTransform().error(R.drawable.logo_with_background))
            .load(member.imageUrl).into(row.avatar)
        val uid = member.uid ?: return
        val linked = uid in linkedIds
        row.premiumLabel.visibility = if (linked) View.VISIBLE else View.GONE
        row.alreadyPrem.visibility = View.GONE
        row.toggle.visibility = View.VISIBLE
        row.toggle.setOnCheckedChangeListener(null)
        row.toggle.isChecked = linked
        if (!linked) Presenter.taskForGETRequest(References.getUrl(References.getSubscription(uid)), ModelSubscription::class.java) { own, _ ->
            if (own != null && holder.bindingAdapterPosition == position) {
                row.toggle.visibility = View.GONE
                row.alreadyPrem.visibility = View.VISIBLE
            }
        }
        row.toggle.setOnCheckedChangeListener { toggle, isChecked ->
            if (isChecked && linkedIds.size >= Extra.getMaximumPremiumLinkLimit()) {
                toggle.isChecked = false
                Toast.makeText(context, context.getString(R.string.link_limit_reached, Extra.getMaximumPremiumLinkLimit()), Toast.LENGTH_LONG).show()
                return@setOnCheckedChangeListener
            }
            val ref = References.getUrl("${References.getSubscription(Utils.getUid())}/linkedPremiumAccounts/$uid")
            Presenter.taskForSETRequest(ref, if (isChecked) true else null) { success, _ ->
                if (success) {
                    if (isChecked) linkedIds.add(uid) else linkedIds.remove(uid)
                    row.premiumLabel.visibility = if (isChecked) View.VISIBLE else View.GONE
                } else Toast.makeText(context, R.string.try_again, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun getItemCount() = list.size
}
