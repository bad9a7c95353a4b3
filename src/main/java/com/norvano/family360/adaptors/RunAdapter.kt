package com.norvano.family360.adaptors

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norvano.family360.databinding.ItemRunBinding
import com.norvano.family360.db.Run
import com.norvano.family360.other.Utils
import com.norvano.family360.services.TrackingService

/** The recorded runs, newest first as RunsViewModel gives them: map image, date, distance, time, speed. */
class RunAdapter : ListAdapter<Run, RunAdapter.RunViewHolder>(object : DiffUtil.ItemCallback<Run>() {
    override fun areItemsTheSame(oldItem: Run, newItem: Run) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: Run, newItem: Run) = oldItem.hashCode() == newItem.hashCode()
}) {

    class RunViewHolder(val binding: ItemRunBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RunViewHolder(ItemRunBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RunViewHolder, position: Int) {
        val run = getItem(position)
        with(holder.binding) {
            ivRunImage.setImageBitmap(run.img)
            tvDate.text = DateFormat.format("dd.MM.yy", run.timestamp)
            val metres = run.distanceInMeters.toFloat()
            tvDistance.text = if (metres > 1000) Utils.getLargeDistance(metres) else Utils.getDistance(metres)
            tvTime.text = TrackingService.getFormattedStopWatchTime(run.timeInMillis)
            tvAvgSpeed.text = Utils.getSpeed(run.avgSpeedInKMH / 3.6)
            tvCalories.text = "${run.caloriesBurned} kcal"
        }
    }
}
