/*
 * Feeds a ViewPager2 two pages: position zero builds a ZalviRelFragment, and every other position
 * builds a PlannedCommissionFragment, which with this count means position one.
 */
package courier.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import zalvirel.ZalviRelFragment
import commission.planned.PlannedCommissionFragment

class ScreenPagerAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> ZalviRelFragment()
        else -> PlannedCommissionFragment()
    }

    override fun getItemCount(): Int = 2
}
