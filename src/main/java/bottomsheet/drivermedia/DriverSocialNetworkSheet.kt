/*
 * Bottom sheet fragment that serves as both the presenter's view and its navigator. It attaches in
 * onViewCreated and detaches in onDestroyView, so the presenter only calls into a live view. It
 * shows the items in a RecyclerView and forwards taps to the presenter.
 */
package bottomsheet.drivermedia

import android.os.Bundle
import android.view.View
import app.binding.BottomSheetDriverSocialNetworkBinding
import app.dialog.BaseBottomSheetFragment
import app.ui2.viewBinding
import app.ui3.ItemAdapter
import app.ui3.ItemAdapter.Item
import app.ui3.Launcher
import bottomsheet.drivermedia.DriverSocialNetworkPresenter.Screen
import org.kodein.di.instance

/**
 * Defaults to NONE, so a sheet built without an argument sends no tap analytics.
 */
internal class DriverSocialNetworkSheet(private val initialScreen: Screen = Screen.NONE)
    : BaseBottomSheetFragment(R.layout.bottom_sheet_driver_social_network), DriverSocialNetworkView, SocialNetworkNavigator {

    private val presenter: DriverSocialNetworkPresenter by instance()

    private val binding: BottomSheetDriverSocialNetworkBinding by viewBinding(BottomSheetDriverSocialNetworkBinding::bind)

    override fun onDestroyView() {
        // Detaches both roles so that a result arriving later does not reach a destroyed view or
        // router.
        presenter.detachView(this)
        presenter.detachRouter(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned each time the view is created, before attaching, so the presenter's screen
        // matches this sheet.
        presenter.screen = initialScreen
        presenter.attachView(this)
        presenter.attachRouter(this)
    }

    override fun openLink(url: String) {
        Launcher.openUrlWithFallback(requireActivity(), url)
    }

    override fun showMediaLinks(mediaLinks: List<Item.ResourceItem>) {
        val adapter = ItemAdapter({ resourceItem ->
            if (resourceItem is Item.ResourceItem) {
                // The adapter's callback receives any Item, and only ResourceItems carry the label
                // and URL the presenter needs.
                presenter.handleLinkClick(resourceItem.textRes, resourceItem.content)
            }
        }, style = ItemAdapter.Style.NORMAL)

        adapter.submitList(mediaLinks)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setHasFixedSize(true)
    }

    override fun close() {
        // Unlike dismiss, this does not throw when the close comes from the coroutine after the
        // fragment's state has been saved.
        dismissAllowingStateLoss()
    }

}
