/*
 * Shows a list of emergency-contact slots. An empty slot shows the add layout, and a filled one
 * shows the name, the number and a remove button. Tapping an empty slot passes that slot's model
 * and position to the owning SafetyFragment's pickContact. Removing a contact flags its model
 * empty, sends a request with a null value for that contact's path under Utils.uid, sorts the
 * empty slots to the front and rebinds every row. The adapter works on the same items list that
 * its caller passed in.
 */
package com.norvano.family360.adaptors

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norvano.family360.R
import com.norvano.family360.dataModels.ModelEmergencyContact
import com.norvano.family360.other.Utils
import com.norvano.family360.repository.apiClient.Presenter
import com.norvano.family360.repository.apiClient.References
import com.norvano.family360.ui.fragments.SafetyFragment

import kotlinx.android.synthetic.main.item_add.view.*
import kotlinx.android.synthetic.main.item_emergency_contact.view.*

import kotlin.comparisons.compareValues

class AdapterEmergencyContacts(
    var context: Context,
    var items: MutableList<ModelEmergencyContact>,
    private val safetyFragment: SafetyFragment

) : RecyclerView.Adapter<AdapterEmergencyContacts.EmergencyContactsVH>() {
    /**
     * These are the view-type codes that getItemViewType returns and onCreateViewHolder switches
     * on.
     */
    companion object {
        private const val ADD_CONTACT = 0
        private const val EXISTING_CONTACT = 1
    }

    inner class EmergencyContactsVH(itemView: View) : RecyclerView.ViewHolder(itemView) {}


    /**
     * The path is the emergency-contacts node for Utils.uid, then "/", then the contact's uid, and
     * the value passed is null. The callback ignores both of its arguments, so the slot is cleared
     * locally before the request and whatever its outcome.
     */
    private fun removeEntryFromDB(item: ModelEmergencyContact) {
        val dref = References.getUrl(
            References.getEmergencyContacts(Utils.uid) + "/" + item.uid
        )

        Presenter.taskForSETRequest(
            dref, null
        ) { _, _ -> }

    }

    /**
     * A model flagged isEmpty gets ADD_CONTACT. Any other model gets EXISTING_CONTACT, which
     * onCreateViewHolder inflates as the contact layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position].isEmpty)
            ADD_CONTACT
        else
            EXISTING_CONTACT
    }


    override fun onBindViewHolder(holder: EmergencyContactsVH, position: Int) {
        when (holder.itemViewType) {
            ADD_CONTACT -> {
                holder.itemView.apply {


                    // The whole row and its image both open the picker for this slot's position.
                    cl.setOnClickListener {

                        fetchContacts(position)
                    }

                    addImage.setOnClickListener {

                        fetchContacts(position)
                    }

                }

            }
            EXISTING_CONTACT -> {

                // The listener below captures this model, so it changes this object and not a
                // copy.
                val contact = items[position]
                holder.itemView.apply {
                    contactName.text = contact.name
                    emergencyContactNumber.text = contact.contactNumber

                    removeContact.setOnClickListener {
                        // The flag must be set before notifyItemChanged, so the rebind picks the
                        // add layout for this slot.
                        contact.isEmpty = true
                        removeEntryFromDB(contact)
                        notifyItemChanged(position)
                        // Sorting on !isEmpty puts false before true. The sort is stable, so
                        // filled contacts keep their order. For example, [Ann, Bob, Cy] with Bob
                        // removed becomes [Bob(empty), Ann, Cy].
                        if (items.size > 1) {
                            // Empty slots are ordered before filled contacts
                            items.sortWith { contact1: com.norvano.family360.dataModels.ModelEmergencyContact, contact2: com.norvano.family360.dataModels.ModelEmergencyContact ->
                                compareValues(
                                    !contact1.isEmpty,
                                    !contact2.isEmpty
                                )
                            }
                        }
                        // The sort can move any slot, so every row is rebound, not just the
                        // removed one.
                        notifyItemRangeChanged(0, items.size)

                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmergencyContactsVH {

        when (viewType) {
            ADD_CONTACT -> {
                return EmergencyContactsVH(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_add, parent, false)
                )
            }
            else -> {

                return EmergencyContactsVH(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_emergency_contact, parent, false)
                )
            }
        }
    }


    /**
     * The picker gets both the slot model and its index, so the result can be written back to that
     * slot.
     */
    private fun fetchContacts(clickedItemPosition: Int) {
        safetyFragment.pickContact(items[clickedItemPosition], clickedItemPosition)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
