/*
 * Shows the current user's circle space entries in a list, fed by a Hilt-provided view model, with
 * swipe-to-refresh, a confirmed clear-all menu action and a sliding bottom panel that opens three
 * forms. onCreate inflates the layout, lets setupUI wire every view, then asks the view model to
 * clear notifications. The list observes view model data only when Utils.getUid() returns
 * something other than "Unknown". Deleting a single entry goes from the adapter callback straight
 * to the view model.
 */
package com.norvano.family360.ui.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import com.norvano.family360.CircleSpaceAdapter
import com.norvano.family360.R
import com.norvano.family360.dataModels.SpaceEntity
import com.norvano.family360.other.UserValidation
import com.norvano.family360.other.Utils
import com.norvano.family360.ui.viewModels.ViewModelCircleSpace
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class CircleSpace : Hilt_CircleSpace() {
    /**
     * Assigned in setUpRecyclerView, which runs during onCreate before any observer can call
     * setItemsList.
     */
    lateinit var adapter: CircleSpaceAdapter

    val viewModel: ViewModelCircleSpace by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_circle_space)
        setupUI()
        // Runs only after setupUI has attached the observer and listeners.
        viewModel.clearNotifications()
    }

    private fun setupUI() {

        findViewById<ImageView>(R.id.back).setOnClickListener { finish() }

        // Hidden at first; the observer or the "Unknown" uid branch shows it again.
        findViewById<LinearLayout>(R.id.emptyView)?.visibility = View.GONE
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        findViewById<Toolbar>(R.id.toolbar).title = ""
        // Together with the blank title above, this keeps the toolbar free of any title text.
        if (supportActionBar != null) {
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }

        setUpBottomSliderViews()
        setUpRecyclerView()

        findViewById<SwipeRefreshLayout>(R.id.refreshSpace).setOnRefreshListener {
            viewModel.refreshSpaceEntities()
            // The spinner stops after a fixed 1200 ms on the main looper, whether or not the
            // refresh has finished.
            Handler(Looper.getMainLooper()).postDelayed({
                findViewById<SwipeRefreshLayout>(R.id.refreshSpace).isRefreshing = false
            }, 1200)
        }
    }

    /**
     * Returns true for every item, so all selections count as handled, but only clearAll does
     * anything.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.clearAll) {
            deleteNotifications()
        }
        return true
    }

    private fun setUpBottomSliderViews() {

        findViewById<ImageView>(R.id.action_driving).setOnClickListener {
            val intent = Intent(this@CircleSpace, DrivingForm::class.java)
            // The panel collapses before the form starts, so it is closed when the user comes
            // back.
            findViewById<SlidingUpPanelLayout>(R.id.sliding_layout).setPanelState(
                SlidingUpPanelLayout.PanelState.COLLAPSED
            )
            startActivity(intent)
            overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
        }

        findViewById<ImageView>(R.id.action_in_public_transport).setOnClickListener {
            val intent = Intent(this@CircleSpace, PublicTransportForm::class.java)
            findViewById<SlidingUpPanelLayout>(R.id.sliding_layout).setPanelState(
                SlidingUpPanelLayout.PanelState.COLLAPSED
            )
            startActivity(intent)
            overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)

        }

        findViewById<ImageView>(R.id.action_have_a_task).setOnClickListener {
            val intent = Intent(this@CircleSpace, ShoppingList::class.java)
            findViewById<SlidingUpPanelLayout>(R.id.sliding_layout).setPanelState(
                SlidingUpPanelLayout.PanelState.COLLAPSED
            )
            startActivity(intent)
            overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
        }

    }

    private fun deleteNotifications() {
        // Title and body use the same string resource.
        val title = getString(R.string.clear_notifications)
        val body = getString(R.string.clear_notifications)
        val ok = getString(R.string.yes)
        val no = getString(R.string.no)
        UserValidation.showAlert(
            this@CircleSpace,
            title,
            body,
            ok,
            true,
            no
        ) { check: Boolean ->
            if (check) {
                // Runs only when the user confirms; declining does nothing.
                viewModel.deleteNotifications()
            }
        }
    }

    private fun setUpRecyclerView() {

        // The adapter hands back the entity the user chose to delete, and it goes to the view
        // model unchanged.
        adapter = CircleSpaceAdapter(this) { entity: SpaceEntity ->
            viewModel.deleteSpaceEntity(
                entity
            )
        }
        // With the "Unknown" uid, nothing is observed and the RecyclerView gets no adapter, so
        // only the empty view shows.
        if (Utils.getUid() != "Unknown") {
            viewModel.circleSpaceItems.observe(this) {
                // Emptiness is checked on the full list before it is cut down.
                if (it.isEmpty()) {
                    findViewById<LinearLayout>(R.id.emptyView).visibility = View.VISIBLE
                } else {
                    findViewById<LinearLayout>(R.id.emptyView).visibility = View.GONE
                }
                // Show at most 50 entries
                var spaceEntities = it
                if (spaceEntities.size > 50) {
                    // With 73 entries, subList(0, 50) passes the first 50 to the adapter and
                    // leaves out the other 23.
                    spaceEntities = spaceEntities.subList(0, 50)
                }
                adapter.setItemsList(spaceEntities)
            }

            val layoutManager = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.spaceRecyclerView).layoutManager = layoutManager
            findViewById<RecyclerView>(R.id.spaceRecyclerView).adapter = adapter
        } else {
            findViewById<LinearLayout>(R.id.emptyView).visibility = View.VISIBLE
        }

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        // Supplies the clearAll item that onOptionsItemSelected handles.
        inflater.inflate(R.menu.space_menu, menu)
        return true
    }
}
