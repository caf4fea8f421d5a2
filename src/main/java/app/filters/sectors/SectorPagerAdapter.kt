package app.filters.sectors

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.R
import app.locale.getStringSafe

class SectorPagerAdapter(fm: FragmentManager, private val context: Context) : FragmentPagerAdapter(fm) {

    /**
     * Both fragments are created once and reused for every getItem call.
     */
    private val pages = MapSectorsFragment() to ListSectorsFragment()

    /**
     * Only the list page is filtered; the map page ignores search.
     */
    fun search(query: String) = pages.second.filterSectors(query)

    override fun getItem(position: Int) =
            if (position == 0) pages.first else pages.second

    /**
     * getItem and getPageTitle treat position 0 as the map and every other position as the list.
     */
    override fun getCount() = maxPages

    override fun getPageTitle(position: Int) =
            context.getStringSafe(if (position == 0) R.string.sector_map else R.string.sector_list)

    companion object {

        private const val maxPages = 2
    }
}
