package app.main

import android.content.Intent
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.drawerlayout.widget.DrawerLayout
import app.animation.BubbleShowCase
import app.commission.ProgramState
import app.dialog.BaseDialogFragment
import app.dialog.ColoredDialogFragment
import app.dialog2.MessageDialogFragment
import app.dialog2.RequestDialogFragment
import app.dialog2.createMessageDialog
import app.locale.getFormattedStringSafe
import app.locale.getStringSafe
import app.numeric.isTrue
import app.theme2.SnackbarWrapper
import app.theme2.ThemeManager
import app.ui.geosettings.ManualGeoSettingsSheet
import app.ui2.setCompoundDrawableStart
import app.ui2.setDisabled
import app.ui2.setGone
import app.ui2.setTextColorRes
import app.ui2.setVisible
import app.ui3.Launcher
import app.vehicles.commission.CommissionCardMapper
import cellview.IconCell
import filters.FiltersLayer
import galranor.GalraNorLayer
import location.LocationLayer
import maps.GoogleMap
import messages.DescriptionMessage
import sectors.SectorsLayer
import ua.com.evrivel.uklondriver.features.web.WebActivity
import ui.dialog.action.ActionDialogFragment
import ui.techsupport.OpenedFrom
import ui.techsupport.TechSupportBottomSheet
import java.util.Locale

@StabilityInferred(parameters = 0)
internal class MainFragment : BaseDialogFragment(), MainView, MainNavigation {

    private var googleMap: GoogleMap? = null
    private var driverStateRepository: GalraNorLayer? = null
    private var mapHelper: FiltersLayer? = null
    private var routeLayer: LocationLayer? = null
    private var pinsLayer: SectorsLayer? = null
    private var mainDrawerSheet: TechSupportBottomSheet? = null
    private var firstDialog: MessageDialogFragment? = null
    private var dialog: MessageDialogFragment? = null
    private var cameraLocked = false
    private var confirmDialog: RequestDialogFragment? = null
    private var sectorDialog: RequestDialogFragment? = null
    private var fourthDialog: RequestDialogFragment? = null
    private var fifthDialog: RequestDialogFragment? = null
    private var confirmDialog2: MessageDialogFragment? = null
    private var confirmDialog3: RequestDialogFragment? = null
    private var bottomSheet: ManualGeoSettingsSheet? = null
    private var alertDialog: RequestDialogFragment? = null
    private var eighthDialog: RequestDialogFragment? = null
    private var confirmDialog4: RequestDialogFragment? = null
    private var dialog2: ActionDialogFragment? = null
    private var drawerLayout: DrawerLayout? = null
    private var blockIcon: IconCell? = null
    private var titleText: TextView? = null
    private var amountTextView: TextView? = null
    private var aboutServiceIconBlock: IconCell? = null
    private var panelController: IconCell? = null
    private var snackbar: SnackbarWrapper? = null
    private var introBubble: BubbleShowCase? = null
    private var demoShowCase: BubbleShowCase? = null

    companion object {
        /**
         * Intent extra key read by handleStartIntent; whatever builds the start intent must use
         * exactly this string.
         */
        private const val EXTRA_START_DEMO_ONBOARDING = "EXTRA_START_DEMO_ONBOARDING"
    }

    override fun showMessage(
        @StringRes messageRes: Int,
        @StringRes titleRes: Int?,
        colorSchema: ColoredDialogFragment.ColorSchema
    ) {
        showInfoDialog(
            title = titleRes?.let { requireContext().getStringSafe(it) },
            description = requireContext().getStringSafe(messageRes),
            colorSchema = colorSchema
        )
    }

    override fun openTicketPhoto(url: String) {
        Launcher.startWebActivity(
            requireActivity(),
            url,
            pageType = WebActivity.WebPageType.TICKET_PHOTO_CONTROL
        )
    }

    override fun showAmount(amount: Float) {
        // Locale.US keeps the number format fixed across device locales, so 12.5 is shown with a
        // dot, never as "12,5".
        binding4.footer.freeKilometersText.text = String.format(
            Locale.US,
            requireContext().getStringSafe(R.string.free_kilometers_template),
            amount
        )
    }

    override fun showRedBanner() {
        showInfoDialog(
            title = requireContext().getStringSafe(R.string.account_blocked_title),
            description = requireContext().getStringSafe(R.string.account_blocked_body),
            colorSchema = ColoredDialogFragment.ColorSchema.RED
        )
    }

