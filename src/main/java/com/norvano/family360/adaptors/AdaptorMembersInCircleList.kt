/*
 * Shows a circle's members as rows, each with a name, a user image and one action button. The
 * `action` argument picks what that button does: hand the circle's admin role to the member, or
 * remove them from the circle. The admin update sends an update request to the circle's info URL
 * and pops back to the previous screen on success. Removal first asks for confirmation, then shows
 * a blocking progress dialog while `CircleSettingUtils.removeUserFromCircle` runs, and passes the
 * returned reference to the fragment. Both actions need a non-null `circleId`.
 */
package com.norvano.family360.adaptors

import android.app.ProgressDialog
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.norvano.family360.R
import com.norvano.family360.dataModels.ModelLocation
import com.norvano.family360.other.CircleMapUtils
import com.norvano.family360.other.CircleSettingUtils
import com.norvano.family360.other.Refresher
import com.norvano.family360.other.Utils
import com.norvano.family360.repository.apiClient.Presenter
import com.norvano.family360.repository.apiClient.References
import com.norvano.family360.ui.fragments.MembersInCircleListFragment

class AdaptorMembersInCircleList(val context: Context, private var items: MutableList<ModelLocation>, private val fragment: MembersInCircleListFragment, val action: String = "UPDATE_ADMIN_ROLE", val circleId: String?) : RecyclerView.Adapter<AdaptorMembersInCircleList.ViewHolder>() {

    /**
     * Swaps in the new list and redraws every row with `notifyDataSetChanged`, so no per-item
     * change animations run.
     */
    fun setList(list: MutableList<ModelLocation>) {
        items.clear()
        items = list
        notifyDataSetChanged()
    }

    /**
     * The click handlers set up below capture `item` as it is at bind time, so a tap acts on the
     * member shown when the row was last bound.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        if (item != null)
            item.userName?.let {
                Log.e("Adaptor", it)
            }
        holder.itemView.findViewById<TextView>(R.id.displayName).text = item?.userName

        // Any `action` value other than "UPDATE_ADMIN_ROLE" gives the row a Remove button instead;
        // when `action` is not passed, the default is the admin update.
        if (action == "UPDATE_ADMIN_ROLE") {
            holder.itemView.findViewById<TextView>(R.id.actionText).text = holder.itemView.context.getString(R.string.update_)
            holder.itemView.findViewById<TextView>(R.id.actionText).setOnClickListener {
                if (item?.uid != null) {

                    val json = HashMap<String, Any?>()
                    // The name, uid and circle id are all required; if any is null, the row shows
                    // the connection error snackbar and sends no request.
                    if (item.uid != null && item.userName != null && circleId != null) {
                        fragment.showSnackBar(true, holder.itemView.context.getString(R.string.changing_circle_admin))
                        // The payload sets the member's name as `groupOwner` and their uid as
                        // `adminUid`.
                        json["groupOwner"] = item.userName
                        json["adminUid"] = item.uid

                        // The callback's status decides the outcome: true closes this screen via
                        // the back stack, false shows the connection error snackbar.
                        Presenter.taskForUPDATERequest(References.getUrl(References.circleInfo(circleId)), json) { status, _ ->
                            if (status) {
                                fragment.findNavController().popBackStack()
                            } else {
                                fragment.showSnackBar(false, holder.itemView.context.getString(R.string.unable_to_connect))
                            }
                        }
                    } else
                        fragment.showSnackBar(false, holder.itemView.context.getString(R.string.unable_to_connect))
                }
            }
        } else {
            holder.itemView.findViewById<TextView>(R.id.actionText).text = holder.itemView.context.getString(R.string.remove)
            holder.itemView.findViewById<TextView>(R.id.actionText).setOnClickListener {
                if (item != null) {
                    showRemoveMemberConfirmation(item, holder.itemView.context, holder.adapterPosition)
                }
            }
        }
        // Once the image loader calls back, the row is asked to rebind; the empty catch swallows
        // any exception from that request.
        CircleMapUtils.loadUserImage(item?.userImageUrl, item?.uid, holder.itemView.findViewById<ImageView>(R.id.displayImage),
                {
                    try {
                        notifyItemChanged(holder.adapterPosition)
                    } catch (e: Exception) {
                    }
                })
    }

    /**
     * The row is inflated with attachToRoot false because RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_member_in_circle, parent, false)
        return ViewHolder(view)
    }

    /**
     * The holder stores no view references, so each bind looks up its views by id.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Choosing "no" only closes the dialog; choosing "yes" starts the removal.
     */
    private fun showRemoveMemberConfirmation(model: ModelLocation, context: Context, position: Int) {

        AlertDialog.Builder(context).setMessage(context.getString(R.string.remove_member))
                .setIcon(android.R.drawable.ic_dialog_alert).setPositiveButton(android.R.string.yes) { _, _ ->

                    val uid = model.uid
                    // The progress text joins the removing label, the member's name and the
                    // from-circle label with single spaces.
                    val progressMessage = context.getString(R.string.removing) + " " + model.userName + " " + context.getString(R.string.from_circle)

                    val progressDialog = ProgressDialog(context)
                    progressDialog.setMessage(progressMessage)
                    progressDialog.show()
                    // The progress dialog cannot be dismissed by the user; only the removal
                    // callback closes it.
                    progressDialog.setCancelable(false)
                    // Whether the removal succeeds or fails, the callback refreshes the current
                    // user's circle membership list; a toast appears only on error.
                    val reference = CircleSettingUtils.removeUserFromCircle(circleId!!, uid, null) { _, error ->
                        progressDialog.dismiss()
                        Refresher.refreshIsAMemberOfCirclesList(Utils.getUid())
                        if (error != null) {
                            Toast.makeText(context, "Failed to remove the member from circle, try again", Toast.LENGTH_SHORT).show()
                        }
                    }
                    fragment.setReferenceListener(reference)

                }.setNegativeButton(android.R.string.no, null).show()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Falls back to the default, so rows have no stable ids.
     */
    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    /**
     * Every row uses the same single view type.
     */
    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }
}
