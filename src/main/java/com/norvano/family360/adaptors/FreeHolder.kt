/*
 * Holds one row of the free-access member list and decides for each member whether to offer a
 * grant switch or a label. On bind it looks up the member's trial info by uid. A non-null result
 * shows an unchecked switch, and turning that switch on sends the member a push message and clears
 * the trial info. A null result hides the switch and shows the label.
 */
package com.norvano.family360.adaptors

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.norvano.family360.R
import com.norvano.family360.dataModels.ModelPremiumUser
import com.norvano.family360.repository.apiClient.Presenter
import com.norvano.family360.repository.apiClient.References
import com.norvano.family360.services.SendFCM.FCMUtils
import org.json.JSONObject

class FreeHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var name: TextView? = null
    var image: ImageView? = null
    var toggle: SwitchCompat? = null
    var premLabel: TextView? = null
    var userId: TextView? = null

    var context: Context? = null

    init {
        name = itemView.findViewById(R.id.name)
        image = itemView.findViewById(R.id.avatar)
        toggle = itemView.findViewById(R.id.toggle)
        premLabel = itemView.findViewById(R.id.alreadyPrem)
        userId = itemView.findViewById(R.id.userId)
    }

    private fun checkIfAlreadyPremium(b: ModelPremiumUser) {
        // With a null uid no request is made, so the switch and label keep whatever visibility the
        // layout or an earlier bind left.
        if (b.uid != null) {

            Presenter.taskForGETRequest(
                References.getUrl(References.getUsersTrialInfo(b.uid!!)),
                Any::class.java
            ) { `object`, isSuccess ->
                if (`object` != null) {
                    toggle?.visibility = View.VISIBLE
                    // This is reset before the new listener is attached, and a listener from an
                    // earlier bind only acts on true, so the reset never grants access.
                    toggle?.isChecked = false
                    premLabel?.visibility = View.GONE
                    toggle?.setOnCheckedChangeListener { buttonView, isChecked ->
                        if (isChecked) {
                            giveFreeAccess(b.uid!!)
                        }
                    }
                } else {
                    toggle?.visibility = View.GONE
                    premLabel?.visibility = View.VISIBLE
                    premLabel?.text = "Already free access"
                }
            }
        }
    }

    private fun giveFreeAccess(uid: String) {
        println("remove trial for $uid")
        val sendObject = JSONObject()
        sendObject.put("freeFraceGiven", true)
        FCMUtils().makeMessage(uid, sendObject)
        // Writes null to the same reference that checkIfAlreadyPremium reads for this uid.
        References.getUrl(References.getUsersTrialInfo(uid)).setValue(null)
    }

    fun bindMember(item: ModelPremiumUser, context: Context) {
        this.context = context
        checkIfAlreadyPremium(item)
    }
}
