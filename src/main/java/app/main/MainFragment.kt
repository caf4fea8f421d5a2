package app.main

import android.animation.ValueAnimator
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.DividerItemDecoration
import app.activity.ActivityHelper
import app.animation.TutorialBubble
import app.dialog.BaseDialogFragment
import app.dialog.ColoredDialogFragment
import app.dialog2.MessageDialogFragment
import app.dialog2.RequestDialogFragment
import app.dialog2.createMessageDialog
import app.locale.getStringSafe
import app.map.MapController
import app.methodselection.FastSearchSettingsBottomSheet
import app.numeric.isNotNullOrEmpty
import app.settings.SettingsStore
import app.theme2.ColorResolver
import app.theme2.SnackbarWrapper
import app.theme2.createDividerDecoration
import app.ui2.setCompoundDrawableStart
import app.ui2.setTextColorRes
import app.ui2.tintCompoundDrawablesRes
import app.ui2.viewBinding
import app.ui.geosettings.ManualGeoSettingsSheet
import filters.FiltersLayer
import location.LocationLayer
import sectors.SectorsLayer
import galranor.GalraNorLayer
import ui.techsupport.TechSupportBottomSheet
import ui.dialog.action.ActionDialogFragment
import cellview.IconCell
import cellview.BadgedIconCell
import driver.queue.EnqueueRejectionType
import driver.queue.QueueEventReason
import toggle.ThreeStateToggle
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.base.model.driverstate.DriverState
import ua.com.evrivel.uklondriver.base.presentation.views.driverswitch.DriverStateSwitch
import ua.com.evrivel.uklondriver.base.presentation.views.modulecell.cells.TripleModuleCellView
import ua.com.evrivel.uklondriver.databinding.FragmentMainBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.kodein.di.instance

class MainFragment : BaseDialogFragment(R.layout.fragment_main), MainView, MainNavigation {

    private val presenter: MainPresenter by instance()

    private val localDataProvider: SettingsStore by instance()

    private val cacheResourcesResolver: ColorResolver by instance()

    /**
     * requireContext throws if the fragment is not attached, so the first access must come after
     * attach.
     */
    private val dividerItemDecoration: DividerItemDecoration by lazy {
        createDividerDecoration(requireContext())
    }

    /**
     * The binding is valid only while the fragment's view exists.
     */
    private val binding: FragmentMainBinding by viewBinding(FragmentMainBinding::bind)

    /**
     * The plate is created lazily from the binding, so the first access must happen while the view
     * exists.
     */
    private val chainOfOrdersPlate: ChainOfOrdersPlate by lazy {
        ChainOfOrdersPlate(binding.plateChainOfOrdersContainer)
    }

    private val activityHelper: ActivityHelper by lazy {
        ActivityHelper(requireActivity())
    }

