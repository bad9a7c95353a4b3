/*
 * Joins the signed-in user to a circle by the invite code that another member shared. The code is
 * typed into the OTP field, or comes in the "circleCode" extra of a join link. circleMap/<code>
 * gives the circle's key, and one update on the base reference adds the user to the circle: the
 * user's circle list, the circle's members, the user's copy of the circle, the current circle and
 * the user's entry in the member list. A code that names no circle only shows wrong_code. With
 * nobody signed in, the login screen opens instead; a link's code stays in
 * Constants.fetchedCircleCode, which CreateOrJoinCircle fills in after sign-up.
 * CreateOrJoinCircle extends this screen with its own layout and hands its code here.
 */
package com.norvano.family360.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.auth.FirebaseAuth
import com.norvano.family360.R
import com.norvano.family360.dataModels.ModelGroup
import com.norvano.family360.dataModels.ModelLocation
import com.norvano.family360.databinding.ActivityJoinCircleBinding
import com.norvano.family360.other.Refresher
import com.norvano.family360.other.Utils
import com.norvano.family360.repository.apiClient.Presenter
import com.norvano.family360.repository.apiClient.References

open class JoinCircle : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val joinBinding = ActivityJoinCircleBinding.inflate(layoutInflater)
        setContentView(joinBinding.root)
        joinBinding.back.setOnClickListener { finish() }
        joinBinding.EditTextEnterUniqueCode.setOtpCompletionListener { code ->
            joinBinding.progressBarHolder.visibility = View.VISIBLE
            goAheadWithTheEnteredCode(code, false)
        }
        intent.getStringExtra("circleCode")?.let { joinBinding.EditTextEnterUniqueCode.setText(it) }
    }

    /**
     * newUser marks the user as new (Utils.newUser), as creating a circle does. The progress
     * overlay of whichever layout is showing is hidden when the code fails.
     */
    open fun goAheadWithTheEnteredCode(code: String, newUser: Boolean) {
        if (FirebaseAuth.getInstance().currentUser == null) {
            startActivity(Intent(this, LoginActivity::class.java))
            return finish()
        }
        val uid = Utils.getUid()
        Presenter.taskForGETRequest(References.getUrl("circleMap/$code"), String::class.java) { circleKey, _ ->
            if (circleKey == null) return@taskForGETRequest failed(getString(R.string.wrong_code))
            Presenter.taskForGETRequest(References.getUrl(References.circleInfo(circleKey)), ModelGroup::class.java) { group, _ ->
                if (group == null) return@taskForGETRequest failed(getString(R.string.wrong_code))
                Presenter.taskForGETListRequest(References.getUrl(References.getIsAMemberOfCircles(uid)), String::class.java) { circles, _ ->
                    Presenter.taskForGETRequest(References.getUrl(References.usersLocationInfo(uid)), ModelLocation::class.java) { location, _ ->
                        val members = group.groupMembersUID ?: ArrayList()
                        if (!members.contains(uid)) members.add(uid)
                        group.groupMembersUID = members
                        if (!circles.contains(circleKey)) circles.add(circleKey)
                        val map = HashMap<String, Any?>()
                        map[References.getIsAMemberOfCircles(uid)] = circles
                        map["${References.circleInfo(circleKey)}/groupMembersUID"] = members
                        map["${References.groupsOwnedByUsers(uid)}/$circleKey"] = group.copy(groupUid = circleKey)
                        map["currentUsersCircle/$uid"] = circleKey
                        map["${References.listPopulateMemberList(circleKey)}/$uid"] = location
                        Presenter.taskForUPDATERequest(References.baseRef(), map) { done, error ->
                            Refresher.refreshIsAMemberOfCirclesList(uid)
                            if (!done) return@taskForUPDATERequest failed(error ?: getString(R.string.something_went_wrong))
                            Utils.saveSelectedCircleToPrefs(group.groupName ?: "", circleKey)
                            if (newUser) Utils.newUser(true)
                            startActivity(Intent(this, MainActivity::class.java))
                            finish()
                        }
                    }
                }
            }
        }
    }

    private fun failed(message: String) {
        findViewById<View>(R.id.progressBarHolder)?.visibility = View.GONE
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    companion object {
        val TAG: String = JoinCircle::class.java.simpleName
    }
}
