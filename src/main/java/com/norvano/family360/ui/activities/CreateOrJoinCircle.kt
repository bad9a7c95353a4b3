/*
 * Lets a signed-in user either join a circle by entering a code, which can be pre-filled from a
 * dynamic link or a stored value, or create a new circle after naming it in a dialog. Creating
 * runs as a chain of callbacks: a code is generated, the creator's circle-membership list and
 * stored location are read, and then all circle records are written in one update on the base
 * reference. When that update succeeds, the selected circle is saved, the GPS service is started
 * and MainActivity opens. The showProgress and hideProgress overlay frames the whole chain, and
 * joining is handed to JoinCircle.
 */
package com.norvano.family360.ui.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.EditText
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.ServerValue
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.norvano.family360.R
import com.norvano.family360.dataModels.ModelGroup
import com.norvano.family360.dataModels.ModelLocation
import com.norvano.family360.databinding.NewUserCircleBinding
import com.norvano.family360.other.Constants
import com.norvano.family360.other.Refresher
import com.norvano.family360.other.Utils
import com.norvano.family360.repository.apiClient.Presenter
import com.norvano.family360.repository.apiClient.References
import com.norvano.family360.services.GpsService

class CreateOrJoinCircle : JoinCircle() {

    private lateinit var binding: NewUserCircleBinding
    private val tag: String = CreateOrJoinCircle::class.java.simpleName

    // key of the circle created from this screen
    var circlePushKey = Utils.uniqueId

