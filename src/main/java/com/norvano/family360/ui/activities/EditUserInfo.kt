/*
 * Lets a signed-in user edit their display name, contact number and profile photo, then moves on
 * to the permission screen. onCreate fills the fields from the FirebaseAuth user and wires the
 * image and submit taps. Both taps go through checkConnectionAndProceed: a null argument starts
 * image picking, and a number starts the contact update. A picked image goes through Crop (pick
 * result, beginCrop, crop result, handleCrop) and then to initiateDPUpload, which asks the view
 * model to upload it and reacts to its UI state. updatePhotoURL links the upload and the later
 * database write, and Firebase dynamic links are checked on both create and new intents.
 */
package com.norvano.family360.ui.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.UserProfileChangeRequest
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.soundcloud.android.crop.Crop
import com.norvano.family360.R
import com.norvano.family360.databinding.EditUserInfoBinding
import com.norvano.family360.other.SafetyUtils
import com.norvano.family360.other.Utils
import com.norvano.family360.repository.apiClient.Presenter
import com.norvano.family360.repository.apiClient.References
import com.norvano.family360.ui.viewModels.EditProfileViewModel
import com.norvano.family360.ui.viewModels.UpdateDPUIState
import de.hdodenhof.circleimageview.CircleImageView
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import java.io.File
import java.io.IOException