    /**
     * registerForActivityResult has to run while the fragment is being created, before it reaches
     * STARTED, which is why both launchers are initialized as properties.
     */
    private val orderResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onOrderResult(result)
        }

    private val secondaryActivityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onSecondaryActivityResult(result)
        }

    private var googleMap: MapController? = null
    private var driverStateRepository: GalraNorLayer? = null
    private var mapHelper: FiltersLayer? = null
    private var routeLayer: LocationLayer? = null
    private var pinsLayer: SectorsLayer? = null
    private var mainDrawerSheet: TechSupportBottomSheet? = null

    private var firstDialog: MessageDialogFragment? = null
    private var dialog: MessageDialogFragment? = null

    private var cameraLocked: Boolean = false
    private var confirmDialog: RequestDialogFragment? = null
    private var sectorDialog: RequestDialogFragment? = null
    private var fourthDialog: RequestDialogFragment? = null
    private var bottomSheetDialog: FastSearchSettingsBottomSheet? = null
    private var requestDialog: RequestDialogFragment? = null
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
    private var counterText: TextView? = null
    private var driverUpCell: TripleModuleCellView? = null
    private var bringFriendCell: TripleModuleCellView? = null
    private var radioCell: TripleModuleCellView? = null
    private var cellIcon: ImageView? = null
    private var driverUpIcon: BadgedIconCell? = null
    private var aboutServiceIconBlock: IconCell? = null
    private var panelController: IconCell? = null

    private var snackbar: SnackbarWrapper? = null

    private var chainOfOrdersShowCase: TutorialBubble? = null
    private var etherShowCase: TutorialBubble? = null
    private var introBubble: TutorialBubble? = null
    private var filtersBubble: TutorialBubble? = null
    private var sidebarBubble: TutorialBubble? = null
    private var bubbleShowCase: TutorialBubble? = null
    private var cjShowCase: TutorialBubble? = null

    private var etherAnimatorPrimary: ValueAnimator? = null
    private var backColorAnimator: ValueAnimator? = null

    private fun onPrimaryButtonClick(view: View) {
        presenter.onAddIdentificationCodeClicked()
    }

    private fun showEtherAnimation() {
        // Both animators must be null, so a second alternation loop is never started while one is
        // still running.
        if (backColorAnimator == null && etherAnimatorPrimary == null) {
            createColorAnimators()

            // Alternates the two color animators every 500 ms while both exist
            viewScope()?.launch {
                // Each pass takes 1000 ms: the background animator starts at 500 ms and the
                // primary one at 1000 ms, so each restarts once per second, half a second apart.
                // The loop ends as soon as either field becomes null, as resetEtherViews does.
                while (backColorAnimator != null && etherAnimatorPrimary != null) {
                    delay(500)
                    backColorAnimator?.start()
                    delay(500)
                    etherAnimatorPrimary?.start()
                }
            }
        }
    }

    private fun showInfoDialog(
        title: String?,
        message: String?,
        color: ColoredDialogFragment.ColorSchema = ColoredDialogFragment.ColorSchema.GREEN
    ) {
        // The previous info dialog is dismissed first so that firstDialog only ever refers to the
        // one on screen.
        firstDialog?.dismiss()
        // A null title becomes an empty string, but the message is passed on as it is.
        val infoDialog = createMessageDialog(title ?: "", message, colorSchema = color)
        infoDialog.showIfNotAdded(parentFragmentManager)
        firstDialog = infoDialog
    }

    /**
     * Reasons not listed here map to an empty string rather than failing.
     */
    private fun getDequeueReasonText(dequeueReason: QueueEventReason): String {
        return when (dequeueReason) {
            QueueEventReason.OFFER_DISABLED -> requireContext().getStringSafe(R.string.dequeue_reason_offer_disabled)

            QueueEventReason.DRIVER_OUT_OF_SECTOR -> requireContext().getStringSafe(R.string.dequeue_reason_driver_out_of_sector)

            QueueEventReason.ORDER_OFFER_REJECTED -> requireContext().getStringSafe(R.string.dequeue_reason_order_offer_rejected)

            QueueEventReason.SECTOR_QUEUE_DISABLED -> requireContext().getStringSafe(R.string.dequeue_reason_sector_queue_disabled)

            else -> ""
        }
    }

    /**
     * With a non-empty url, the template receives the support label, the url and the chat label in
     * that order. A null or empty url returns just the support label.
     */
    private fun buildSupportMessage(url: String?): String {
        return if (url.isNotNullOrEmpty()) {
            String.format(
                requireContext().getStringSafe(R.string.try_leave_request_open_app_and_write), requireContext().getStringSafe(R.string.support_label), url,
                requireContext().getStringSafe(R.string.chat_label)
            )
        } else requireContext().getStringSafe(R.string.support_label)
    }

    private fun onSecondaryButtonClick(view: View) {
        presenter.onNewYearAnimationClicked()
    }

    /**
     * Update listeners are removed before cancelling, so the animators cannot recolor the views
     * after the grey reset below. Nulling both fields ends the loop in showEtherAnimation and lets
     * it be started again.
     */
    private fun resetEtherViews() {
        backColorAnimator?.removeAllUpdateListeners()
        etherAnimatorPrimary?.removeAllUpdateListeners()
        backColorAnimator?.cancel()
        etherAnimatorPrimary?.cancel()
        backColorAnimator = null
        etherAnimatorPrimary = null

        with(binding.etherPanel) {
            etherOrdersCount.setTextColorRes(R.color.maingrey100)
            etherOrdersCount.tintCompoundDrawablesRes(R.color.maingrey100)
            etherTitle.setTextColorRes(R.color.maingrey100)
        }
    }

    private fun onOrderResult(result: ActivityResult) {
        presenter.onTaxIdentificationNumberClosed()
    }

    private fun setAutoTakeFiltersCount(count: Int) {
        binding.etherPanel.autoTakeFiltersCount.apply {
            setTextColorRes(count)
            setCompoundDrawableStart(R.drawable.ic_taxi_black_24dp, count)
        }
    }

    /**
     * As an expression, this when has to cover every EnqueueRejectionType constant, so adding a
     * constant breaks compilation until it is mapped here.
     */
    private fun getRejectionMessage(rejectionType: EnqueueRejectionType) = when (rejectionType) {
        // These four rejection types deliberately share the same message.
        EnqueueRejectionType.UNKNOWN, EnqueueRejectionType.DRIVER_WITHOUT_VEHICLE, EnqueueRejectionType.DEVICE_STATUS_OFFLINE, EnqueueRejectionType.INVALID_OPERATION_MODE ->
            requireContext().getStringSafe(R.string.enqueue_reject_driver_without_vehicle)

        EnqueueRejectionType.OFFER_DISABLED, EnqueueRejectionType.SECTOR_QUEUE_DISABLED ->
            requireContext().getStringSafe(R.string.enqueue_reject_sector_queue_disabled)

        EnqueueRejectionType.DRIVER_OUT_OF_SECTOR ->
            requireContext().getStringSafe(R.string.enqueue_reject_driver_out_of_sector)

        EnqueueRejectionType.EXECUTING_ORDER_FROM_QUEUE ->
            requireContext().getStringSafe(R.string.enqueue_reject_executing_order)
    }

    private fun setEtherFiltersCount(count: Int) {
        binding.etherPanel.etherFiltersCount.apply {
            setTextColorRes(count)
            setCompoundDrawableStart(R.drawable.ic_marker_check_24dp, count)
        }
    }

    private fun setupDriverStateSwitch() {
        val switch = binding.driverStateSwitch
        val offText = requireContext().getStringSafe(R.string.order_switch_off_text)
        val iosText = requireContext().getStringSafe(R.string.order_switch_offline_text)
        // The third label reuses the off text.
        val orderSwitchText = offText
        val switchType = ThreeStateToggle(offText, iosText, orderSwitchText)
        switch.setType(switchType)

        // OFF maps to BUSY, while ON and any other state map to FREE.
        switch.setOnStateChangedListener { state ->
            val driverState = when (state) {
                DriverStateSwitch.SwitchState.OFF -> DriverState.BUSY
                DriverStateSwitch.SwitchState.ON -> DriverState.FREE
                else -> DriverState.FREE
            }
            presenter.onDriverStateChanged(driverState)
        }
    }

    companion object
}
