/*
 * Feeds a two-page ViewPager2: page 0 shows VehicleDetailsFragment and page 1 shows
 * VehicleSelectionFragment.
 */
package vehicle.presentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import vehicledetails.VehicleDetailsFragment
import vehicleselection.VehicleSelectionFragment

internal class VehiclePagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = 2

    /**
     * Any position other than 0, including an out-of-range one, yields VehicleSelectionFragment;
     * each call creates a new fragment.
     */
    override fun createFragment(position: Int): Fragment =
        if (position == 0)
            VehicleDetailsFragment()
        else
            VehicleSelectionFragment()
}
