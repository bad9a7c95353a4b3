/*
 * Extends the map fragment with a transparent overlay that reports touches to a listener without
 * consuming them. onCreateView adds the overlay on top of the map view. The overlay's
 * dispatchTouchEvent calls the listener on press and on release, then hands the event on.
 */
package com.norvano.family360.other

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.google.android.gms.maps.SupportMapFragment
import com.norvano.family360.R

class WorkaroundMapFragment : SupportMapFragment() {
    private var mListener: OnTouchListener? = null


    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstance: Bundle?
    ): View {
        val view: View = super.onCreateView(layoutInflater, viewGroup, savedInstance)

        // The overlay is added last and at full size, so it sits above the map and sees every
        // touch first. The cast below requires the map view to be a ViewGroup.
        val frameLayout: FrameLayout = TouchableWrapper(activity)
        frameLayout.setBackgroundColor(resources.getColor(R.color.transparent))
        (view as ViewGroup).addView(
            frameLayout,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )

        return view
    }

    fun setListener(listener: OnTouchListener?) {
        mListener = listener
    }

    interface OnTouchListener {
        fun onTouch()
    }

    inner class TouchableWrapper(context: Context?) : FrameLayout(context!!) {
        /**
         * A listener must be set before the first press or release. Passing the event to super
         * keeps map gestures working.
         */
        override fun dispatchTouchEvent(event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> mListener!!.onTouch()
                MotionEvent.ACTION_UP -> mListener!!.onTouch()
            }
            return super.dispatchTouchEvent(event)
        }

    }
}
