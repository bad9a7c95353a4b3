package com.norvano.family360.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.norvano.family360.R
import com.norvano.family360.adaptors.MessagesListAdaptor
import com.norvano.family360.dataModels.ChatMessage
import com.norvano.family360.dataModels.ModelChatMember
import com.norvano.family360.dataModels.ModelLocation
import com.norvano.family360.databinding.FragmentChatBinding
import com.norvano.family360.other.Utils
import com.norvano.family360.repository.apiClient.Presenter
import com.norvano.family360.repository.apiClient.References

/**
 * The conversations of the selected circle (MessagesListAdaptor): the circle's chat, then one with
 * each other member, each with its last message and unread count, kept live while shown.
 */
class ChatFragment : Fragment(R.layout.fragment_chat) {

    private val listeners = HashMap<Query, ValueEventListener>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentChatBinding.bind(view)
        binding.back.setOnClickListener { findNavController().navigateUp() }
        binding.addMembers.setOnClickListener { Utils.showCircleInfo(requireContext()) }
        val adaptor = MessagesListAdaptor(requireActivity())
        binding.gridView.adapter = adaptor
        binding.gridView.emptyView = binding.emptyView
        val circle = Utils.currentSelectedCircle() ?: return
        val circleName = Utils.getStringValue("currentSelectedCircleName", null) ?: getString(R.string.my_circle)
        binding.circleNameInToolbar.text = circleName
        Presenter.taskForGETListRequest(References.getUrl(References.listPopulateMemberList(circle)), ModelLocation::class.java) { members, _ ->
            val rows = arrayListOf(ModelChatMember(circleName, circle, null, isAGroup = true))
            members.filter { it.uid != null && it.uid != Utils.getUid() }
                .forEach { rows.add(ModelChatMember(it.userName, it.uid, it.userImageUrl)) }
            for (row in rows) watch(row, adaptor)
            adaptor.setList(rows)
        }
    }

    private fun watch(row: ModelChatMember, adaptor: MessagesListAdaptor) {
        val me = Utils.getUid()
        val last = References.getUrl("chats/$me/${row.memberUid}").limitToLast(1)
        listeners[last] = Presenter.getContinuousSnapshot(last) { snapshot ->
            row.lastCompleteMessage = snapshot?.children?.lastOrNull()
                ?.let { Gson().fromJson(Gson().toJson(it.value), ChatMessage::class.java) }
            row.lastMessage = row.lastCompleteMessage?.text
            adaptor.notifyDataSetChanged()
        }
        val unread = References.getUrl(References.individualUnreadMessages(me, row.memberUid!!))
        listeners[unread] = Presenter.getChildrenCount(unread) { count ->
            row.unreadMessages = count ?: 0
            adaptor.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        for ((query, listener) in listeners) query.removeEventListener(listener)
        listeners.clear()
    }
}