class EditUserInfo : AppCompatActivity() {
    private var connectionListener: ValueEventListener? = null
    var userId: String? = null
    lateinit var binding: EditUserInfoBinding
    lateinit var snackbar: Snackbar
    private var dpUploadJob: Job? = null
    val viewModel by viewModels<EditProfileViewModel>()
    /**
     * Stays true until an upload reports Success. While it is true, updateContactNumber also
     * writes the auth user's current photo URL, when it has one, to the dp path; after a
     * successful upload that path is left alone.
     */
    var updatePhotoURL = true
    /**
     * Points at the Realtime Database .info/connected location; onStop detaches connectionListener
     * from it when one is set.
     */
    private val connectedRef = FirebaseDatabase.getInstance().getReference(".info/connected")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_user_info)
        var currentUser = FirebaseAuth.getInstance().currentUser
        // finish() does not return, so the rest of onCreate still runs; hence the safe calls
        // below, and userId stays null in that case.
        if (currentUser == null)
            finish()
        var number = currentUser?.phoneNumber
        if (currentUser != null && currentUser.uid != null)
            userId = currentUser.uid
        Utils.putValue("FirestoreUser", true)
        var name = currentUser?.displayName
        var imageUri = currentUser?.photoUrl
        if (name != null) {
            binding.userName.setText(name)
        }
        if (imageUri != null)
            Glide.with(binding.userImage.context).load(imageUri).into(binding.userImage)
        if (number != null) {
            binding.number.setText(number)
        }
        // Starts as a LENGTH_LONG snackbar. A Loading state replaces it with an indefinite one,
        // which is dismissed by a successful upload or name update.
        snackbar = Snackbar.make(
            findViewById(R.id.rl),
            getString(R.string.uploading_image),
            Snackbar.LENGTH_LONG
        )
        binding.imageContainer.setOnClickListener {
            checkConnectionAndProceed(null)
        }
        // The overlay is shown before validation, so every early return must call hideProgress to
        // remove it and re-enable submit. For example, the name "Al" (2 characters) fails the
        // 3-character check, and the number "1234" fails the 5-character check.
        binding.submit.setOnClickListener {
            showProgress()
            val enteredName = binding.userName.text.toString()
            val enteredContactNumber = binding.number.text.toString()
            if (enteredName.length < 3) {
                binding.userName.error = getString(R.string.name_must_contain_at_least_)
                hideProgress()
                return@setOnClickListener
            }
            if (enteredContactNumber.length < 5) {
                binding.number.error = getString(R.string.enter_valid_contact_number)
                hideProgress()
                return@setOnClickListener
            }
            // Compared with the name read in onCreate. The name update runs independently of the
            // contact update, so navigation on contact success does not wait for it.
            if (enteredName != name) {
                updateUserName(enteredName)
            }
            checkConnectionAndProceed(enteredContactNumber)
        }
        checkDynamicDeepLink(intent)
    }

    /**
     * The spinner is shown before any result arrives; onActivityResult hides it for every result
     * other than a successful pick or crop.
     */
    private fun changeImage() {

        Crop.pickImage(this)
        binding.loadingImage.visibility = View.VISIBLE
    }

    /**
     * While the overlay is visible, back only hides it. Otherwise a confirmation dialog appears,
     * and only its positive button performs the real back navigation.
     */
    override fun onBackPressed() {

        val progressBar = findViewById<FrameLayout>(R.id.progressBarHolder)
        if (progressBar.visibility == View.VISIBLE) {
            hideProgress()
        } else {


            MaterialAlertDialogBuilder(this)
                .setTitle(getString(R.string.leave_this_page))
                .setMessage(getString(R.string.all_details_will_be_lost))
                .setPositiveButton(android.R.string.yes) { dialog, whichButton -> super.onBackPressed() }
                .setNegativeButton(android.R.string.no, null).show()
        }
    }

    private fun updateUserName(enteredName: String) {
        val mAuth = FirebaseAuth.getInstance()
        val currentUser = mAuth.currentUser
        val profileUpdates = UserProfileChangeRequest.Builder()
            .setDisplayName(enteredName)
            .build()

        // Only a successful profile update touches the UI, by dismissing the upload snackbar and
        // hiding the image spinner.
        currentUser?.updateProfile(profileUpdates)?.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                if (snackbar.isShown) {
                    snackbar.dismiss()
                }
                binding.loadingImage.visibility = View.GONE
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A successful pick leads to cropping. A crop result is passed on whatever its result
        // code, as long as data is present, and a crop that did not succeed hides the spinner. Any
        // other case hides it too, including a pick whose result code is not RESULT_OK.
        if (requestCode == Crop.REQUEST_PICK
            && resultCode == Activity.RESULT_OK
        ) {
            beginCrop(data!!.data!!)
        } else if (requestCode == Crop.REQUEST_CROP) {
            if (data != null) {
                handleCrop(resultCode, data)
            }
            if (resultCode != Activity.RESULT_OK) {
                binding.loadingImage.visibility = View.GONE
            }
        } else {
            binding.loadingImage.visibility = View.GONE
        }
    }

    private fun beginCrop(source: Uri) {
        // Every crop writes to the same "cropped" file in cacheDir, overwriting the previous one,
        // and asSquare fixes the crop to a 1:1 ratio.
        val outputUri = Uri.fromFile(File(cacheDir, "cropped"))
        Crop.of(source, outputUri).asSquare().start(this)
    }


    private fun handleCrop(resultCode: Int, result: Intent) {
        when (resultCode) {
            Activity.RESULT_OK -> try {
                // The bitmap for the upload is decoded from the crop output, while the on-screen
                // image is set straight from the same URI. An IOException hides the spinner and
                // shows a retry message, so no upload starts.
                val bitmap =
                    MediaStore.Images.Media.getBitmap(
                        contentResolver,
                        Crop.getOutput(result)
                    )
                val image = findViewById<CircleImageView>(R.id.userImage)
                image.setImageURI(Crop.getOutput(result))
                initiateDPUpload(bitmap)
            } catch (e: IOException) {
                e.printStackTrace()
                binding.loadingImage.visibility = View.GONE
                Toast.makeText(this, getString(R.string.try_again), Toast.LENGTH_SHORT).show()
            }
            Crop.RESULT_ERROR -> Toast.makeText(
                this, Crop.getError(result).message,
                Toast.LENGTH_SHORT
            )
                .show()
        }
    }

    private fun initiateDPUpload(bitmap: Bitmap) {

        // The upload is requested first and its state is collected afterwards, only while the
        // activity is at least started; each call cancels the previous upload's collector first.
        viewModel.uploadDp(bitmap, true)
        dpUploadJob?.cancel()
        dpUploadJob = lifecycleScope.launchWhenStarted {
            viewModel.updateDPUIState.collect {
                when (it) {
                    is UpdateDPUIState.Success -> {
                        // Clearing the flag stops the next contact update from writing the auth
                        // photo URL over the dp path.
                        updatePhotoURL = false
                        if (snackbar.isShown) {
                            snackbar.dismiss()
                        }
                        findViewById<ProgressBar>(R.id.loadingImage).visibility = View.GONE
                    }
                    is UpdateDPUIState.Loading -> {
                        findViewById<ProgressBar>(R.id.loadingImage).visibility = View.VISIBLE
                        // Replaces the shared snackbar field, so later dismiss calls act on this
                        // indefinite snackbar.
                        snackbar = Snackbar.make(
                            binding.rl,
                            getString(R.string.uploading_image),
                            Snackbar.LENGTH_INDEFINITE
                        )
                        snackbar.show()
                    }
                    is UpdateDPUIState.Error -> {
                        if (snackbar.isShown) {
                            snackbar.dismiss()
                        }
                        findViewById<ProgressBar>(R.id.loadingImage).visibility = View.GONE
                        Toast.makeText(this@EditUserInfo, it.message, Toast.LENGTH_LONG).show()
                    }
                    is UpdateDPUIState.Empty -> {}
                }
            }
        }
    }

    /**
     * Chooses the action from its argument alone. null (the image tap) opens the picker; a number
     * (the submit tap) writes it.
     */
    private fun checkConnectionAndProceed(enteredContactNumber: String?) {
        enteredContactNumber?.let {
            updateContactNumber(enteredContactNumber)
        } ?: changeImage()
    }

    private fun showSnackbar() {
        hideProgress()
        val snackbar = Snackbar.make(
            findViewById(R.id.rl),
            "Unable to connect right now, please ensure proper connectivity!",
            Snackbar.LENGTH_LONG
        )
        snackbar.show()
    }

    private fun updateContactNumber(enteredContactNumber: String) {
        val uid = FirebaseAuth.getInstance().uid
        // Disabled until hideProgress runs, so repeated taps cannot send more updates while one is
        // in progress.
        binding.submit.isEnabled = false
        uid?.let {

            // Builds one multi-path update. The keys are paths from References, relative to
            // baseRef, so the contact number and optional photo URL go out in a single request.
            val map = HashMap<String, Any>()
            map[References.contactInfo(uid)] = enteredContactNumber
            val currentPhotoUrl = FirebaseAuth.getInstance().currentUser?.photoUrl
            if (updatePhotoURL && currentPhotoUrl != null) {
                map[References.dpMap(uid)] =
                    currentPhotoUrl.toString()
            }
            // On success, RequestPermission opens with newUser=true without finishing this
            // activity. On failure, the overlay is hidden, which re-enables submit, and a retry
            // toast is shown.
            Presenter.taskForUPDATERequest(References.baseRef(), map) { isSuccess, message ->
                if (isSuccess) {
                    val intent = Intent(this, RequestPermission::class.java)
                    intent.putExtra("newUser", true)
                    startActivity(intent)
                } else {
                    hideProgress()
                    Toast.makeText(this, getString(R.string.try_again), Toast.LENGTH_SHORT).show()
                }
            }

        }
    }


    override fun onStop() {
        super.onStop()
        connectionListener?.let {
            connectedRef.removeEventListener(it)
        }
    }

    /**
     * Links delivered to an existing instance are processed the same way as the one in onCreate.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            checkDynamicDeepLink(intent)
        }
    }

    private fun checkDynamicDeepLink(intent: Intent) {
        val TAG = EditUserInfo::class.java.simpleName
        Log.e(TAG, "Process dynamic link called")
        Firebase.dynamicLinks
            .getDynamicLink(intent)
            .addOnSuccessListener(this) { pendingDynamicLinkData ->
                // Get deep link from result (may be null if no link is found)
                var deepLink: Uri? = null
                if (pendingDynamicLinkData != null) {
                    deepLink = pendingDynamicLinkData.link
                }
                Log.e(TAG, "The deep link is $deepLink")

                // Only links whose path segments include "wom" are opened through SafetyUtils; any
                // other link is just logged.
                deepLink?.let {
                    if (it.pathSegments.contains("wom")) {
                        SafetyUtils.openWOMActivity(this, deepLink)
                    }
                }


            }
            .addOnFailureListener(this) { e ->
                Log.w(MainActivity.TAG, "getDynamicLink:onFailure", e)
            }
    }


    private fun showProgress() {

        val progressBar = findViewById<FrameLayout>(R.id.progressBarHolder)

        // Fades the overlay in over 200 ms; hideProgress runs the reverse fade and re-enables the
        // submit button.
        val animation: Animation = AlphaAnimation(0f, 1.0f)
        animation.duration = 200
        progressBar?.animation = animation
        progressBar?.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        val progressBar = findViewById<FrameLayout>(R.id.progressBarHolder)
        val animation: Animation = AlphaAnimation(1.0f, 0.0f)

        animation.duration = 200
        progressBar?.animation = animation
        progressBar?.visibility = View.GONE
        binding.submit.isEnabled = true
    }
}
