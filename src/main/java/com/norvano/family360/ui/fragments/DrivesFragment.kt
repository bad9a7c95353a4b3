/*
 * Sets up a two-tab screen, Drives and Runs, whose pages come from TabAdaptor inside a ViewPager.
 * setupTabLayout adds the tabs before creating the adapter, so tabCount is 2 when the adapter is
 * sized. It then links the two widgets both ways: swiping the pager moves the tab indicator, and
 * selecting a tab moves the pager.
 */
package com.norvano.family360.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.norvano.family360.R

class DrivesFragment : Fragment(R.layout.fragment_drives) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTabLayout()
    }

    private fun setupTabLayout() {
        requireView().findViewById<TabLayout>(R.id.tabLayout)
            .addTab(requireView().findViewById<TabLayout>(R.id.tabLayout).newTab().setText("Drives"))
        requireView().findViewById<TabLayout>(R.id.tabLayout)
            .addTab(requireView().findViewById<TabLayout>(R.id.tabLayout).newTab().setText("Runs"))
        // Tabs share the full width of the layout.
        requireView().findViewById<TabLayout>(R.id.tabLayout).tabGravity = TabLayout.GRAVITY_FILL
        //To change font in tabs
        changeTabsFont(requireContext(), requireView().findViewById(R.id.tabLayout))

        // The child fragment manager scopes the page fragments to this fragment; the tab count and
        // tag string are passed to TabAdaptor.
        val adapter = TabAdaptor(
            childFragmentManager,
            requireView().findViewById<TabLayout>(R.id.tabLayout).tabCount, "DRIVES_FRAGMENT"
        )
        requireView().findViewById<ViewPager>(R.id.viewPager).adapter = adapter
        // Keeps the selected tab following swipes on the pager.
        requireView().findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(
                requireView().findViewById(
                    R.id.tabLayout
                )
            )
        )

        requireView().findViewById<TabLayout>(R.id.tabLayout)
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab) {
                }

                // Reverse link: a tapped tab jumps the pager to the page at the same index.
                override fun onTabSelected(tab: TabLayout.Tab) {
                    requireView().findViewById<ViewPager>(R.id.viewPager).currentItem =
                        tab.position

                }

                override fun onTabUnselected(tab: TabLayout.Tab) {

                }
            })

    }

}
