/*
 * The profile settings screen, and the extension that gives any Fragment its runtime class's simple name.
 */
package com.norvano.family360.ui.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.UserProfileChangeRequest
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.soundcloud.android.crop.Crop
import com.norvano.family360.R
import com.norvano.family360.adaptors.CircleNamesInProfileAdaptor
import com.norvano.family360.dataModels.ModelGroup
import com.norvano.family360.other.UserValidation
import com.norvano.family360.repository.apiClient.Presenter
import com.norvano.family360.repository.apiClient.References
import com.norvano.family360.ui.viewModels.EditProfileViewModel
import com.norvano.family360.ui.viewModels.UpdateDPUIState

import de.hdodenhof.circleimageview.CircleImageView

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect

import java.io.File
import java.io.IOException
import java.util.ArrayList

class ProfileSettingsFragment : Fragment(R.layout.fragment_profile_settings), MainActivity.OnBackPressed {

    private val args by navArgs<ProfileSettingsFragmentArgs>()

    var adapter: CircleNamesInProfileAdaptor? = null
    var circleNames: ArrayList<ModelGroup> = ArrayList()

    val viewModel: EditProfileViewModel by viewModels()

    var imageUploadInProgress = false
    var ref: DatabaseReference? = null
    var reference: DatabaseReference? = null
    var listener: ValueEventListener? = null
    var snackbar: Snackbar? = null
    private var dpUploadJob: Job? = null

    private fun beginCrop(source: Uri) {
        // The crop output is always the same cache file named "cropped", so each crop overwrites
        // the previous one.
        val destination = Uri.fromFile(File(requireActivity().cacheDir, "cropped"))
        Crop.of(source, destination).asSquare().start(requireActivity(), this)
    }

    @SuppressLint("SetTextI18n")
    private fun checkIfFeasible() {
        if (imageUploadInProgress) {
            UserValidation.showAlert(
                requireContext(),
                "Cancel upload?",
                "Image upload is in progress, do you want to quit?",
                getString(R.string.yes),
                true,
                getString(R.string.no)
            ) { value ->
                if (value)
                    findNavController().navigate(R.id.action_profileSettingsFragment_to_menuFragment)
            }
        } else
            findNavController().navigate(R.id.action_profileSettingsFragment_to_menuFragment)
    }

