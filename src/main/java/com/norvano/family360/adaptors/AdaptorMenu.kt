/*
 * Draws the menu list, where each row shows a `DataMenuItem` title and taps are routed by the
 * item's numeric code. Codes 0, 1, 4 and 6 navigate through the `MenuFragment`'s nav controller.
 * Code 3 confirms, deletes the signed-in user's data, then opens login and finishes the activity.
 * Code 5 opens the purchases screen, code 10 shows the current circle's info, and any other code
 * opens the circles list. The code-10 row is also drawn in a highlight colour.
 */
package com.norvano.family360.adaptors

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.norvano.family360.R
import com.norvano.family360.dataModels.DataMenuItem
import com.norvano.family360.other.UserValidation
import com.norvano.family360.other.Utils
import com.norvano.family360.ui.activities.LoginActivity
import com.norvano.family360.ui.activities.PremiumPurchases
import com.norvano.family360.ui.fragments.MenuFragment
import com.norvano.family360.ui.fragments.MenuFragmentDirections

/**
 * `activity` is kept so the hosting screen can be finished after a data deletion.
 */
class AdaptorMenu(val context: Context, private val items: List<DataMenuItem>, private val menuFragment: MenuFragment, val activity: FragmentActivity) : RecyclerView.Adapter<AdaptorMenu.MenuAdaptorViewHolder>() {

    override fun onBindViewHolder(holder: MenuAdaptorViewHolder, position: Int) {



        val settingLabel = holder.itemView.findViewById<TextView>(R.id.settingLabel)
        settingLabel.text = items[position].title
        // On its first bind, each label stores its original text colours in its tag, and only
        // while the tag is null. Because views are recycled, a label once painted in the highlight
        // colour needs this saved value to go back to normal.
        if (settingLabel.tag == null) settingLabel.tag = settingLabel.textColors
        // code 10 is the current circle info entry
        if (items[position].code == 10) {
            // Only code 10 gets the highlight colour; other rows get their original colour back.
            settingLabel.setTextColor(holder.itemView.context.resources.getColor(R.color.darkAppColor))
        } else {
            settingLabel.setTextColor(settingLabel.tag as ColorStateList)
        }

        // One listener is built per bind; it reads `items[position]` when tapped to choose the
        // action.
        val clickListener = View.OnClickListener {

            // dispatch on the menu item code
            when (items[position].code) {

                1 -> {
                    // The currently selected circle is passed as the argument to the circle
                    // settings destination.
                    val navigate = MenuFragmentDirections.actionMenuFragmentToCircleSettings(Utils.currentSelectedCircle())
                    menuFragment.findNavController().navigate(navigate)
                }

                0 -> {
                    menuFragment.findNavController().navigate(R.id.action_menuFragment_to_profileSettingsFragment)
                }

                3 -> {
                    // With no signed-in Firebase user, tapping this row does nothing.
                    val uid = FirebaseAuth.getInstance().currentUser?.uid
                    if (uid != null) {

                        // The alert's callback gets true only when the user confirms; any other
                        // answer leaves the data untouched.
                        UserValidation.showAlert(holder.itemView.context, holder.itemView.context.getString(R.string.delete_all_data), holder.itemView.context.getString(R.string.delete_data_confirmation), holder.itemView.context.getString(R.string.confirm), true) { isDeleteNow ->
                            if (isDeleteNow)
                                // Once deletion completes, login is opened and the hosting
                                // activity is finished, so Back cannot return to this menu.
                                UserValidation.deleteUserData(uid) {
                                    holder.itemView.context.startActivity(Intent(holder.itemView.context, LoginActivity::class.java))
                                    activity.finish()
                                }
                        }
                    }

                }

                5 -> {
                    holder.itemView.context.startActivity(Intent(holder.itemView.context, PremiumPurchases::class.java))
                }

                6 -> {
                    menuFragment.findNavController().navigate(R.id.action_menuFragment_to_helpAndSupportFragment)
                }

                4 -> {
                    menuFragment.findNavController().navigate(R.id.action_menuFragment_to_generalSettingsFragment)
                }

                10 -> {
                    Utils.showCircleInfo(holder.itemView.context, Utils.currentSelectedCircle())
                }

                else -> {
                    // Any code without its own branch, for example 2, lands here and opens the
                    // circles list.
                    menuFragment.findNavController().navigate(R.id.action_menuFragment_to_circlesListFragment)
                }
            }
        }

        // Both the content area and the action icon share the listener, so a tap on either does
        // the same thing.
        holder.itemView.findViewById<ConstraintLayout>(R.id.contentView).setOnClickListener(clickListener)
        holder.itemView.findViewById<AppCompatImageView>(R.id.actionIcon).setOnClickListener(clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuAdaptorViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_menu_fragment_recycler_view, parent, false)
        return MenuAdaptorViewHolder(view)
    }

    inner class MenuAdaptorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount(): Int {
        return items.size
    }

}
