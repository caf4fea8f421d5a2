/*
 * Provides a two-page ViewPager where position 0 is a BonusProgramsView wired to the active
 * listeners and every other position is an ArchiveBonusesView wired to the archive listeners.
 * instantiateItem builds the page, attaches its listeners and keeps it in a field. The public
 * methods then forward bonus lists and display-state changes to those stored views, and they do
 * nothing until the matching page has been instantiated.
 */
package bonuses

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import app.locale.getStringSafe

class BonusPagerAdapter(
    private val context: Context,
    private val activeListener: ActiveBonusesAdapter.ActiveBonusListener,
    private val activeRefreshListener: BonusProgramsView.RefreshListener,
    private val archiveListener: ArchiveBonusesAdapter.ArchiveListener,
    private val archiveRefreshListener: ArchiveBonusesView.RefreshListener
) : PagerAdapter() {

    /**
     * Null until page 0 is first instantiated. destroyItem does not clear it, so it keeps pointing
     * at the last created active view.
     */
    private var activeView: BonusProgramsView? = null
    private var archiveView: ArchiveBonusesView? = null

    override fun getCount(): Int = PAGE_LIMIT

    /**
     * instantiateItem returns the page view itself as its key, so an equality check matches pages.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun getPageTitle(position: Int): String {
        // Any position other than 0 gets the archive title.
        val titleRes = if (position == 0) R.string.active_title else R.string.archive_title
        return context.getStringSafe(titleRes)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view: ConstraintLayout
        if (position == 0) {
            val activeView = BonusProgramsView(context)
            view = activeView
            activeView.setListener(activeListener)
            activeView.setRefreshListener(activeRefreshListener)
            this.activeView = activeView
        } else {
            val archiveView = ArchiveBonusesView(context)
            view = archiveView
            archiveView.setListener(archiveListener)
            archiveView.setRefreshListener(archiveRefreshListener)
            this.archiveView = archiveView
        }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    /**
     * Each forwarding method returns the view call's result. If the page has not been created yet,
     * it returns null and has no effect.
     */
    fun updateActiveBonuses(bonuses: List<ActiveBonusesAdapter.ActiveBonus>) =
        activeView?.showBonuses(bonuses)

    fun refreshActive() = activeView?.hideRefreshing()

    fun pauseActive() = activeView?.showEmptyState()

    fun startActiveUpdates() = activeView?.showBlockedState()

    fun stopActiveUpdates() = activeView?.showRefreshing()

    fun cancelActive() = activeView?.showErrorState()

    fun updateArchiveBonuses(bonuses: List<ArchiveBonusesAdapter.ArchiveBonus>) =
        archiveView?.showBonuses(bonuses)

    fun refreshArchive() = archiveView?.hideRefreshing()

    fun pauseArchive() = archiveView?.showError()

    fun resumeArchive() = archiveView?.showPlaceholder()

    fun resetArchive() = archiveView?.showRefreshing()

    fun startArchive() = archiveView?.showEmptyState()

    fun stopArchive() = archiveView?.clearBonuses()

    companion object {
        private const val PAGE_LIMIT = 2
    }
}
