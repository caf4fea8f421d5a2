/*
 * Hosts the bonus screen: a tabbed ViewPager with active and archived bonus lists, driven by
 * BonusesPresenter. The fragment acts as the presenter's view and router. It also listens for
 * taps, refreshes and end-of-list events from the pages and forwards them to the presenter.
 * Presenter callbacks that touch the pages are posted to the ViewPager and applied to
 * pagerAdapter. That adapter exists only between onViewCreated and onDestroyView, so a call posted
 * after teardown does nothing.
 */
package bonuses

import ua.com.evrivel.uklondriver.base.data.analytics.usabilla.UsabillaWrapper
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import binding.FragmentBonusesBinding
import app.dialog.BaseDialogFragment
import feedback.UsabillaDelegate
import app.ui3.Launcher
import org.kodein.di.instance
import passkey.viewBinding
import usecase.SaveUsabillaCampaignClosingFormDateUseCase

class BonusesFragment : BaseDialogFragment(R.layout.tab_pager),
                        BonusesView,
                        BonusesView2,
                        ActiveBonusesAdapter.ActiveBonusListener,
                        BonusProgramsView.RefreshListener,
                        ArchiveBonusesAdapter.ArchiveListener,
                        ArchiveBonusesView.RefreshListener {

    private val presenter: BonusesPresenter by instance()
    private val usabillaWrapper: UsabillaWrapper by instance()
    private val saveUsabillaCampaignClosingFormDateUseCase: SaveUsabillaCampaignClosingFormDateUseCase by instance()
    private val tracker by lazy { UsabillaDelegate(mainDispatcher, saveUsabillaCampaignClosingFormDateUseCase) }
    private val binding by viewBinding(FragmentBonusesBinding::bind)

    private var pagerAdapter: BonusPagerAdapter? = null

    override fun showBonusDetail(calculationId: String) {
        Launcher.startArchiveBonusDetailsActivity(requireActivity(), calculationId)
    }

    override fun onBonusClicked(programId: String, calculationId: String) {
        presenter.onActiveBonusProgramClicked(programId, calculationId)
    }

    override fun showActiveBonuses(bonuses: List<ActiveBonusesAdapter.ActiveBonus>) {
        // View.post runs the update on the UI thread, after work already queued, whichever thread
        // the presenter calls from.
        binding.viewPager.post {
            pagerAdapter?.updateActiveBonuses(bonuses)
        }
    }

    override fun showBonusHistory(bonuses: List<ArchiveBonusesAdapter.ArchiveBonus>) {
        binding.viewPager.post {
            pagerAdapter?.updateArchiveBonuses(bonuses)
        }
    }

    override fun openBonusProgram(programId: String, calculationId: String?, isCalculated: Boolean) {
        Launcher.startActiveBonusDetailsActivity(requireActivity(), programId, calculationId, isCalculated)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        tracker.observe(this)
    }

    override fun onDestroyView() {
        tracker.stopObserving(this)

        // The presenter is detached before pagerAdapter is cleared, so it has no view to call once
        // the pages are gone. Nulling the adapter also turns any page update that is already
        // posted into a no-op.
        presenter.detachView(this)
        presenter.detachRouter(this)
        pagerAdapter = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment itself is passed for each of the four listener arguments, so page events
        // come back to the overrides below.
        pagerAdapter = BonusPagerAdapter(requireContext(), this, this, this, this)

        with(binding.viewPager) {
            adapter = pagerAdapter
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Only page selection matters here; the selected tab index goes to the presenter.
                override fun onPageSelected(position: Int) {
                    presenter.onTabSelected(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }

        binding.tabLayout.setupWithViewPager(binding.viewPager)

        // The wallet id comes from the hosting activity's intent, and getStringExtra yields null
        // when the extra is absent. It is set before attachView so it is already in place when the
        // presenter gets the view.
        presenter.setWalletId(requireActivity().intent.getStringExtra("WALLET_ID_EXTRA"))
        presenter.attachView(this)
        presenter.attachRouter(this)
    }

    /**
     * Archive row taps go to onFinishedBonusClicked; active rows arrive through the two-string
     * overload above.
     */
    override fun onBonusClicked(bonus: ArchiveBonusesAdapter.ArchiveBonus.Item) {
        presenter.onFinishedBonusClicked(bonus)
    }

    override fun trackEvent(event: String, customProperties: Map<String, Any>) {
        usabillaWrapper.trackEvent(event, customProperties, requireActivity().supportFragmentManager)
    }

    override fun onRefresh2() {
        presenter.loadActiveBonuses()
    }

    override fun onRefresh() {
        presenter.refresh()
    }

    /**
     * Called each time the archive list binds its last row, and asks the presenter to reload the
     * archive bonuses.
     */
    override fun onLastItemBound() {
        presenter.reloadArchiveBonuses()
    }

    /**
     * Each presenter callback from here to the end posts one pagerAdapter call: this one calls
     * pauseArchive, and hideLoader calls pauseActive.
     */
    override fun openBonusDetails() {
        binding.viewPager.post {
            pagerAdapter?.pauseArchive()
        }
    }

    override fun hideLoader() {
        binding.viewPager.post {
            pagerAdapter?.pauseActive()
        }
    }

    override fun openHelpScreen() {
        binding.viewPager.post {
            pagerAdapter?.startActiveUpdates()
        }
    }

    override fun hideErrorDialog() {
        binding.viewPager.post {
            pagerAdapter?.stopActiveUpdates()
        }
    }

    override fun showNetworkError() {
        binding.viewPager.post {
            pagerAdapter?.refreshActive()
        }
    }

    override fun navigateBack() {
        binding.viewPager.post {
            pagerAdapter?.cancelActive()
        }
    }

    override fun refreshBonuses() {
        binding.viewPager.post {
            pagerAdapter?.startArchive()
        }
    }

    override fun onBackPressed() {
        binding.viewPager.post {
            pagerAdapter?.stopArchive()
        }
    }

    override fun openBonusHistory() {
        binding.viewPager.post {
            pagerAdapter?.refreshArchive()
        }
    }

    override fun showLoader() {
        binding.viewPager.post {
            pagerAdapter?.resetArchive()
        }
    }

    /**
     * resumeArchive is posted like the rest, so it runs after any archive call the presenter
     * queued before it.
     */
    override fun openRulesScreen() {
        binding.viewPager.post {
            pagerAdapter?.resumeArchive()
        }
    }
}
