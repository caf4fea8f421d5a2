/*
 * Drives the main driver screen as both view and router for one presenter. It builds the map, the
 * sidebar drawer cells, the status cards, snackbars, dialogs and onboarding bubbles, and turns
 * each tap into one presenter call, while each interface method turns presenter output into a view
 * change or an activity start through Launcher. The presenter gets this fragment as view and
 * router in onStart and loses it in onStop. View references stored by initDrawerView and the map
 * layers made in onMapReady are dropped in onDestroyView. Each dialog, sheet or bubble lives in
 * one nullable field: most show methods dismiss the one held before, onPause dismisses most of
 * them, and onStop dismisses and clears most of them.
 */
package app.main

import app.notification2.NotificationBus
import app.binding.LottieProgressBinding
import app.tutorial.TutorialShowcase
import notifications.UnreadNotifications
import app.whome.ProfileInfo
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.DividerItemDecoration
import app.animation.BubbleShowCaseBuilder
import app.animation.BubbleShowCase
import app.animation.ViewStateListener
import app.badge.LayerDrawableFactory
import app.commission.ProgramState
import app.dialog.ColoredDialogFragment
import app.dialog.BaseDialogFragment
import app.dialog2.MessageDialogFragment
import app.dialog2.RequestDialogFragment
import app.dialog2.createDialog
import app.dialog2.createMessageDialog
import app.domain.OnboardingType
import app.locale.getFormattedStringSafe
import app.locale.getStringSafe
import app.links.LinkType
import app.methodselection.FastSearchSettingsBottomSheet
import app.numeric.isNotNullOrEmpty
import app.numeric.isTrue
import ui.statusview.bindSector
import ui.statusview.showInactive
import app.settings.SettingsStore
import app.snackbar.asTopSnackbar
import app.theme2.ChildFragmentReplacer
import app.theme2.ColorResolver
import app.theme2.MapSupport
import app.theme2.MapUtil
import app.theme2.SnackbarBuilder
import app.theme2.SnackbarFactory
import app.theme2.SnackbarWrapper
import app.theme2.ThemeManager
import app.theme2.createDividerDecoration
import app.ui.cells.CaptionMainTextCell
import app.ui.cells.MainAdditionalTextCell
import app.ui.cells.MainTextCell
import app.ui.geosettings.ManualGeoSettingsSheet
import app.ui2.enableView
import app.ui2.setCompoundDrawableRes
import app.ui2.setCompoundDrawableStart
import app.ui2.setDisabled
import app.ui2.setDrawables
import app.ui2.setDrawablesTint
import app.ui2.setGone
import app.ui2.setTextColorRes
import app.ui2.setVisible
import app.ui2.setVisibleOrGone
import app.ui2.tintCompoundDrawables
import app.ui2.tintCompoundDrawablesRes
import app.ui2.viewBinding
import app.ui3.Launcher
import app.vehicles.commission.CommissionCardMapper
import cellview.BadgedIconCell
import cellview.IconCell
import drarodor.InflatingModuleCellAlt
import driver.geo.Location2
import driver.queue.EnqueueRejectionType
import driver.queue.QueueEventReason
import filters.FiltersLayer
import galranor.GalraNorLayer
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import imageloader.CacheMode
import imageloader.loadImageUrl
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import location.LocationLayer
import com.google.android.gms.maps.GoogleMap
import messages.DescriptionMessage
import org.kodein.di.instance
import sectors.SectorsLayer
import app.resource.throttleLast
import toggle.ThreeStateToggle
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.base.model.driverstate.DriverState
import ua.com.evrivel.uklondriver.base.presentation.views.driverswitch.DriverStateSwitch
import ua.com.evrivel.uklondriver.base.presentation.views.modulecell.cells.TripleModuleCellView
import ua.com.evrivel.uklondriver.databinding.FragmentMainBinding
import ua.com.evrivel.uklondriver.features.profile.account.taxidentification.ChangeTaxIdentificationNumberActivity
import ua.com.evrivel.uklondriver.features.profile.transfer.withdrawfundsoptions.WithdrawFundsOptionsViewModel
import ua.com.evrivel.uklondriver.features.web.WebActivity
import ui.dialog.action.ActionDialogFragment
import ui.statusview.showDequeueReason
import ui.statusview.showWaiting
import ui.techsupport.OpenedFrom
import ui.techsupport.TechSupportBottomSheet
import vehicle.presentation.BrandType

/**
 * Implements both MainView and MainNavigation, and onStart hands this same instance to the
 * presenter in both roles.
 */
class MainFragment : BaseDialogFragment(R.layout.fragment_main), MainView, MainNavigation {


    /**
     * Resolved from the di container through instance(). Every tap handler below forwards to it,
     * and the companion exposes it through presenterOf.
     */
    private val presenter: MainPresenter by instance()

    /**
     * Read only by showLocationLoading, for the stored code that picks the dark or light map
     * search animation. It is also exposed through settingsStoreOf.
     */
    private val localDataProvider: SettingsStore by instance()

    /**
     * Handed to MainThemeColors together with the context the first time serviceDelegate is read.
     */
    private val cacheResourcesResolver: ColorResolver by instance()

    /**
     * Receives the DescriptionMessage that showVehicleInfo posts, so vehicle details appear
     * through the bus rather than in this screen's views.
     */
    private val notificator2: NotificationBus by instance()

    /** The theme colours and the method and tip looks, named as the fragment reads them. */
    private val serviceDelegate by lazy { MainThemeColors(requireContext(), cacheResourcesResolver) }
    /**
     * Another path to serviceDelegate. Every read returns the same lazily made MainThemeColors, so
     * the first read of either name needs an attached context.
     */
    private val themeDelegate get() = serviceDelegate

    @JvmName("serviceDelegateOf")
    private fun getServiceDelegate() = serviceDelegate

    /**
     * Made once on first use and then reused, so showCommissionPrograms adds and removes the very
     * same decoration object across calls.
     */
    private val divider: DividerItemDecoration by lazy {
        createDividerDecoration(requireContext())
    }

    /**
     * Bound from the fragment's root view by FragmentMainBinding::bind. That root comes from the
     * fragment_main layout passed to the base constructor.
     */
    private val binding: FragmentMainBinding by viewBinding(FragmentMainBinding::bind)