    override fun startMapLoading() {
        val binding = binding4
        binding.lottieAnimation.setGone()
        binding.lottieAnimation.i()
        binding.manualGeoButton.setGone()
    }

    override fun showMainDrawer() {
        // Dismiss any sheet still open so that only one main drawer sheet is ever on screen and
        // the field always points at the visible one.
        val sheet = mainDrawerSheet
        sheet?.dismiss()

        mainDrawerSheet = TechSupportBottomSheet.create(
            openedFrom = OpenedFrom.MAIN_DRAWER
        ).apply {
            show(parentFragmentManager, null)
        }
    }

    /**
     * Box visibility is applied before the filter count and colour are written.
     */
    override fun updateStatus(count: Int, colorRes: Int, visible: Boolean) {
        setEtherBoxVisible(visible = visible)
        showFilters(count = count, colorRes = colorRes)
    }

    override fun enableActionButton() {
        val summaryBinding = binding4.summary
        summaryBinding.backButton.isEnabled = true
        summaryBinding.moduleCell13.hideLoading()
    }

    override fun showActionButton() {
        val actionButton = binding4.bottomSheet.actionButton
        actionButton.isEnabled = true
        actionButton.setVisible()
    }

    override fun showCommissionPrograms(
        commissionPrograms: List<ProgramState>,
        currencySymbol: String
    ) {
        val binding = binding4
        binding.commissionProgramsRecyclerView.setVisible()

        // A new adapter is built on every call, so the list is fully replaced, not merged with
        // earlier items.
        val adapter = CommissionAdapter { item -> presenter.onValtaVanClicked(item) }

        val cardMapper = CommissionCardMapper()
        adapter.submitList(cardMapper.buildItems(requireContext(), commissionPrograms, currencySymbol))

        // The divider only makes sense between cards, so it is shown only for two or more
        // programs. The count check stops repeated calls from adding the same divider again.
        if (commissionPrograms.size > 1) {
            if (binding.commissionProgramsRecyclerView.itemDecorationCount == 0) {
                binding.commissionProgramsRecyclerView.addItemDecoration(divider)
            }
        } else {
            binding.commissionProgramsRecyclerView.removeItemDecoration(divider)
        }

        binding.commissionProgramsRecyclerView.adapter = adapter
    }

    override fun showSector(sectorName: String, sectorNumber: Int) {
        val binding = binding4
        binding.contentLayout.setOnClickListener(::onRetryClicked)
        binding.contentLayout.setVisible()
        // This format call uses the device default locale, unlike showAmount.
        binding.balanceText.text =
            String.format(requireContext().getStringSafe(R.string.sector_number), sectorNumber)
        binding.subtitleText.text = sectorName
        binding.avatarImage.setImageResource(R.drawable.icon_driver_sector)
    }

    override fun showDialogWithActions(value: String) {
        // singleAction = false shows both the positive and the negative button.
        showSwitchDialog(
            singleAction = false,
            positiveActionText =
                requireContext().getStringSafe(R.string.delivery_tutorial_step_name_last),
            negativeActionText =
                requireContext().getStringSafe(R.string.button_more),
            value, 2131231007,
            { presenter.onDeliveryOnboardingMoreClicked(value) },
            presenter::onForceDeliveryBuyout,
            presenter::onActionChoice
        )
    }

    fun handleStartIntent(intent: Intent?) {
        // A null intent or an absent extra never starts the demo, because the extra defaults to
        // false.
        if (intent?.getBooleanExtra(EXTRA_START_DEMO_ONBOARDING, false).isTrue) {
            presenter.startDemoOnboarding()
        }
    }

    override fun openExternalLink(url: String) {
        Launcher.openUrl(requireActivity(), url)
    }

    override fun showMapAnimation(themeCode: Int) {
        // Picks the dark or light search animation so it matches the current theme code.
        val resource = if (ThemeManager.isDarkTheme(requireContext(), themeCode)) {
            R.raw.location_map_search_dark
        } else {
            R.raw.location_map_search
        }

        val binding = binding4
        binding.lottieAnimation.setAnimation(resource)
        binding.lottieAnimation.u()
        binding.lottieAnimation.setVisible()

        val manualGeoButton = binding.manualGeoButton
        // The manual geo button is shown checked while the search animation runs, and
        // startMapLoading hides both again.
        manualGeoButton.setChecked(true)
        manualGeoButton.setVisible()
    }

