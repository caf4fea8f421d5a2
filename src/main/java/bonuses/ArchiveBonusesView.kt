/*
 * A ConstraintLayout that hosts a refreshable list of archived bonuses and switches between that
 * list and an info panel. The adapter is created in init, so every later call reaches it.
 * showBonuses reveals the list, while showError, showEmptyState and showPlaceholder hide it and
 * fill the info panel instead. Pull-to-refresh is forwarded to a RefreshListener, and the spinner
 * keeps going until hideRefreshing is called.
 */
package bonuses

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RefreshableListBinding
import locale.getStringSafe
import ua.com.evrivel.uklondriver.base.presentation.views.common.InfoView
import passkey.setGone
import passkey.setVisible

class ArchiveBonusesView(context: Context) : ConstraintLayout(context) {

    /**
     * Inflated with this view as parent, so the list layout's views are placed inside this
     * ConstraintLayout.
     */
    private val binding = RefreshableListBinding.inflate(LayoutInflater.from(context), this)

    private var adapter: ArchiveBonusesAdapter? = null

    init {
        setupList()
    }

    private fun setupList() {
        adapter = ArchiveBonusesAdapter()

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            // The qualified name is needed: inside with, a bare adapter would resolve to the
            // RecyclerView's own property and assign it to itself.
            adapter = this@ArchiveBonusesView.adapter
        }
    }

    fun showError() {
        binding.recyclerView.setGone()

        with(binding.infoView) {
            setVisible()

            setDescription(getStringSafe(context, R.string.message_try_again_later))
        }
    }

    fun showBonuses(archiveBonuses: List<ArchiveBonusesAdapter.ArchiveBonus>) {
        adapter?.submitList(archiveBonuses)

        binding.recyclerView.setVisible()
        binding.infoView.setGone()
    }

    fun showEmptyState() {
        binding.recyclerView.setGone()

        with(binding.infoView) {
            setVisible()

            setDescription(getStringSafe(context, R.string.bonus_programs_fragment_archive_programs_title))
        }
    }

    fun showPlaceholder() {
        binding.recyclerView.setGone()

        with(binding.infoView) {
            setVisible()

            setAnimationRes(R.raw.bonus_history_placeholder_animation)
            setTitle(getStringSafe(context, R.string.placeholder_screen_title))
            setDescription(getStringSafe(context, R.string.bonus_payouts_placeholder_screen_description))
        }
    }

    fun setListener(listener: ArchiveBonusesAdapter.ArchiveListener) {
        adapter?.setArchiveListener(listener)
    }

    fun setRefreshListener(listener: RefreshListener) {
        // Each call replaces the previous refresh listener; the spinner started by a swipe stays
        // on until hideRefreshing is called.
        binding.refreshLayout.setOnRefreshListener {
            listener.onRefresh()
        }
    }

    fun clearBonuses() {
        adapter?.clearList()
    }

    fun showRefreshing() {
        binding.refreshLayout.isRefreshing = true
    }

    fun hideRefreshing() {
        binding.refreshLayout.isRefreshing = false
    }

    interface RefreshListener {

        fun onRefresh()
    }
}
