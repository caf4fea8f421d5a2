/*
 * Dialog screen that lists active commission programs in a pull-to-refresh list, with an info view
 * for the error and empty states and an onboarding banner. The fragment is both the presenter's
 * view and its router. It attaches itself in onViewCreated and detaches in onDestroyView, so
 * presenter calls only reach it while the view exists. List taps, pull-to-refresh and the banner's
 * close button are passed to the presenter, which decides what is shown.
 */
package zalvirel

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentActiveCommissionsProgramBinding
import app.dialog.BaseDialogFragment
import app.locale.getStringSafe
import app.ui2.setGone
import app.ui2.setVisible
import app.ui2.viewBinding
import app.ui3.Launcher
import org.kodein.di.instance

internal class ZalviRelFragment :
    BaseDialogFragment(R.layout.fragment_active_commissions_program),
    ZalviRelView,
    ValtaVanNavigator {

    private val binding by viewBinding(FragmentActiveCommissionsProgramBinding::bind)

    /**
     * Built on first use without locking; each row tap sends its item to the presenter.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        CommissionAdapter(clickListener = { presenter.onProgramClicked(it) })
    }

    private val presenter: ZalviRelPresenter by instance()

    /**
     * Detaches both roles so the presenter stops calling back once the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView(this)
        presenter.detachRouter(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        presenter.attachRouter(this)

        with(binding) {
            with(recyclerView) {
                layoutManager = LinearLayoutManager(requireContext())
                // The list's own size does not depend on its items, so item changes skip a full
                // relayout.
                setHasFixedSize(true)
                adapter = this@ZalviRelFragment.adapter
            }
            refreshLayoutAlias.setOnRefreshListener { presenter.reload() }

            imageView.setOnClickListener { presenter.onCloseOnboardingClicked() }
        }
    }

    /**
     * Silences the lint warning for the full refresh below.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun showActivePrograms(activePrograms: List<CommissionAdapter.CommissionItem>) {
        with(binding) {
            content.setVisible()
            infoView.setGone()

            // The submitted list goes to the adapter, and notifyDataSetChanged then makes every
            // visible row rebind.
            adapter.submitList(activePrograms)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Hides the list and fills the info view with an animation, a title and a description.
     */
    override fun showErrorState() {
        with(binding) {
            content.setGone()
            infoView.apply {
                setAnimationRes(R.raw.error_anim)
                setTitle(requireContext().getStringSafe(R.string.generic_error))
                setDescription(requireContext().getStringSafe(R.string.server_commission_programs_error))
                setVisible()
            }
        }
    }

    /**
     * Hides the list and shows the info view with a title and an icon.
     */
    override fun showEmptyState() {
        with(binding) {
            content.setGone()
            infoView.apply {
                setTitle(requireContext().getStringSafe(R.string.empty_commission_programs_title))
                setIconImage(R.drawable.commission_empty_ic)
                setVisible()
            }
        }
    }

    /**
     * Router call: starts the details screen for the given program id.
     */
    override fun openValtaVan(valtaVanId: String) {
        Launcher.startActiveValtaVanDetailsActivity(requireActivity(), valtaVanId)
    }

    /**
     * Loading state is shown only through the refresh indicator.
     */
    override fun hideLoading() {
        binding.refreshLayoutAlias.isRefreshing = false
    }

    override fun showOnboarding() {
        binding.flOnboarding.setVisible()
    }

    override fun showLoading() {
        binding.refreshLayoutAlias.isRefreshing = true
    }

    override fun hideOnboarding() {
        binding.flOnboarding.setGone()
    }
}
