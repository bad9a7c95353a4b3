/*
 * Admin screen: a user's records (UsersInfo, groupsOwnedByUsers and users_location_info of the
 * typed uid), a circle's records (its members' locations and circleInfo) as JSON, and a typed
 * time stamp as a date. Each field answers when its search key is pressed.
 */
package com.norvano.family360.ui.activities

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.google.gson.GsonBuilder
import com.norvano.family360.R
import com.norvano.family360.databinding.UserInfoBinding
import com.norvano.family360.other.Utils
import com.norvano.family360.repository.apiClient.Presenter
import com.norvano.family360.repository.apiClient.References

class UserInfoForAdmin : AppCompatActivity() {

    lateinit var binding: UserInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_info_for_admin)
        binding.back.setOnClickListener { finish() }
        onSearch(binding.enterUID) { uid ->
            show(References.usersInfo(uid), binding.userInfoJSON)
            show(References.groupsOwnedByUsers(uid), binding.groupsOwnedJSON)
            show(References.usersLocationInfo(uid), binding.userLocationJSON)
        }
        onSearch(binding.circleId) { circleId ->
            show(References.listPopulateMemberList(circleId), binding.populateMemberListJSON)
            show(References.circleInfo(circleId), binding.circleInfo)
        }
        onSearch(binding.timeStamp) { millis -> millis.toLongOrNull()?.let { binding.time.text = Utils.setTime(it) } }
    }

    private fun onSearch(field: EditText, action: (String) -> Unit) {
        field.setOnEditorActionListener { _, actionId, _ ->
            val text = field.text.toString().trim()
            if (actionId != EditorInfo.IME_ACTION_SEARCH && actionId != EditorInfo.IME_ACTION_DONE || text.isEmpty()) return@setOnEditorActionListener false
            action(text)
            true
        }
    }

    private fun show(path: String, view: TextView) {
        Presenter.taskForGETSnapshotRequest(References.getUrl(path)) { snapshot, error ->
            view.text = "$path\n" + (snapshot?.let { GsonBuilder().setPrettyPrinting().create().toJson(it.value) } ?: error)
        }
    }
}