    /**
     * Crop returns RESULT_OK with the cropped file's Uri, or Crop.RESULT_ERROR with an error in
     * the intent. The spinner is hidden unless an upload starts; a cancelled crop only hides it.
     */
    private fun handleCrop(resultCode: Int, result: Intent?) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                try {
                    // The bitmap is read from the cropped file before the preview is set. If
                    // reading throws IOException, the preview and upload are both skipped, the
                    // spinner is hidden and a retry message shown.
                    val bitmap = MediaStore.Images.Media.getBitmap(
                        requireContext().contentResolver,
                        Crop.getOutput(result)
                    )
                    requireView().findViewById<CircleImageView>(R.id.userImage).setImageURI(Crop.getOutput(result))
                    initiateDPUpload(bitmap)
                } catch (e: IOException) {
                    e.printStackTrace()
                    requireView().findViewById<ProgressBar>(R.id.loadingImage).visibility = View.GONE
                    Toast.makeText(requireContext(), getString(R.string.try_again), Toast.LENGTH_SHORT).show()
                }
            }
            Crop.RESULT_ERROR -> {
                requireView().findViewById<ProgressBar>(R.id.loadingImage).visibility = View.GONE
                Toast.makeText(requireContext(), Crop.getError(result).message, Toast.LENGTH_SHORT).show()
            }
            else -> requireView().findViewById<ProgressBar>(R.id.loadingImage).visibility = View.GONE
        }
    }

    private fun initiateDPUpload(bitmap: Bitmap) {
        Log.e(this.name(), "The initiate DP upload method called")
        viewModel.uploadDp(bitmap)
        // Each call cancels the collector of the previous upload before launching a new one on
        // updateDPUIState, so every state is handled once.
        dpUploadJob?.cancel()
        dpUploadJob = lifecycleScope.launchWhenStarted {
            viewModel.updateDPUIState.collect { state ->
                Log.e(this@ProfileSettingsFragment.name(), state.toString())
                when(state) {
                    // On success the indefinite "uploading" snackbar and the spinner are both
                    // cleared, and back navigation no longer asks for confirmation.
                    UpdateDPUIState.Success -> {
                        imageUploadInProgress = false
                        if (snackbar != null && snackbar!!.isShown) snackbar!!.dismiss()
                        requireView().findViewById<ProgressBar>(R.id.loadingImage).visibility = View.GONE
                    }
                    // The snackbar is indefinite, so it stays until Success, Error or onStop
                    // dismisses it. The Error branch also hides the spinner.
                    UpdateDPUIState.Loading -> {
                        imageUploadInProgress = true
                        requireView().findViewById<ProgressBar>(R.id.loadingImage).visibility =
                            View.VISIBLE
                        snackbar?.dismiss()
                        snackbar = Snackbar.make(
                            requireView().findViewById<ConstraintLayout>(R.id.rl),
                            getString(R.string.uploading_image),
                            Snackbar.LENGTH_INDEFINITE
                        )
                        snackbar?.show()
                    }
                    is UpdateDPUIState.Error -> {
                        imageUploadInProgress = false
                        if (snackbar != null && snackbar!!.isShown) snackbar!!.dismiss()
                        requireView().findViewById<ProgressBar>(R.id.loadingImage).visibility = View.GONE
                        Toast.makeText(requireContext(), state.message, Toast.LENGTH_LONG).show()
                    }
                    else -> {}
                }
            }
        }
    }

    @SuppressLint("InflateParams")
    private fun openEditDisplayNameDialog(activity: Activity) {
        var userDisplayName = FirebaseAuth.getInstance().currentUser?.displayName
        if (userDisplayName == null)
            userDisplayName = resources.getString(R.string.na)
        val builder: AlertDialog.Builder
        val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_box, null)
        val displayName = dialogView.findViewById<EditText>(R.id.dialog_enter_circle_name)
        builder = MaterialAlertDialogBuilder(requireContext())
        builder.setView(dialogView)
        builder.setTitle(getString(R.string.enter_name))

        displayName.setText(userDisplayName)
        builder.setCancelable(false)
            .setPositiveButton(getString(R.string.save)) { _, _ ->
                val userName = displayName.text.toString()
                // Names of two characters or fewer are rejected, so the minimum is three.
                if (userName.length > 2)
                    updateFirebaseName(userName)
                else
                    Toast.makeText(requireContext(), getString(R.string.minimum_three), Toast.LENGTH_SHORT).show()
            }
        builder.setNegativeButton(getString(R.string.cancel)) { dialog, _ -> dialog.cancel() }
        builder.show()
    }

    private fun popupContactEditDialog() {
        val builder: AlertDialog.Builder
        // The dialog is only built when a user is signed in. The snackbar asking for a contact
        // number below is shown either way.
        FirebaseAuth.getInstance().uid?.let { uid ->
            val contactRef =
                FirebaseDatabase.getInstance().reference.child("contactsDictionary").child(uid)
            val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_box, null)
            val displayNumber = dialogView.findViewById<EditText>(R.id.dialog_enter_circle_name)
            builder = MaterialAlertDialogBuilder(requireContext())
            builder.setView(dialogView)
            builder.setTitle(getString(R.string.contact_number))
            displayNumber.hint = getString(R.string.type_contact)
            builder.setCancelable(false)
                .setPositiveButton(getString(R.string.save)) { _, _ ->
                    val userNumber = displayNumber.text.toString()
                    if (viewModel.isValidNumber(userNumber))
                        // Writes the number straight under contactsDictionary/<uid>. A failed
                        // write asks the user to try again.
                        contactRef.setValue(userNumber).addOnSuccessListener {
                            Toast.makeText(requireContext(), getString(R.string.contact_updated), Toast.LENGTH_SHORT).show()
                            requireView().findViewById<TextView>(R.id.displayContactNumber)?.text = userNumber

                        }.addOnFailureListener {
                            context?.let { Toast.makeText(it, getString(R.string.try_again), Toast.LENGTH_SHORT).show() }
                        }
                    else
                        Toast.makeText(requireContext(), getString(R.string.enter_valid_number), Toast.LENGTH_SHORT).show()
                }
            builder.setNegativeButton(getString(R.string.cancel)) { dialog, _ -> dialog.cancel() }
            builder.show()
        }
        Snackbar.make(requireView().findViewById<ConstraintLayout>(R.id.rl),
            getString(R.string.provide_contact_number), Snackbar.LENGTH_LONG).show()
    }

    /**
     * Only the auth display name changes. Views are refreshed from the auth user after the update
     * succeeds.
     */
    private fun updateFirebaseName(userName: String) {
        val userNameRequest = UserProfileChangeRequest.Builder()
            .setDisplayName(userName).build()
        FirebaseAuth.getInstance().currentUser?.updateProfile(userNameRequest)
            ?.addOnSuccessListener {
                userInfoAndSetViews()
            }
    }

    /**
     * Email, photo and contact number are filled only for a signed-in user. The display name and
     * its edit button are set up in every case, with the name falling back to R.string.na.
     */
    private fun userInfoAndSetViews() {
        FirebaseAuth.getInstance().uid?.let { uid ->
            requireView().findViewById<TextView>(R.id.displayEmail).text =
                FirebaseAuth.getInstance().currentUser?.email

            var photoUrl = ""
            if (FirebaseAuth.getInstance().currentUser != null)
                if (FirebaseAuth.getInstance().currentUser?.photoUrl != null) {
                    photoUrl = FirebaseAuth.getInstance().currentUser?.photoUrl.toString()
                    Glide.with(this).load(photoUrl)
                        .apply(
                            RequestOptions.circleCropTransform()
                                .error(R.drawable.logo_with_background)
                        )
                        .into(requireView().findViewById<CircleImageView>(R.id.userImage))
                }
            Presenter.taskForGETListRequest(References.getUrl(References.groupsOwnedByUsers(uid)), ModelGroup::class.java) { groups, _ ->
                circleNames.clear()
                circleNames.addAll(groups)
                adapter?.notifyDataSetChanged()
            }
            // The contact number is fetched asynchronously. The edit button is wired only when the
            // response arrives, starting from an empty string when no number is stored.
            Presenter.taskForGETRequest(
                References.getUrl(
                    References.contactInfo(
                        uid
                    )
                ), String::class.java
            ) { data, _ ->
                if (view == null) return@taskForGETRequest
                if (data != null) {
                    requireView().findViewById<TextView>(R.id.displayContactNumber)?.text = data
                    setupEditContact(data, uid)
                } else
                    setupEditContact("", uid)
            }
        }
        requireView().findViewById<TextView>(R.id.displayName).text =
            FirebaseAuth.getInstance().currentUser?.displayName
                ?: resources.getString(R.string.na)
        requireView().findViewById<TextView>(R.id.editDisplayName).setOnClickListener {
            openEditDisplayNameDialog(requireActivity())
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A picked image is passed on to cropping only when the pick succeeded and returned a Uri.
        // Crop results go to handleCrop whatever their code. Any other result, including a
        // cancelled pick, only hides the spinner shown when picking started.
        if (requestCode == Crop.REQUEST_PICK && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                data.data?.let { beginCrop(it) }
            }
        } else if (requestCode == Crop.REQUEST_CROP)
            handleCrop(resultCode, data)
        else
            requireView().findViewById<ProgressBar>(R.id.loadingImage).visibility = View.GONE
    }

    override fun onStop() {
        super.onStop()
        // The snackbar and spinner are cleared when the fragment stops. imageUploadInProgress is
        // left as it was.
        if (snackbar != null && snackbar!!.isShown) snackbar!!.dismiss()
        requireView().findViewById<ProgressBar>(R.id.loadingImage).visibility = View.GONE

    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ProgressBar>(R.id.loadingImage).visibility = View.GONE

        adapter = CircleNamesInProfileAdaptor(circleNames)
        requireView().findViewById<RecyclerView>(R.id.circlesList).adapter = adapter
        userInfoAndSetViews()

        requireView().findViewById<ImageView>(R.id.back).setOnClickListener { checkIfFeasible() }
        requireView().findViewById<CircleImageView>(R.id.userImage).setOnClickListener {
            // The spinner is shown before the picker returns; onActivityResult or handleCrop is
            // expected to hide it or hand it over to the upload state.
            Crop.pickImage(requireActivity(), this)
            requireView().findViewById<ProgressBar>(R.id.loadingImage).visibility = View.VISIBLE
        }
        requireView().findViewById<TextView>(R.id.editDisplayPicture).setOnClickListener {
            Crop.pickImage(requireActivity(), this)
            requireView().findViewById<ProgressBar>(R.id.loadingImage).visibility = View.VISIBLE
        }
        // When opened with editContact set, the contact dialog opens at once on view creation.
        if (args.editContact) popupContactEditDialog()
    }

    private fun setupEditContact(num: String, uid: String) {
        requireView().findViewById<TextView>(R.id.editContactNumber)?.setOnClickListener {
            val builder: AlertDialog.Builder
            val dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_box, null)
            val numberField = dialogView.findViewById<EditText>(R.id.dialog_enter_circle_name)
            builder = MaterialAlertDialogBuilder(requireContext())
            builder.setView(dialogView)
            builder.setTitle(getString(R.string.contact_number))
            numberField.setText(num)
            builder.setCancelable(false)
                .setPositiveButton(getString(R.string.save)) { _, _ ->
                    val number = numberField.text.toString()
                    if (viewModel.isValidNumber(number)) {
                        // Saving goes through the view model's cloud update, unlike
                        // popupContactEditDialog, which writes to the database directly. A false
                        // result asks the user to try again.
                        viewModel.updateContactInfoInCloud(uid, number) { value ->
                            if (value) {
                                Toast.makeText(requireContext(), getString(R.string.contact_updated), Toast.LENGTH_SHORT).show()
                                requireView().findViewById<TextView>(R.id.displayContactNumber)?.text = number
                            } else
                                Toast.makeText(requireContext(), getString(R.string.try_again), Toast.LENGTH_SHORT).show()
                        }
                    } else
                        Toast.makeText(requireContext(), getString(R.string.enter_valid_number), Toast.LENGTH_SHORT).show()
                }
            builder.setNegativeButton(getString(R.string.cancel)) { dialog, _ -> dialog.cancel() }
            builder.show()
        }
    }

    override fun onBackPressed() {
        checkIfFeasible()
    }
}

fun Fragment.name() : String {
    return this.javaClass.simpleName
}
