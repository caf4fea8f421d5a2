/*
 * A two-page pager, with a map of sectors first and a list second, that forwards search text to
 * the list page. After a configuration change the fragment manager may restore fragments instead
 * of calling getItem. instantiateItem therefore records the list fragment actually attached, so
 * search reaches the visible page.
 */
package app.filters.sectors

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.R
import app.locale.getStringSafe

class SectorPagerAdapter(fm: FragmentManager, private val context: Context) : FragmentPagerAdapter(fm) {

    private val pages = MapSectorsFragment() to ListSectorsFragment()

    /**
     * The list fragment actually attached to the pager, which may be one restored by the fragment manager.
     */
    private var listPage = pages.second

    /**
     * This targets listPage, not pages.second, so queries go to the attached fragment.
     */
    fun search(query: String) = listPage.filterSectors(query)

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = super.instantiateItem(container, position)
        if (item is ListSectorsFragment) listPage = item
        return item
    }

    /**
     * This is only called for positions that have no saved fragment; any position other than 0
     * gets the list page.
     */
    override fun getItem(position: Int) =
            if (position == 0) pages.first else pages.second

    override fun getCount() = maxPages

    override fun getPageTitle(position: Int) =
            context.getStringSafe(if (position == 0) R.string.sector_map else R.string.sector_list)

    companion object {

        private const val maxPages = 2
    }
}