    /**
     * Activity-result launchers are registered while the fragment is constructed, because
     * registerForActivityResult must be called before the fragment is created. Any result from
     * this one, OK or cancelled, ends in presenter.onTaxIdentificationNumberClosed.
     */
    private val orderResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onOrderResult(result)
        }

    /**
     * Any result from this launcher, whatever its result code, makes the presenter reload through
     * onRefresh.
     */
    private val secondaryActivityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onSecondaryActivityResult(result)
        }

    /**
     * Null until onMapReady runs, null again after onDestroyView, and never set when MapSupport
     * reports no support. Every map call below goes through ?. and does nothing meanwhile.
     */
    private var googleMap: GoogleMap? = null
    /**
     * The four map layers are made together in onMapReady from the same scope, map, di and
     * context. onDestroyView tears each one down with its own call: unsubscribeFromUpdates, clear
     * or release.
     */
    private var driverStateRepository: GalraNorLayer? = null
    private var mapHelper: FiltersLayer? = null
    private var routeLayer: LocationLayer? = null
    private var pinsLayer: SectorsLayer? = null
    /**
     * The support sheet from showMainDrawer. onPause and onStop both dismiss it and clear the
     * field.
     */
    private var mainDrawerSheet: TechSupportBottomSheet? = null

    /**
     * Holds the last dialog from showInfoDialog, which the info, message, blocked-account and
     * dialog calls all go through. The next call dismisses it first.
     */
    private var firstDialog: MessageDialogFragment? = null
    private var dialog: MessageDialogFragment? = null

    private var cameraLocked: Boolean = false
    private var confirmDialog: RequestDialogFragment? = null
    /**
     * Shared by showSectorAllowed and showSectorRestricted, so showing either one replaces
     * whichever of the two is up.
     */
    private var sectorDialog: RequestDialogFragment? = null
    private var fourthDialog: RequestDialogFragment? = null
    /**
     * The fast search sheet. showBottomSheet dismisses the old one before making a new one;
     * onPause and onStop leave this field alone.
     */
    private var bottomSheetDialog: FastSearchSettingsBottomSheet? = null
    private var requestDialog: RequestDialogFragment? = null
    /**
     * Shared by showNotificationDialog and showConfirmationDialog(messageRes), so each of them
     * replaces a dialog left by the other.
     */
    private var confirmDialog2: MessageDialogFragment? = null
    /**
     * The identification number dialog from showPaymentDialog. hideIdentificationCodeInfo can
     * dismiss it from outside without clearing the field.
     */
    private var confirmDialog3: RequestDialogFragment? = null
    /**
     * The manual geo settings sheet, hosted in the child fragment manager by showBottomSheet2.
     */
    private var bottomSheet: ManualGeoSettingsSheet? = null
    private var alertDialog: RequestDialogFragment? = null
    /**
     * The demo cancel prompt. Unlike the dialogs dismissed in onPause and onStop, this one is
     * dismissed only in onDestroyView.
     */
    private var eighthDialog: RequestDialogFragment? = null

    private var confirmDialog4: RequestDialogFragment? = null
    /**
     * The switch dialog built by showSwitchDialog for the cashless and delivery buyout
     * onboardings.
     */
    private var dialog2: ActionDialogFragment? = null

    /**
     * Taken from the binding in onViewCreated. The open and close methods act through it and do
     * nothing once onDestroyView has cleared it.
     */
    private var drawerLayout: DrawerLayout? = null

    private var blockIcon: IconCell? = null
    /**
     * The wallet cell's right-hand text, stored by initDrawerView and filled by showAmount. Until
     * initDrawerView runs, showAmount's ?. call does nothing.
     */
    private var amountTextView: TextView? = null
    /**
     * The karma cell's right-hand text, stored by initDrawerView.
     */
    private var counterText: TextView? = null
    /**
     * Stored by initDrawerView. showDriverUpAnimation and showDriverUpStatic make it visible, and
     * setReloadAction replaces its click listener.
     */
    private var driverUpCell: TripleModuleCellView? = null
    private var bringFriendCell: TripleModuleCellView? = null
    private var radioCell: TripleModuleCellView? = null
    private var cellIcon: ImageView? = null
    /**
     * The badged icon of the driver up cell. The two driver up show methods either update its
     * badge or hide it.
     */
    private var driverUpIcon: BadgedIconCell? = null
    /**
     * The left icon of the about service cell, which updateIconBlock and hideIconBlock swap
     * between two icons.
     */
    private var aboutServiceIconBlock: IconCell? = null
    private var panelController: IconCell? = null

    /**
     * Only one snackbar is kept. Every method that shows one dismisses this one first and then
     * stores the new one.
     */
    private var snackbar: SnackbarWrapper? = null

    /**
     * Bubble fields. dismissAllShowCases dismisses and clears all of these except headerShowCase
     * and cjShowCase.
     */
    private var chainOfOrdersShowCase: BubbleShowCase? = null
    private var etherShowCase: BubbleShowCase? = null
    private var introBubble: BubbleShowCase? = null
    private var filtersBubble: BubbleShowCase? = null
    private var sidebarBubble: BubbleShowCase? = null
    /**
     * Set by showBubbleTutorial, which builds no new bubble while this field is non-null.
     */
    private var bubbleShowCase: BubbleShowCase? = null
    private var cjShowCase: BubbleShowCase? = null

    /**
     * The two animators exist as a pair. createColorAnimators makes both, resetEtherViews cancels
     * and nulls both, and the loop in showEtherAnimation runs only while both are non-null.
     */
    private var etherAnimatorPrimary: ValueAnimator? = null
    private var backColorAnimator: ValueAnimator? = null

    /**
     * The car cell's left icon. setVehicleMenuBadge and hideBrandingBadge change its badge.
     */
    private var carIconBlock: IconCell? = null

    /**
     * The car cell's right-hand text. showVehicleLicensePlate, showHint and clearSelectedVehicle
     * write into it.
     */
    private var carNumberView: TextView? = null
    /**
     * The wallet cell's icon, whose badge showWalletBadge and hideWalletBadge toggle.
     */
    private var walletIconBlock: IconCell? = null
    /**
     * The error dialog from showError, built so it cannot be cancelled.
     */
    private var etherDialog: RequestDialogFragment? = null
    private var secondaryMarkersDialog: RequestDialogFragment? = null

    /**
     * Registered with an empty callback, so whatever the screen started by launchScreenForResult
     * returns is dropped.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    /**
     * Replaced by showHeaderBubble, which dismisses the previous bubble first.
     */
    private var headerShowCase: BubbleShowCase? = null
    private var fifthDialog: RequestDialogFragment? = null
    /**
     * The settings tutorial bubble from showRetryDialog, anchored to the footer status button.
     */
    private var demoShowCase: BubbleShowCase? = null
    /**
     * Made on first use from the host activity, so the fragment must be attached at that moment.
     */
    private val tutorialShowcase by lazy { TutorialShowcase(requireActivity()) }

    /** The order method plate, drawn into its container on first use. */
    private var plateMenuView: MenuView? = null
    /**
     * Each read returns the cached MenuView. onDestroyView clears plateMenuView, so the first read
     * after a new view is created inflates afresh into the new container rather than reusing a
     * view from the old layout.
     */
    private val adapterDelegate: MenuView
        get() = plateMenuView ?: MenuView(LottieProgressBinding.inflate(layoutInflater, binding.plateChainOfOrdersContainer, true)).also { plateMenuView = it }


    /**
     * Set as the sector queue plate's click in showSectorPlate. It asks the presenter to add an
     * identification code.
     */
    private fun onPrimaryButtonClick(view: View) {
        presenter.onAddIdentificationCodeClicked()
    }


    private fun showEtherAnimation() {
        // Starts only when neither animator exists, so a repeated call while the loop runs makes
        // no second loop. If getScope() returns null, the pair is made but never started, and this
        // guard then blocks later calls until resetEtherViews clears the pair.
        if (backColorAnimator == null && etherAnimatorPrimary == null) {
            createColorAnimators()

            // Alternates the two color animators every 500 ms while both exist
            getScope()?.launch {
                // Each pass takes about 1000 ms. At 500 ms the back animator fades green to grey
                // over 200 ms, ending at 700 ms; at 1000 ms the primary fades grey back to green,
                // ending at 1200 ms. Each colour therefore holds for about 300 ms. resetEtherViews
                // ends the loop by nulling the pair, which the loop sees at its next check.
                while (backColorAnimator != null && etherAnimatorPrimary != null) {
                    delay(500)
                    backColorAnimator?.start()
                    delay(500)
                    etherAnimatorPrimary?.start()
                }
            }
        }
    }


    // The description's links open from the dialog itself.
    private fun showNotificationDialog(
        isCloseable: Boolean,
        description: String,
        orderId: String?,
        @DrawableRes iconResId: Int,
        positiveButtonCallback: () -> Unit,
        linkCallback: (String) -> Unit,
        secondLinkCallback: (String) -> Unit,
    ) {
        // Shares confirmDialog2 with showConfirmationDialog(messageRes), so either replaces the
        // other. isCloseable decides whether the dialog can be cancelled, and
        // positiveButtonCallback runs on confirm.
        confirmDialog2?.dismiss()
        confirmDialog2 = createMessageDialog(
            message = description, drawableRes = iconResId, isCancellable = isCloseable, onConfirm = positiveButtonCallback
        ).apply { showIfNotAdded(this@MainFragment.parentFragmentManager) }
    }


    private fun showInfoDialog(
        title: String?,
        description: String?,
        colorSchema: ColoredDialogFragment.ColorSchema = ColoredDialogFragment.ColorSchema.GREEN
    ) {
        // Dismisses the previous info dialog first, so at most one from this method is up at a
        // time. colorSchema defaults to GREEN; showRedBanner and showMessage can pass another.
        firstDialog?.dismiss()
        // A null title or message becomes an empty string.
        val infoDialog = createMessageDialog(title ?: "", description.orEmpty(), colorSchema = colorSchema)
        infoDialog.showIfNotAdded(parentFragmentManager)
        firstDialog = infoDialog
    }


    /**
     * Four reasons have their own text. Any other QueueEventReason falls to else and yields an
     * empty string, so showDequeueBanner then shows a banner with no message.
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
     * With a non-empty url, the template gets three arguments in this order: the support label,
     * the url, then the chat label. With a null or empty url, only the support label is returned.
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
     * Listeners are removed before the animators are cancelled, so no later update from either one
     * reaches applyAnimatedColor. Nulling both fields ends the loop in showEtherAnimation and lets
     * its guard make a fresh pair next time. The ether panel texts then go back to maingrey100.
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


    /**
     * The argument is used as a colour resource, both for the text colour and for the tint of the
     * taxi icon. hideFilters passes R.color.white_50 here.
     */
    private fun setAutoTakeFiltersCount(count: Int) {
        binding.etherPanel.autoTakeFiltersCount.apply {
            setTextColorRes(count)
            setCompoundDrawableStart(R.drawable.ic_taxi_black_24dp, count)
        }
    }


    /**
     * A when expression over the enum with no else branch, so a new EnqueueRejectionType constant
     * will not compile until it gets a message here. Several types share one text: UNKNOWN, no
     * vehicle, an offline device and an invalid operation mode all show the no-vehicle message.
     */
    private fun getRejectionMessage(rejectionType: EnqueueRejectionType) = when (rejectionType) {
        EnqueueRejectionType.UNKNOWN, EnqueueRejectionType.DRIVER_WITHOUT_VEHICLE, EnqueueRejectionType.DEVICE_STATUS_OFFLINE, EnqueueRejectionType.INVALID_OPERATION_MODE ->
            requireContext().getStringSafe(R.string.enqueue_reject_driver_without_vehicle)

        EnqueueRejectionType.OFFER_DISABLED, EnqueueRejectionType.SECTOR_QUEUE_DISABLED ->
            requireContext().getStringSafe(R.string.enqueue_reject_sector_queue_disabled)

        EnqueueRejectionType.DRIVER_OUT_OF_SECTOR ->
            requireContext().getStringSafe(R.string.enqueue_reject_driver_out_of_sector)

        EnqueueRejectionType.EXECUTING_ORDER_FROM_QUEUE ->
            requireContext().getStringSafe(R.string.enqueue_reject_executing_order)
    }


    /**
     * A private one-argument overload whose argument is a colour resource for the text and the
     * marker icon. The two-argument override further down writes the count as text instead.
     */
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
        // The toggle gets three labels, and the first and the third are both the off text.
        val switchType = ThreeStateToggle(offText, iosText, offText)
        switch.setType(switchType)

        // OFF becomes BUSY and ON becomes FREE. Any other switch state, such as UNAVAILABLE, also
        // reaches the presenter as FREE, whereas setDriverState maps UNAVAILABLE to its own switch
        // state. setUpListeners runs this method again, replacing both the toggle type and the
        // listener.
        switch.setOnStateChangedListener { state ->
            val driverState = when (state) {
                DriverStateSwitch.SwitchState.OFF -> DriverState.BUSY
                DriverStateSwitch.SwitchState.ON -> DriverState.FREE
                else -> DriverState.FREE
            }
            presenter.onDriverStateChanged(driverState)
        }
    }


    /**
     * Builds every sidebar cell the same way: left, main and right blocks, then applyBlocks. Along
     * the way it stores view references in fields that presenter-driven methods use later, so it
     * must run before them. setUpViews runs it again, which rebuilds the blocks and replaces those
     * references.
     */
    private fun initDrawerView() {
        // Header clicks are bound inside the view scope and throttled on it.
        getScope()?.launch {
            binding.drawer.profileView.setOnClickListener {
                throttleLast(getScope()) { presenter.onDriverProfileClicked() }
            }
        }
        getScope()?.launch {
            binding.drawer.documentsView.setOnClickListener {
                throttleLast(getScope()) { presenter.onVehicleClicked() }
            }
        }
        // Unlike the two header clicks above, this listener is bound directly, outside
        // the view scope, and is not throttled.
        binding.drawer.targetView.setOnClickListener { onTargetClicked(it) }

        // The car cell keeps its left icon in carIconBlock and its right text in carNumberView. A
        // click goes through onPickupClicked to presenter.onVehicleClicked. The contentDescription
        // values throughout these cells are fixed English strings, not resources.
        with(binding.drawer.carCell) {
            contentDescription = "Sidebar car cell"

            setLeftBlock(IconCell(context).apply {
                carIconBlock = this
                imageView.setImageResource(R.drawable.ic_car_sidebar)
                imageView.setColorFilter(serviceDelegate.iconTintColor())
                imageView.contentDescription = "Sidebar car cell icon"
            })

            setMainBlock(MainTextCell(context).apply {
                mainTextView.text = requireContext().getStringSafe(R.string.service_logistics_name)
                mainTextView.contentDescription = "Sidebar car cell title"
            })

            setRightBlock(MainAdditionalTextCell(context).apply {
                mainAdditionalTextView.contentDescription = "Sidebar car cell car number"
                // Spacing between the plate text and the branding drawable that
                // showVehicleLicensePlate puts beside it, read from a dimension resource.
                mainAdditionalTextView.compoundDrawablePadding = mainAdditionalTextView.resources.getDimensionPixelSize(R.dimen.sidebar_cell_right_and_center_block_spacing)
                carNumberView = mainAdditionalTextView
            })

            showDivider()
            applyBlocks()
            compoundRoot.setOnClickListener { onPickupClicked(it) }
        }

        // The wallet cell keeps its title to one line ending in an ellipsis. Its right text is
        // amountTextView, which showAmount fills, and a click goes through onDropoffClicked to
        // presenter.onWalletClicked.
        with(binding.drawer.walletCell) {
            contentDescription = "Sidebar wallet cell"

            setLeftBlock(IconCell(context).apply {
                walletIconBlock = this
                imageView.setImageResource(R.drawable.ic_wallet_sidebar)
                imageView.contentDescription = "Sidebar wallet cell icon"
            })

            setMainBlock(MainTextCell(context).apply {
                mainTextView.apply {
                    text = requireContext().getStringSafe(R.string.drawer_wallet)
                    maxLines = 1
                    ellipsize = TextUtils.TruncateAt.END
                    contentDescription = "Sidebar wallet cell title"
                }
            })

            setRightBlock(MainAdditionalTextCell(context).apply {
                mainAdditionalTextView.apply {
                    setTextColor(ContextCompat.getColor(context, R.color.monochrome_1000))
                    contentDescription = "Sidebar wallet cell wallet amount"
                }

                amountTextView = mainAdditionalTextView
            })

            showDivider()
            applyBlocks()
            compoundRoot.setOnClickListener { onDropoffClicked(it) }
        }

        // The karma cell's right text is stored in counterText. A click goes through
        // onConfirmRouteClicked to presenter.onKarmaClicked.
        with(binding.drawer.karmaCell) {
            contentDescription = "Sidebar karma cell"

            setLeftBlock(IconCell(context).apply {
                imageView.setImageResource(R.drawable.ic_karma_sidebar)
                imageView.contentDescription = "Sidebar karma cell icon"
            })

            setMainBlock(MainTextCell(context).apply {
                mainTextView.text = requireContext().getStringSafe(R.string.word_karma)
                mainTextView.contentDescription = "Sidebar karma cell title"
            })

            setRightBlock(MainAdditionalTextCell(context).apply {
                mainAdditionalTextView.apply {
                    setTextColor(ContextCompat.getColor(context, R.color.monochrome_1000))
                    contentDescription = "Sidebar karma cell karma value"
                }

                counterText = mainAdditionalTextView
            })

            showDivider()
            applyBlocks()
            compoundRoot.setOnClickListener { onConfirmRouteClicked(it) }
        }

        // The statistics cell's click goes through onCancelOrderClicked to
        // presenter.onStatisticsClicked.
        with(binding.drawer.statisticsCell) {
            contentDescription = "Sidebar statistics cell"

            setLeftBlock(IconCell(context).apply {
                imageView.setImageResource(R.drawable.ic_trips)
                imageView.contentDescription = "Sidebar statistics cell icon"
            })

            setMainBlock(MainTextCell(context).apply {
                mainTextView.text = requireContext().getStringSafe(R.string.drawer_trips)
                mainTextView.contentDescription = "Sidebar statistics cell title"
            })

            setRightBlock(InflatingModuleCellAlt(context))
            showDivider()
            applyBlocks()
            compoundRoot.setOnClickListener { onCancelOrderClicked(it) }
        }

        // The bonuses cell's click goes through onCallDriverClicked to presenter.onBonusesClicked.
        with(binding.drawer.bonusesCell) {
            contentDescription = "Sidebar bonuses cell"

            setLeftBlock(IconCell(context).apply {
                imageView.setImageResource(R.drawable.ic_bonuses)
                imageView.contentDescription = "Sidebar bonuses cell icon"
                cellIcon = imageView
            })

            setMainBlock(MainTextCell(context).apply {
                mainTextView.text = requireContext().getStringSafe(R.string.drawer_bonuses)
                mainTextView.contentDescription = "Sidebar bonuses cell title"
            })

            setRightBlock(InflatingModuleCellAlt(context))
            showDivider()
            applyBlocks()
            compoundRoot.setOnClickListener { onCallDriverClicked(it) }
        }

        // Unlike the cells above it, the commission cell is built without showDivider. Its click
        // goes through onChatClicked to presenter.onCommissionProgramsClicked.
        with(binding.drawer.commissionCell) {
            contentDescription = "Sidebar commission cell"

            setLeftBlock(IconCell(context).apply {
                imageView.setImageResource(R.drawable.ic_percent)
                imageView.contentDescription = "Sidebar commission cell icon"
                cellIcon = imageView
            })

            setMainBlock(MainTextCell(context).apply {
                mainTextView.text = requireContext().getStringSafe(R.string.drawer_commission)
                mainTextView.contentDescription = "Sidebar commission cell title"
            })

            setRightBlock(InflatingModuleCellAlt(context))
            applyBlocks()
            compoundRoot.setOnClickListener { onChatClicked(it) }
        }

        // The driver up cell and its badged icon go into fields. The listener set here reaches
        // presenter.onDriverClubClicked through onShareClicked until setReloadAction replaces it.
        with(binding.drawer.driverUpCell) {
            contentDescription = "Sidebar driver up cell"
            driverUpCell = this
            setLeftBlock(BadgedIconCell(context).apply {
                imageView.setImageResource(R.drawable.ic_driver_up)
                imageView.contentDescription = "Sidebar driver up cell icon"
                driverUpIcon = this
            })

            setMainBlock(CaptionMainTextCell(context).apply {
                captionTextView.apply {
                    text = requireContext().getStringSafe(R.string.drawer_driver_up_caption)
                    contentDescription = "Sidebar driver up cell caption"
                }

                mainTextView.apply {
                    text = requireContext().getStringSafe(R.string.drawer_driver_up)
                    contentDescription = "Sidebar driver up cell title"
                }
            })

            setRightBlock(InflatingModuleCellAlt(context))
            applyBlocks()
            compoundRoot.setOnClickListener { onShareClicked(it) }
        }

        // The bring a friend cell's click goes through onExpandClicked to
        // presenter.onBringFriendClicked.
        with(binding.drawer.bringFriendCell) {
            contentDescription = "Sidebar bring friend cell"
            bringFriendCell = this
            setLeftBlock(BadgedIconCell(context).apply {
                imageView.setImageResource(R.drawable.ic_bring_friend)
                imageView.contentDescription = "Sidebar bring friend cell icon"
            })

            setMainBlock(CaptionMainTextCell(context).apply {
                captionTextView.apply {
                    text = requireContext().getStringSafe(R.string.drawer_bring_a_friend_caption)
                    contentDescription = "Sidebar bring friend cell caption"
                }

                mainTextView.apply {
                    text = requireContext().getStringSafe(R.string.drawer_bring_a_friend)
                    contentDescription = "Sidebar bring friend cell title"
                }
            })

            setRightBlock(InflatingModuleCellAlt(context))
            applyBlocks()
            compoundRoot.setOnClickListener { onExpandClicked(it) }
        }

        // The radio cell's click goes through onCollapseClicked to presenter.onDriverRadioClicked.
        with(binding.drawer.radioCell) {
            contentDescription = "Sidebar radio cell"
            radioCell = this
            setLeftBlock(BadgedIconCell(context).apply {
                imageView.setImageResource(R.drawable.ic_radio)
                imageView.contentDescription = "Sidebar radio cell icon"
            })

            setMainBlock(CaptionMainTextCell(context).apply {
                captionTextView.apply {
                    text = requireContext().getStringSafe(R.string.drawer_connect_to_radio_caption)
                    contentDescription = "Sidebar radio cell caption"
                }

                mainTextView.apply {
                    text = requireContext().getStringSafe(R.string.drawer_connect_to_radio)
                    contentDescription = "Sidebar radio cell title"
                }
            })

            setRightBlock(InflatingModuleCellAlt(context))
            applyBlocks()
            compoundRoot.setOnClickListener { onCollapseClicked(it) }
        }

        // The news and proposals icon is tinted prim_main_blue. A click goes through
        // onReportClicked to presenter.onMenuItemTapped.
        with(binding.drawer.newsAndProposalsCell) {
            contentDescription = "Sidebar news and proposals cell"

            setLeftBlock(IconCell(context).apply {
                imageView.setImageResource(R.drawable.ic_proposals)
                imageView.setColorFilter(ContextCompat.getColor(imageView.context, R.color.prim_main_blue))
                imageView.contentDescription = "Sidebar news and proposals cell icon"
            })

            setMainBlock(MainTextCell(context).apply {
                mainTextView.text = requireContext().getStringSafe(R.string.nav_news_and_proposals)
                mainTextView.contentDescription = "Sidebar news and proposals cell title"
            })

            setRightBlock(InflatingModuleCellAlt(context))
            showDivider()
            applyBlocks()
            compoundRoot.setOnClickListener { onReportClicked(it) }
        }

        // The service messages icon is also tinted prim_main_blue. A click goes through
        // onLocateClicked to presenter.onMenuOpened.
        with(binding.drawer.serviceMessagesCell) {
            contentDescription = "Sidebar service messages cell"

            setLeftBlock(IconCell(context).apply {
                imageView.setImageResource(R.drawable.ic_service_messages)
                imageView.setColorFilter(ContextCompat.getColor(imageView.context, R.color.prim_main_blue))
                imageView.contentDescription = "Sidebar service messages cell icon"
            })

            setMainBlock(MainTextCell(context).apply {
                mainTextView.text = requireContext().getStringSafe(R.string.nav_service_messages)
                mainTextView.contentDescription = "Sidebar service messages cell title"
            })

            setRightBlock(InflatingModuleCellAlt(context))
            showDivider()
            applyBlocks()
            compoundRoot.setOnClickListener { onLocateClicked(it) }
        }

        // The settings cell's click goes through onFilterClicked to presenter.onSettingsClicked.
        with(binding.drawer.settingsCell) {
            contentDescription = "Sidebar settings cell"

            setLeftBlock(IconCell(context).apply {
                imageView.setImageResource(R.drawable.ic_settings)
                imageView.contentDescription = "Sidebar settings cell icon"
            })

            setMainBlock(MainTextCell(context).apply {
                mainTextView.text = requireContext().getStringSafe(R.string.drawer_settings)
                mainTextView.contentDescription = "Sidebar settings cell title"
            })

            setRightBlock(InflatingModuleCellAlt(context))
            applyBlocks()
            compoundRoot.setOnClickListener { onFilterClicked(it) }
        }

        // The about service cell keeps its left icon in aboutServiceIconBlock. A click goes
        // through onBackClicked to presenter.onAboutServiceClicked.
        with(binding.drawer.aboutServiceCell) {
            contentDescription = "Sidebar about service cell"

            setLeftBlock(IconCell(context).apply {
                imageView.setImageResource(R.drawable.ic_about_service)
                imageView.contentDescription = "Sidebar about service cell icon"
                aboutServiceIconBlock = this
            })

            setMainBlock(MainTextCell(context).apply {
                mainTextView.text = requireContext().getStringSafe(R.string.drawer_about_service)
                mainTextView.contentDescription = "Sidebar about service cell title"
            })

            setRightBlock(InflatingModuleCellAlt(context))
            applyBlocks()
            compoundRoot.setOnClickListener { onBackClicked(it) }
        }

        // showDebugMenu makes this cell visible. Its icon takes the developer mode colour, and a
        // click goes through onRefreshClicked to presenter.onUpdateClicked.
        with(binding.drawer.debugMenuCell) {
            contentDescription = "Sidebar debug menu cell"

            setLeftBlock(IconCell(context).apply {
                imageView.setImageResource(R.drawable.dev_setting)
                imageView.setColorFilter(ContextCompat.getColor(imageView.context, R.color.color_developer_mode))
                imageView.contentDescription = "Sidebar debug menu cell icon"
            })

            setMainBlock(MainTextCell(context).apply {
                mainTextView.text = requireContext().getStringSafe(R.string.drawer_debug)
                mainTextView.contentDescription = "Sidebar debug menu cell title"
            })

            setRightBlock(InflatingModuleCellAlt(context))
            applyBlocks()
            compoundRoot.setOnClickListener { onRefreshClicked(it) }
        }

        // This cell hangs off the binding root rather than the drawer binding. Its title is red,
        // and a click goes through onCloseClicked to presenter.onLogoutClicked.
        with(binding.finishWorkCell) {
            contentDescription = "Sidebar finish work cell"
            setLeftBlock(InflatingModuleCellAlt(context))

            setMainBlock(MainTextCell(context).apply {
                mainTextView.setTextColor(ContextCompat.getColor(mainTextView.context, R.color.red))
                mainTextView.text = requireContext().getStringSafe(R.string.status_finish)
                mainTextView.contentDescription = "Sidebar finish work cell title"
            })

            setRightBlock(InflatingModuleCellAlt(context))
            applyBlocks()
            compoundRoot.setOnClickListener { onCloseClicked(it) }
            hideDivider()
        }
    }


    private fun onFilterClicked(view: View) {
        presenter.onSettingsClicked()
    }


    private fun onBackClicked(view: View) {
        presenter.onAboutServiceClicked()
    }


    private fun onRefreshClicked(view: View) {
        presenter.onUpdateClicked()
    }


    private fun onCloseClicked(view: View) {
        presenter.onLogoutClicked()
    }


    private fun onTargetClicked(view: View) {
        presenter.onDriverProfileClicked()
    }


    private fun onPickupClicked(view: View) {
        presenter.onVehicleClicked()
    }


    private fun onDropoffClicked(view: View) {
        presenter.onWalletClicked()
    }


    private fun onConfirmRouteClicked(view: View) {
        presenter.onKarmaClicked()
    }


    private fun onCancelOrderClicked(view: View) {
        presenter.onStatisticsClicked()
    }


    private fun onCallDriverClicked(view: View) {
        presenter.onBonusesClicked()
    }


    private fun onChatClicked(view: View) {
        presenter.onCommissionProgramsClicked()
    }


    private fun onShareClicked(view: View) {
        presenter.onDriverClubClicked()
    }


    private fun onExpandClicked(view: View) {
        presenter.onBringFriendClicked()
    }


    private fun onCollapseClicked(view: View) {
        presenter.onDriverRadioClicked()
    }


    private fun onReportClicked(view: View) {
        presenter.onMenuItemTapped()
    }


    private fun onLocateClicked(view: View) {
        presenter.onMenuOpened()
    }


    /**
     * Builds two opposite 200 ms ARGB fades between _gray_300 and color_active:
     * etherAnimatorPrimary goes grey to green, and backColorAnimator goes green to grey. Both feed
     * the same update handler, so whichever one is running drives the colour.
     */
    private fun createColorAnimators() {
        val colorGray100 = ContextCompat.getColor(requireContext(), R.color._gray_300)
        val colorGreen = ContextCompat.getColor(requireContext(), R.color.color_active)
        etherAnimatorPrimary = ValueAnimator.ofObject(ArgbEvaluator(), colorGray100, colorGreen).apply {
            duration = 200L
            addUpdateListener { anim -> applyAnimatedColor(anim) }
        }
        backColorAnimator = ValueAnimator.ofObject(ArgbEvaluator(), colorGreen, colorGray100).apply {
            duration = 200L
            addUpdateListener { anim -> applyAnimatedColor(anim) }
        }
    }


    private fun applyAnimatedColor(animation: ValueAnimator) {
        // Ignores updates from an animator that is not running. While one runs, animatedValue is
        // the ARGB Int blended by ArgbEvaluator, applied to the card section's count text, its
        // icons and its title.
        if (!animation.isRunning) return
        with(binding.cardSection) {
            etherOrdersCount.setTextColor(animation.animatedValue as Int)
            etherOrdersCount.tintCompoundDrawables(animation.animatedValue as Int)
            etherTitle.setTextColor(animation.animatedValue as Int)
        }
    }


    /**
     * Places a new map fragment in map_container and waits for the map asynchronously, handing it
     * to onMapReady. onViewCreated calls this only when MapSupport reports support.
     */
    private fun setupMap() {
        val mapFragment = MapUtil.createMapInstance()
        with(ChildFragmentReplacer) { replaceChildFragment(R.id.map_container, mapFragment) }
        mapFragment.getMapAsync(::onMapReady)
    }


    private fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        // initMapCoroutine runs in the view scope with the map and this fragment. If getScope()
        // returns null, it does not run.
        getScope()?.launch { initMapCoroutine(googleMap, this@MainFragment) }
        // Each time the camera stops moving, the presenter gets onRetryClicked, the same call the
        // sector snackbar's listener makes.
        googleMap.setOnCameraIdleListener(::onMapCameraIdle)

        // The layers are made only after the map exists, so calls that come earlier find them null
        // and do nothing.
        driverStateRepository = GalraNorLayer(getScope(), googleMap, di, requireContext())
        pinsLayer = SectorsLayer(getScope(), googleMap, di, requireContext())
        routeLayer = LocationLayer(getScope(), googleMap, di, requireContext())
        mapHelper = FiltersLayer(getScope(), googleMap, di, requireContext())
    }


    private fun onMapCameraIdle() {
        presenter.onRetryClicked()
    }


    private fun onHelpClicked(view: View) {
        presenter.onOrdersTabSelected()
    }


    private fun onPayClicked(view: View) {
        presenter.onChainOfOrdersClicked()
    }


    private fun onPayTwoClicked(view: View) {
        presenter.onChainOfOrdersClicked()
    }


    private fun onTipClicked(view: View) {
        presenter.onChainOfOrdersSettingsClicked()
    }


    private fun onStartTripClicked(view: View) {
        presenter.onTabSelected()
    }


    private fun onEndTripClicked(view: View) {
        presenter.onToolbarRightIconClicked()
    }


    /**
     * The toolbar navigation icon opens the sidebar drawer directly, with no presenter call.
     */
    private fun onSearchAddressClicked(view: View) = openSidebar()


    private fun onMenuOpenClicked(view: View) {
        presenter.onCurrentLocationClicked()
    }


    private fun onRouteDetailsClicked(view: View) {
        presenter.onMockGeoTapped()
    }


    private fun onSwitchModeClicked(v: View) {
        presenter.refreshUserSession()
    }


    private fun onZoomInClicked(v: View) {
        presenter.openEfir()
    }


    private fun onMyLocationClicked(v: View) {
        presenter.onSidebarItemClicked()
    }


    /**
     * Attached to dividerView as a touch listener, so the presenter hears every touch event (down,
     * move and up alike). Returning false leaves the event unconsumed, so the view's own handling
     * still runs.
     */
    private fun onMapTouched(v: View, e: MotionEvent): Boolean {
        presenter.onPopupClosed()
        return false
    }


    private fun onOptionsClicked(v: View) {
        presenter.onSecondaryActionClicked()
    }


    private fun onRestrictionClicked(view: View) {
        presenter.onA2CDeniedRestrictionClicked()
    }


    /**
     * Sets the card section's ether count, icons and title to _gray_300, the colour the primary
     * animator starts from. onViewCreated calls this once the views are bound.
     */
    private fun resetEtherColors() {
        binding.cardSection.apply {
            etherOrdersCount.setTextColorRes(R.color._gray_300)
            etherOrdersCount.tintCompoundDrawablesRes(R.color._gray_300)
            etherTitle.setTextColorRes(R.color._gray_300)
        }
    }


    private fun showSwitchDialog(isDeliveryProductActionEnabled: Boolean,
                                 title: String?,
                                 description: String?,
                                 knowledgeBaseUrl: String?,
                                 @DrawableRes drawableRes: Int?,
                                 onCancelListener: () -> Unit,
                                 onConfirmWithSwitchListener: (Boolean) -> Unit,
                                 onCheckChangedListener: (Boolean) -> Unit) {
        // Dismisses the previous switch dialog. When the fragment has no context, the let block is
        // skipped and no new dialog is made.
        dialog2?.dismiss()

        context?.let { ctx ->
            val utilsData = ctx.createToggleItem(title, description.orEmpty(), drawableRes, isDeliveryProductActionEnabled)
            // A cancel callback exists only when knowledgeBaseUrl is non-null. For example,
            // showConfirmDialog with price null gets no cancel callback, while a price of "100"
            // routes cancel to onCashlessMoreClicked("100").
            val cancelListener = if (knowledgeBaseUrl != null)
                CallbackBooleanWrapper(onCancelListener)
            else
                null
            dialog2 = ActionDialogFragment.Companion.create(
                    parentFragmentManager,
                    utilsData,
                    ActionDialogFragment.Callbacks(
                            BooleanCallbackAdapter(onConfirmWithSwitchListener),
                            cancelListener,
                            onCheckChangedListener
                    )
            )
        }
    }


    private fun onSecondaryActivityResult(result: ActivityResult) {
        presenter.onRefresh()
    }


    private fun showConfirmationDialog() {
        eighthDialog?.dismiss()
        // The demo mode cancel prompt. The primary button tells the presenter to go back and then
        // dismisses this dialog itself; the secondary button reports that cancel was confirmed.
        eighthDialog = createDialog(
                title = getStringSafe(requireContext(), R.string.demo_mode_cancel__title),
                description = getStringSafe(requireContext(), R.string.demo_mode_cancel__message),
                confirmationText = getStringSafe(requireContext(), R.string.demo_mode_cancel__confirm_button_text),
                cancellationText = getStringSafe(requireContext(), R.string.demo_mode_cancel__cancel_button_text),
                onPrimaryClick = {
                    presenter.onDemoModeBackClicked()
                    eighthDialog?.dismiss()
                },
                onSecondaryClick = {
                    presenter.onDemoModeCancelConfirmed()
                },
        )
        eighthDialog?.showIfNotAdded(parentFragmentManager)
    }


    private fun onRetryClicked(view: View) {
        presenter.onSectorInfoClicked()
    }


    override fun showBubbleTutorial() {
        // The bubble is built once while bubbleShowCase is set. After dismissAllShowCases clears
        // the field, a later call builds it again, aimed at the toolbar badge image.
        if (bubbleShowCase == null) {
            val builder = BubbleShowCaseBuilder(requireActivity())
                    .title(getStringSafe(requireContext(), R.string.tutorial__tap_on_an_icon_to_take_photo_control_header))
                    .description(getStringSafe(requireContext(), R.string.tutorial__tap_on_an_icon_to_take_photo_control_message))
                    .image(null)
                    .buttonText(getStringSafe(requireContext(), R.string.tutorial__got_it))
                    .highlightMode(BubbleShowCase.HighlightMode.VIEW_SURFACE)
                    .disableTargetClick(true)
                    .backgroundColor(getServiceDelegate().surfaceColor())
                    .arrowColor(getServiceDelegate().surfaceColor())
                    .buttonBackgroundColor(getServiceDelegate().surfaceColor())
                    .textColor(getServiceDelegate().textColor())
                    .buttonTextColor(getServiceDelegate().accentColor())
                    .listener(object : ViewStateListener {
                        override fun onAttach(bubbleShowCase: BubbleShowCase) = Unit
                        override fun onShow(bubbleShowCase: BubbleShowCase) = Unit
                        override fun onHide(bubbleShowCase: BubbleShowCase) = Unit
                        override fun onResume(bubbleShowCase: BubbleShowCase) = Unit
                        override fun onPause(bubbleShowCase: BubbleShowCase) = Unit

                        // The other five callbacks do nothing, so detach is the only event that
                        // dismisses the bubble and reaches the presenter.
                        override fun onDetach(bubbleShowCase: BubbleShowCase) {
                            bubbleShowCase.dismiss()
                            presenter.onPhotocontrolOnboardingTapped()
                        }
                    })
                    .targetView(binding.badgeImage)

            bubbleShowCase = builder.show()
        }
    }


    override fun showTooltip() {
        snackbar?.dismiss()
        // The snackbar is built from the top_snackbar layout in the coordinator, put in its
        // waiting state, and then kept as the current snackbar.
        val snackbar = asTopSnackbar(
                SnackbarFactory.create(
                        binding.coordinator,
                        R.layout.top_snackbar,
                        PseudoPushInfoTwo
                )
        )
        snackbar.showWaiting()
        this.snackbar = snackbar
    }


    override fun hideLoader() {
        binding.lottieOverlay.apply {
            cancelAnimation()
            setGone()
        }
    }


    override fun showHint() {
        carNumberView?.apply {
            text = getStringSafe(context, R.string.order_exchange_status_available_description)
            // Only the end drawable is cleared before the text turns black.
            // showVehicleLicensePlate later writes the plate text and its drawable again.
            setDrawables(end = null)
            setTextColorRes(R.color._black_100)
        }
    }


    override fun openUrl2(url: String) {
        Launcher.startWebActivity(requireActivity(), url, pageType = WebActivity.PageType.SIMPLE_PAGE)
    }


    override fun setupToolbarIcon() {
        // On API 23 and later, the icon is a layer drawable built from toolbar_icon; older devices
        // get the plain ic_icons_bars_20 drawable.
        val image = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            LayerDrawableFactory().createLayerDrawable(resources, R.drawable.toolbar_icon)
        } else {
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_icons_bars_20)
        }
        binding.toolbar.navigationIcon = image
    }


    override fun showAmount(amount: String, currencySymbol: String, @ColorRes colorRes: Int) {
        // Locale.US keeps the formatting the same on every device. amount and currencySymbol fill
        // the fee_sum_text template in that order.
        val amountText = String.format(
                Locale.US,
                getStringSafe(requireContext(), R.string.fee_sum_text),
                amount,
                currencySymbol
        )

        amountTextView?.apply {
            text = amountText
            setTextColorRes(colorRes)
            // A width of 7 ems on a single line with an end ellipsis caps the wallet amount, so a
            // long amount is cut at its end.
            maxEms = 7
            setSingleLine()
            ellipsize = TextUtils.TruncateAt.END
        }
    }


    override fun hideMapButton() {
        binding.apply {
            // Stops and hides the search animation that showMapAnimation starts, and brings
            // mapButtonBottom back unchecked and visible.
            lottieAnimation.apply {
                setGone()
                cancelAnimation()
            }
            mapButtonBottom.apply {
                setChecked(false)
                setVisible()
            }
        }
    }


    override fun showPaymentDialog() {
        confirmDialog3?.dismiss()

        // A RED dialog asking for the identification number. Each button passes the value the
        // dialog gives it straight to the presenter, and hideIdentificationCodeInfo can dismiss it
        // from outside.
        confirmDialog3 = createDialog(
                title = getStringSafe(requireContext(), R.string.required_identification_number_popup_title),
                description = getStringSafe(requireContext(), R.string.required_identification_number_popup_description),
                confirmationText = getStringSafe(requireContext(), R.string.confirm_alert_button_text),
                cancellationText = getStringSafe(requireContext(), R.string.cancel_alert_button_text),
                colorSchema = ColoredDialogFragment.ColorSchema.RED,
                onPrimaryCheckedChange = {
                    presenter.onAddIdentificationPopupAction(it)
                },
                onSecondaryCheckedChange = {
                    presenter.onEnterTinCancelled(it)
                }
        )
        confirmDialog3?.showIfNotAdded(parentFragmentManager)
    }


    override fun showPriceDialog(isCloseable: Boolean, orderId: String?, price: String) {
        // The description template and the icon are resource ids written as numbers, and price
        // fills the template. Confirming sends onPriceConfirmed the same orderId, which may be
        // null.
        showNotificationDialog(
            isCloseable,
            description = getFormattedStringSafe(requireContext(), 2131952342, price),
            orderId = orderId,
            iconResId = 2131231313,
            positiveButtonCallback = { presenter.onPriceConfirmed(orderId) },
            linkCallback = presenter::onLinkClicked,
            secondLinkCallback = presenter::onLinkLongClicked,
        )
    }


    override fun disableEther() {
        resetEtherViews()
        // resetEtherViews runs at once, and the disabled styling follows inside the launched
        // coroutine. If getScope() returns null, only the reset happens.
        getScope()?.launch {
            binding.etherPanel.apply {
                // One colour, read from a numeric resource id, tints the title text, its drawables
                // and the value text. The box, title and value are then set disabled.
                val color = ContextCompat.getColor(requireContext(), 2131100545)
                etherBox.setDisabled()
                etherTitle.apply {
                    setTextColor(color)
                    setDrawablesTint(color)
                    setDisabled()
                }
                etherValue.apply {
                    setTextColor(color)
                    setDisabled()
                }
            }
        }
    }


    override fun showLeftBlockIcon() {
        // Each call replaces the help cell's left block with a fresh help icon whose badge is
        // hidden.
        binding.vsAbn.helpCell.apply {
            setLeftBlock(IconCell(context).apply {
                imageView.apply {
                    setImageResource(R.drawable.ic_help_cell)
                    setColorFilter(serviceDelegate.iconColor())
                }
                hideBadge()
            })
        }
    }


    override fun showName(name: String) {
        binding.vsAbn.nameText.text = name
    }


    override fun showEtherTutorial() {
        // Stored in etherShowCase so dismissAllShowCases can remove it. The bubble points at the
        // ether box in the ether panel.
        etherShowCase = BubbleShowCaseBuilder(requireActivity())
            .title(getStringSafe(requireContext(), R.string.showcase_ether_title))
            .description(getStringSafe(requireContext(), R.string.showcase_ether_description))
            .closeActionImage(R.drawable.ic_close_bubble_black_24)
            .secondaryButtonText(getStringSafe(requireContext(), R.string.showcase_ether_button_1))
            .primaryButtonText(getStringSafe(requireContext(), R.string.showcase_action_button))
            .titleTextColor(serviceDelegate.textColor())
            .descriptionTextColor(serviceDelegate.textColor())
            .buttonTextColor(serviceDelegate.textColor())
            .backgroundColor(serviceDelegate.bubbleBackgroundColor())
            .closeIconColor(serviceDelegate.accentColor())
            .buttonBackgroundColor(serviceDelegate.buttonColor())
            .listener(object : ViewStateListener {
                override fun onTargetClick(showcase: BubbleShowCase) = Unit
                // Both buttons end the same way: the bubble is dismissed, main_ether is reported
                // closed, and then the presenter hears which button was pressed. The close report
                // always comes first.
                override fun onPrimaryButtonClick(showcase: BubbleShowCase) {
                    showcase.dismiss()
                    presenter.onShowCaseClosed("main_ether")
                    presenter.onEtherShowCasePrimaryClick()
                }

                // Reported as shown under the MAIN onboarding type, with the same main_ether key
                // the close reports use.
                override fun onShown(showcase: BubbleShowCase) {
                    presenter.onShowCaseShown("main_ether", OnboardingType.MAIN)
                }

                // Close-image and dim-background clicks tell nothing; the close image dismisses the
                // tip itself, as do its two buttons and dismissAllShowCases.
                override fun onCloseActionImageClick(showcase: BubbleShowCase) = Unit
                override fun onBackgroundDimClick(showcase: BubbleShowCase) = Unit
                override fun onSecondaryButtonClick(showcase: BubbleShowCase) {
                    showcase.dismiss()
                    presenter.onShowCaseClosed("main_ether")
                    presenter.onEtherShowCaseSecondaryClick()
                }
            })
            .targetView(binding.etherPanel.etherBox)
            .show()
    }


    override fun showSectorAllowed(area: String) {
        sectorDialog?.dismiss()

        // The description is the prefix, a colon and the area, so an area of "North" reads
        // "<prefix>: North". Only the primary button has a callback, which confirms the allowed
        // sector.
        sectorDialog = createDialog(
            title = getStringSafe(requireContext(), R.string.map_ether_dialog_allowed_sector_title),
            description = "${getStringSafe(requireContext(), R.string.map_ether_dialog_allowed_sector_description_prefix)}: $area",
            colorSchema = ColoredDialogFragment.ColorSchema.GREEN,
            confirmationText = getStringSafe(requireContext(), R.string.map_ether_dialog_allowed_sector_action_text),
            cancellationText = getStringSafe(requireContext(), R.string.map_ether_dialog_allowed_sector_secondary_action_text),
            onPrimaryClick = {
                presenter.onAllowedSectorConfirmed()
            })

        // Unlike the demo and error dialogs, this dialog can be cancelled.
        sectorDialog?.isCancelable = true
        sectorDialog?.showIfNotAdded(parentFragmentManager)
    }


    override fun hideIconBlock() {
        aboutServiceIconBlock?.apply {
            imageView.apply {
                // The icon is set from a resource id written as a number, and its badge is hidden.
                // updateIconBlock does the reverse: icon_tutorial with the badge shown.
                setImageResource(2131231275)
                setColorFilter(serviceDelegate.iconColor())
            }
            hideBadge()
        }
    }


    override fun showSectorRestricted(area: String) {
        sectorDialog?.dismiss()

        // Same shape as showSectorAllowed, but RED, with the restricted texts and
        // onRestrictedSectorConfirmed on confirm.
        sectorDialog = createDialog(
            title = getStringSafe(requireContext(), R.string.map_ether_dialog_restricted_sector_title),
            description = "${getStringSafe(requireContext(), R.string.map_ether_dialog_restricted_sector_description_prefix)}: $area",
            colorSchema = ColoredDialogFragment.ColorSchema.RED,
            confirmationText = getStringSafe(requireContext(), R.string.map_ether_dialog_restricted_sector_action_text),
            cancellationText = getStringSafe(requireContext(), R.string.map_ether_dialog_restricted_sector_secondary_action_text),
            onPrimaryClick = {
                presenter.onRestrictedSectorConfirmed()
            })

        sectorDialog?.isCancelable = true
        sectorDialog?.showIfNotAdded(parentFragmentManager)
    }


    override fun showCityName(name: String) {
        // Writes cityText under vsAbn in white100 and shows it. setCityName writes a different
        // view, in the summary.
        binding.vsAbn.cityText.apply {
            this.text = name
            this.setTextColor(ContextCompat.getColor(requireContext(), R.color.white100))
            setVisible()
        }
    }


    override fun showEnqueueRejection(type: EnqueueRejectionType) {
        snackbar?.dismiss()
        // Uses the same dequeue reason layout and binder as showDequeueBanner, but with the
        // rejection texts from getRejectionMessage.
        snackbar = SnackbarFactory.create(binding.coordinator, R.layout.snackbar_dequeue_reason)
            .showDequeueReason(getRejectionMessage(type)).apply { show() }
    }

    override fun showBrandedVehicle(licensePlate: String, brandType: BrandType) = showVehicleLicensePlate(licensePlate, brandType)

    override fun showChainOfOrdersWarning(method: OrderMethod, messageRes: Int) = showMethodSheet(method, messageRes)

    override fun showChainOfOrdersError(method: OrderMethod, messageRes: Int) = showMethodPromo(method, messageRes)

    /**
     * showOfflineStateDescription and showCloseOnboardingDialog reach two different overloads: the
     * message-resource confirmation and the demo cancel prompt.
     */
    override fun showOfflineStateDescription(textRes: Int) = showConfirmationDialog(textRes)

    override fun showCloseOnboardingDialog(type: OnboardingType) = showConfirmationDialog()

    override fun showInfo(title: String, description: String) = showInfoDialog(title, description)

    override fun showMockGeo() = showBottomSheet2()

    override fun showFastSearchPopup() = showBottomSheet()

    override fun showIdentificationPopup(tin: String?) = showPaymentDialog()

    /**
     * Hides the toolbar badge image, the same view that showBubbleTutorial's bubble targets.
     */
    override fun hidePhotoControl() = hideBadge()

    /**
     * Before onMapReady, or when maps are unsupported, this does nothing.
     */
    override fun setTrafficEnabled(enabled: Boolean) {
        googleMap?.isTrafficEnabled = enabled
    }

    override fun setSectorsVisible(visible: Boolean) {
        pinsLayer?.setEnabled(visible)
    }

    /**
     * An exhaustive when expression over DriverState, so a new state will not compile until it is
     * mapped here.
     */
    override fun setDriverState(state: DriverState) = binding.driverStateSwitch.setSwitchState(
        when (state) {
            DriverState.FREE -> DriverStateSwitch.SwitchState.ON
            DriverState.BUSY -> DriverStateSwitch.SwitchState.OFF
            DriverState.UNAVAILABLE -> DriverStateSwitch.SwitchState.UNAVAILABLE
        }
    )

    override fun showDequeueBanner(dequeueReason: QueueEventReason) {
        snackbar?.dismiss()

        // The text comes from getDequeueReasonText, so reasons without text there give a banner
        // with an empty message.
        snackbar = SnackbarFactory.create(binding.coordinator, R.layout.snackbar_dequeue_reason)
            .showDequeueReason(getDequeueReasonText(dequeueReason)).apply {
                show()
            }
    }


    override fun openProgram(programId: String, isFromBottomSheet: Boolean) {
        Launcher.startActiveValtaVanDetailsActivity(requireActivity(), programId)
    }


    override fun showBottomSheet() {
        bottomSheetDialog?.dismiss()

        // A new sheet made with newInstance(false) after the previous one is dismissed, shown on
        // the parent fragment manager without a tag.
        bottomSheetDialog = FastSearchSettingsBottomSheet.newInstance(false).apply {
            show(this@MainFragment.parentFragmentManager, null)
        }
    }


    /**
     * Each bubble is dismissed and then nulled, so a later call finds nothing to dismiss and the
     * fragment drops its references to the bubbles; the status button, the demo bubble's target,
     * goes with it.
     */
    override fun dismissAllShowCases() {
        chainOfOrdersShowCase?.dismiss()
        chainOfOrdersShowCase = null
        etherShowCase?.dismiss()
        etherShowCase = null
        introBubble?.dismiss()
        introBubble = null
        filtersBubble?.dismiss()
        filtersBubble = null
        sidebarBubble?.dismiss()
        sidebarBubble = null
        bubbleShowCase?.dismiss()
        bubbleShowCase = null
        demoShowCase?.dismiss()
        demoShowCase = null
        binding.footer.statusButton.setGone()
    }


    override fun showPlateDenied(@StringRes reasonResId: Int) {
        // Fills the restriction text from the given resource and shows the layout.
        // showUnverifiedAccount writes the same plate's text.
        binding.plateRestriction.apply {
            restrictionText.text = getStringSafe(requireContext(), reasonResId)
            plateA2CDeniedRestrictionLayout.setVisible()
        }
    }


    /**
     * Stops and hides the top panel animation. hideNewYearGraphics and hideNewYearAnimation both
     * end here, and showNewYearGraphics is the reverse.
     */
    override fun hideAnimation() {
        binding.topPanel.lottieAnimation.apply {
            cancelAnimation()
            setGone()
        }
    }


    override fun moveCamera(location: Location2) {
        googleMap?.apply {
            // Jumps to the location without animation, at a fixed zoom of 13. moveToLocation goes
            // through here.
            moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(MapUtil.toLatLng(location), 13f))
        }
    }


    /**
     * Dismisses the previous header bubble, then shows the chain of orders tutorial on the top
     * panel button.
     */
    override fun showHeaderBubble() {
        headerShowCase?.dismiss()
        headerShowCase = tutorialShowcase.showChainOfOrdersTutorial(binding.topPanel.chainOfOrdersButton)
    }


    override fun openWithdrawFunds(walletId: String, launchingSource: WithdrawFundsOptionsViewModel.LaunchingSource) {
        Launcher.startWithdrawFundsOptionsActivity(
            requireActivity(),
            walletId,
            launchingSource
        )
    }


    override fun showChainOfOrdersTip(@StringRes titleStringRes: Int, @StringRes descriptionStringRes: Int) {
        // Stored in chainOfOrdersShowCase so dismissAllShowCases can remove it. The bubble points
        // at the top panel's chain of orders button.
        chainOfOrdersShowCase = BubbleShowCaseBuilder(requireActivity())
            .title(getStringSafe(requireContext(), titleStringRes))
            .description(getStringSafe(requireContext(), descriptionStringRes))
                .closeActionImage(R.drawable.ic_close_bubble_black_24)
                .primaryButtonText(getStringSafe(requireContext(), R.string.showcase_action_button))
                .titleTextColor(serviceDelegate.textColor())
                .descriptionTextColor(serviceDelegate.textColor())
                .buttonTextColor(serviceDelegate.textColor())
                .backgroundColor(serviceDelegate.bubbleBackgroundColor())
                .closeIconColor(serviceDelegate.accentColor())
                .buttonBackgroundColor(serviceDelegate.buttonColor())
                .listener(object : ViewStateListener {
                    override fun onTargetClick(showcase: BubbleShowCase) = Unit
                    // The chain-of-orders tip sets no secondary button text and ignores close, dim
                    // and secondary clicks. Besides dismissAllShowCases, the primary button and the
                    // close image (which the bubble dismisses itself) dismiss it.
                    override fun onPrimaryButtonClick(showcase: BubbleShowCase) {
                        showcase.dismiss()
                        // This tip reports a button click under main_chain_of_orders, whereas the
                        // ether tip reports a close.
                        presenter.onShowCaseButtonClick("main_chain_of_orders")
                        presenter.onChainOfOrdersShowCaseClick()
                    }

                    override fun onShown(showcase: BubbleShowCase) {
                        presenter.onShowCaseShown("main_chain_of_orders", OnboardingType.MAIN)
                    }

                    override fun onCloseActionImageClick(showcase: BubbleShowCase) = Unit
                    override fun onBackgroundDimClick(showcase: BubbleShowCase) = Unit
                    override fun onSecondaryButtonClick(showcase: BubbleShowCase) = Unit
                })
                .targetView(binding.topPanel.chainOfOrdersButton)
                .show()
    }


    private fun showError(message: String?) {
        etherDialog?.dismiss()

        // A RED dialog that cannot be cancelled. message may be null (showError() passes null),
        // and the primary button hands its value to onErrorDialogActionClick.
        etherDialog = createDialog(
            title = getStringSafe(requireContext(), R.string.dialog_error_default_title),
            description = message,
            colorSchema = ColoredDialogFragment.ColorSchema.RED,
            confirmationText = getStringSafe(requireContext(), R.string.dialog_error_default_action_text),
            cancellationText = getStringSafe(requireContext(), R.string.dialog_error_default_secondary_action_text),
            onPrimaryCheckedChange = { presenter.onErrorDialogActionClick(it) },
            isCancellable = false
        ).apply { showIfNotAdded(this@MainFragment.parentFragmentManager) }
    }


    override fun showDemoMode() {
        confirmDialog4?.dismiss()

        // A GREEN tutorial confirmation built with isCancellable false. Each of its two buttons
        // reports its own presenter call.
        confirmDialog4 = createDialog(
            title = getStringSafe(requireContext(), R.string.dialog_confirm_tutorial_title),
            description = getStringSafe(requireContext(), R.string.dialog_confirm_tutorial_description),
            colorSchema = ColoredDialogFragment.ColorSchema.GREEN,
            drawableRes = R.drawable.ic_order_completed_colored_by_themes,
            confirmationText = getStringSafe(requireContext(), R.string.dialog_confirm_tutorial_action_text),
            cancellationText = getStringSafe(requireContext(), R.string.dialog_confirm_tutorial_secondary_action_text),
            onPrimaryClick = {
                presenter.onConfirmDialogPositiveClick()
                secondaryMarkersDialog?.dismiss()
            },
            onSecondaryClick = {
                presenter.onConfirmDialogSecondaryClick()
                secondaryMarkersDialog?.dismiss()
            },
            isCancellable = false
        ).apply { showIfNotAdded(this@MainFragment.parentFragmentManager) }
    }


    /**
     * isEnabled goes to Launcher.openForResult together with activityResultLauncher, whose
     * callback is empty.
     */
    override fun launchScreenForResult(isEnabled: Boolean) {
        Launcher.openForResult(requireActivity(), activityResultLauncher, isEnabled)
    }


    override fun showMessage(
        @StringRes messageRes: Int,
        @StringRes titleRes: Int?,
        colorSchema: ColoredDialogFragment.ColorSchema
    ) {
        // A null titleRes gives a null title, which showInfoDialog turns into an empty string.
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


    /**
     * Locale.US gives a dot as the decimal separator. If the template uses %.1f, 12.5 prints as
     * 12.5 rather than the 12,5 a comma locale would give.
     */
    override fun showAmount(amount: Float) {
        binding.footer.freeKilometersText.text = String.format(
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


    /**
     * Hides and stops the search animation and hides the manual geo button; showMapAnimation shows
     * both again.
     */
    override fun startMapLoading() {
        val binding = binding
        binding.lottieAnimation.setGone()
        binding.lottieAnimation.cancelAnimation()
        binding.manualGeoButton.setGone()
    }


    override fun showMainDrawer() {
        val sheet = mainDrawerSheet
        sheet?.dismiss()

        // A new support sheet opened from MAIN_DRAWER. onPause and onStop both dismiss it.
        mainDrawerSheet = TechSupportBottomSheet.newInstance(
            openedFrom = OpenedFrom.MAIN_DRAWER
        ).apply {
            show(parentFragmentManager, null)
        }
    }


    /**
     * Visibility is set first, since setEtherBoxVisible starts the ether animation when visible is
     * true. The auto-take count and its colour are written after.
     */
    override fun updateStatus(count: Int, colorRes: Int, visible: Boolean) {
        setEtherBoxVisible(visible = visible)
        updateFiltersCount(count = count, colorRes = colorRes)
    }


    override fun enableActionButton() {
        val summaryBinding = binding.summary
        summaryBinding.backButton.isEnabled = true
        summaryBinding.moduleCell13.hideLoading()
    }


    override fun showActionButton() {
        val actionButton = binding.bottomSheet.actionButton
        actionButton.isEnabled = true
        actionButton.setVisible()
    }


    override fun showCommissionPrograms(
        commissionPrograms: List<ProgramState>,
        currencySymbol: String
    ) {
        val binding = binding
        binding.commissionProgramsRecyclerView.setVisible()

        // A new adapter is made on every call. A tap hands the program item to
        // presenter.onValtaVanClicked.
        val adapter = CommissionAdapter { item -> presenter.onValtaVanClicked(item) }

        val cardMapper = CommissionCardMapper()
        adapter.submitList(cardMapper.buildItems(requireContext(), commissionPrograms, currencySymbol))

        // The divider shows only when there are two or more programs. With 3 programs it is added
        // once, because the count check stops a second add on a later call; a later call with 1 or
        // 0 programs removes it.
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
        val binding = binding
        // The content layout's click goes through onRetryClicked to presenter.onSectorInfoClicked.
        binding.contentLayout.setOnClickListener(::onRetryClicked)
        binding.contentLayout.setVisible()
        // The sector_number template is formatted in the default locale, so sectorNumber 5 fills
        // its number with 5. showInQueue passes the queue position here.
        binding.balanceText.text =
            String.format(requireContext().getStringSafe(R.string.sector_number), sectorNumber)
        binding.subtitleText.text = sectorName
        binding.avatarImage.setImageResource(R.drawable.icon_driver_sector)
    }


    /**
     * value serves as the knowledge base link, so the cancel callback is always set and sends
     * value to onDeliveryOnboardingMoreClicked. The switch starts off, and the drawable is a
     * numeric resource id.
     */
    override fun showDialogWithActions(value: String) {
        showSwitchDialog(
            false,
            requireContext().getStringSafe(R.string.delivery_tutorial_step_name_last),
            requireContext().getStringSafe(R.string.button_more),
            value, 2131231007,
            { presenter.onDeliveryOnboardingMoreClicked(value) },
            presenter::onForceDeliveryBuyoutOnboardingConfirmed,
            presenter::onActionChoiceChanged
        )
    }


    /**
     * Starts demo onboarding only when the intent carries this extra set to true; a missing extra
     * reads as false.
     */
    fun handleStartIntent(intent: Intent?) {
        if (intent?.getBooleanExtra(EXTRA_START_DEMO_ONBOARDING, false).isTrue()) {
            presenter.startDemoOnboarding()
        }
    }


    override fun openExternalLink(url: String) {
        Launcher.openUrl(requireActivity(), url)
    }


    override fun showMapAnimation(themeCode: Int) {
        // The theme code picks the dark or the light search animation, and the manual geo button
        // is then shown checked.
        val resource = if (ThemeManager.isDarkTheme(requireContext(), themeCode)) {
            R.raw.location_map_search_dark
        } else {
            R.raw.location_map_search
        }

        val binding = binding
        binding.lottieAnimation.setAnimation(resource)
        binding.lottieAnimation.playAnimation()
        binding.lottieAnimation.setVisible()

        val manualGeoButton = binding.manualGeoButton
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
        // Posted on the notification bus as a description message rather than drawn here. The
        // template takes plate, make and model in that order, and showVehicle turns a null make or
        // model into an empty string.
        notificator2.post(
            DescriptionMessage(
                requireContext(),
                descriptionText = requireContext().getFormattedStringSafe(
                    R.string.partner_info_template,
                    licensePlate, make, model
                )
            )
        )
    }


    /**
     * Each call puts a new home icon into moduleCell10's left block, tinted with iconColor and
     * with no badge.
     */
    override fun showLeftIconBlock() {
        val cell = binding.summary.moduleCell10
        val icon = IconCell(cell.context)
        icon.imageView.setImageResource(R.drawable.icon_home)
        icon.imageView.setColorFilter(serviceDelegate.iconColor())
        icon.hideBadge()
        cell.setLeftBlock(icon)
    }


    override fun openWalletDetails(walletId: String) {
        Launcher.startWalletDetailsActivity(context = requireActivity(), walletId = walletId)
    }


    override fun updateIconBlock() {
        aboutServiceIconBlock?.apply {
            imageView.setImageResource(R.drawable.icon_tutorial)
            imageView.setColorFilter(serviceDelegate.iconColor())
            showBadge()
        }
    }


    override fun showPaymentMethodSheet(method: OrderMethod) {
        // Reading adapterDelegate inflates the plate on first use; the remaining lines read theme
        // colours into the config.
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

        // Unlike showMethodSheet, this config carries a progress config and the fixed
        // order_confirm_title title.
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


    /**
     * Puts a filled drop marker icon, with its badge shown, into moduleCell9's left block.
     */
    override fun showRightBlock() {
        val cell = binding.summary.moduleCell9
        val icon = IconCell(cell.context)
        icon.imageView.setImageResource(R.drawable.icon_dropmarker_filled)
        icon.imageView.setColorFilter(serviceDelegate.iconColor())
        icon.showBadge()
        cell.setLeftBlock(icon)
    }


    override fun showRetryDialog(@StringRes messageRes: Int, @StringRes buttonRes: Int) {
        // The current snackbar and any earlier demo bubble are dismissed before the new bubble is
        // made.
        snackbar?.dismiss()
        demoShowCase?.dismiss()
        // The status button shows only under this bubble (the footer starts it gone); the bubble
        // is posted, so it stands over the button once the button is laid out.
        binding.footer.statusButton.setVisible()
        // Backing out cancels demo mode in the presenter first, then hides the status button so
        // the screen leaves the demo layout.
        binding.footer.statusButton.post {
            // buttonRes becomes the bubble's chainOfOrdersTitleRes and messageRes its message. A
            // tap on the target reports to presenter.onFirstDemoOnboardingTargetClicked.
            demoShowCase = tutorialShowcase.showSettingsTutorial(
                view = binding.footer.statusButton,
                onCloseClicked = {
                    presenter.onDemoModeCancelTapped()
                    finishDemoMode()
                },
                onTargetClicked = { presenter.onFirstDemoOnboardingTargetClicked() },
                messageRes = messageRes,
                chainOfOrdersTitleRes = buttonRes
            )
        }
    }


    override fun showConfirmationDialog(@StringRes messageRes: Int) {
        confirmDialog2?.dismiss()

        // The checkbox state goes to onDriverStateOfflineOnboardingResult as it changes.
        val messageDialog = createMessageDialog(
            title = requireContext().getStringSafe(R.string.partner_switch_info_title),
            message = requireContext().getStringSafe(messageRes),
            buttonText = requireContext().getStringSafe(R.string.button_understand),
            checkBoxText = requireContext().getStringSafe(R.string.partner_switch_info_confirmation),
            onCheckedChange = { checked -> presenter.onDriverStateOfflineOnboardingResult(checked) }
        )

        messageDialog.isCancelable = false
        // Hosted in this fragment's child fragment manager, so the dialog goes with this fragment,
        // unlike those shown on the parent manager. isCancelable false keeps back presses and
        // outside taps from dismissing it.
        messageDialog.showIfNotAdded(childFragmentManager)

        confirmDialog2 = messageDialog
    }


    /**
     * Writes the auto-take count as plain digits and tints both the text and the sun icon with
     * colorRes. showOfferFilterCount writes only the digits.
     */
    override fun updateFiltersCount(count: Int, @ColorRes colorRes: Int) {
        binding.cardSection.autoTakeFiltersCount.text = count.toString()
        binding.cardSection.autoTakeFiltersCount.setTextColorRes(colorRes)
        binding.cardSection.autoTakeFiltersCount.setCompoundDrawableStart(R.drawable.ic_sun, colorRes)
    }


    /**
     * Disables the filters box, both counts and the label, then tints both counts white_50 through
     * the one-argument helpers, which take a colour resource.
     */
    override fun hideFilters() {
        binding.cardSection.filtersBox.setDisabled()
        binding.cardSection.autoTakeFiltersCount.setDisabled()
        binding.cardSection.etherFiltersCount.setDisabled()
        binding.cardSection.filtersText.setDisabled()
        setAutoTakeFiltersCount(R.color.white_50)
        setEtherFiltersCount(R.color.white_50)
    }


    override fun onDestroyView() {
        // The map is cleared and each layer gets its own teardown call, all before
        // super.onDestroyView.
        googleMap?.clear()
        googleMap = null
        // View references are cleared because their view is being destroyed, while the fragment
        // itself may live on and create a new view.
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
        carNumberView = null
        amountTextView = null
        plateMenuView = null
        // eighthDialog outlives pause and stop. It is dismissed here with state loss allowed,
        // since the state may already be saved.
        eighthDialog?.dismissAllowingStateLoss()
        eighthDialog = null

        super.onDestroyView()
    }


    override fun onPause() {
        // The presenter hears of the pause before any dialog is dismissed.
        presenter.onPause()

        mainDrawerSheet?.dismiss()
        mainDrawerSheet = null

        confirmDialog?.let {
            // Remember whether a non-cancelable dialog was still active when pausing
            cameraLocked = !it.isCancelable && it.isActive()
            it.dismiss()
            confirmDialog = null
        }

        // These dismissals keep the field values. onStop later dismisses them again, with state
        // loss allowed, and clears them.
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


    /**
     * After super, onQueueRetryClicked runs on every resume, the first one included.
     */
    override fun onResume() {
        super.onResume()
        presenter.onQueueRetryClicked()
    }


    /**
     * The same instance is attached as view and as router, and onStop detaches both.
     */
    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
        presenter.attachRouter(this)
    }


    override fun onStop() {
        // The presenter is detached before the ether views are reset and the dialogs dismissed.
        presenter.detachView(this)
        presenter.detachRouter(this)

        // Nulling both animators here also ends the blinking loop.
        resetEtherViews()

        // dismissAllowingStateLoss is used because onStop may run after the state is saved, when a
        // plain dismiss commit could throw.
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
        // The bubbles go too, and the footer status button with them.
        dismissAllShowCases()

        super.onStop()
    }



    /**
     * ClickableViewAccessibility is suppressed for the touch listener on dividerView, which has no
     * matching performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // drawerLayout and the drawer cell fields are set here, before onStart attaches the
            // presenter, so presenter calls find them ready.
            this@MainFragment.drawerLayout = this.drawerLayout
            initDrawerView()

            toolbar.setNavigationOnClickListener(::onSearchAddressClicked)

            // The three checkable map buttons report their new state: the end button toggles
            // traffic, the top one the fish place, the centre one the sectors. mapButtonBottom is
            // a plain click that reaches presenter.onMockGeoTapped.
            mapButtonEnd.onCheckedChangeListener = { checked ->
                presenter.onTrafficToggled(checked)
            }

            // iconImage's click reaches presenter.onCurrentLocationClicked.
            iconImage.setOnClickListener(::onMenuOpenClicked)

            mapButtonTop.onCheckedChangeListener = { checked ->
                presenter.onFishPlaceToggled(checked)
            }

            mapButtonCenter.onCheckedChangeListener = { b ->
                presenter.setSectorsVisible(b)
            }
            mapButtonBottom.setOnClickListener(::onRouteDetailsClicked)

            // The card boxes call refreshUserSession (filters box), openEfir (ether box) and
            // onSidebarItemClicked (auto-take box) on the presenter.
            cardSection.filtersBox.setOnClickListener(::onSwitchModeClicked)

            cardSection.etherBox.setOnClickListener(::onZoomInClicked)
            cardSection.autoTakeBox.setOnClickListener(::onMyLocationClicked)

            setupDriverStateSwitch()

            dividerView.setOnTouchListener(::onMapTouched)

            bottomSheet.optionsButton.setOnClickListener(::onOptionsClicked)
            // The action row's help button reaches presenter.onOrdersTabSelected.
            actionRow.helpButton.setOnClickListener(::onHelpClicked)

            // Both pay buttons reach presenter.onChainOfOrdersClicked; the tip button reaches
            // onChainOfOrdersSettingsClicked.
            footer.payButton.setOnClickListener(::onPayClicked)
            footer.secondPayButton.setOnClickListener(::onPayTwoClicked)
            footer.tipButton.setOnClickListener(::onTipClicked)

            // startTripButton reaches presenter.onTabSelected, and badgeImage reaches
            // onToolbarRightIconClicked.
            header.startTripButton.setOnClickListener(::onStartTripClicked)
            badgeImage.setOnClickListener(::onEndTripClicked)

            // The orders badge and the sector plate start hidden, and later presenter calls show
            // them.
            cardSection.ordersBadge.setGone()
            sectorQueuePlate.setGone()

            // Without map support, no map is ever made and titleText is shown instead; every
            // map-dependent method then does nothing.
            if (MapSupport.isSupported(requireContext())) {
                setupMap()
            } else {
                titleText.visibility = View.VISIBLE
            }

            resetEtherColors()
        }
    }


    override fun showSidebarTip() {
        // Stored in sidebarBubble so dismissAllShowCases can remove it. Dismiss on touch is on,
        // and the bubble targets the logo image.
        sidebarBubble = BubbleShowCaseBuilder(requireActivity())
            .setTitle(getStringSafe(requireContext(), R.string.onboarding_sidebar_title))
            .setDescription(getStringSafe(requireContext(), R.string.onboarding_sidebar_description))
            .setIcon(null)
            .setButtonText(getStringSafe(requireContext(), R.string.global_got_it))
            .setSecondaryButtonText(
                getStringSafe(
                    requireContext(),
                    R.string.global_skip_button
                )
            )
            .setTargetType(BubbleShowCase.Type.VIEW_SURFACE)
            .setDismissOnTouch(true)
            .setTitleColor(themeDelegate.tipTextColor())
            .setDescriptionColor(themeDelegate.tipTextColor())
            .setButtonColor(themeDelegate.tipTextColor())
            .setBackgroundColor(themeDelegate.tipBackgroundColor())
            .setOverlayColor(themeDelegate.tipOverlayColor())
            .setRadius(themeDelegate.tipRadius())
            .setListener(object : ViewStateListener {
                override fun onAttach(bubbleShowCase: BubbleShowCase) = Unit
                override fun onShow(bubbleShowCase: BubbleShowCase) = Unit
                // Detach dismisses the bubble and finishes the main onboarding. Pause dismisses
                // it, reports a step back from main_sidebar and then an orders click.
                override fun onDetach(bubbleShowCase: BubbleShowCase) {
                    bubbleShowCase.dismiss()
                    presenter.onMainOnboardingCompleteClicked()
                }

                override fun onHide(bubbleShowCase: BubbleShowCase) = Unit
                override fun onResume(bubbleShowCase: BubbleShowCase) = Unit
                override fun onPause(bubbleShowCase: BubbleShowCase) {
                    bubbleShowCase.dismiss()
                    presenter.onOnboardingPrevNavigation("main_sidebar")

                    presenter.onOrdersClicked()
                }
            })
            .setTargetView(binding.logoImage)
            .show()
    }


    /**
     * Clears dialog with state loss allowed. closePopup, onLoggedOut and resetSessionView all come
     * here.
     */
    override fun dismissDialog() {
        dialog?.dismissAllowingStateLoss()
        dialog = null
    }


    /**
     * The two-argument override writes the count as text, and colorRes tints the text and the card
     * icon. The private one-argument helper of the same name takes only a colour.
     */
    override fun setEtherFiltersCount(count: Int, @ColorRes colorRes: Int) {
        val countText = binding.cardSection.etherFiltersCount
        countText.text = count.toString()
        countText.setTextColorRes(colorRes)

        binding.cardSection.etherFiltersCount.setCompoundDrawableStart(R.drawable.ic_card_small, colorRes)
    }


    /**
     * Each call puts a new settings icon, badge shown, into the summary settings cell's left
     * block.
     */
    override fun showLeftBlock() {
        val leftBlockIcon = binding.summary.settingsCell

        val icon = IconCell(leftBlockIcon.context)
        icon.imageView.setImageResource(R.drawable.ic_settings_18)
        icon.imageView.setColorFilter(themeDelegate.iconTintColor())
        icon.showBadge()
        leftBlockIcon.setLeftBlock(icon)
    }


    override fun showBottomSheet2() {
        bottomSheet?.dismiss()

        val bottomSheet = ManualGeoSettingsSheet()
        // Confirm asks the presenter to deactivate manual geo, and cancel reports onPanelShown.
        bottomSheet.setListener(object : ManualGeoSettingsSheet.ManualGeoSettingsListener {
            override fun onConfirm() {
                presenter.onDeactivateManualGeoClicked()
            }

            override fun onCancel() {
                presenter.onPanelShown()
            }
        })
        // Shown in the child fragment manager, and only if not already added there.
        bottomSheet.showIfNotAdded(this.childFragmentManager)

        this.bottomSheet = bottomSheet
    }


    override fun showLeftBlockIcon2() {
        blockIcon?.apply {
            imageView.setImageResource(R.drawable.ic_settings_filled_18)
            imageView.setColorFilter(themeDelegate.iconTintColor())
            showBadge()
        }
    }


    override fun setEtherBoxVisible(visible: Boolean) {
        binding.cardSection.run {
            // The box, title and subtitle are enabled but coloured disabled_light. With visible
            // true, the blinking loop then starts; a repeat call while it runs starts nothing new.
            val color = ContextCompat.getColor(requireContext(), R.color.disabled_light)

            etherBox.enableView()

            etherTitle.setTextColor(color)
            etherTitle.tintCompoundDrawables(color)
            etherTitle.enableView()

            etherSubtitle.setTextColor(color)
            etherSubtitle.enableView()

            if (visible) showEtherAnimation()
        }
    }


    override fun showSectorSnackbar(sectorName: String) {
        snackbar?.dismiss()

        // INFO duration. The action reports a snackbar click, while the listener given to
        // bindSector reports onRetryClicked. showDriverTurnSoon passes a fixed string as the
        // sector name.
        val snackbar = SnackbarFactory.create(binding.coordinator, R.layout.snackbar_in_sector) {
            duration = SnackbarBuilder.Duration.INFO
            action = { presenter.onSectorSnackbarClicked() }
        }.bindSector(sectorName, listener = { presenter.onRetryClicked() })
        snackbar.show()
        this.snackbar = snackbar
    }


    /**
     * Enables the four filter views, then hands the two counts to the one-argument helpers.
     */
    override fun showFilters(autoTakeCount: Int, etherCount: Int) {
        binding.cardSection.run {
            filtersBox.enableView()
            autoTakeFiltersCount.enableView()
            etherFiltersCount.enableView()
            filtersText.enableView()
        }

        setAutoTakeFiltersCount(autoTakeCount)
        setEtherFiltersCount(etherCount)
    }


    /**
     * price fills both the description and the knowledge base link, so a null price gives an empty
     * description and no cancel callback. The switch starts at cashless.
     */
    override fun showConfirmDialog(cashless: Boolean, price: String?) {
        val title = getStringSafe(requireContext(), R.string.cashless_modal_title)

        showSwitchDialog(cashless, title, price, price, R.drawable.ic_bank_24,
            { presenter.onCashlessMoreClicked(price.orEmpty()) }, presenter::onPostpaymentToggled, presenter::onActionChoiceChanged)
    }


    override fun openWebPage(url: String, webType: WebActivity.WebPageType) {
        Launcher.startWebActivity(requireActivity(), url, webPageType = webType)
    }


    /**
     * Loads a fresh ellipsis drawable on each call and tints it with navigationIconColor,
     * replacing the icon set by setupToolbarIcon.
     */
    override fun tintNavigationIcon() {
        binding.toolbar.run {
            navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_ellipsis_18)
            navigationIcon?.setTint(themeDelegate.navigationIconColor())
        }
    }


    /**
     * The plate's click adds an identification code through onPrimaryButtonClick. The labels reuse
     * balanceText, subtitleText and avatarImage, the views showSector writes, so whichever call
     * runs last decides their content.
     */
    override fun showSectorPlate(sectorName: String) {
        binding.run {
            sectorQueuePlate.apply {
                setOnClickListener(::onPrimaryButtonClick)
                setVisible()
            }
            balanceText.text = getStringSafe(requireContext(), R.string.sectors_details_label)
            subtitleText.text = sectorName
            avatarImage.setImageResource(R.drawable.ic_list_14)
        }
    }


    /**
     * No progress config is given, so MainConfig's default applies. Background, control, title and
     * info all take the method colours, and showChainOfOrdersWarning and showChainOfOrdersMethod
     * come here.
     */
    override fun showMethodSheet(method: OrderMethod, @StringRes stringRes: Int) {
        val config = MenuView.MainConfig(
            method = method,
            backgroundDrawable = themeDelegate.methodIcon(),
            ibControlColor = themeDelegate.methodColor(),
            titleConfig = MenuView.TitleConfig(themeDelegate.methodColor(), stringRes),
            additionalInfoColor = themeDelegate.methodColor()
        )
        adapterDelegate.bindMainConfig(requireContext(), config)
    }


    override fun setCityName(count: Int, cityName: String) {
        // Example: count 12 and city X give "12 • X", and the span runs from 3 to 5, covering the
        // bullet and the space after it. The count's length sets the start, so a count of 7 spans
        // 2 to 4.
        val spannedText = SpannableString(count.toString() + " \u2022 " + cityName)
        // colours the bullet between the count and the city name
        spannedText.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.yellow)),
                count.toString().length + 1, count.toString().length + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.summary.cityText.apply {
            setTextColor(ContextCompat.getColor(requireContext(), R.color.main))
            text = spannedText
            setVisible()
        }
    }


    /**
     * Promo colours throughout, plus a progress config of promoProgressColor and promoColor.
     * showChainOfOrdersError reaches here.
     */
    override fun showMethodPromo(method: OrderMethod, @StringRes stringRes: Int) {
        val progress = MenuView.ProgressConfig(themeDelegate.promoProgressColor(), themeDelegate.promoColor())
        val config = MenuView.MainConfig(
            method = method,
            backgroundDrawable = themeDelegate.promoIcon(),
            ibControlColor = themeDelegate.promoColor(),
            titleConfig = MenuView.TitleConfig(themeDelegate.promoColor(), stringRes),
            additionalInfoColor = themeDelegate.promoColor(),
            progressConfig = progress
        )
        adapterDelegate.bindMainConfig(requireContext(), config)
    }


    /**
     * INFO duration with no action. Network, server, unknown and vehicle errors, as well as an
     * unavailable link, all show this same snackbar.
     */
    override fun showErrorSnackbar() {
        snackbar?.dismiss()

        val snackbar = SnackbarFactory.create(binding.coordinator, R.layout.snackbar_service_error) {
            duration = SnackbarBuilder.Duration.INFO
        }.showInactive()
        snackbar.show()
        this.snackbar = snackbar
    }


    /**
     * If the template uses %.1f, a rating of 4.75 prints as 4.8 with a dot whatever the device
     * locale.
     */
    override fun setRatingText(rating: Float) {
        binding.summary.ratingText.text = String.format(Locale.US, getStringSafe(requireContext(), R.string.sidebar_rating), rating)
    }


    /**
     * A null brand passes resource 0, which clears the compound drawable. Each of the three brand
     * types sets its own drawable beside the plate text, which is coloured licenseTextColor.
     */
    override fun showVehicleLicensePlate(license: String, brandType: BrandType?) {
        carNumberView?.run {
            text = license
            setTextColor(themeDelegate.licenseTextColor())

            when (brandType) {
                null -> setCompoundDrawableRes(0)
                BrandType.BRANDED -> setCompoundDrawableRes(R.drawable.drawable_left_branding)
                BrandType.PRIORITY -> setCompoundDrawableRes(R.drawable.branding_priority)
                BrandType.BRANDED_WITH_PRIORITY -> setCompoundDrawableRes(R.drawable.priority_branding)
            }
        }
    }


    override fun hideLeftBlockIcon() {
        blockIcon?.apply {
            imageView.setImageResource(R.drawable.ic_settings_filled_18)
            imageView.setColorFilter(themeDelegate.iconTintColor())
            hideBadge()
        }
    }


    /**
     * statusCode is read as a theme code to pick the dark or light amount loader. showProgress
     * later sets the progress on the same view.
     */
    override fun playStatusAnimation(statusCode: Int) {
        val animRes =
            if (ThemeManager.isDarkTheme(requireContext(), statusCode)) R.raw.amount_loader_dark
            else R.raw.amount_loader_light

        binding.footer.amountLoader.setAnimation(animRes)
        binding.footer.amountLoader.playAnimation()
        binding.footer.amountLoader.setVisible()
    }


    /**
     * Disables the filters, then the ether panel; disableEther also stops the blinking.
     */
    override fun refreshContent() {
        hideFilters()
        disableEther()
    }


    override fun setEmptyText() {
        binding.footer.earningsText.text = getStringSafe(requireContext(), R.string.earnings_no_trips)
    }


    override fun showFiltersTip() {
        filtersBubble = BubbleShowCaseBuilder(requireActivity())
            .setTitle(getStringSafe(requireContext(), R.string.onboarding_card_step2_title))
            .setDescription(getStringSafe(requireContext(), R.string.onboarding_card_step2_description))
            .setIconRes(R.drawable.ic_filters_30)
            .setButtonText(getStringSafe(requireContext(), R.string.global_got_it))
            .setSecondaryButtonText(getStringSafe(requireContext(), R.string.common_back))
            .setTitleColor(themeDelegate.tipTextColor())
            .setDescriptionColor(themeDelegate.tipTextColor())
            .setButtonColor(themeDelegate.tipTextColor())
            .setBackgroundColor(themeDelegate.tipBackgroundColor())
            .setOverlayColor(themeDelegate.tipOverlayColor())
            .setRadius(themeDelegate.tipRadius())
            .setListener(object : ViewStateListener {
                override fun onAttach(bubbleShowCase: BubbleShowCase) = Unit
                // On show, the presenter gets onCloseOnboardingClicked with main_filters and MAIN.
                override fun onShow(bubbleShowCase: BubbleShowCase) {
                    presenter.onCloseOnboardingClicked("main_filters", OnboardingType.MAIN)
                }

                // Detach steps forward from main_filters and then calls onProfileClicked2. Pause
                // steps back and calls onEarningsClicked.
                override fun onDetach(bubbleShowCase: BubbleShowCase) {
                    bubbleShowCase.dismiss()

                    presenter.onOnboardingNextNavigation("main_filters")
                    presenter.onProfileClicked2()
                }

                override fun onHide(bubbleShowCase: BubbleShowCase) = Unit
                override fun onResume(bubbleShowCase: BubbleShowCase) = Unit
                override fun onPause(bubbleShowCase: BubbleShowCase) {
                    bubbleShowCase.dismiss()
                    presenter.onOnboardingPrevNavigation("main_filters")

                    presenter.onEarningsClicked()
                }
            })
            .setTargetView(binding.cardSection.filtersBox)
            .show()

    }


    /**
     * Circle-cropped with Glide's CircleCrop and cached with AUTOMATIC. The placeholder image also
     * serves as the error image.
     */
    override fun setAvatar(avatar: String) {
        binding.summary.avatarImage.loadImageUrl(
            url = avatar,
            placeholderDrawableRes = R.drawable.img_avatar_placeholder,
            errorDrawableRes = R.drawable.img_avatar_placeholder,
            diskCacheStrategy = CacheMode.AUTOMATIC,
            transformations = arrayOf(CircleCrop()),
            animate = false
        )
    }


    /**
     * closeDrawer, closeMenu, closeNavigationDrawer and closeSidebar all close every drawer, while
     * openSidebar opens the START one. Without drawerLayout, each of them does nothing.
     */
    override fun closeDrawer() {
        drawerLayout?.closeDrawers()
    }

    override fun closeMenu() {
        drawerLayout?.closeDrawers()
    }

    override fun closeNavigationDrawer() {
        drawerLayout?.closeDrawers()
    }

    override fun closeSidebar() {
        drawerLayout?.closeDrawers()
    }

    override fun openSidebar() {
        drawerLayout?.openDrawer(GravityCompat.START)
    }

    override fun showCity(city: String) {
        showCityName(city)
    }

    override fun setName(firstName: String) {
        showName(firstName)
    }

    override fun setRating(rating: Float) {
        setRatingText(rating)
    }

    override fun showVehicle(licensePlate: String, make: String?, model: String?) {
        showVehicleInfo(licensePlate, make.orEmpty(), model.orEmpty())
    }

    override fun moveToLocation(location: Location2) {
        moveCamera(location)
    }

    /**
     * A null sector name shows as empty, and position becomes the sector number.
     */
    override fun showInQueue(sectorName: String?, position: Int) {
        showSector(sectorName.orEmpty(), position)
    }

    override fun showReadyForEnqueue(sectorName: String?) {
        showSectorPlate(sectorName.orEmpty())
    }

    override fun showChainOfOrdersOnboarding(@StringRes titleRes: Int, @StringRes messageRes: Int) {
        showChainOfOrdersTip(titleRes, messageRes)
    }

    override fun showOfferStatus(reason: QueueEventReason) {
        showDequeueBanner(reason)
    }

    override fun showRestrictionMessage(@StringRes stringRes: Int) {
        showPlateDenied(stringRes)
    }

    override fun showChainOfOrdersMethod(method: OrderMethod, @StringRes messageRes: Int) {
        showMethodSheet(method, messageRes)
    }

    /**
     * Writes the text only; the colour and icon stay as setEtherFiltersCount last set them.
     */
    override fun showBroadcastFiltersCount(count: Int) {
        binding.cardSection.etherFiltersCount.text = count.toString()
    }

    override fun showOfferFilterCount(ordersCount: Int) {
        binding.cardSection.autoTakeFiltersCount.text = ordersCount.toString()
    }

    override fun showNetworkError() {
        showErrorSnackbar()
    }

    override fun showServerError() {
        showErrorSnackbar()
    }

    override fun showUnknownError() {
        showErrorSnackbar()
    }

    override fun showVehicleError() {
        showErrorSnackbar()
    }

    override fun closeScreen() {
        requireActivity().finish()
    }

    override fun clearSession() {
        Launcher.restartApp(requireContext())
    }

    /**
     * The navigation methods from here each start one screen through Launcher, with no result
     * expected. Several interface methods lead to the same screen, such as the four that open the
     * wallet list.
     */
    override fun navigateToBonuses(bonusUrl: String?) {
        Launcher.startBonusesActivity(requireContext(), bonusUrl)
    }

    override fun navigateToFilters() {
        Launcher.startFiltersActivity(requireContext())
    }

    override fun navigateToVehicleActivity(openFromTab: Int) {
        Launcher.startProfileOrVehicleActivity(requireContext(), openFromTab)
    }

    override fun navigateToVehicleTab() {
        Launcher.startProfileOrVehicleActivity(requireContext(), tabIndex = 1)
    }

    /**
     * Opens the same bonuses screen as navigateToBonuses, but without a url.
     */
    override fun navigateToWallet() {
        Launcher.startBonusesActivity(requireContext())
    }

    override fun navigateToWalletSelection() {
        Launcher.startWalletsActivity(requireContext())
    }

    override fun navigationMultipleWallets() {
        Launcher.startWalletsActivity(requireContext())
    }

    override fun navigationSingleWallet(walletId: String) {
        Launcher.startWalletDetailsActivity(requireContext(), walletId)
    }

    override fun openWallet() {
        Launcher.startWalletsActivity(requireContext())
    }

    override fun openWallets() {
        Launcher.startWalletsActivity(requireContext())
    }

    override fun openAboutService() {
        Launcher.startAboutServiceActivity(requireContext())
    }

    override fun openAppUpdate() {
        Launcher.openMarketOrWeb(requireActivity(), requireActivity().packageName)
    }

    override fun openBonusProgram(programId: String, isForciblyUpdate: Boolean) {
        Launcher.startActiveBonusDetailsActivity(requireActivity(), programId, isForciblyUpdate = isForciblyUpdate)
    }

    override fun openBonuses(bonuses: Any?) {
        Launcher.startBonusesActivity(requireContext())
    }

    override fun openBrowser(url: String) {
        Launcher.openUrl(requireContext(), url)
    }

    override fun openLink(link: String) {
        Launcher.openUrl(requireContext(), link)
    }

    override fun openUrl(url: String) {
        Launcher.openUrl(requireContext(), url)
    }

    /**
     * With external true, the url goes to Launcher.openUrl; with false, it opens in the in-app web
     * screen.
     */
    override fun openWebPage(url: String, external: Boolean) {
        if (external) Launcher.openUrl(requireContext(), url)
        else Launcher.startWebActivity(requireContext(), url)
    }

    override fun openPhotoControl(url: String) {
        Launcher.startWebActivity(requireContext(), url)
    }

    override fun openCommissionPrograms(isPlanned: Boolean) {
        Launcher.startCommissionProgramsActivity(requireActivity(), isPlanned)
    }

    override fun openDriverProfile() {
        Launcher.startAccountActivity(requireContext())
    }

    override fun openProfile() {
        Launcher.startProfileOrVehicleActivity(requireContext())
    }

    override fun openVehicles() {
        Launcher.startVehiclesActivity(requireContext())
    }

    override fun openEarnings() {
        Launcher.startStatisticsActivity(requireContext())
    }

    override fun openEfir() {
        Launcher.startEtherActivity(requireContext())
    }

    override fun openOrders() {
        Launcher.startOrdersActivity(requireContext())
    }

    override fun openHistory() {
        Launcher.startOrdersTabActivity(requireContext(), tabIndex = 1)
    }

    override fun openDetails(orderId: String) {
        Launcher.startOrderDetailsActivity(requireContext(), orderId)
    }

    override fun openKarma() {
        Launcher.startEvrivelKarmaActivity(requireContext())
    }

    override fun openRestrictions() {
        Launcher.startRestrictionsActivity(requireContext())
    }

    override fun openSettings() {
        Launcher.startSettingsActivity(requireContext())
    }

    override fun openNotifications() {
        Launcher.startNewsAndProposalsActivity(requireContext())
    }

    /**
     * openHelp, openSupport and openCallCenter all end at the about service screen.
     */
    override fun openHelp() {
        Launcher.startAboutServiceActivity(requireContext())
    }

    override fun openSupport() {
        Launcher.startAboutServiceActivity(requireContext())
    }

    override fun openLogin() {
        Launcher.openLogin(requireContext())
    }

    override fun openTaxIdentification(openingSource: ChangeTaxIdentificationNumberActivity.Companion.OpeningSource) {
        Launcher.openChangeTaxIdentificationNumber(requireActivity(), false, openingSource)
    }


    /**
     * This badge is the toolbar badge image. showBurgerBadge, showBadge, showPhotoControlTicket
     * and a true updateToolbarBurgerBadge show it; hideToolbarBadge, hideBadge and
     * hidePhotoControl hide it.
     */
    override fun showBurgerBadge() {
        binding.badgeImage.setVisible()
    }

    override fun hideToolbarBadge() {
        binding.badgeImage.setGone()
    }

    override fun updateToolbarBurgerBadge(visible: Boolean) {
        binding.badgeImage.setVisibleOrGone(visible)
    }

    override fun showBadge() {
        binding.badgeImage.setVisible()
    }

    override fun hideBadge() {
        binding.badgeImage.setGone()
    }

    override fun showBalance() {
        binding.balanceText.setVisible()
    }

    override fun hideBalance() {
        binding.balanceText.setGone()
    }

    override fun showDebugMenu() {
        binding.drawer.debugMenuCell.setVisible()
    }

    override fun showTrafficButton() {
        binding.mapButtonEnd.setVisible()
    }

    override fun hideTrafficButton() {
        binding.mapButtonEnd.setGone()
    }

    override fun showEtherOrdersCount(count: Int) {
        binding.cardSection.etherOrdersCount.text = count.toString()
    }

    /**
     * Shown for any count above zero, and hidden for zero or a negative count.
     */
    override fun setBadgeCount(count: Int) {
        binding.cardSection.ordersBadge.setVisibleOrGone(count > 0)
    }

    override fun clearOrders() {
        binding.cardSection.ordersBadge.setGone()
    }

    override fun showEmptyOrders() {
        binding.cardSection.ordersBadge.setGone()
    }

    override fun showNotInQueue() {
        binding.sectorQueuePlate.setGone()
    }

    override fun showRestrictions() {
        binding.plateRestriction.root.setVisible()
    }

    override fun showBlacklistRestriction() {
        binding.plateRestriction.root.setVisible()
    }

    override fun hideBlacklistRestriction() {
        binding.plateRestriction.root.setGone()
    }

    override fun showVehicleSection() {
        binding.header.cvVehicleNotSelected.setGone()
    }

    override fun showEmptyVehicleSection() {
        binding.header.cvVehicleNotSelected.setVisible()
    }

    override fun clearSelectedVehicle() {
        carNumberView?.text = ""
        binding.header.cvVehicleNotSelected.setVisible()
    }

    override fun closePopup() {
        dismissDialog()
    }

    override fun hideOnboarding() {
        dismissAllShowCases()
    }

    override fun finishDemoMode() {
        dismissAllShowCases()
    }

    override fun showLinkUnavailable() {
        showErrorSnackbar()
    }

    override fun openCallCenter() {
        openSupport()
    }

    override fun onNavigationReady() {
        // The launch intent starts the demo once: a return to this screen doesn't start it again.
        handleStartIntent(requireActivity().intent)
        // The extra is read before it is removed; in the other order, the demo would never start.
        requireActivity().intent.removeExtra(EXTRA_START_DEMO_ONBOARDING)
    }

    /**
     * Only the Disconnected status is handled, and it goes to showNoNetworkDialog.
     */
    override fun showMainStatus(status: MainStatus) {
        when (status) {
            MainStatus.Disconnected -> showNoNetworkDialog()
        }
    }

    override fun onLoggedOut() {
        dismissAllShowCases()
        dismissDialog()
    }

    override fun resetSessionView() {
        dismissAllShowCases()
        dismissDialog()
    }

    override fun showAddIdentificationCodePopup() = showPaymentDialog()

    override fun openChainOfOrdersSettings() = showBottomSheet()

    override fun showWalletBadge() {
        walletIconBlock?.showBadge()
    }

    override fun hideWalletBadge() {
        walletIconBlock?.hideBadge()
    }

    override fun setVehicleMenuBadge(visible: Boolean) {
        if (visible) carIconBlock?.showBadge() else carIconBlock?.hideBadge()
    }

    /**
     * A null signal counts as 0, so null with city X shows "0 • X".
     */
    override fun showSignal(driverSignal: Int?, cityName: String) = setCityName(driverSignal ?: 0, cityName)

    override fun showDialog(@StringRes titleRes: Int, @StringRes messageRes: Int) =
        showInfoDialog(getStringSafe(requireContext(), titleRes), getStringSafe(requireContext(), messageRes))

    override fun openLink(linkType: LinkType, link: String) = openLink(link)

    override fun showDeliveryBuyoutOnboarding(url: String) = showDialogWithActions(url)

    override fun showVehicle() = showVehicleSection()

    override fun showSectorInfo(sectorName: String) = showSectorPlate(sectorName)

    override fun openMenu() = Launcher.startNewsAndProposalsActivity(requireContext())

    override fun openMenuScreen() = Launcher.startServiceMessagesActivity(requireContext())

    override fun openSidebarItem() = openSidebar()

    override fun setFishPlace(enabled: Boolean) {
        binding.mapButtonTop.isChecked = enabled
    }

    override fun showNewYearGraphics() {
        binding.topPanel.lottieAnimation.apply {
            setVisible()
            playAnimation()
        }
    }

    override fun hideNewYearGraphics() = hideAnimation()

    override fun hideNewYearAnimation() = hideAnimation()

    override fun showSettingsBadge(visible: Boolean) {
        if (visible) showLeftBlockIcon2() else hideLeftBlockIcon()
    }

    /**
     * config counts as the price only when it is a String. Anything else becomes null, which gives
     * an empty description and no cancel callback.
     */
    override fun showPostPaymentOnboarding(isCashlessPostpaid: Boolean, config: Any?) =
        showConfirmDialog(isCashlessPostpaid, config as? String)

    // The map search animation follows the stored theme code.
    override fun showLocationLoading() {
        // If getScope() returns null, no animation starts.
        getScope()?.launch { showMapAnimation(localDataProvider.getVersionCode()) }
    }


    // Without texts of its own, the onboarding asks the presenter for the region's ones.
    override fun showChainOfOrdersOnboarding() = presenter.onOnboardingPartTwoBackClicked()

    override fun openDetails() = openOrders()

    // The buyout onboarding without a knowledge base link offers no "more" button.
    override fun showDeliveryBuyoutOnboarding() = showSwitchDialog(
        false,
        requireContext().getStringSafe(R.string.delivery_tutorial_step_name_last),
        null, null, null, {},
        presenter::onForceDeliveryBuyoutOnboardingConfirmed,
        presenter::onActionChoiceChanged
    )

    /**
     * Sets the loader's progress directly and shows it; playStatusAnimation is the call that plays
     * it.
     */
    override fun showProgress(progress: Float) {
        binding.footer.amountLoader.progress = progress
        binding.footer.amountLoader.setVisible()
    }

    override fun showUnverifiedAccount() {
        binding.plateRestriction.restrictionText.text = requireContext().getStringSafe(R.string.text_status_verification)
        binding.plateRestriction.root.setVisible()
    }

    override fun hideBrandingBadge() {
        carIconBlock?.hideBadge()
    }

    override fun showCashbackBadge() = binding.cardSection.ordersBadge.setVisible()

    override fun hideCashbackBadge() = binding.cardSection.ordersBadge.setGone()

    /**
     * A null distance sets null text, which a TextView shows as empty. The subtitle is shown
     * either way.
     */
    override fun showChainOfOrdersDistance(distance: Any?) {
        binding.cardSection.etherSubtitle.text = distance?.toString()
        binding.cardSection.etherSubtitle.setVisible()
    }

    override fun hideChainOfOrdersDistance() = binding.cardSection.etherSubtitle.setGone()

    /**
     * Joined with the default ", " separator, so ["A", "B"] shows "A, B". An empty list leaves the
     * label empty but visible.
     */
    override fun showHomeSectors(sectors: List<String>) {
        binding.cardSection.filtersText.text = sectors.joinToString()
        binding.cardSection.filtersText.setVisible()
    }

    override fun hideHomeSectors() = binding.cardSection.filtersText.setGone()

    override fun hideIdentificationCodeInfo() {
        confirmDialog3?.dismiss()
    }

    override fun openAddIdentificationCode(sectorId: String) =
        openTaxIdentification(ChangeTaxIdentificationNumberActivity.Companion.OpeningSource.POPUP)

    override fun showTinVerificationBadge() = binding.drawer.documentsView.setVisible()

    override fun hideTinVerificationBadge() = binding.drawer.documentsView.setGone()

    override fun openSomeAction() = openSettings()

    override fun openSomeOtherAction() = openSupport()

    override fun refreshChainOfOrders() = binding.plateChainOfOrdersContainer.requestLayout()

    override fun refreshNewYearState() = binding.lottieOverlay.invalidate()

    override fun retry() = presenter.onRefresh()

    override fun setPanelVisible(visible: Boolean) = binding.etherPanel.root.setVisibleOrGone(visible)

    /**
     * setUpViews rebuilds the drawer cells and their stored references, and setUpListeners resets
     * the switch toggle and its listener.
     */
    override fun setUpViews() = initDrawerView()

    override fun setUpListeners() = setupDriverStateSwitch()

    override fun setupNavigationMenu() = binding.toolbar.setNavigationOnClickListener(::onSearchAddressClicked)

    override fun showDeactivateManualGeoDialog() = showBottomSheet2()

    override fun showKnowledgePlates() = binding.vsAbn.helpCell.setVisible()

    // The driver up cell opens the link the presenter chose.
    override fun setReloadAction(action: () -> Unit) {
        // Each call replaces the cell's click listener. Until the first call, the cell keeps the
        // one set in initDrawerView.
        driverUpCell?.compoundRoot?.setOnClickListener { action() }
    }

    override fun showDriverUpAnimation() {
        driverUpCell?.setVisible()
        // The animated state updates the badge without padding, and the static state hides it.
        // Both act only once initDrawerView has stored the cell and its icon.
        driverUpIcon?.updateBadge(withPadding = false)
    }

    override fun showDriverUpStatic() {
        driverUpCell?.setVisible()
        driverUpIcon?.hideBadge()
    }

    override fun showChainOfOrders(method: OrderMethod) = showPaymentMethodSheet(method)

    override fun showDemoOnboarding() = Launcher.startDemoOrderDetailsActivity(requireContext())

    override fun showDemoModeStartScreen() = Launcher.startLoadDemoOrderErrorActivity(requireActivity())

    // The dispatching info is the driver's profile; its name heads the summary.
    override fun showDispatchingInfo(info: Any?) {
        (info as? ProfileInfo)?.let { showName(it.firstName.orEmpty()) }
    }

    override fun showDriverOnboardingNeedUpdate(hasHighlightNeeded: Boolean) = showSettingsBadge(hasHighlightNeeded)

    // The filters stay usable only while no restriction is active.
    override fun showFilterRestrictions(restrictions: Any?) {
        // Pair(x, emptyList()) enables the box, and Pair(x, listOf(r)) disables it. A value that
        // is not a Pair, or whose second element is not a Collection, casts to null and also
        // leaves the box enabled.
        val active = (restrictions as? Pair<*, *>)?.second as? Collection<*>
        binding.cardSection.filtersBox.isEnabled = active.isNullOrEmpty()
    }

    override fun showFirstOnboarding() = showSidebarTip()

    override fun showPhotoControlTicket() = showBadge()

    override fun showProposalBadgeState(hasUnread: Boolean) = updateToolbarBurgerBadge(hasUnread)

    override fun showSectorPrice(isActivePurchase: Boolean, title: String, price: String) {
        // The sector text is the title and the price joined by one space. isActivated, not
        // isEnabled, marks an active purchase, so the button stays clickable either way.
        binding.footer.sectorText.text = "$title $price"
        binding.footer.payButton.isActivated = isActivePurchase
    }

    override fun showValtaVanNotification(title: String) = showInfoDialog(title, "")

    override fun updateSignalState(signalLevel: Any?, proposalsViewModel: Any?, enabled: Boolean) {
        // enabled goes to the status cell. The badge changes only when the second argument is an
        // UnreadNotifications, and it is shown if either unread flag is true.
        binding.summary.statusCell.isEnabled = enabled
        (proposalsViewModel as? UnreadNotifications)?.let {
            showProposalBadgeState(it.hasUnreadSystemNotifications || it.hasUnreadMarketingNotifications)
        }
    }

    /**
     * The out-of-sector warning reuses the dequeue banner with the DRIVER_OUT_OF_SECTOR text.
     */
    override fun showMoveAwayWarning() = showDequeueBanner(QueueEventReason.DRIVER_OUT_OF_SECTOR)

    override fun showDriverTurnSoon() = showSectorSnackbar(requireContext().getStringSafe(R.string.main_queue_driver_turn_soon))

    override fun openBranding() = openVehicles()

    /**
     * Checked state and visibility move together: false unchecks the button and hides it.
     */
    override fun setMockGeo(enable: Boolean) {
        binding.manualGeoButton.isChecked = enable
        binding.manualGeoButton.setVisibleOrGone(enable)
    }

    override fun showError() = showError(null)

    companion object {
        // The intent extra that handleStartIntent reads and onNavigationReady removes.
        private const val EXTRA_START_DEMO_ONBOARDING = "EXTRA_START_DEMO_ONBOARDING"

        // Internal accessors that give code in the same module a fragment's injected presenter and
        // settings store.
        internal fun presenterOf(fragment: MainFragment): MainPresenter = fragment.presenter

        internal fun settingsStoreOf(fragment: MainFragment): SettingsStore = fragment.localDataProvider
    }
}