    override fun openWallet(walletId: String) {
        Launcher.startStatisticsActivity(requireActivity(), walletId)
    }

    override fun showVehicleInfo(
        licensePlate: String,
        make: String,
        model: String
    ) {
        notificator2.post(
            DescriptionMessage(
                requireContext(),
                body = requireContext().getFormattedStringSafe(
                    R.string.partner_info_template,
                    licensePlate, make, model
                )
            )
        )
    }

    override fun showLeftIconBlock() {
        val cell = binding4.summary.moduleCell10
        val icon = IconCell(cell.context)
        icon.imageView.setImageResource(R.drawable.icon_home)
        icon.imageView.setColorFilter(serviceDelegate.iconColor())
        icon.hideBadge()
        cell.setLeftBlock(icon)
    }

    override fun openWalletDetails(walletId: String) {
        Launcher.startWalletDetailsActivity(activity = requireActivity(), walletId = walletId, isFleetDriver = false)
    }

    override fun updateIconBlock() {
        aboutServiceIconBlock?.apply {
            imageView.setImageResource(R.drawable.icon_tutorial)
            imageView.setColorFilter(serviceDelegate.iconColor())
            showBadge()
        }
    }

    override fun showPaymentMethodSheet(method: OrderMethod) {
        val menuView = adapterDelegate
        val context = requireContext()
        val progressConfig = MenuView.ProgressConfig(
            serviceDelegate.progressColor(),
            serviceDelegate.accentColor()
        )
        val drawable = serviceDelegate.backgroundDrawable()
        val ibControlColor = serviceDelegate.accentColor()
        val titleConfig = MenuView.TitleConfig(
            serviceDelegate.accentColor(),
            R.string.order_confirm_title
        )
        val additionalInfoColor = serviceDelegate.secondaryTextColor()

        menuView.bindMainConfig(
            context,
            MenuView.MainConfig(
                method,
                drawable,
                ibControlColor,
                titleConfig,
                additionalInfoColor,
                progressConfig
            )
        )
    }

    override fun showRightBlock() {
        val cell = binding4.summary.moduleCell9
        val icon = IconCell(cell.context)
        icon.imageView.setImageResource(R.drawable.icon_dropmarker_filled)
        icon.imageView.setColorFilter(serviceDelegate.iconColor())
        icon.showBadge()
        cell.setLeftBlock(icon)
    }

    override fun showRetryDialog(@StringRes messageRes: Int, @StringRes buttonRes: Int) {
        // Clear the snackbar and any earlier showcase first so two tutorial overlays never stack
        // on the status button.
        snackbar?.dismissSnackbar()
        demoShowCase?.dismiss()
        // Backing out cancels demo mode in the presenter first, then refreshes the state so the
        // screen leaves the demo layout.
        demoShowCase = tutorialShowcase.create(
            targetView = binding4.footer.statusButton,
            backCallback = {
                presenter.onDemoModeCancelTapped()
                refreshState()
            },
            nextCallback = { presenter.onFirstDemoOnboardingTargetClicked() },
            textRes = messageRes,
            nextTitleRes = buttonRes
        )
    }

    override fun showConfirmationDialog(@StringRes messageRes: Int) {
        // Only one confirmation dialog is kept, so an older one is closed before the new one
        // replaces the field.
        confirmDialog2?.dismiss()

        val messageDialog = createMessageDialog(
            title = requireContext().getStringSafe(R.string.partner_switch_info_title),
            message = requireContext().getStringSafe(messageRes),
            buttonText = requireContext().getStringSafe(R.string.button_understand),
            checkBoxText = requireContext().getStringSafe(R.string.partner_switch_info_confirmation),
            onCheckBox = { checked -> presenter.onDriverStateOfflineOnboardingResult(checked) }
        )

        // Not cancelable, so the dialog closes only through its button and the checkbox result
        // always reaches the presenter.
        messageDialog.isCancelable = false
        messageDialog.showIfNotAdded(childFragmentManager)

        confirmDialog2 = messageDialog
    }

