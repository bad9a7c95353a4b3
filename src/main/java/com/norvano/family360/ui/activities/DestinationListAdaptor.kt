/*
 * Shows a list of place-name strings in a list-style view, filling each row's placeName text from
 * the string at that position and reusing recycled rows.
 */
package com.norvano.family360.ui.activities

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.norvano.family360.R

import java.util.ArrayList

class DestinationListAdaptor(
    private var destinations: ArrayList<String>,
    activity: FragmentActivity
) : BaseAdapter() {
    var context: Context

    override fun getView(i: Int, view: View?, parent: ViewGroup): View? {
        var view = view
        // Inflate only when no recycled row is passed in; a reused row keeps its layout and just
        // gets new text.
        if (view == null) {
            view =
                LayoutInflater.from(context).inflate(R.layout.sample_destination, parent, false)
        }
        val textView = view?.findViewById<TextView>(R.id.placeName)
        textView?.text = getItem(i)
        return view
    }

    override fun getItem(i: Int): String {
        return destinations[i]
    }

    override fun getCount(): Int {
        return destinations.size
    }

    /**
     * The id is the position, so an item's id changes if the list is reordered.
     */
    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    companion object {
        private val TAG: String = DestinationListAdaptor::class.java.simpleName
    }

    /**
     * The activity serves as the context that getView inflates rows with.
     */
    init {
        context = activity
    }
}
