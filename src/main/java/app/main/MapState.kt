/*
 * Implements the MainView and MainNavigation callbacks as a dialog fragment, so the presenter can
 * change the drawer screen and move to other screens. View methods work in one of two ways: they
 * show or hide views reached through the view binding, or they pass the call to a nullable layer
 * or widget field. Calls of the second kind do nothing while that field is null. Navigation
 * methods start activities through Launcher with the host activity or context. Because of this,
 * they throw if the fragment is not attached. Dependencies are resolved lazily through instance(),
 * so each one is looked up on its first use rather than at construction.
 */
package app.main

import android.animation.ValueAnimator
import android.view.Gravity
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.DividerItemDecoration
import app.binding.MainDrawerBinding
import app.dialog.BaseDialogFragment
import app.dialog2.RequestDialogFragment
import app.locale.getStringSafe
import com.google.android.gms.maps.GoogleMap
import messages.ActionLabelMessage
import app.notification2.NotificationBus
import app.settings.SettingsStore
import app.theme2.ActivityTransitions
import app.theme2.ColorResolver
import app.theme2.SnackbarWrapper
import app.tutorial.TutorialShowcase
import cellview.BadgedIconCell
import cellview.IconCell
import app.ui2.FragmentViewBindingProperty
import app.ui2.ViewUtils
import app.ui3.Launcher
import ui.dialog.action.ActionDialogFragment
import filters.FiltersLayer
import galranor.GalraNorLayer
import sectors.SectorsLayer
import ua.com.evrivel.uklondriver.base.presentation.views.modulecell.cells.TripleModuleCellView

class MapState : BaseDialogFragment(), MainView, MainNavigation {

    /**
     * Nullable map, layer, dialog and widget references. Every method that uses one first copies
     * it into a local value and checks it for null, so a call made while a field is unset does
     * nothing.
     */
    private var mapController: GoogleMap? = null
    private var driverStateRepository: GalraNorLayer? = null
    private var mapHelper: FiltersLayer? = null
    private var sectorsLayer: SectorsLayer? = null
    /**
     * Holds a camera-lock flag as a plain field. No method here reads it.
     */
    private var cameraLocked: Boolean = false
    private var confirmDialog: RequestDialogFragment? = null
    private var vehicleDialog: RequestDialogFragment? = null
    private var actionDialog: ActionDialogFragment? = null
    private var drawerLayout: DrawerLayout? = null
    private var counterText: TextView? = null
    private var subtitleText: TextView? = null
    private var driverUpCell: TripleModuleCellView? = null
    private var bringFriendCell: TripleModuleCellView? = null
    private var radioCell: TripleModuleCellView? = null
    private var panelController: IconCell? = null
    private var driverUpIcon: BadgedIconCell? = null
    private var snackbarWrapper: SnackbarWrapper? = null
    /**
     * Animator references kept as fields. No method here starts or cancels them.
     */
    private var etherAnimatorPrimary: ValueAnimator? = null
    private var backColorAnimator: ValueAnimator? = null

    /**
     * Resolved on first access. In this code, that first access happens inside the action dialog's
     * callbacks, when the user confirms or cancels.
     */
    private val presenter: MainPresenter by lazy { instance<MainPresenter>() }

    private val settingsStore: SettingsStore by lazy { instance<SettingsStore>() }

    private val colorResolver: ColorResolver by lazy { instance<ColorResolver>() }