    override fun updateFiltersCount(count: Int, @ColorRes colorRes: Int) {
        binding4.cardSection.autoTakeFiltersCount.text = count.toString()
        binding4.cardSection.autoTakeFiltersCount.setTextColorRes(colorRes)
        binding4.cardSection.autoTakeFiltersCount.setCompoundDrawableStart(R.drawable.ic_sun, colorRes)
    }

    override fun hideFilters() {
        // Disabled filters also get their counts recoloured to a half-white tint, so they read as
        // inactive.
        binding4.cardSection.filtersBox.setDisabled()
        binding4.cardSection.autoTakeFiltersCount.setDisabled()
        binding4.cardSection.etherFiltersCount.setDisabled()
        binding4.cardSection.filtersText.setDisabled()
        setAutoTakeFiltersCount(R.color.white_50)
        setEtherFiltersCount(R.color.white_50)
    }

    override fun onDestroyView() {
        // Map and layers are released before super.onDestroyView. Each field is then nulled so
        // nothing holds the destroyed view hierarchy until the fragment itself goes away.
        googleMap?.destroy()
        googleMap = null
        blockIcon = null
        aboutServiceIconBlock = null
        panelController = null
        mapHelper?.release()
        mapHelper = null
        routeLayer?.release()
        routeLayer = null
        driverStateRepository?.unsubscribeFromUpdates()
        driverStateRepository = null
        pinsLayer?.clear()
        pinsLayer = null
        drawerLayout = null
        titleText = null
        amountTextView = null
        eighthDialog?.dismissAllowingStateLoss()
        eighthDialog = null

        super.onDestroyView()
    }

    override fun onPause() {
        presenter.onPause()

        mainDrawerSheet?.dismiss()
        mainDrawerSheet = null

        confirmDialog?.let {
            // Remember whether a non-cancelable dialog was still active when pausing
            cameraLocked = !it.isCancelable && it.isActive
            // This dialog alone is also dropped here, so the next request builds a fresh one. The
            // other dialogs keep their references until onStop.
            it.dismiss()
            confirmDialog = null
        }

        firstDialog?.dismiss()
        sectorDialog?.dismiss()
        fourthDialog?.dismiss()
        dialog?.dismiss()
        fifthDialog?.dismiss()
        confirmDialog2?.dismiss()
        confirmDialog3?.dismiss()
        bottomSheet?.dismiss()
        alertDialog?.dismiss()
        dialog2?.dismiss()
        confirmDialog4?.dismiss()

        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from other screens, not only on first display.
        presenter.onQueueRetryClicked()
    }

    override fun onStart() {
        super.onStart()
        // The presenter holds the view only between onStart and onStop. Calls made outside that
        // window are not delivered to this fragment.
        presenter.attachView(this)
        presenter.attachNavigation(this)
    }

    override fun onStop() {
        // Detach comes first so the presenter cannot call back into views while they are being
        // reset and dialogs torn down below.
        presenter.detachView(this)
        presenter.detachNavigation(this)

        resetEtherViews()

        // The state may already be saved at this point, so dismissAllowingStateLoss is used: a
        // plain dismiss could throw IllegalStateException. Every field is then nulled so that no
        // stale dialog is reused after restart.
        firstDialog?.dismissAllowingStateLoss()
        firstDialog = null
        mainDrawerSheet?.dismissAllowingStateLoss()
        mainDrawerSheet = null
        dialog?.dismissAllowingStateLoss()
        dialog = null
        confirmDialog?.dismissAllowingStateLoss()
        confirmDialog = null
        sectorDialog?.dismissAllowingStateLoss()
        sectorDialog = null
        fourthDialog?.dismissAllowingStateLoss()
        fourthDialog = null
        fifthDialog?.dismissAllowingStateLoss()
        fifthDialog = null
        confirmDialog2?.dismissAllowingStateLoss()
        confirmDialog2 = null
        confirmDialog3?.dismissAllowingStateLoss()
        confirmDialog3 = null
        bottomSheet?.dismissAllowingStateLoss()
        bottomSheet = null
        alertDialog?.dismissAllowingStateLoss()
        alertDialog = null
        dialog2?.dismissAllowingStateLoss()
        dialog2 = null
        confirmDialog4?.dismissAllowingStateLoss()
        confirmDialog4 = null

        hideProgress()
        // Showcases and progress are cleared last, after all dialogs, before handing over to
        // super.onStop.
        dismissAllShowCases()

        super.onStop()
    }
}
