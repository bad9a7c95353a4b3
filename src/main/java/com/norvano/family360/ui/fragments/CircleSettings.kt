package com.norvano.family360.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.EditText
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.norvano.family360.R
import com.norvano.family360.dataModels.ModelGroup
import com.norvano.family360.databinding.FragmentSelectedCircleSettingsBinding
import com.norvano.family360.other.CircleSettingUtils
import com.norvano.family360.other.Refresher
import com.norvano.family360.other.UserValidation
import com.norvano.family360.other.Utils
import com.norvano.family360.repository.apiClient.Presenter
import com.norvano.family360.repository.apiClient.References
import com.norvano.family360.ui.activities.CreateOrJoinCircle
import com.norvano.family360.ui.activities.MainActivity

/**
 * Settings of one circle: its name (the admin or any member renames it), code, creator, admin,
 * whether this user shares location with it, and, for the admin, removing members, changing the
 * admin and deleting the circle; any member can leave. blinkView draws attention to the sharing
 * switch (the help screen's "location sharing is off" fix).
 */
class CircleSettings : Fragment(R.layout.fragment_selected_circle_settings) {

    private val args: CircleSettingsArgs by navArgs()
    private lateinit var binding: FragmentSelectedCircleSettingsBinding
    private var circle: ModelGroup? = null
    private var reference: DatabaseReference? = null
    private var listener: ValueEventListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentSelectedCircleSettingsBinding.bind(view)
        binding.back.setOnClickListener { findNavController().popBackStack() }
        val circleId = args.circleId
        if (circleId == null) {
            Toast.makeText(requireContext(), R.string.join_add_a_circle_first, Toast.LENGTH_SHORT).show()
            return
        }
        reference = References.getUrl(References.circleInfo(circleId))
        listener = Presenter.taskForContinuousData(reference!!, ModelGroup::class.java) { group, _ ->
            if (group != null && isAdded) showCircle(circleId, group)
        }
        binding.editCircleName.setOnClickListener { openRenameDialog(circleId) }
        binding.editCircleCode.setOnClickListener { newCode(circleId) }
        binding.editCircleAdminName.setOnClickListener { openMembersList(circleId, "UPDATE_ADMIN_ROLE") }
        binding.removeMembers.setOnClickListener { openMembersList(circleId, "REMOVE_MEMBERS_FROM_CIRCLE") }
        binding.removeMembersShowList.setOnClickListener { openMembersList(circleId, "REMOVE_MEMBERS_FROM_CIRCLE") }
        binding.leaveCircle.setOnClickListener { confirm(getString(R.string.leave_circle)) { leaveCircle(circleId) } }
        binding.deleteCircle.setOnClickListener { confirm(getString(R.string.delete_circle)) { deleteCircle(circleId) } }
        binding.toggleButton.isChecked = Utils.getIsAMemberOfCirclesList(Utils.getUid())?.contains(circleId) == true
        binding.toggleButton.setOnClickListener { setLocationSharing(circleId, binding.toggleButton.isChecked) }
        if (args.blinkView) binding.toggleButton.startAnimation(AlphaAnimation(1f, 0.2f).apply {
            duration = 400
            repeatMode = Animation.REVERSE
            repeatCount = 5
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listener?.let { reference?.removeEventListener(it) }
    }

    private fun showCircle(circleId: String, group: ModelGroup) {
        circle = group
        binding.displayCircleName.text = group.groupName
        binding.displayCircleName2.text = group.groupName
        binding.displayCircleCode.text = group.groupCode
        binding.displayCreatedBy.text = group.creatorName ?: getString(R.string.na)
        (group.dateCreated?.get("timeStamp") as? Long)?.let { binding.displayCreatedOn.text = Utils.setTime(it) }
        binding.displayCircleAdminName.text = group.groupOwner ?: getString(R.string.na)
        val isAdmin = group.adminUid == Utils.getUid()
        binding.group.visibility = if (isAdmin) View.VISIBLE else View.GONE
        binding.editCircleAdminName.visibility = if (isAdmin) View.VISIBLE else View.GONE
        binding.editCircleCode.visibility = if (isAdmin) View.VISIBLE else View.GONE
        if (circleId == Utils.currentSelectedCircle() && group.groupName != null)
            Utils.saveSelectedCircleToPrefs(group.groupName!!, circleId)
    }

    private fun openMembersList(circleId: String, action: String) {
        findNavController().navigate(
            R.id.action_circleSettings_to_membersInCircleListFragment,
            bundleOf("circleId" to circleId, "actionType" to action, "adminUid" to circle?.adminUid)
        )
    }

    /** The same rule as naming a new circle: 3 to 30 characters, the database's forbidden characters as "-". */
    private fun openRenameDialog(circleId: String) {
        val dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_box, null)
        val nameField = dialogView.findViewById<EditText>(R.id.dialog_enter_circle_name)
        nameField.setText(circle?.groupName)
        MaterialAlertDialogBuilder(requireContext()).setView(dialogView).setTitle(R.string.circle_name)
            .setPositiveButton(R.string.save) { _, _ ->
                val name = nameField.text.toString()
                if (name.length in 3..30) rename(circleId, name.replace(Regex("[.#$\\[\\]/\\\\]"), "-"))
                else Toast.makeText(requireContext(), R.string.enter_larger_name, Toast.LENGTH_SHORT).show()
            }
            .setNegativeButton(R.string.cancel, null).show()
    }