    /**
     * Shows progress first; the overlay is hidden only on a failed or errored update, or by
     * moveToMainActivity after success.
     */
    private fun createMyCircle(name: String) {
        showProgress()
        // Everything below runs inside this callback, so randomCode is the join code stored in
        // both the group record and circleMap.
        Utils.generateCodeForCircle { randomCode ->

            val timestampHashMapForCreationTime = HashMap<String, Any?>()
            // A server-side timestamp placeholder, so the creation time is filled in by the
            // database, not the device clock.
            timestampHashMapForCreationTime["timeStamp"] = ServerValue.TIMESTAMP

            val mCurrentUserName = Utils.currentUsersName

            // The creator starts as the only member; this same list object is passed twice to
            // ModelGroup.
            val membersUIds = ArrayList<String>()
            membersUIds.add(Utils.uid)

            val circleCreatorId = Utils.uid

            val response = ModelGroup(
                name, timestampHashMapForCreationTime, membersUIds, mCurrentUserName, randomCode, true,
                circlePushKey, circleCreatorId, membersUIds, mCurrentUserName
            )

            val circleMembersSettingsPath = "UsersInfo/$circleCreatorId/isAMemberOfCircles"

            val presenter = Presenter
            // Reads the circles the creator already belongs to, so the new key is appended to that
            // list instead of replacing it.
            presenter.taskForGETListRequest(
                References.getUrl(circleMembersSettingsPath),
                String::class.java
            ) { memberOfCircleUidList: ArrayList<String>, error: String? ->
                if (memberOfCircleUidList.contains(circlePushKey).not()) {
                    memberOfCircleUidList.add(circlePushKey)
                }

                val path = "users_location_info/$circleCreatorId"
                val url = References.getUrl(path)
                // Loads the creator's stored location, which seeds the new circle's member list;
                // the writes below only happen when this returns a value.
                presenter.taskForGETRequest(url, ModelLocation::class.java) { result, exception ->

                    if (result == null) creationFailed()
                    result?.let { value: ModelLocation ->

                        val map = HashMap<String, Any>()
                        // All paths go into one map and are sent in a single update on the base
                        // reference: the group under its owner, the code-to-key lookup, the
                        // updated membership list, the circle info, the creator's current circle
                        // and the creator's location entry.
                        map["groupsOwnedByUsers/$circleCreatorId/$circlePushKey"] = response
                        map["circleMap/$randomCode"] = circlePushKey
                        map[circleMembersSettingsPath] = memberOfCircleUidList
                        map["circleInfo/$circlePushKey"] = response
                        map["currentUsersCircle/$circleCreatorId"] =
                            circlePushKey
                        map["populateMemberListNavigation/$circlePushKey/$circleCreatorId"] =
                            value
                        println("The map is $map")
                        presenter.taskForUPDATERequest(
                            References.baseRef(),
                            map
                        ) { completionStatus: Boolean, exception: String? ->
                            //creating and navigating the circle
                            Refresher.refreshIsAMemberOfCirclesList(Utils.uid)
                            if (completionStatus) {
                                // Saves the sanitized name, because the caller replaces forbidden
                                // characters before calling this method.
                                Utils.saveSelectedCircleToPrefs(name, circlePushKey)
                                moveToMainActivity()
                            } else if (exception == null) {
                                creationFailed()
                            }
                            // Checked separately from completionStatus, so an error shows its own
                            // message instead of the generic failure toast.
                            if (exception != null) {
                                hideProgress()
                                Toast.makeText(
                                    this,
                                    "$exception, try later",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills the code field from the "code" query parameter of a dynamic link. Without a link, it
     * falls back to Constants.fetchedCircleCode and otherwise retries once after 1200 ms.
     */
    private fun getDynamicDeepLinks() {
        Log.e(TAG, "Get dynamic link called")
        Firebase.dynamicLinks
            .getDynamicLink(intent)
            .addOnSuccessListener(this) { pendingDynamicLinkData ->
                val deepLink: Uri? = pendingDynamicLinkData?.link
                Log.e(tag, "The deep link is $deepLink")
                if (deepLink != null) {
                    // Null when the link has no "code" parameter, in which case the field is set
                    // to nothing.
                    val otp = deepLink.getQueryParameter("code")
                    Handler(Looper.getMainLooper()).postDelayed(
                        {
                            Log.e(TAG, "Setting OTP text from deeplink directly")
                            binding.otp.setText(otp)
                        },
                        500
                    )
                } else {
                    //fetch the code from Constants.fetchedCircleCode
                    val fetchedCode = Constants.fetchedCircleCode
                    println("the fetched code is $fetchedCode")
                    if (fetchedCode != null) {
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed(
                            {
                                binding.otp.setText(fetchedCode)
                                Log.e(TAG, "Setting OTP text indirectly")
                                // Cleared after use, so a later pass does not fill in the same
                                // code again.
                                Constants.fetchedCircleCode = null
                            },
                            200
                        )

                    } else {
                        // Retry path. Setting the shared value to an empty string makes it
                        // non-null, so a pass that reads it after this assignment takes the branch
                        // above instead of scheduling yet another retry.
                        Handler(Looper.getMainLooper()).postDelayed(
                            {
                                getDynamicDeepLinks()
                                Constants.fetchedCircleCode = ""
                            },
                            1200
                        )
                    }

                }

            }
            .addOnFailureListener(this) { e -> Log.w(tag, "getDynamicLink:onFailure", e) }
    }

    private fun creationFailed() {
        hideProgress()
        Toast.makeText(this, getString(R.string.unable_to_create_your_circle), Toast.LENGTH_SHORT).show()
    }

    fun hideProgress() {
        // Fades from fully opaque to transparent over 200 ms, the reverse of showProgress.
        val alpha = AlphaAnimation(1.0f, 0.0f)
        alpha.duration = 200
        binding.progressBarHolder.animation = alpha
        binding.progressBarHolder.visibility = View.GONE

    }

    //starts the location service and moves to the main activity
    fun moveToMainActivity() {
        // Marks the user before the GPS service starts and the screen changes.
        Utils.newUser(true)
        val service =
            Intent(this, GpsService::class.java)
        startService(service)
        val handler = Handler(Looper.getMainLooper())
        // Waits 1600 ms before leaving, then finishes this activity so Back from MainActivity does
        // not return here.
        handler.postDelayed({
            hideProgress()
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            finish()
        }, 1600)
    }

    /**
     * Does not call super, so Back never closes this screen directly; choosing yes sends the user
     * to the home screen and leaves the activity in place.
     */
    override fun onBackPressed() {
        hideProgress()
        MaterialAlertDialogBuilder(this)
            .setTitle(getString(R.string.leave_this_page))
            .setPositiveButton(
                android.R.string.yes
            ) { _, _ ->
                val startMain = Intent(Intent.ACTION_MAIN)
                startMain.addCategory(Intent.CATEGORY_HOME)
                startMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(startMain)
            }
            .setNegativeButton(android.R.string.no, null).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_or_join_circle)
        binding.createCircle.setOnClickListener {
            checkConnectionAndProceed()
        }

        // Reads the field's current text after a 350 ms delay instead of using the listener's
        // argument, then passes it to JoinCircle with true.
        binding.otp.setOtpCompletionListener { text ->
            showProgress()
            Handler(Looper.getMainLooper()).postDelayed({
                super.goAheadWithTheEnteredCode("${binding.otp.text}", true)
            }, 350)
        }

        // Without a signed-in user, the login screen opens and this one finishes.
        if (FirebaseAuth.getInstance().currentUser == null) {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }

        getDynamicDeepLinks()

    }

    private fun checkConnectionAndProceed() {
        openDialog()
    }

    private fun openDialog() {
        // Falls back to "My circle" when there is no display name.
        val strName =
            if (FirebaseAuth.getInstance().currentUser?.displayName == null) "My circle" else FirebaseAuth.getInstance().currentUser?.displayName.toString()
        val strArr = strName.split(" ").toTypedArray()
        var defaultCircleName = strName
        // When a display name has more than one word, only the first is kept. With no display name
        // the default becomes "My circle's circle".
        if (strArr.size > 1 && FirebaseAuth.getInstance().currentUser?.displayName != null) defaultCircleName = strName.substring(0, strName.indexOf(' '))
        defaultCircleName = "${defaultCircleName}'s circle"
        val enterCircleName = LayoutInflater.from(this).inflate(R.layout.dialog_box, null)
        val userName = enterCircleName.findViewById<EditText>(R.id.dialog_enter_circle_name)
        val dialogBox = MaterialAlertDialogBuilder(this)
        dialogBox.setView(enterCircleName)
        dialogBox.setTitle(R.string.name_your_circle)
        userName.setText(defaultCircleName)
        // The default text is pre-selected, so typing replaces it at once.
        userName.setSelectAllOnFocus(true)
        userName.selectAll()
        dialogBox.setCancelable(false).setPositiveButton(R.string.create
        ) { dialog, which ->
            var circleName = userName.text.toString()
            // Length is checked before sanitizing, and each replacement keeps the length the same.
            // For example, "ab" is rejected, while "Mom.Dad" passes and becomes "Mom-Dad".
            if (circleName.length in 3..30) {
                circleName = circleName.replace(".", "-")
                    .replace("#", "-")
                    .replace("$", "-")
                    .replace("[", "-")
                    .replace("]", "-")
                    .replace("/", "-")
                    .replace("\\", "-")
                createMyCircle(circleName)

            } else {
                Toast.makeText(this, R.string.enter_larger_name, Toast.LENGTH_SHORT).show()
            }
        }
        // Does nothing except close the dialog.
        dialogBox.setNegativeButton(R.string.back ) { dialog, which ->
        }
        dialogBox.show()

    }

    private fun showProgress() {
        // Fades the overlay in over 200 ms and makes it visible; hideProgress is the matching
        // call.
        val alpha2 = AlphaAnimation(0.0f, 1.0f)
        alpha2.duration = 200
        binding.progressBarHolder.animation = alpha2
        binding.progressBarHolder.visibility = View.VISIBLE

    }

}
