/*
 * Shows a two-tab screen, Places and Speed limit, over a ViewPager whose pages come from
 * TabAdaptor with the "PLACES_FRAGMENT" key. A tab listener and a page-change listener keep the
 * selected tab and the visible page in step in both directions. The top-level changeTabsFont
 * restyles the labels of the tabs that already exist.
 */
package com.norvano.family360.ui.fragments

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.norvano.family360.R

class PlacesListFragment : Fragment(R.layout.fragment_places_list) {


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        setupTabLayout()
    }

    private fun setupTabLayout() {
        requireView().findViewById<TabLayout>(R.id.tabLayout).addTab(
            requireView().findViewById<TabLayout>(R.id.tabLayout).newTab().setText("Places")
        )
        requireView().findViewById<TabLayout>(R.id.tabLayout).addTab(
            requireView().findViewById<TabLayout>(R.id.tabLayout).newTab()
                .setText("Speed limit")
        )

        requireView().findViewById<TabLayout>(R.id.tabLayout).tabGravity = TabLayout.GRAVITY_FILL
        // Must run after both tabs are added, because it only walks tab views that already exist;
        // any tab added later keeps the default font.
        changeTabsFont(requireContext(), requireView().findViewById(R.id.tabLayout))
        // The page count is taken from the tab count, so the pager gets exactly two pages,
        // matching the two tabs.
        val adaptor = TabAdaptor(
            childFragmentManager,
            requireView().findViewById<TabLayout>(R.id.tabLayout).tabCount,
            "PLACES_FRAGMENT"
        )

        requireView().findViewById<ViewPager>(R.id.viewPager).adapter = adaptor
        // An optional "tab" argument picks the starting page; with no arguments the page is 0,
        // which is Places.
        requireView().findViewById<ViewPager>(R.id.viewPager).currentItem = arguments?.getInt("tab") ?: 0
        requireView().findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(
                requireView().findViewById(R.id.tabLayout)
            )
        )

        requireView().findViewById<TabLayout>(R.id.tabLayout)
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    requireView().findViewById<ViewPager>(R.id.viewPager).currentItem =
                        tab.position

                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }

            })
    }
}

/**
 * Takes the tab strip as the TabLayout's first child and checks every child of every tab view.
 * Each TextView found loses all-caps and gets the bold font from the assets. If the first child is
 * not a ViewGroup, the cast throws.
 */
fun changeTabsFont(context: Context, tabLayout: TabLayout) {

    val vg = tabLayout.getChildAt(0) as ViewGroup
    val tabsCount = vg.childCount
    for (j in 0 until tabsCount) {
        val vgTab = vg.getChildAt(j) as ViewGroup
        val tabChildsCount = vgTab.childCount
        for (i in 0 until tabChildsCount) {
            val tabViewChild = vgTab.getChildAt(i)
            if (tabViewChild is TextView) {
                tabViewChild.isAllCaps = false
                // A new Typeface is loaded from the assets for every label rather than once for
                // all of them.
                tabViewChild.typeface = Typeface.createFromAsset(context.assets, "fonts/sofia_bold.otf")
            }
        }
    }
}
