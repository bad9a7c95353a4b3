package com.norvano.family360.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvano.family360.R
import com.norvano.family360.adaptors.AdapterEmergencyContacts
import com.norvano.family360.dataModels.ModelEmergencyContact
import com.norvano.family360.databinding.SafetyBinding
import com.norvano.family360.other.SafetyUtils
import com.norvano.family360.other.Utils
import com.norvano.family360.repository.apiClient.Presenter
import com.norvano.family360.repository.apiClient.References

/**
 * The safety tab: the help message that an emergency alert sends, "watch over me", the emergency
 * alert and up to MAX_CONTACTS emergency contacts picked from the phone's contacts (free slots
 * first, as AdapterEmergencyContacts sorts them).
 */
@Suppress("DEPRECATION")
class SafetyFragment : Fragment() {
    private lateinit var binding: SafetyBinding
    private val contacts = mutableListOf<ModelEmergencyContact>()
    private lateinit var adapter: AdapterEmergencyContacts
    private var pickedPosition = 0
    private var pendingContact: ModelEmergencyContact? = null

    companion object {
        private const val MAX_CONTACTS = 3
        private const val PICK_CONTACT = 65
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SafetyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.helpMessageText.text = SafetyUtils.getHelpMessage(requireContext())
        binding.editHelpMessage.setOnClickListener { editHelpMessage() }
        binding.watchOverMe.setOnClickListener {
            findNavController().navigate(R.id.action_safetyFragment_to_watchOverMeFormFragment)
        }
        binding.sendEmergencyAlert.setOnClickListener { SafetyUtils.sendSOS(requireActivity()) }

        adapter = AdapterEmergencyContacts(requireContext(), contacts, this)
        binding.emergencyContactsRv.layoutManager = LinearLayoutManager(requireContext())
        binding.emergencyContactsRv.adapter = adapter
        Presenter.taskForGETListRequest(
            References.getUrl(References.getEmergencyContacts(Utils.getUid())), ModelEmergencyContact::class.java
        ) { saved, _ ->
            contacts.clear()
            repeat(MAX_CONTACTS - saved.size) { contacts.add(ModelEmergencyContact(isEmpty = true)) }
            contacts.addAll(saved.take(MAX_CONTACTS))
            pendingContact?.let { pending ->
                val slot = contacts.indexOfFirst { it.isEmpty }
                if (slot >= 0 && saved.none { it.uid == pending.uid }) contacts[slot] = pending
                pendingContact = null
                contacts.sortBy { !it.isEmpty }
            }
            adapter.notifyDataSetChanged()
        }
    }

    private fun editHelpMessage() {
        val input = EditText(requireContext())
        input.setText(binding.helpMessageText.text)
        AlertDialog.Builder(requireContext()).setTitle(R.string.help_message).setView(input)
            .setPositiveButton(R.string.okay) { _, _ ->
                val message = input.text.toString().trim()
                if (message.isNotEmpty()) {
                    SafetyUtils.setHelpMessage(message)
                    binding.helpMessageText.text = message
                }
            }
            .setNegativeButton(R.string.cancel, null).show()
    }

    /** Opens the phone's contact picker for the free slot at position. */
    fun pickContact(item: ModelEmergencyContact, position: Int) {
        pickedPosition = position
        startActivityForResult(Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), PICK_CONTACT)
    }

    /**
     * The picked phone number and its contact's name are saved under a new key and, once stored,
     * fill the slot, or the first free one; before the list has loaded they wait for it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != PICK_CONTACT || resultCode != Activity.RESULT_OK) return
        val uri = data?.data ?: return
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER
        )
        val contact = requireContext().contentResolver.query(uri, projection, null, null, null)?.use {
            if (it.moveToFirst()) ModelEmergencyContact(it.getString(0), it.getString(1), Utils.getUniqueId()) else null
        } ?: return
        Presenter.taskForSETRequest(
            References.getUrl(References.getEmergencyContacts(Utils.getUid()) + "/" + contact.uid), contact
        ) { success, _ ->
            if (!success) {
                context?.let { Toast.makeText(it, R.string.something_went_wrong, Toast.LENGTH_SHORT).show() }
                return@taskForSETRequest
            }
            val slot = pickedPosition.takeIf { contacts.getOrNull(it)?.isEmpty == true } ?: contacts.indexOfFirst { it.isEmpty }
            if (slot < 0) {
                pendingContact = contact
                return@taskForSETRequest
            }
            contacts[slot] = contact
            contacts.sortBy { !it.isEmpty }
            adapter.notifyDataSetChanged()
        }
    }
}
