/*
 * Hosts a pull-to-refresh list of active bonuses together with an info view, and each public show
 * method decides which of the two is visible. The view creates its own ActiveBonusesAdapter in
 * init and wires it to the recycler. Listeners set on this view are passed on to that adapter or
 * to the refresh layout. showBonuses submits rows and reveals the list, while the empty, error and
 * blocked states hide the list and fill the info view with text.
 */
package bonuses

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RefreshableListBinding
import locale.getStringSafe
import app.ui2.ViewUtils

class BonusProgramsView constructor(
    context: Context
) : ConstraintLayout(context) {

    /**
     * onRefresh2 is called from the refresh layout's own refresh callback.
     */
    interface RefreshListener {
        fun onRefresh2()
    }

    /**
     * Inflated with this layout as the parent, so the list and info views become its children.
     */
    private val binding: RefreshableListBinding = RefreshableListBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Assigned in init before any public method can be called, so the ?. calls below always reach
     * an adapter.
     */
    private var adapter: ActiveBonusesAdapter? = null

    init {
        setupRecycler()
    }

    private fun setupRecycler() {
        adapter = ActiveBonusesAdapter()
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            adapter = this@BonusProgramsView.adapter
        }
    }

    fun showEmptyState() {
        ViewUtils.setGone(binding.recyclerView)
        ViewUtils.setVisible(binding.infoView)
        binding.infoView.setDescription(context.getStringSafe(R.string.empty_bonuses))
    }

    fun showBonuses(activeBonuses: List<ActiveBonusesAdapter.ActiveBonus>) {
        adapter?.submitList(activeBonuses)
        ViewUtils.setVisible(binding.recyclerView)
        ViewUtils.setGone(binding.infoView)
    }

    fun showErrorState() {
        ViewUtils.setGone(binding.recyclerView)
        ViewUtils.setVisible(binding.infoView)
        binding.infoView.setDescription(context.getStringSafe(R.string.general_network_error))
    }

    /**
     * Unlike the empty and error states, this one also sets an animation and a title on the info
     * view, not just a description.
     */
    fun showBlockedState() {
        ViewUtils.setGone(binding.recyclerView)
        ViewUtils.setVisible(binding.infoView)
        binding.infoView.setAnimationRes(R.raw.error)
        binding.infoView.setTitle(context.getStringSafe(R.string.dialog_title_bonuses_blocked))
        binding.infoView.setDescription(context.getStringSafe(R.string.dialog_description_bonuses_blocked))
    }

    fun setListener(listener: ActiveBonusesAdapter.ActiveBonusListener) {
        adapter?.setActiveListener(listener)
    }

    /**
     * The given listener is wrapped, so every refresh the layout reports becomes one onRefresh2
     * call.
     */
    fun setRefreshListener(listener: RefreshListener) {
        binding.refreshLayout.setOnRefreshListener { listener.onRefresh2() }
    }

    /**
     * The spinner stays on until this sets isRefreshing to false.
     */
    fun hideRefreshing() {
        binding.refreshLayout.isRefreshing = false
    }

    fun showRefreshing() {
        binding.refreshLayout.isRefreshing = true
    }
}
