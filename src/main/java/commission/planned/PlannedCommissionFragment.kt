/*
 * Dialog fragment that shows planned commission programs in a pull-to-refresh list and is the view
 * for PlannedValtaVanPresenter, attaching in onViewCreated and detaching in onDestroyView. The
 * presenter replaces the list with showProgramsPage or adds a page with appendPrograms. When the
 * adapter binds the last row, presenter.refresh() is called, and that drives paging. The empty and
 * error states hide the list and reuse infoView, and delivering any list hides infoView again.
 */
package commission.planned

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentPlannedValtaVanBinding
import app.dialog.BaseDialogFragment
import app.locale.getStringSafe
import app.ui2.fragmentViewBinding
import app.ui.setGone
import app.ui.setVisible
import org.kodein.di.instance

class PlannedCommissionFragment :
    BaseDialogFragment(R.layout.refreshable_list),
    PlannedValtaVanView,
    PlannedCommissionAdapter.LastItemListener {

    private val binding by fragmentViewBinding(FragmentPlannedValtaVanBinding::bind)

    private val presenter: PlannedValtaVanPresenter by instance()

    /**
     * Created on first access and held by the fragment, so the same adapter is reused if the view
     * is created again.
     */
    private val adapter by lazy {
        PlannedCommissionAdapter(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with detachView in onDestroyView.
        presenter.attachView(this)

        binding.rvPlannedCommissionPrograms.apply {
            // Tells the RecyclerView that changes to its items do not change its own size.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            isNestedScrollingEnabled = false
            adapter = this@PlannedCommissionFragment.adapter
        }
        // A swipe calls forceReload on the presenter, not the paging refresh.
        binding.refreshLayout.setOnRefreshListener { onRefreshRequested() }
    }

    private fun onRefreshRequested() {
        presenter.forceReload()
    }

    override fun appendPrograms(commissionPrograms: List<PlannedCommissionAdapter.PlannedValtaVan>) {
        adapter.appendList(commissionPrograms)
        binding.infoView.setGone()
        binding.rvPlannedCommissionPrograms.setVisible()
    }

    override fun showProgramsPage(@StringRes methodTextRes: Int, commissionPrograms: List<PlannedCommissionAdapter.PlannedValtaVan>) {
        // Must come before submitList so the rows of the new list are bound with the new method
        // label.
        adapter.setMethodTextRes(methodTextRes)
        adapter.submitList(commissionPrograms)
        binding.infoView.setGone()
        binding.rvPlannedCommissionPrograms.setVisible()
    }

    /**
     * Called by the adapter each time the last row is bound, so refresh can be asked for more than
     * once.
     */
    override fun onLastItemBound() {
        presenter.refresh()
    }

    override fun showEmptyState() {
        binding.run {
            rvPlannedCommissionPrograms.setGone()

            infoView.run {
                setTitle(requireContext().getStringSafe(R.string.common_no_offers))
                // The empty state uses a static alert icon, while showError sets an animation
                // instead.
                setIconImage(R.drawable.common_icon_alert_circle_red)
                setVisible()
            }
        }
    }

    override fun showError() {
        binding.run {
            rvPlannedCommissionPrograms.setGone()

            infoView.run {
                setAnimationRes(R.raw.lottie_error)
                setTitle(requireContext().run { getStringSafe(R.string.common_error_title) })
                setDescription(requireContext().run { getStringSafe(R.string.common_error_message) })
                setVisible()
            }
        }
    }

    override fun showLoading() {
        // The swipe indicator also serves as the loading indicator for any load.
        binding.run { refreshLayout.isRefreshing = true }
    }

    override fun hideLoading() {
        binding.run { refreshLayout.isRefreshing = false }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView(this)
    }
}