    /** The name is kept in the circle's info and in every member's copy of the circle. */
    private fun rename(circleId: String, name: String) {
        val updates = HashMap<String, Any?>()
        updates["${References.circleInfo(circleId)}/groupName"] = name
        circle?.groupMembersUID?.forEach { updates["${References.groupsOwnedByUsers(it)}/$circleId/groupName"] = name }
        Presenter.taskForUPDATERequest(References.baseRef(), updates) { success, _ ->
            if (!success) context?.let { Toast.makeText(it, R.string.try_again, Toast.LENGTH_SHORT).show() }
            else if (circleId == Utils.currentSelectedCircle()) {
                Utils.saveSelectedCircleToPrefs(name, circleId)
                (activity as? MainActivity)?.views?.setCircleTitle()
            }
        }
    }

    /** A new join code: circleMap/<new code> leads to the circle, the old code no longer does; the listener shows it. */
    private fun newCode(circleId: String) {
        Utils.generateCodeForCircle { code ->
            val updates = hashMapOf<String, Any?>("${References.circleInfo(circleId)}/groupCode" to code, "circleMap/$code" to circleId)
            circle?.groupCode?.let { updates["circleMap/$it"] = null }
            Presenter.taskForUPDATERequest(References.baseRef(), updates) { success, _ ->
                if (!success) context?.let { Toast.makeText(it, R.string.try_again, Toast.LENGTH_SHORT).show() }
            }
        }
    }

    /**
     * Location goes to the circles in UsersInfo/<uid>/isAMemberOfCircles; a circle the user stops
     * sharing with moves to unsharingLocationCirclesList, and the member's row says so.
     */
    private fun setLocationSharing(circleId: String, share: Boolean) {
        val uid = Utils.getUid()
        Presenter.taskForGETFreshListRequest(References.getUrl(References.getIsAMemberOfCircles(uid)), String::class.java) { circles, error ->
            if (error != null && error != "noDataExists") {
                if (isAdded) binding.toggleButton.isChecked = !share
                return@taskForGETFreshListRequest
            }
            circles.remove(circleId)
            if (share) circles.add(circleId)
            val updates = HashMap<String, Any?>()
            updates[References.getIsAMemberOfCircles(uid)] = circles
            updates["${References.usersInfo(uid)}/unsharingLocationCirclesList/$circleId"] = if (share) null else circleId
            updates["${References.listPopulateMemberList(circleId)}/$uid/sharingLocation"] = share
            Presenter.taskForUPDATERequest(References.baseRef(), updates) { success, _ ->
                Refresher.refreshIsAMemberOfCirclesList(uid)
                if (!success && isAdded) binding.toggleButton.isChecked = !share
            }
        }
    }

    private fun confirm(title: String, action: () -> Unit) {
        UserValidation.showAlert(requireContext(), title, getString(R.string.are_you_sure), getString(R.string.confirm), true, getString(R.string.cancel)) {
            if (it) action()
        }
    }

    /**
     * Leaving or deleting the selected circle selects another of the user's circles as the circle
     * switch does. With none left, the selection is cleared and CreateOrJoinCircle replaces the
     * main screen.
     */
    private fun switchAwayFrom(circleId: String) {
        val main = activity as? MainActivity
        if (main != null && circleId == Utils.currentSelectedCircle())
            Presenter.taskForGETListRequest(References.getUrl(References.groupsOwnedByUsers(Utils.getUid())), ModelGroup::class.java) { circles, _ ->
                circles.firstOrNull()?.let { main.views.switchCircle(it) } ?: run {
                    Utils.putStringValue("currentSelectedCircle", null)
                    Utils.putStringValue("currentSelectedCircleName", null)
                    main.startActivity(Intent(main, CreateOrJoinCircle::class.java))
                    main.finish()
                }
            }
    }

    private fun leaveCircle(circleId: String) {
        CircleSettingUtils.removeUserFromCircle(circleId, Utils.getUid(), circle?.adminUid) { _, error ->
            Refresher.refreshIsAMemberOfCirclesList(Utils.getUid())
            if (error == null) switchAwayFrom(circleId)
            if (error != null) context?.let { Toast.makeText(it, R.string.try_again, Toast.LENGTH_SHORT).show() }
            else if (isAdded) findNavController().popBackStack()
        }
    }

    /** Every member is removed as the admin removes one, then the circle and its join code go; the selection moves off it. */
    private fun deleteCircle(circleId: String) {
        val members = circle?.groupMembersUID.orEmpty()
        var left = members.size
        members.forEach { member ->
            CircleSettingUtils.removeUserFromCircle(circleId, member, circle?.adminUid) { _, _ ->
                if (--left == 0) {
                    val updates = hashMapOf<String, Any?>(References.circleInfo(circleId) to null)
                    circle?.groupCode?.let { updates["circleMap/$it"] = null }
                    Presenter.taskForUPDATERequest(References.baseRef(), updates) { _, _ ->
                        Refresher.refreshIsAMemberOfCirclesList(Utils.getUid())
                        switchAwayFrom(circleId)
                        if (isAdded) findNavController().popBackStack()
                    }
                }
            }
        }
    }
}
