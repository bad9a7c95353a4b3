/*
 * Edits the user's profile: it saves a contact number to the cloud, checks its length and replaces
 * the display picture. A new picture is compressed, uploaded to storage and its download URL
 * fetched. That URL is then written to the database along with per-member update flags, and
 * finally set as the signed-in user's auth photo. The progress of this chain is published through
 * one state flow that starts at Empty, moves to Loading and ends at Error or Success.
 */
package com.norvano.family360.ui.viewModels

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.UserProfileChangeRequest
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.UploadTask
import com.norvano.family360.R
import com.norvano.family360.other.Utils
import com.norvano.family360.repository.apiClient.Presenter
import com.norvano.family360.repository.apiClient.References
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.io.ByteArrayOutputStream

class EditProfileViewModel : ViewModel() {
    private val _updateDPUiState:MutableStateFlow<UpdateDPUIState> = MutableStateFlow(UpdateDPUIState.Empty)
    val updateDPUIState: StateFlow<UpdateDPUIState> = _updateDPUiState
fun updateContactInfoInCloud(uid: String, enteredContact: String, completion:(Boolean)->Unit){
    // Only the completion flag from the SET request is passed on; the second callback value is
    // ignored.
    Presenter.taskForSETRequest(References.getUrl(References.contactInfo(uid)), enteredContact){
        complete, _->
        completion(complete)
    }
}
fun isValidNumber(enteredContact: String): Boolean {
    // Counts every character, not only digits, and is inclusive at both ends: 7 and 19 pass, 6 and
    // 20 fail.
    return enteredContact.length in 7..19
}


    fun uploadDp(bitmap: Bitmap, newUser:Boolean=false): Job {
        // The coroutine only starts Firebase tasks and then returns, so the returned Job completes
        // before the upload and later steps finish. Watch the state flow for the outcome.
        return viewModelScope.launch {
            val baos = ByteArrayOutputStream()
            var uri: String
            // Compresses the bitmap to JPEG at quality 30 of 100 into the in-memory stream.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 30, baos)
            val data = baos.toByteArray()

            //Upload dp
            val storageRef = FirebaseStorage.getInstance().reference
            val dpRef = storageRef.child("Display_Pics/${Utils.getUid()}/dp.jpg")
            // Set before the upload starts; the later listeners replace it with Error, or with
            // Success at the end of uriUpdateDb.
            _updateDPUiState.value = UpdateDPUIState.Loading
            var uploadTask = dpRef.putBytes(data)
            uploadTask.addOnFailureListener {
                _updateDPUiState.value =
                    UpdateDPUIState.Error(
                        it.localizedMessage ?: Utils.getContext()
                            .getString(R.string.something_went_wrong)
                    )
            }.addOnSuccessListener {
                // Runs only after the upload succeeds and chains a request for the stored file's
                // download URL.
                uploadTask.continueWithTask(
                    Continuation<UploadTask.TaskSnapshot, Task<Uri>>() {
                        return@Continuation dpRef.downloadUrl
                    }).addOnCompleteListener(
                    OnCompleteListener<Uri>() {
                        if (it.isSuccessful) {
                            uri = it.result.toString()
                            // The database and auth updates begin only once a download URL exists.
                            uriUpdateDb(uri, newUser)
                        } else {
                            _updateDPUiState.value =
                                UpdateDPUIState.Error(
                                    Utils.getContext()
                                        .getString(R.string.something_went_wrong)
                                )
                        }
                    })
            }
        }
    }
    private fun uriUpdateDb(uri: String,newUser: Boolean) {
        val childUpdates: MutableMap<String, Any> =
            HashMap()
        // For a new user only the dp entry is written. Otherwise, each member of each circle this
        // user belongs to gets a "0" entry under the UDP update path, and null keys or missing
        // member lists are skipped.
        if(!newUser){
            Utils.getIsAMemberOfCirclesList(Utils.getUid())?.let {
                for(circlePushKey in it){
                    circlePushKey?.let { key -> Utils.loadMembersInCircle(key) }?.let { membersList ->
                        for (member in membersList) {
                            childUpdates[References.getSetUpdatesList(
                                Utils.getUid(),
                                member,
                                UpdateActions.UDP
                            )] =
                                "0"
                        }
                    }
                }
            }
        }
        // The URL goes into the same map, so the flags and the picture URL are sent in one update
        // request at the base reference.
        childUpdates[References.dpMap(Utils.getUid())] = uri
        Presenter.taskForUPDATERequest(References.baseRef(), childUpdates){
                complete, error->
                    if (!complete) {
                        _updateDPUiState.value = UpdateDPUIState.Error(Utils.getContext()
                            .getString(R.string.something_went_wrong))
                        // Returns before touching auth, so a failed database write leaves the auth
                        // photo unchanged.
                        return@taskForUPDATERequest
                    }
                    val currentUser = FirebaseAuth.getInstance().currentUser
                    //submit changes to auth
                    val userUpdateBuilder =
                        UserProfileChangeRequest.Builder()
                            .setPhotoUri(Uri.parse(uri)).build()
                    // With no signed-in user, no listener is attached and the state stays Loading.
                    currentUser?.updateProfile(userUpdateBuilder)
                        ?.addOnCompleteListener { task ->
                            if (task.isSuccessful) {
                                _updateDPUiState.value = UpdateDPUIState.Success
                            } else {
                                _updateDPUiState.value = UpdateDPUIState.Error( Utils.getContext()
                                    .getString(R.string.something_went_wrong))
                            }
                        }
                }
    }

}
