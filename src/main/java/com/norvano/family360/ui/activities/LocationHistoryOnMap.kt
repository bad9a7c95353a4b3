/*
 * Shows one user's recorded locations for a chosen day on a Google Map, with numbered markers, a
 * connecting polyline and a timeline list in a bottom sheet. onCreate reads the user id and name
 * from the intent, loads the intent's current date through initializePoints, and fills a
 * horizontal list of dates from Firebase; tapping a date calls initializePoints again.
 * initializePoints clears the map, checks whether the user hides their location from the selected
 * circle, and if not calls setUpData. setUpData observes a HistoryViewModel and passes each
 * emitted list to setUpMarkers, setUpPolylines and the timeline adapter. The map arrives
 * asynchronously in onMapReady, so marker and polyline drawing are skipped while mMap is still
 * null, and the history loaded by then is drawn when the map first arrives.
 */
package com.norvano.family360.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.RotateAnimation
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ImageViewTarget
import com.firebase.ui.database.FirebaseRecyclerAdapter
import com.firebase.ui.database.FirebaseRecyclerOptions
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.norvano.family360.ApplicationClass
import com.norvano.family360.R
import com.norvano.family360.adaptors.TimeLineAdapter
import com.norvano.family360.dataModels.HistoryId
import com.norvano.family360.dataModels.ModelHistory
import com.norvano.family360.dataModels.ModelTimeLine
import com.norvano.family360.databinding.HistoryBinding
import com.norvano.family360.db.FetchLocationHistory
import com.norvano.family360.other.CircleMapUtils
import com.norvano.family360.other.UserValidation
import com.norvano.family360.other.Utils
import com.norvano.family360.ui.viewModels.HistoryViewModel

import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

import kotlin.math.roundToInt

/**
 * Activity that owns the map, the date strip, the timeline bottom sheet and the marker list, and
 * rebuilds all of them each time a date is chosen.
 */
@Suppress("NAME_SHADOWING", "PARAMETER_NAME_CHANGED_ON_OVERRIDE")
class LocationHistoryOnMap : FragmentActivity(), OnMapReadyCallback {
    /**
     * Set only in onMapReady; code that reaches it with `?.` does nothing until the map is ready,
     * and code that uses `!!` needs it to be set first.
     */
    private var mMap: GoogleMap? = null
    private lateinit var timeLineRecyclerView: RecyclerView
    /**
     * Null until clearMapAndMarkers puts an empty list here; setUpMarkers appends to it from
     * delayed main-thread posts, and padMapAndMarkers and the prev/next buttons read it.
     */
    private var markers: ArrayList<Marker>? = null
    private var inAnimation: AlphaAnimation? = null
    private var outAnimation: AlphaAnimation? = null
    /**
     * Firebase adapter for the date strip, built in setUpLocationDates and started and stopped in
     * onStart and onStop.
     */
    var adapter: FirebaseRecyclerAdapter<*, *>? = null
    var locationHistoryRecyclerView: RecyclerView? = null
    /**
     * Holds a copy of the most recent list emitted by the history observer; each emission replaces
     * it entirely.
     */
    private val historyPointList = ArrayList<ModelHistory>()
    private lateinit var bottomSheetBehavior : BottomSheetBehavior<*>
    private val finalTimeLineList = ArrayList<ModelTimeLine>()
    private var sharedPreferences: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null
    private var bottomSheet: LinearLayout? = null
    private var title: TextView? = null
    /**
     * Taken from the intent in onCreate; when it is absent, onCreate loads no history and wires no
     * buttons.
     */
    private var touchedUserId: String? = null
    var touchedUserName: String? = null
    var line: Polyline? = null

    private var movedCameraOnce = false
    private var historyViewModel: HistoryViewModel? = null
    private var adapt: TimeLineAdapter? = null
    /**
     * Kept so setUpData can detach it from the previous view model before it creates a new one.
     */
    private var observer : Observer<List<ModelHistory>>? = null
    /**
     * Clears each timeline row as the RecyclerView recycles it.
     */
    private val recycleListener: RecyclerView.RecyclerListener =
        RecyclerView.RecyclerListener { holder -> clearRecycledView(holder) }
    lateinit var binding: HistoryBinding
    /**
     * Date string in yyyy-MM-dd form that is on screen now; the reload button passes it back to
     * setUpData.
     */
    var currentlyShowingLocationForDate: String? = null
    /**
     * Every holder from the timeline list is cast to TimeLineViewHolder; a holder of any other
     * type would throw ClassCastException.
     */
    private fun clearRecycledView(holder: RecyclerView.ViewHolder) {
        (holder as TimeLineAdapter.TimeLineViewHolder).clearView()
    }