    /**
     * Calls requireContext() when first read, so the first read must happen while the fragment is
     * attached. After that, the same decoration instance is reused.
     */
    private val divider: DividerItemDecoration by lazy { DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL) }

    /**
     * Every method that touches binding goes through this delegate, so those methods depend on the
     * fragment's view being available.
     */
    private val binding: MainDrawerBinding by FragmentViewBindingProperty(MainDrawerBinding::bind)

    private val menuView: MenuView by lazy { MenuView() }

    private val tutorialShowcase: TutorialShowcase by lazy { instance<TutorialShowcase>() }

    /**
     * Dismisses any action dialog already tracked before creating a new one, so only the latest
     * dialog is kept in actionDialog. If the fragment has no context, the old dialog is still
     * dismissed but no new one is made.
     */
    public override fun showVehicleDialog() {
        actionDialog?.dismiss()
        context?.let { context ->
            actionDialog = ActionDialogFragment.create(
                parentFragmentManager,
                ListItems.createGreenItem(context),
                ActionDialogFragment.Callbacks(
                    confirmListener = { presenter.onResumeGeoCheck() },
                    cancelListener = { presenter.onPurchaseInCashOnboardingReadMoreClicked() }
                )
            )
        }
    }

    override fun openProfile() {
        // requireActivity() throws IllegalStateException when the fragment is not attached. The
        // same holds for every Launcher call below that takes it.
        Launcher.startMultiRenvoToActivity(requireActivity())
    }

    override fun stopOrders() {
        // The property is copied into a local value because Kotlin cannot smart-cast a mutable
        // class property after a null check. The same pattern is used throughout.
        val sectorsLayer = sectorsLayer
        if (sectorsLayer != null) {
            // Stopping orders only refreshes the sector layer's visibility here.
            sectorsLayer.refreshVisibility()
        }
    }

    public override fun navigateToBonuses(phoneNumber: String) {
        Launcher.startBonusesActivity(requireActivity(), phoneNumber)
    }

    override fun setVehicleEnabled(isEnabled: Boolean) {
        val galraNorLayer = driverStateRepository
        if (galraNorLayer != null) {
            // The flag is passed straight through as the layer's subscribed state.
            galraNorLayer.setSubscribed(isEnabled)
        }
    }

    override fun hideTrafficButton() {
        ViewUtils.setGone(binding.trafficButton)
    }

    public override fun hideDeniedRestriction() {
        ViewUtils.setGone(binding.actionRow.plateA2CDeniedRestrictionLayout)
    }

    override fun openBonuses() {
        Launcher.startEvrivelKarmaActivity(requireActivity())
    }

    public override fun showSubtitle() {
        val subtitleText = subtitleText
        if (subtitleText != null) {
            // Loads the subtitle through getStringSafe using a fixed resource id. The text is set
            // only if the subtitle view reference is non-null.
            subtitleText.setText(requireContext().getStringSafe(2131952889))
        }
    }

    public override fun showLoader() {
        // 0 is View.VISIBLE, so this shows the loader. No method in this code hides it again.
        binding.summary.loader.setVisibility(0)
    }

    public override fun openSupportChat() {
        Launcher.startAboutServiceActivity(requireActivity())
    }

    override fun showDriverUpBadge() {
        val driverUpIcon = driverUpIcon
        if (driverUpIcon != null) {
            driverUpIcon.showBadge()
        }
    }

    public override fun sendLocationEvent() {
        val notificationBus: NotificationBus = getNotificationBus()
        // Posts an ActionLabelMessage built from the current context. requireContext() throws if
        // the fragment is detached.
        notificationBus.post(ActionLabelMessage(requireContext()))
    }

    override fun showFirstCell() {
        val driverUpCell = driverUpCell
        if (driverUpCell != null) {
            // The first, second and third cell methods each guard a separate field. Showing one
            // cell does not affect the others.
            ViewUtils.setVisible(driverUpCell)
        }
    }

    public override fun showTrafficButton() {
        ViewUtils.setVisible(binding.trafficButton)
    }

    override fun setAvatarVisible(visible: Boolean) {
        // Hiding uses gone rather than invisible, so the avatar stops taking up layout space.
        if (visible) {
            ViewUtils.setVisible(binding.cardSection.avatarImage)
        }
        else {
            ViewUtils.setGone(binding.cardSection.avatarImage)
        }
    }

    override fun showSecondCell() {
        val bringFriendCell = bringFriendCell
        if (bringFriendCell != null) {
            ViewUtils.setVisible(bringFriendCell)
        }
    }

    public override fun startOrders() {
        val mapHelper = mapHelper
        if (mapHelper != null) {
            // Starting orders only asks the filters layer to redraw its circles.
            mapHelper.redrawCircles()
        }
    }

    public override fun navigateToVehicleActivity(vehicleId: Int) {
        Launcher.startVehicleActivity(requireActivity(), vehicleId)
    }

    override fun openTerms() {
        Launcher.startRestrictionsActivity(requireActivity())
    }

    public override fun openHistory() {
        Launcher.startNewsAndProposalsActivity(requireActivity())
    }

    public override fun animateLocationIn() {
        ActivityTransitions.fadeIn(binding.locationButton)
    }

    public override fun openHelp() {
        // openHelp, openSupportChat and openFaq all start the same about-service activity.
        Launcher.startAboutServiceActivity(requireActivity())
    }

    public override fun openSettings() {
        Launcher.startEtherActivity(requireActivity())
    }

    override fun hideVehicleNotSelected() {
        ViewUtils.setGone(binding.vehicleNotSelectedLayout.cvVehicleNotSelected)
    }

    public override fun refreshSheet() {
        val panelController = panelController
        if (panelController != null) {
            // Passes true to the panel's updateBadge. hideSheet is its counterpart and calls
            // hideBadge on the same panel.
            panelController.updateBadge(true)
        }
    }

    public override fun openEarnings() {
        Launcher.startFiltersActivity(requireActivity())
    }

    override fun openRating() {
        Launcher.startRatingActivity(requireActivity())
    }

    override fun openDrawer() {
        val drawerLayout = drawerLayout
        if (drawerLayout != null) {
            // Opens the start-edge drawer with animation. closeDrawer closes that same edge.
            drawerLayout.openDrawer(Gravity.START, true)
        }
    }

    public override fun setControllerEnabled(enabled: Boolean) {
        val mapController = mapController
        if (mapController != null) {
            // Forwards the flag to the map field. Because that field is nullable, the call is
            // dropped while no map is set.
            mapController.setEnabled(enabled)
        }
    }

    override fun showAvatarBadge() {
        // The avatar badge is shown here and hidden by hideAvatarBadge, using gone.
        ViewUtils.setVisible(binding.summary.driverAvatarBadge)
    }

    override fun showAboutService() {
        ViewUtils.setVisible(binding.summary.tripleCellAboutService)
    }

    override fun openSchedule() {
        Launcher.startCommissionProgramsActivity(requireActivity())
    }

    override fun clearStatusText() {
        val counterText = counterText
        if (counterText != null) {
            // Clears the counter text without hiding the view.
            counterText.setText("")
        }
    }

    public override fun setNotificationsEnabled(enabled: Boolean) {
        // Starts the same commission-programs activity as openSchedule, but also passes the flag
        // along.
        Launcher.startCommissionProgramsActivity(requireActivity(), enabled)
    }

    override fun openRequests() {
        Launcher.startLoadDemoOrderErrorActivity(requireActivity())
    }

    override fun closeDrawer() {
        val drawerLayout = drawerLayout
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(Gravity.START)
        }
    }

    override fun animateLocationOut() {
        ActivityTransitions.fadeOut(binding.locationButton)
    }

    override fun hideRestriction() {
        ViewUtils.setGone(binding.bottomSheet.restrictionLayout)
    }

    public override fun hideAvatarBadge() {
        ViewUtils.setGone(binding.summary.driverAvatarBadge)
    }

    override fun hideDispatchingInfo() {
        ViewUtils.setGone(binding.summary.tvDispatchingInfo)
    }

    public override fun openDocuments() {
        Launcher.startFleetsActivity(requireActivity())
    }

    public override fun hideSecondCell() {
        val bringFriendCell = bringFriendCell
        if (bringFriendCell != null) {
            ViewUtils.setGone(bringFriendCell)
        }
    }

    override fun setBadgeCount(count: Int) {
        // Writes the number as plain text with no clamping or formatting. For example, 0 shows "0"
        // and -3 shows "-3".
        binding.cardSection.countText.setText(count.toString())
    }

    override fun hideDriverUpBadge() {
        val driverUpIcon = driverUpIcon
        if (driverUpIcon != null) {
            driverUpIcon.hideBadge()
        }
    }

    override fun openAppSettings() {
        // This launch uses requireContext() rather than requireActivity().
        Launcher.startDemoOrderDetailsActivity(requireContext())
    }

    public override fun openPayments() {
        Launcher.startAccountActivity(requireActivity())
    }

    public override fun openMaps() {
        // Cancels the main notification through Launcher.NotificationHelper. No activity is
        // started.
        Launcher.NotificationHelper.cancelMainNotification(requireContext())
    }

    override fun hideSheet() {
        val panelController = panelController
        if (panelController != null) {
            panelController.hideBadge()
        }
    }

    override fun openNotifications() {
        // Starts the same news-and-proposals activity as openHistory.
        Launcher.startNewsAndProposalsActivity(requireActivity())
    }

    override fun openStatistics() {
        Launcher.startStatisticsActivity(requireActivity())
    }

    override fun stopBanner() {
        val snackbarWrapper = snackbarWrapper
        if (snackbarWrapper != null) {
            // Dismisses the snackbar held by the wrapper, if a wrapper is set.
            snackbarWrapper.dismissSnackbar()
        }
    }

    public override fun hideRecycler() {
        ViewUtils.setGone(binding.commissionProgramsRecyclerView)
    }

    override fun openFaq() {
        Launcher.startAboutServiceActivity(requireActivity())
    }

    override fun hideToolbarIcon() {
        ViewUtils.setGone(binding.toolbarRightIcon)
    }

    public override fun showThirdCell() {
        val radioCell = radioCell
        if (radioCell != null) {
            ViewUtils.setVisible(radioCell)
        }
    }

    public override fun setTripMode(isTripMode: Boolean) {
        val sectorsLayer = sectorsLayer
        if (sectorsLayer != null) {
            // The trip-mode flag becomes the sector layer's enabled state. stopOrders refreshes
            // visibility on this same layer.
            sectorsLayer.setEnabled(isTripMode)
        }
    }

    override fun hideAboutService() {
        // Uses gone, so this reverses showAboutService.
        ViewUtils.setGone(binding.summary.tripleCellAboutService)
    }

    companion object
}
