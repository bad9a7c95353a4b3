package com.norvano.family360.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.ServerValue
import com.google.firebase.messaging.FirebaseMessaging
import com.norvano.family360.ApplicationClass
import com.norvano.family360.NavGraphDirections
import com.norvano.family360.R
import com.norvano.family360.dataModels.ModelGroup
import com.norvano.family360.dataModels.ModelSpace
import com.norvano.family360.dataModels.ModelTempScreenInfo
import com.norvano.family360.databinding.AddOrJoinCircleDialogBinding
import com.norvano.family360.databinding.ChooseCircleAlertBinding
import com.norvano.family360.databinding.CirclesNameLayoutBinding
import com.norvano.family360.databinding.MainScreenBinding
import com.norvano.family360.other.Constants
import com.norvano.family360.other.PermissionAndSettingsUtils
import com.norvano.family360.other.Refresher
import com.norvano.family360.other.UserValidation
import com.norvano.family360.other.Utils
import com.norvano.family360.repository.apiClient.Presenter
import com.norvano.family360.repository.apiClient.References
import com.norvano.family360.ui.fragments.CircleMap
import dagger.hilt.android.AndroidEntryPoint

/**
 * The main screen: a toolbar with the selected circle's name (a tap switches circles), chat and
 * circle-space buttons; the nav host (start: CircleMap) with the bottom bar and the drawer on the
 * graph's top destinations; the FAB menu (add members, join a circle, check in, places, settings).
 * Extras: "isANewUser" (else the saved flag) shows the new circle's code to invite members, "rms"
 * (after sign-in) refreshes the cached circle lists, Constants.moveToDestination opens a screen,
 * "showHideNotification" and "action" come from notifications.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {

    /** A destination that handles Back itself. */
    interface OnBackPressed {
        fun onBackPressed()
    }

    lateinit var binding: MainScreenBinding
    lateinit var navController: NavController
    val views = Views()
    val validations = Validations()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        val host = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment?
            ?: NavHostFragment.create(R.navigation.nav_graph).also {
                supportFragmentManager.beginTransaction().replace(R.id.navHostFragment, it)
                    .setPrimaryNavigationFragment(it).commitNow()
            }
        navController = host.navController
        binding.bottomBar.setupWithNavController(navController)
        binding.navView.setupWithNavController(navController)
        navController.addOnDestinationChangedListener { _, destination, _ ->
            binding.menu.visibility = if (destination.id == R.id.circleMap) View.VISIBLE else View.GONE
        }
        FirebaseAuth.getInstance().uid?.let { UserValidation.setTrialScreen(this, it, startNew = false) }
        ApplicationClass.setupBaseCode()
        views.setup()
        Utils.currentSelectedCircle()?.let { views.refreshCircle(it) }
        onStartedWith(intent)
        if (Utils.getBoolFromPrefs("skinMainActivity", true))
            Presenter.taskForFreshGETRequest(References.getUrl("importantNotice"), ModelTempScreenInfo::class.java) { notice, _ ->
                if (notice != null) { startActivity(Intent(this, TempScreen::class.java)); finish() }
            }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        onStartedWith(intent)
    }

    private fun onStartedWith(intent: Intent) {
        if (intent.getBooleanExtra("rms", false)) Refresher.refreshIsAMemberOfCirclesList(Utils.getUid())
        if (Utils.currentSelectedCircle() == null) views.restoreSelectedCircle()
        else if (intent.getBooleanExtra("isANewUser", Utils.getValue("isANewUser"))) Utils.showCircleInfo(this)
        Utils.newUser(false)
        when (intent.getStringExtra(Constants.moveToDestination)) {
            "TabPlacesList" -> navController.navigate(R.id.placesListFragment)
            "TabSpeedLimitFragment" -> navController.navigate(R.id.placesListFragment, Bundle().apply { putInt("tab", 1) })
            "TrackingRunFragment" -> navController.navigate(NavGraphDirections.actionGlobalTrackingFragment())
        }
        if (intent.getBooleanExtra("showHideNotification", false))
            UserValidation.showHowToHidePeriodicLocationCheckNotification(this)
        when (intent.getStringExtra("action")) {
            "disable-bo" -> PermissionAndSettingsUtils(this).fixBatteryOptimizationIssue()
            "notifActionWOM" -> currentFragment()?.let { validations.checkWOMStatus(this, it) }
        }
    }

    /** The destination on screen. */
    fun currentFragment(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.navHostFragment)?.childFragmentManager?.primaryNavigationFragment

    override fun onBackPressed() {
        val fragment = currentFragment()
        when {
            binding.drawerLayout.isDrawerOpen(GravityCompat.START) -> binding.drawerLayout.closeDrawer(GravityCompat.START)
            fragment is OnBackPressed -> fragment.onBackPressed()
            else -> super.onBackPressed()
        }
    }

    /** The toolbar, the FAB menu and the circle dialogs. */
    inner class Views {

        fun setup() {
            setCircleTitle()
            binding.navView.findViewById<TextView>(R.id.name)?.text = Utils.getCurrentUsersName()
            binding.navigationArrow.setOnClickListener { binding.drawerLayout.openDrawer(GravityCompat.START) }
            listOf(binding.mainActivityToolbarTitle, binding.subTitile, binding.dropDownArrow)
                .forEach { it.setOnClickListener { showAddOrJoinCircleDialog() } }
            binding.chatButton.setOnClickListener { navController.navigate(R.id.chatFragment) }
            binding.notificationIcon.setOnClickListener { startActivity(Intent(this@MainActivity, CircleSpace::class.java)) }
            Presenter.getChildrenCount(References.getUrl("unreadMessages/${Utils.getUid()}")) { count ->
                binding.chatBadge.text = count.toString()
                binding.chatBadge.visibility = if ((count ?: 0) > 0) View.VISIBLE else View.GONE
            }
            binding.addMembers.setOnClickListener { closeMenu(); Utils.showCircleInfo(this@MainActivity) }
            binding.joinCircle.setOnClickListener { closeMenu(); startActivity(Intent(this@MainActivity, JoinCircle::class.java)) }
            binding.checkinFab.setOnClickListener { closeMenu(); checkIn() }
            binding.managePlaces.setOnClickListener { closeMenu(); navController.navigate(R.id.placesListFragment) }
            binding.settingsFab.setOnClickListener { closeMenu(); navController.navigate(R.id.menuFragment) }
        }

        private fun closeMenu() = binding.menu.close(true)

        fun setCircleTitle() {
            binding.mainActivityToolbarTitle.text =
                Utils.getStringValue("currentSelectedCircleName", null) ?: getString(R.string.my_circle)
        }

        /** The user's circles (groupsOwnedByUsers/<uid>) to switch to, and the ways to create or join another. */
        fun showAddOrJoinCircleDialog() {
            val content = AddOrJoinCircleDialogBinding.inflate(layoutInflater)
            val title = ChooseCircleAlertBinding.inflate(layoutInflater)
            title.text.text = Utils.getStringValue("currentSelectedCircleName", null) ?: getString(R.string.join_add_a_circle_first)
            val dialog = AlertDialog.Builder(this@MainActivity).setCustomTitle(title.root).setView(content.root).show()
            content.addCircle.setOnClickListener { dialog.dismiss(); startActivity(Intent(this@MainActivity, CreateOrJoinCircle::class.java)) }
            content.joinCircle.setOnClickListener { dialog.dismiss(); startActivity(Intent(this@MainActivity, JoinCircle::class.java)) }
            content.membersInCircleRv.layoutManager = LinearLayoutManager(this@MainActivity)
            Presenter.taskForGETListRequest(References.getUrl(References.groupsOwnedByUsers(Utils.getUid())), ModelGroup::class.java) { circles, _ ->
                content.membersInCircleRv.adapter = CirclesAdapter(circles) { dialog.dismiss(); switchCircle(it) }
            }
        }

        /** Makes circle the selected one, here and in the cloud (currentUsersCircle), and shows its members. */
        fun switchCircle(circle: ModelGroup) {
            val circleId = circle.groupUid ?: return
            Utils.saveSelectedCircleToPrefs(circle.groupName ?: "", circleId)
            References.getUrl("currentUsersCircle/${Utils.getUid()}").setValue(circleId)
            FirebaseMessaging.getInstance().subscribeToTopic(circleId)
            refreshCircle(circleId)
            setCircleTitle()
            (currentFragment() as? CircleMap)?.showCircle()
        }

        /** Fetches the circle's members and places anew; the map draws the places once they are in. */
        fun refreshCircle(circleId: String) {
            Refresher.refreshMembersInCircleCache(circleId)
            Refresher.refreshPlacesCache(circleId) { (currentFragment() as? CircleMap)?.drawPlaces() }
        }

        /** With no circle selected here (a new phone), the circle last chosen in the cloud; else the dialog. */
        fun restoreSelectedCircle() {
            Presenter.taskForGETRequest(References.getUrl("currentUsersCircle/${Utils.getUid()}"), String::class.java) { circleId, _ ->
                if (circleId == null) return@taskForGETRequest showAddOrJoinCircleDialog()
                Presenter.taskForGETRequest(References.getUrl(References.circleInfo(circleId)), ModelGroup::class.java) { circle, _ ->
                    circle?.let { switchCircle(it.copy(groupUid = circleId)) } ?: showAddOrJoinCircleDialog()
                }
            }
        }

        /** Posts "checked in at <address>" from the last location to the circle's feed (spaceType 2). */
        private fun checkIn() {
            val circle = Utils.currentSelectedCircle()
            val location = Utils.getLastKnownLocation()
            if (circle == null || location == null) {
                Toast.makeText(this@MainActivity, if (circle == null) R.string.join_add_a_circle_first else R.string.address_unknown, Toast.LENGTH_SHORT).show()
                return
            }
            Utils.getAddress(location, this@MainActivity) { address ->
                val user = FirebaseAuth.getInstance().currentUser
                val text = getString(R.string.checked_in_at, address ?: "${location.latitude}, ${location.longitude}")
                val space = ModelSpace(
                    user?.displayName, user?.photoUrl?.toString(), text,
                    hashMapOf("updateTimeStamp" to ServerValue.TIMESTAMP), Utils.getUid(), null, 2
                )
                Utils.sendToAll(space, circle, includeMe = true) { sent ->
                    Toast.makeText(this@MainActivity, if (sent) R.string.checked_in else R.string.try_again, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /** The rows of the circle switcher: a tick on the selected circle. */
    private class CirclesAdapter(val circles: List<ModelGroup>, val onPick: (ModelGroup) -> Unit) :
        RecyclerView.Adapter<CirclesAdapter.Holder>() {
        class Holder(val row: CirclesNameLayoutBinding) : RecyclerView.ViewHolder(row.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(CirclesNameLayoutBinding.inflate(android.view.LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val circle = circles[position]
            holder.row.text1.text = circle.groupName
            holder.row.selectedCircle.visibility =
                if (circle.groupUid == Utils.currentSelectedCircle()) View.VISIBLE else View.INVISIBLE
            holder.row.root.setOnClickListener { onPick(circle) }
        }

        override fun getItemCount() = circles.size
    }

    inner class Validations {
        /** While a "watch over me" trip of this user runs, opens it on the map. */
        fun checkWOMStatus(activity: Activity, fragment: Fragment) {
            if (!Utils.getValue("womStatus") || !fragment.isAdded) return
            val womId = Utils.getStringValue("lastWOMId", null) ?: return
            activity.startActivity(Intent(activity, WOMGoogleMapsActivity::class.java).putExtra("womID", womId).putExtra("tUid", Utils.getUid()))
        }
    }

    companion object {
        val TAG: String = MainActivity::class.java.simpleName
    }
}
