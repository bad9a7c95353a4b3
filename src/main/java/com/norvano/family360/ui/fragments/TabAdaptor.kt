/*
 * Supplies pager pages for two hosts chosen by parentFragmentName: the drives set (trips, then
 * runs) or the places set (places list, then speed limit), with any other name falling back to the
 * drives set. The page count comes only from totalTabs, so getItem must answer every position up
 * to that count.
 */
package com.norvano.family360.ui.fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * fm is declared nullable but forced with !!, so passing null throws NullPointerException while
 * the adapter is being constructed.
 */
class TabAdaptor(
    fm: FragmentManager?,
    var totalTabs: Int,
    parentFragmentName: String
) : FragmentPagerAdapter(fm!!) {

    var parentFragmentName = parentFragmentName

    // this is for fragment tabs
    @Override
    override fun getItem(position: Int): Fragment {
        // String equals here is exact and case-sensitive, so "drives_fragment" would fall through
        // to the final else branch.
        return if(parentFragmentName.equals("DRIVES_FRAGMENT")) {
            return when (position) {
                0 -> {
                    TripsFragment()
                }
                1 -> {
                    RunsFragment()
                }
                else -> {
                    TripsFragment()
                }
            }
        }else if(parentFragmentName.equals("PLACES_FRAGMENT")) {
            return when (position) {
                0 -> {
                    TabPlacesList()
                }
                1 -> {
                    TabSpeedLimitFragment()
                }
                else -> {
                    TripsFragment()
                }
            }
        }else{
            return when (position) {
                0 -> {
                    TripsFragment()
                }
                1 -> {
                    RunsFragment()
                }
                else -> {
                    TripsFragment()
                }
            }
        }
    }

    // this counts total number of tabs
    @Override
    override fun getCount(): Int {
        // Not tied to getItem: with totalTabs set to 3, position 2 still gets created and becomes
        // a TripsFragment.
        return totalTabs
    }
}
