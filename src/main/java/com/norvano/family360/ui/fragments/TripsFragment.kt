package com.norvano.family360.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvano.family360.adaptors.TimeLineAdapter
import com.norvano.family360.dataModels.HistoryId
import com.norvano.family360.databinding.FragmentTripsBinding
import com.norvano.family360.db.FetchLocationHistory
import com.norvano.family360.other.Utils
import com.norvano.family360.ui.viewModels.HistoryViewModel
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * The drives of the signed-in member over the days of history kept (historyDaysLimit, 3 unless
 * premium), newest first, from the location history through FetchLocationHistory.
 */
class TripsFragment : Fragment() {

    private lateinit var binding: FragmentTripsBinding
    private lateinit var adapter: TimeLineAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTripsBinding.inflate(inflater, container, false)
        adapter = TimeLineAdapter(requireContext(), true, false, Utils.getCurrentUsersName())
        binding.root.addView(RecyclerView(requireContext()).also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Oldest day first: past days are read from the cloud once, today (not first) every time.
        val uid = Utils.getUid()
        val day = Calendar.getInstance()
        val ids = ArrayList<HistoryId>()
        repeat(Utils.getPrefs().getInt("historyDaysLimit", 3)) {
            val date = SimpleDateFormat("yyyy-MM-dd").format(day.time)
            ids.add(0, HistoryId(uid, date, "$uid\$\$$date"))
            day.add(Calendar.DAY_OF_YEAR, -1)
        }
        HistoryViewModel(requireActivity().application, ids).history.observe(viewLifecycleOwner) { history ->
            adapter.setTimeLineItems(FetchLocationHistory().processHistory(history, false))
            // the layout's "no drives" hint
            binding.root.getChildAt(0).visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
        }
    }
}