    /**
     * Formats epoch milliseconds as hour, minute and am/pm in the device's default locale and time
     * zone, prefixed with "@ ", so 15:05 becomes "@ 3:05 PM".
     */
    private fun getDateCurrentTimeZone(timestamp: Long): String {
        val sdf = SimpleDateFormat("h:mm a")
        val time = Date(timestamp)
        return "@ " + sdf.format(time)
    }

    /**
     * Builds the end-point marker icon: it inflates the custom marker layout, writes a short name
     * label, and returns a bitmap of the view right away. It also starts a Glide load of the
     * user's photo and, when the photo arrives, renders the view again and passes that bitmap to
     * completion. The photo URL comes from the cached preference "cachedImageUrl"+uid and
     * otherwise from CircleMapUtils.getSavedImageUrl; when uid is null and nothing is cached,
     * completion is never called.
     */
    private fun getIconWithSpeedLabel(uid: String?,completion: (Bitmap?) -> Unit): Bitmap {
        var markerBitmap: Bitmap? = null
        var markerView: View? = null
        val context = ApplicationClass.getAppContext()
        // When the inflater service is unavailable, markerView stays null and the method returns
        // the plain map_marker drawable instead.
        if (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) != null) {
            val inflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            markerView = inflater.inflate(R.layout.custom_marker_layout, null)
        }

