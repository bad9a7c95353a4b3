package com.norvano.family360.ui.fragments

import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.PolylineOptions
import com.norvano.family360.R
import com.norvano.family360.databinding.FragmentTrackingBinding
import com.norvano.family360.db.Run
import com.norvano.family360.services.TrackingService
import com.norvano.family360.ui.viewModels.RunsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.roundToInt

/**
 * Records a run through TrackingService: start/stop toggles the tracking, finish saves the run (a
 * snapshot of the whole path, distance, time and average speed) to Room, cancel drops it.
 */
@AndroidEntryPoint(Fragment::class)
class TrackingRunFragment : Hilt_TrackingRunFragment() {

    private val viewModel: RunsViewModel by viewModels()
    private lateinit var binding: FragmentTrackingBinding
    private var map: GoogleMap? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTrackingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mapView.onCreate(savedInstanceState)
        binding.mapView.getMapAsync {
            map = it
            drawPath()
        }
        binding.btnToggleRun.setOnClickListener {
            sendCommand(if (TrackingService.isTracking.value == true) TrackingService.ACTION_PAUSE_SERVICE
            else TrackingService.ACTION_START_OR_RESUME_SERVICE)
        }
        binding.btnFinishRun.setOnClickListener { endRunAndSaveToDb() }
        binding.cancelRun.setOnClickListener {
            sendCommand(TrackingService.ACTION_STOP_SERVICE)
            findNavController().navigateUp()
        }
        TrackingService.isTracking.observe(viewLifecycleOwner) { tracking ->
            binding.btnToggleRun.setText(if (tracking) R.string.stop_run else R.string.start_run)
        }
        TrackingService.pathPoints.observe(viewLifecycleOwner) {
            drawPath()
            it.lastOrNull()?.lastOrNull()?.let { last -> map?.animateCamera(CameraUpdateFactory.newLatLngZoom(last, 15f)) }
        }
        TrackingService.timeRunInMillis.observe(viewLifecycleOwner) {
            binding.tvTimer.text = TrackingService.getFormattedStopWatchTime(it)
        }
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onStop() {
        binding.mapView.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        binding.mapView.onDestroy()
        map = null
        super.onDestroyView()
    }

    private fun drawPath() {
        val map = map ?: return
        map.clear()
        TrackingService.pathPoints.value?.forEach {
            map.addPolyline(PolylineOptions().color(Color.RED).width(8f).addAll(it))
        }
    }

    private fun sendCommand(action: String) =
        requireContext().startService(Intent(requireContext(), TrackingService::class.java).setAction(action))

    private fun endRunAndSaveToDb() {
        val map = map ?: return
        val path = TrackingService.pathPoints.value.orEmpty()
        val bounds = LatLngBounds.Builder()
        path.flatten().forEach { bounds.include(it) }
        if (path.flatten().isNotEmpty()) {
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), binding.mapView.width, binding.mapView.height,
                (binding.mapView.height * 0.05f).toInt()))
        }
        map.snapshot { bitmap ->
            var metres = 0f
            val result = FloatArray(1)
            path.forEach { stretch ->
                for (i in 1 until stretch.size) {
                    Location.distanceBetween(stretch[i - 1].latitude, stretch[i - 1].longitude,
                        stretch[i].latitude, stretch[i].longitude, result)
                    metres += result[0]
                }
            }
            val millis = TrackingService.timeRunInMillis.value ?: 0L
            val avgSpeed = if (millis > 0) ((metres / 1000f) / (millis / 3600000f) * 10).roundToInt() / 10f else 0f
            val run = Run(bitmap, System.currentTimeMillis(), avgSpeed, metres.toInt(), millis)
            viewModel.insertRun(run).invokeOnCompletion {
                sendCommand(TrackingService.ACTION_STOP_SERVICE)
                findNavController().navigateUp()
            }
        }
    }
}
