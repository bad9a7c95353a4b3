package com.norvano.family360.ui.fragments

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.ServerValue
import com.norvano.family360.dataModels.ModelGroup
import com.norvano.family360.dataModels.ModelLocation
import com.norvano.family360.other.Utils
import com.norvano.family360.repository.apiClient.Presenter
import com.norvano.family360.repository.apiClient.References
import com.norvano.family360.ui.activities.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** Ann (signed in) created "Lee family" (c1) and Bob joined it: the paths the create and join code write. */
fun seedLeeFamily(ann: String, annShares: Boolean = true) {
    val uids = arrayListOf(ann, "bob")
    val group = ModelGroup("Lee family", hashMapOf("timeStamp" to ServerValue.TIMESTAMP), uids, "Ann Lee", "ABC234", true, "c1", ann, uids, "Ann Lee")
    val map = hashMapOf<String, Any?>("circleMap/ABC234" to "c1", "circleInfo/c1" to group)
    for ((uid, name) in listOf(ann to "Ann Lee", "bob" to "Bob Lee")) {
        map["groupsOwnedByUsers/$uid/c1"] = group
        map["UsersInfo/$uid/isAMemberOfCircles"] = if (uid != ann || annShares) listOf("c1") else null
        map["populateMemberListNavigation/c1/$uid"] = ModelLocation(uid, 20.0, 10.0, name, updateTimeStamp = hashMapOf("updateTimeStamp" to 1L))
    }
    Presenter.taskForUPDATERequest(References.baseRef(), map) { _, _ -> }
    Utils.saveSelectedCircleToPrefs("Lee family", "c1")
}

/** Ann's second circle, "Work" (c2), which Cat created and runs. */
fun seedWorkCircle(ann: String) {
    val uids = arrayListOf("cat", ann)
    val group = ModelGroup("Work", hashMapOf("timeStamp" to 2L), uids, "Cat Roe", "XYZ789", true, "c2", "cat", uids, "Cat Roe")
    val map = hashMapOf<String, Any?>("circleMap/XYZ789" to "c2", "circleInfo/c2" to group)
    for ((uid, name) in listOf("cat" to "Cat Roe", ann to "Ann Lee")) {
        map["groupsOwnedByUsers/$uid/c2"] = group
        map["populateMemberListNavigation/c2/$uid"] = ModelLocation(uid, 21.0, 11.0, name, updateTimeStamp = hashMapOf("updateTimeStamp" to 1L))
    }
    Presenter.taskForUPDATERequest(References.baseRef(), map) { _, _ -> }
}

/** The main screen as the app opens it, once the new user's circle code is dismissed. */
fun startMain(): ActivityController<MainActivity> =
    Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).setup()
        .also { settle(); ShadowDialog.getLatestDialog()?.dismiss() }

fun settle() = repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

fun rows(list: RecyclerView): List<View> {
    list.measure(0, 0); list.layout(0, 0, 1000, 4000)
    return (0 until list.childCount).map { list.getChildAt(it) }
}