        markerView?.let {
            val indMarker = it.findViewById<ImageView>(R.id.markerImage)
            val markerName = it.findViewById<TextView>(R.id.markerName)
            val imageUrl = Utils.getStringValue("cachedImageUrl" + uid,null)
                    if (imageUrl != null) {
                        Glide.with(indMarker.context)
                            .load(imageUrl)
                            .into(object : ImageViewTarget<Drawable>(indMarker) {
                                override fun setResource(resource: Drawable?) {
                                    indMarker.setImageDrawable(resource)
                                    // Renders the whole marker view again now that the photo is
                                    // set, so the new bitmap includes both the photo and the name
                                    // label.
                                    markerBitmap = createDrawableFromView(this@LocationHistoryOnMap, markerView)
                                    completion(markerBitmap)
                                }
                            })
                    } else if (uid != null) {
                        CircleMapUtils.getSavedImageUrl(uid) { url ->
                            Glide.with(indMarker.context)
                                .load(url)
                                .into(object : ImageViewTarget<Drawable>(indMarker) {
                                    override fun setResource(resource: Drawable?) {
                                        indMarker.setImageDrawable(resource)
                                        markerBitmap =
                                            createDrawableFromView(this@LocationHistoryOnMap, markerView)
                                        completion(markerBitmap)
                                    }
                                })
                        }
                    }
            // The label is the text before the first space, capped at 7 characters: "abcdefghij k"
            // has its space at 9, which is capped to 7, giving "abcdefg"; "ab cd" gives "ab". With
            // no space, indexOf returns -1 and the else branch keeps names of up to 8 characters
            // whole and cuts longer ones to 7.
            this.touchedUserName?.let { name ->
                var touchIndex: Int? = touchedUserName?.indexOf(' ')
                touchIndex?.let {
                    val touchIndex2 = if (it > 7) 7 else it
                    it.let {
                        if (touchIndex2 >= 0) {
                            markerName.text = touchedUserName?.substring(0, touchIndex2)
                        } else {
                            markerName.text =
                                if (touchedUserName?.length?.let { it <= 8 } == true) touchedUserName else touchedUserName?.substring(
                                    0,
                                    7
                                )
                        }
                    }
                }
            }
        }
        // This bitmap is built before any photo loads, so the caller always has an icon at once;
        // completion supplies the photo version later.
        return markerView?.let { myView ->
            return createDrawableFromView(this, myView)
        } ?: BitmapFactory.decodeResource(context.resources, R.drawable.map_marker)
    }

    /**
     * Returns "" when the stay lasted under 120000 ms (two minutes), and otherwise "-" followed by
     * the end time. A stay from 10:00 to 10:30 gives "-10:30 AM", which setUpMarkers appends to "@
     * 10:00 AM".
     */
    private fun getTillCurrentTimeZone(fromTimestamp: Long, toTimeStamp: Long): String {
        val sdf = SimpleDateFormat("h:mm a")
        if (toTimeStamp - fromTimestamp < 120000) return ""
        val time = Date(toTimeStamp)
        return "-" + sdf.format(time)
    }

    /**
     * Attaches a 200 ms fade-out to the progress overlay and sets it to GONE; a missing overlay
     * view is ignored.
     */
    private fun hideProgress() {
        val view: View? =  findViewById<FrameLayout>(R.id.progressBarHolder)
        outAnimation =
            AlphaAnimation(1f, 0f)
        outAnimation?.let {
            it.duration = 200
            if (view != null) {
                view.animation = outAnimation
            }
        }
        if (view != null) {
            view.visibility = View.GONE
        }
    }

    /**
     * Shows the loading text, starts a reverse geocode that fills the address label later, and
     * animates the camera to zoom 15 at the point. It does nothing before the map is ready.
     */
    private fun moveToCurrentLocation(currentLocation: LatLng) {
        if (mMap != null) {
            binding.setAddress.text = resources.getString(R.string.loading)
            // The Location is only a holder for latitude and longitude passed to the geocoder, so
            // its provider name is left empty.
            val location = Location("")
            location.longitude = currentLocation.longitude
            location.latitude = currentLocation.latitude
            getAddressForLocation(location, Utils.getUid())
            mMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(currentLocation, 15f))
        }
    }



    /**
     * Fits the camera to every marker and opens their info windows; Google Maps keeps only one
     * info window open, so the last marker's stays visible. The last marker also gets the user's
     * photo icon, first the immediate bitmap and then the loaded one. It needs markers to be
     * non-null and non-empty: last() and LatLngBounds.Builder.build() both throw on an empty list.
     */
    private fun padMapAndMarkers() {
        val builder = LatLngBounds.Builder()
        for (indMarker in markers!!) {
            builder.include(indMarker.position)
            indMarker.showInfoWindow()
        }
        val endMarker = markers?.last()
        endMarker?.let { marker ->
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(getIconWithSpeedLabel(touchedUserId) { bitmap ->
                marker.setIcon(
                    bitmap?.let {
                        BitmapDescriptorFactory.fromBitmap(
                            it
                        )
                    }
                )
            }))
        }
        var bounds = builder.build()
        // Uses 150 px of padding around the bounds, and moveCamera jumps there without animation.
        val cu = CameraUpdateFactory.newLatLngBounds(bounds, 150)
        mMap!!.moveCamera(cu)
    }

    /**
     * Rebuilds the timeline adapter and starts observing history for one user and date through a
     * new HistoryViewModel. Two HistoryIds are passed: for user "u1" and date "D" their keys are
     * "u1$$D" and "u1$D". forceRefresh or today's date reverses their order, so the second entry is passed first.
     * Each non-empty emission clears the map before it is drawn, so a day is drawn once.
     */
    fun setUpData(date: String?, forceRefresh: Boolean = false) {
        currentlyShowingLocationForDate = date
        val userKey = touchedUserId
        // Without both a user and a date there is nothing to query, so no view model or observer
        // is created.
        if (userKey == null || date == null) return
        Log.e(TAG,"Date is $date")
        val layoutManager = LinearLayoutManager(this)
        adapt = TimeLineAdapter(this, false, true, touchedUserName)
        timeLineRecyclerView.layoutManager = layoutManager
        timeLineRecyclerView.adapter = adapt
        timeLineRecyclerView.setRecyclerListener(recycleListener);
        val historyIds:ArrayList<HistoryId>  = ArrayList()
        // Detaches the old observer, so emissions for a previously chosen date cannot redraw the
        // map after a new date is picked.
        observer?.let { observer ->
            historyViewModel?.let { historyViewModel ->
                historyViewModel.history?.removeObserver(observer)
            }
        }
           historyIds.add(HistoryId(userKey,date,"${userKey}\$\$${date}"))
           historyIds.add(HistoryId("NA","NA","${userKey}\$${date}"))
            if(forceRefresh || date == SimpleDateFormat("yyyy-MM-dd").format(Date())){
                historyIds.reverse()
            }
            historyViewModel = application?.let {  HistoryViewModel(it, historyIds) }
            // On each emission, an empty list hides the progress overlay, and a non-empty one
            // clears the map, draws markers and the polyline and shows the bottom sheet. The timeline is rebuilt
            // from the same list in both cases through FetchLocationHistory.processHistory.
            observer = Observer<List<ModelHistory>> { history ->
                Log.e(TAG,"Observer called ${history.size}")
                historyPointList.clear()
                historyPointList.addAll(history)
                if (historyPointList.isEmpty()) {
                    hideProgress()
                    collapseSlider()
                } else {
                    clearMapAndMarkers()
                    setUpMarkers(historyPointList)
                    setUpPolylines(historyPointList)
                    showSlider()
                }
                adapt!!.setTimeLineItems(FetchLocationHistory().processHistory(history, true))
            }
            // Uses the activity as the lifecycle owner, so updates arrive only while it is started
            // and observation ends when it is destroyed.
            historyViewModel?.history?.observe(this, observer!!)
    }

    /**
     * Has an empty body; the places that call it after an empty result leave the bottom sheet
     * unchanged.
     */
    private fun collapseSlider() {
    }

    /**
     * Lists the user's dates from userLocationHistory/userKey/dates; limitToLast keeps the last
     * limit children in query order, which is 50 for premium users and 3 for others, as called
     * from onCreate. Each child value is a date string bound by historyViewHolder. Listening
     * starts in onStart, which runs after onCreate has built the adapter.
     */
    private fun setUpLocationDates(userKey: String, limit: Int) {
        locationHistoryRecyclerView = findViewById<View>(R.id._location_history_recycler_view) as RecyclerView
        val firebaseQuery = FirebaseDatabase.getInstance().reference.child("userLocationHistory").child(userKey).child("dates").limitToLast(limit)
        val options = FirebaseRecyclerOptions.Builder<String>()
            .setQuery(firebaseQuery, String::class.java).build()
        adapter =
            object : FirebaseRecyclerAdapter<String, historyViewHolder>(options) {
                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): historyViewHolder {
                    val view: View = LayoutInflater.from(parent.context)
                        .inflate(R.layout.sample_location_date, parent, false)
                    return historyViewHolder(view, this@LocationHistoryOnMap)
                }

                override fun onBindViewHolder(
                    holder: historyViewHolder,
                    position: Int,
                    model: String
                ) {
                    holder.bindMember(
                        model,
                        this@LocationHistoryOnMap,
                        touchedUserName,
                        userKey,
                        position,
                        getRef(position),
                        this@LocationHistoryOnMap
                    )
                }
            }
        // With reverseLayout set to true, position 0 sits at the trailing edge of the horizontal
        // strip, and stackFromEnd anchors the items to the end of the list.
        val horizontalLayoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, true)
        horizontalLayoutManager.stackFromEnd = true
        // Set last Child Visible
        // set the adapter
        locationHistoryRecyclerView?.layoutManager = horizontalLayoutManager
        locationHistoryRecyclerView?.adapter =   adapter;
    }


     /**
      * Position of the date row last tapped; -1 means none yet. Rows whose position matches it are
      * drawn with a different text color.
      */
     var rowIndex = -1

    /**
     * Binds one date row: it parses the yyyy-MM-dd string into a day label, shows the raw string
     * when parsing fails, and colors the row that was tapped. A tap records the position, reloads
     * that date through initializePoints, and rebinds every row so the highlight moves.
     */
    inner class historyViewHolder(private val mView: View, private val historyScreen: LocationHistoryOnMap?) :
        RecyclerView.ViewHolder(mView) {
        fun bindMember(
            dateString: String?,
            activity: Activity?,
            username: String?,
            userKey: String?,
            position: Int,
            ref: DatabaseReference?,
            context: Context
        ) {
            val timeStamp = mView.findViewById<TextView>(R.id._date_of_outer_location_history)
            val background = mView.findViewById<LinearLayout>(R.id._scroll_elements_holder)
            dateString?.let { dateString ->
                val dtf = SimpleDateFormat("yyyy-MM-dd")
                try {
                    // Utils.getDayFromTimeStamp turns the parsed date's epoch milliseconds into
                    // the text shown on the row.
                    val date1: Date = dtf.parse(dateString)!!
                    println(date1)
                    timeStamp.text = Utils.getDayFromTimeStamp(date1.time)
                } catch (e: ParseException) {
                    e.printStackTrace()
                    timeStamp.text = dateString
                }
            }
            // Both branches use the same border drawable; only the text color marks the selected
            // row.
            if (rowIndex == position) {
                timeStamp.setBackgroundResource(R.drawable.rectangle_gray_border)
                timeStamp.setTextColor(Color.parseColor("#a2a6ac"))
            } else {
                timeStamp.setBackgroundResource(R.drawable.rectangle_gray_border)
                timeStamp.setTextColor(Color.parseColor("#1c2e42"))
            }
            // The position is captured at bind time, and notifyDataSetChanged rebinds every row so
            // only the new rowIndex gets the selected color.
            mView.setOnClickListener {
                rowIndex = position
                historyScreen?.initializePoints(dateString)
                adapter?.notifyDataSetChanged()
            }
        }
    }


    /**
     * Places markers for a subset of the points. A background thread with its own Looper inflates
     * one numbered marker view and builds MarkerOptions for each chosen point. It then switches to
     * the UI thread to render the icon and posts addMarker 15 ms later. The start gets the "start"
     * place icon, the end gets the user photo icon, and points in between get the numbered bubble.
     * When the end marker is added, padMapAndMarkers fits the camera.
     */
    private fun setUpMarkers(points: ArrayList<ModelHistory>) {

        showProgress()
        // clearMapAndMarkers puts a new list in markers, so a marker queued before it is not added
        val drawingInto = markers
        var markerView: View? = null
        Thread {
            // Prepares a Looper for this thread; Looper.loop at the end blocks the thread to run
            // its message queue.
            Looper.prepare()
            markerView =
                (getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                    R.layout.custom_marker_2,
                    null
                )
            // One TextView inside the shared markerView carries the number; every middle point
            // reuses this view and renders it to a bitmap on the UI thread.
            val numberLabel = markerView?.findViewById<TextView>(R.id.location_number)

            // adding markers
            mMap?.let { mMap ->
                var i = 0
                // i is 1-based and counts every point, including the ones not chosen, so marker
                // numbers match positions in the full list: the fifth point reads 5 even if points
                // 2 to 4 were skipped.
                for (point in points) {
                    i++
                    var isPointChosen = Utils.isPointChosen(i-1, points.size)
                    // The first and last indices are always chosen whatever Utils.isPointChosen
                    // says, so the start and end of the day are always marked and the end marker
                    // can trigger padMapAndMarkers.
                    if (i-1 == 0) isPointChosen = true
                    if (i-1 == points.size - 1) isPointChosen = true
                    if (isPointChosen) {
                        // Points missing latitude, longitude or accuracy get no marker, even when
                        // chosen.
                        if (point.latitude != null && point.longitude != null &&point.accuracy != null) {
                            val position = LatLng(
                                points[i - 1].latitude!!.toDouble(),
                                points[i - 1].longitude!!.toDouble()
                            )
                            val markerOptions = MarkerOptions()
                            // The timeStamp map must hold a Long under "timeStamp"; the cast
                            // throws when the value is missing or of another type. For point 3 at
                            // 10:05 the title starts "3. @ 10:05 AM".
                            var snippet = "$i. ${getDateCurrentTimeZone(point.timeStamp?.get("timeStamp") as Long)}"
                            // A till label is computed only when tillTimeStamp is positive;
                            // getTillCurrentTimeZone returns "" for stays under two minutes, and
                            // the empty string is then not appended.
                            val pointTillTime: String? = if(point.tillTimeStamp?.let { it > 0 } == true) {
                                (point.timeStamp?.get("timeStamp") as Long?)?.let { point.tillTimeStamp?.let { tillTimeStamp -> getTillCurrentTimeZone(it, tillTimeStamp) } }
                            } else {
                                null
                            }

                            // Accuracy is rounded to whole metres, so 12.6 becomes 13 and the
                            // snippet reads acc_upto with "13 mts".
                            val rightArrangeAccuracy = point.accuracy?.toDouble()?.roundToInt()
                            var finalAccuracy = getString(R.string.acc_upto, "${rightArrangeAccuracy} mts")
                            pointTillTime?.let { timeStamp -> if (timeStamp != "") snippet += timeStamp }
                            markerOptions.position(position)
                                .title(snippet).snippet(finalAccuracy)
                            // index of this point, fixed for the UI callback
                            val pointIndex = i - 1
                            // Icons are rendered from views, so this block runs on the UI thread;
                            // it changes the same MarkerOptions that the delayed post later adds.
                            runOnUiThread {
                                when {
                                    pointIndex == points.size - 1 -> {
                                        // The completion replaces the icon on markerOptions, which
                                        // affects the marker only if it runs before addMarker
                                        // reads the options; padMapAndMarkers later sets the photo
                                        // icon on the added marker itself.
                                        markerOptions.icon(
                                            BitmapDescriptorFactory.fromBitmap(
                                                getIconWithSpeedLabel(
                                                    touchedUserId
                                                ){
                                                    markerOptions.icon(
                                                        it?.let {
                                                            BitmapDescriptorFactory.fromBitmap(
                                                                it
                                                            )
                                                        }
                                                    )
                                                }
                                            )
                                        )
                                    }
                                    pointIndex == 0 -> {
                                        markerOptions.icon(
                                            BitmapDescriptorFactory.fromBitmap(
                                                Utils.getIcon(
                                                    this,
                                                    R.layout.custom_place_marker,
                                                    getString(R.string.start)
                                                )
                                            )
                                        )
                                    }
                                    else -> {
                                        numberLabel?.text = (pointIndex + 1).toString()
                                        markerOptions.icon(
                                            BitmapDescriptorFactory.fromBitmap(
                                                createDrawableFromView(
                                                    this,
                                                    markerView
                                                )
                                            )
                                        )
                                    }
                                }
                                // Each addMarker is posted 15 ms later on the main looper. Posts
                                // with equal delays run in the order they were queued, so earlier
                                // points are normally added before the end point.
                                Handler(Looper.getMainLooper()).postDelayed({
                                    if (drawingInto !== markers) return@postDelayed
                                    // markers?.add skips storing when markers is null;
                                    // clearMapAndMarkers normally sets it to an empty list
                                    // beforehand.
                                    mMap.addMarker(markerOptions)?.let {
                                        markers?.add(
                                            it
                                        )
                                        // Fits the camera only once the last point's marker
                                        // exists, so the bounds include the markers added before
                                        // it.
                                        if (pointIndex == points.size - 1) padMapAndMarkers()
                                    }
                                }, 15)
                            }
                        }

                    }
                }
            }
            // Queues a quit behind the pending work so the thread ends once its queue is drained.
            Looper.myLooper()?.let { looper -> Handler(looper).post { looper.quitSafely() } }
            Looper.loop()
        }.start()
        // These two calls run as soon as the thread starts, without waiting for it;
        // setupMarkerClickListener needs mMap to be set already.
        hideProgress();
        setupMarkerClickListener()
    }


    /**
     * Draws one straight (non-geodesic) 5 px line through every point that has coordinates, in
     * list order. Unlike the markers, the points are not thinned out. The result is kept in line.
     */
    private fun setUpPolylines(points: ArrayList<ModelHistory>) {
        // adding polyline
        val options = PolylineOptions().width(5f).color(resources.getColor(R.color.darkAppColor))
            .geodesic(false)
        if (points.isNotEmpty()) {
            for (i in points.indices) {
                if (points[i].latitude != null && points[i].longitude != null) {
                    val latLng =
                        LatLng(
                            points[i].latitude!!.toDouble(),
                            points[i].longitude!!.toDouble()
                        )
                    options.add(latLng)
                }
            }
        }

        mMap?.let { line = it.addPolyline(options) }
    }

    /**
     * Prev and next step the shared locationIndex through markers and move the camera to the
     * marker there. Prev stops at 0 and next stops at size-1: with 4 markers at index 3, next goes
     * to 4 and is clamped back to 3. markers must be non-null when a button is tapped.
     */
    private fun setUpPrevsAndNext() {
        binding.prev.setOnClickListener { v ->
            if (markers!!.size > locationIndex) {
                locationIndex--
                if (locationIndex < 0) locationIndex = 0
                var currentLocation = markers!![locationIndex].position
                moveToCurrentLocation(currentLocation)
                markers!![locationIndex].showInfoWindow()
            }
        }

        binding.next.setOnClickListener {
            if (markers!!.size > locationIndex) {
                locationIndex += 1
                locationIndex = if (locationIndex >= markers!!.size) markers!!.size - 1 else locationIndex
                var currentLocation = markers!![locationIndex].position
                moveToCurrentLocation(currentLocation)
                markers!![locationIndex].showInfoWindow()
            }
        }
    }

    /**
     * Binds the layout, finds the bottom sheet and timeline views, then loads the history of the
     * user named in the intent. Without a touchedUserId extra, none of the data loading or button
     * wiring happens.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<HistoryBinding>(
            this,
            R.layout.activity_see_on_map
        )
        bottomSheet = findViewById<View>(R.id.bottomSheet) as LinearLayout
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)
        timeLineRecyclerView = findViewById<View>(R.id.travelTimeLine) as RecyclerView
        touchedUserId = intent.getStringExtra("touchedUserId")
        touchedUserId?.let {
            touchedUserName = intent.getStringExtra("touchedUserName")
             initializePoints(null)
            if (Utils.premiumUser()) {
                setUpLocationDates(touchedUserId!!, 50)
            } else {
                setUpLocationDates(touchedUserId!!, 3)
            }
            binding.back.setOnClickListener {
                finish()
            }
            // Reload clears the map and asks setUpData for the same date with forceRefresh. The
            // button is disabled, spun from 30 to 360 degrees about its centre, and hidden after
            // 2200 ms. Saving "refreshed"+user+date makes initializePoints keep the button hidden
            // the next time that date is chosen.
            binding.reloadHistoryFromCloud.setOnClickListener(
                View.OnClickListener {
                    clearMapAndMarkers()
                    setUpData(currentlyShowingLocationForDate,true)
                    val rotate = RotateAnimation(30f, 360f, binding.reloadHistoryFromCloud.width / 2.toFloat(), binding.reloadHistoryFromCloud.height / 2.toFloat()).also {
                        it.fillAfter = true
                        it.repeatCount = 1
                        it.duration = 2000
                    }

                    val reloadButton = binding.reloadHistoryFromCloud;
                    binding.reloadHistoryFromCloud.setEnabled(false)
                    reloadButton.clearAnimation()
                    reloadButton.startAnimation(rotate)
                    // once the rotation is over, hide the reload button
                    Handler(Looper.getMainLooper()).postDelayed({
                        reloadButton.clearAnimation()
                        binding.reloadHistoryFromCloud.visibility = View.GONE
                    }, 2200)
                    currentlyShowingLocationForDate?.let { Utils.putValue(
                        "refreshed" + touchedUserId + it, true) };
                }
            )
        }
    }

    /**
     * GoogleMap.clear removes every marker and polyline; markers gets a fresh empty list that
     * setUpMarkers can append to; markers that an earlier drawing still has queued are dropped. line
     * still refers to the removed polyline.
     */
    fun clearMapAndMarkers() {
        mMap?.clear();
        markers = ArrayList<Marker>()
        locationIndex = 0
        finalTimeLineList.clear()
    }

    /**
     * Loads one date: a null date means the first load, which reads "currentDate" from the intent
     * and leaves the reload button as it is. Any other date shows the reload button unless that
     * date was already refreshed. It then clears the map, sets the title, wires prev/next, shows
     * progress, and reads the user's unsharingLocationCirclesList entry for the current circle
     * once. If the entry is absent, history loads; if it is present, a snackbar says no locations
     * are available. If there is no current circle, nothing is loaded.
     */
    fun initializePoints(_date:String?) {
        var date = _date;
        if(_date == null) {
           date = intent.getStringExtra("currentDate")
        }else{
            // Only show reload button for not fetched from cloud points
            if(Utils.getValue("refreshed" + touchedUserId + date)) {
                binding.reloadHistoryFromCloud.visibility = View.GONE
            }else{
                binding.reloadHistoryFromCloud.visibility = View.VISIBLE
                binding.reloadHistoryFromCloud.setEnabled(true)
            }
        }
        currentlyShowingLocationForDate = date
        showSlider()
        sharedPreferences = Utils.getPrefs()
        editor = sharedPreferences?.edit()
        title = findViewById<View>(R.id.titleText) as TextView?
        clearMapAndMarkers();
        // The title shows the day label for a yyyy-MM-dd date, or the raw string when it does not
        // parse.
        date?.let {
            val dtf = SimpleDateFormat("yyyy-MM-dd")
            try {
                val date1: Date = dtf.parse(it)!!
                println(date1)
                title?.setText(Utils.getDayFromTimeStamp(date1.time))
            } catch (e: ParseException) {
                e.printStackTrace()
                title?.setText(it)
            }
        }
        setUpPrevsAndNext()
        showProgress()
        val currentCircle = Utils.currentSelectedCircle()
        currentCircle?.let {
            FirebaseDatabase.getInstance().reference.child("UsersInfo")
                .child(touchedUserId!!).child("unsharingLocationCirclesList").child(currentCircle)
                .addListenerForSingleValueEvent(object : ValueEventListener {
                    // An existing entry for this circle means the user does not share location
                    // with it, so the history is not loaded.
                    override fun onDataChange(dataSnapshot: DataSnapshot) {
                        if (!dataSnapshot.exists()) {
                            setUpData(date)
                            showSlider()
                        } else {
                            hideProgress()
                            val snackbar = Snackbar
                                .make(
                                    findViewById<View>(R.id.see_on_map_page),
                                    getString(R.string.no_locations_available_choose_another_day),
                                    Snackbar.LENGTH_LONG
                                )
                            snackbar.show()
                            collapseSlider()
                        }
                    }

                    override fun onCancelled(databaseError: DatabaseError) {
                        Log.e(TAG, "Sharing settings read failed: ${databaseError.message}")
                        hideProgress()
                    }
                })
        }

        // getMapAsync runs again on every date change, and each time onMapReady reruns the map
        // setup.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        if (mapFragment != null) {
            mapFragment.getMapAsync(this)
        }

        binding.mapType.setOnClickListener { v: View? ->
            UserValidation.showMapTypeSelectorDialog(this, mMap)
        }
    }

    /**
     * A tap on the map hides the add-place button. A tap on a marker opens its info window, shows
     * the button for that position, and reverse geocodes the position into the address label.
     */
    private fun setupMarkerClickListener() {
        mMap?.setOnMapClickListener {
            findViewById<Button>(R.id.add_place).visibility = View.INVISIBLE
            movedCameraOnce = true
        }
        mMap?.setOnMarkerClickListener { marker ->
            val address = findViewById<TextView>(R.id.setAddress)
            address.text = getString(R.string.loading)
            marker.showInfoWindow()
            val positionMarker = marker.position
            val addPlaceButton = findViewById<Button>(R.id.add_place)
            addPlaceButton.visibility = View.VISIBLE
            val lng = positionMarker.longitude
            val lat = positionMarker.latitude
            addPlaceButton.setOnClickListener {
                val intent = Intent(this, EditMyPlace::class.java)
                intent.putExtra("latitude", lat)
                intent.putExtra("longitude", lng)
                // EditMyPlace opens unless the position is exactly 0,0; at that position the tap
                // does nothing.
                if (lat != 0.0 || lng != 0.0) startActivity(intent)
            }
            // Geocoder.getFromLocation runs synchronously here; on IOException or an empty result
            // the label keeps the loading text.
            val geocoder = Geocoder(this, Locale.getDefault())
            try {
                val addresses: List<Address>? =
                        geocoder.getFromLocation(positionMarker.latitude, positionMarker.longitude, 1)
                if (!addresses.isNullOrEmpty()) {
                    address.text = addresses[0].getAddressLine(0) //0 to obtain first possible address
                }
            } catch (ignored: IOException) {}
            // Returning true marks the click as handled, so the map skips its default marker
            // behavior; the info window is opened by the explicit call above.
            true
        }
    }

    /**
     * locationIndex lives in the companion object, so it is reset here to let the next screen
     * start at the first marker.
     */
    override fun onBackPressed() {

        locationIndex = 0
        hideProgress()
        super.onBackPressed();
    }

    /**
     * Stores the map for the other methods and applies the shared map setup, labels and places.
     * On the first map, history that arrived before it is drawn.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        val firstMap = mMap == null
        mMap = googleMap
        googleMap?.let {
            UserValidation.setupMap(it, this)
        }
        if (firstMap && historyPointList.isNotEmpty()) {
            clearMapAndMarkers()
            setUpMarkers(historyPointList)
            setUpPolylines(historyPointList)
        }
        UserValidation.addLabelsAndPlaces(mMap, this)
    }

    /**
     * Utils.getAddress delivers the text through a callback; setAddress posts to the UI thread, so
     * the callback may arrive on any thread. The uid argument is not used.
     */
    private fun getAddressForLocation(location: Location, uid: String?) {
        Utils.getAddress(location, this) {
            print(it);
            it?.let { setAddress(it) };
        }
    }

    private fun setAddress(address: String) {
        runOnUiThread { binding.setAddress.text = address }
    }

    /**
     * Hides the tab indicator and sets the bottom sheet's collapsed height to 150 px.
     */
    private fun showSlider() {
        findViewById<TextView>(R.id.tab_indicator).visibility = View.GONE
        bottomSheetBehavior.peekHeight = 150
    }

    /**
     * Makes the progress overlay visible with a 200 ms fade-in; a missing overlay view is ignored.
     */
    private fun showProgress() {
        val progressHolder = findViewById<FrameLayout>(R.id.progressBarHolder)
        inAnimation =
            AlphaAnimation(0f, 1f)
        inAnimation?.let {
            it.duration = 200
            progressHolder?.setAnimation(inAnimation)
        }
        progressHolder?.visibility = View.VISIBLE
    }

    override fun onPause() {
        super.onPause()
        hideProgress()
    }

    /**
     * The Firebase adapter listens only while the activity is started; adapter is null when
     * onCreate had no user id.
     */
    override fun onStart() {
        super.onStart()
        if (adapter != null) adapter?.startListening()
    }

    override fun onStop() {
        super.onStop()
        if (adapter != null) adapter?.stopListening()
    }

    /**
     * Takes an "ADDRESS" string from a result bundle and shows it in the address label; a missing
     * string is ignored.
     */
    inner class AddressReceiver(handler: Handler?) : ResultReceiver(handler) {
        /**
         * Receives an address result and shows it on the UI
         */
        override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
            val addressOutput: String? = resultData.getString("ADDRESS")
            addressOutput?.let {
                    runOnUiThread { setAddress(addressOutput) }
            }
        }
    }

    companion object {
        /**
         * Shared by every instance of this activity and kept between screens until onBackPressed
         * or clearMapAndMarkers sets it back to 0.
         */
        private var locationIndex = 0
        private val TAG = LocationHistoryOnMap::class.java.simpleName

        private val MAP_TYPE_ITEMS =
            arrayOf<CharSequence>("Normal", "Hybrid", "Satellite", "Terrain")

        /**
         * Renders a view to a bitmap at its own measured size. The context must be an Activity,
         * because the cast is used to read the screen metrics, and view must be non-null. Plain
         * pixel counts passed as measure specs carry no mode bits, so they mean UNSPECIFIED and
         * the view takes its natural wrap-content size; for example, a 120x140 bubble gives a
         * 120x140 ARGB_8888 bitmap.
         */
        fun createDrawableFromView(context: Context, view: View?): Bitmap {
            val displayMetrics = DisplayMetrics()
            (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
            view!!.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            view.measure(displayMetrics.widthPixels, displayMetrics.heightPixels)
            // Lays the view out over the full screen so that its children get positions before
            // being drawn; the bitmap still uses the measured size.
            view.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels)
            view.buildDrawingCache()
            val bitmap = Bitmap.createBitmap(
                view.measuredWidth,
                view.measuredHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            view.draw(canvas)
            return bitmap
        }
    }

}
