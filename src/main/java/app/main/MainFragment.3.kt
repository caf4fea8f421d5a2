package app.main

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.os.Build
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.animation.BubbleBuilder
import app.animation.BubbleShowCase
import app.animation.ViewStateListener
import app.badge.LayerDrawableFactory
import app.dialog.BaseDialogFragment
import app.dialog.ColoredDialogFragment
import ui.dialog.action.ActionDialogFragment
import app.dialog2.RequestDialogFragment
import app.dialog2.createDialog
import galranor.GalraNorLayer
import filters.FiltersLayer
import app.locale.getStringSafe
import location.LocationLayer
import app.methodselection.FastSearchSettingsBottomSheet
import app.snackbar.asTopSnackbar
import app.theme2.ChildFragmentReplacer
import app.theme2.MapUtil
import app.theme2.SnackbarFactory
import app.theme2.SnackbarWrapper
import cellview.IconCell
import app.ui2.setDrawables
import app.ui2.setGone
import app.ui2.setTextColorRes
import app.ui2.setVisible
import app.ui2.tintCompoundDrawables
import app.ui2.tintCompoundDrawablesRes
import app.ui3.Launcher
import maps.GoogleMap
import sectors.SectorsLayer
import ua.com.evrivel.uklondriver.features.web.WebActivity
import java.util.Locale

/**
 * Main screen: map setup, click handlers that forward user actions to the presenter,
 * the ether colour animations and the dialogs and bubble tutorial shown on the main screen.
 */
class MainFragment : BaseDialogFragment(), MainView, MainNavigation {

    private var googleMap: GoogleMap? = null
    private var bottomSheetDialog: FastSearchSettingsBottomSheet? = null
    private var confirmDialog: RequestDialogFragment? = null
    private var confirmDialog3: RequestDialogFragment? = null
    private var alertDialog: RequestDialogFragment? = null
    private var eighthDialog: RequestDialogFragment? = null
    private var blockIcon: IconCell? = null
    private var bubbleShowCase: BubbleShowCase? = null
    private var etherAnimatorPrimary: ValueAnimator? = null
    private var backColorAnimator: ValueAnimator? = null

    private var titleText: TextView? = null
    private var amountTextView: TextView? = null
    private var cellIcon: ImageView? = null
    private var snackbar: SnackbarWrapper? = null

    private var dialog2: ActionDialogFragment? = null
    private var driverStateRepository: GalraNorLayer? = null
    private var mapHelper: FiltersLayer? = null
    private var routeLayer: LocationLayer? = null
    private var pinsLayer: SectorsLayer? = null

    /**
     * Click handlers only forward to the presenter and change nothing in the fragment themselves.
     */
    private fun onFilterClicked(view: View) {
        getPresenter2().onSettingsClicked()
    }

    private fun onBackClicked(view: View) {
        getPresenter2().onAboutServiceClicked()
    }

    private fun onRefreshClicked(view: View) {
        getPresenter2().onUpdateClicked()
    }

    private fun onCloseClicked(view: View) {
        getPresenter2().onLogoutClicked()
    }

    private fun onTargetClicked(view: View) {
        getPresenter2().onDriverProfileClicked()
    }

    private fun onPickupClicked(view: View) {
        getPresenter2().onVehicleClicked()
    }

    private fun onDropoffClicked(view: View) {
        getPresenter2().onWalletClicked()
    }

    private fun onConfirmRouteClicked(view: View) {
        getPresenter2().onKarmaClicked()
    }

    private fun onCancelOrderClicked(view: View) {
        getPresenter2().onStatisticsClicked()
    }

    private fun onCallDriverClicked(view: View) {
        getPresenter2().onBonusesClicked()
    }

    private fun onChatClicked(view: View) {
        getPresenter2().onCommissionProgramsClicked()
    }

    private fun onShareClicked(view: View) {
        getPresenter2().onDriverClubClicked()
    }

    private fun onExpandClicked(view: View) {
        getPresenter2().onBringFriendClicked()
    }

    private fun onCollapseClicked(view: View) {
        getPresenter2().onDriverRadioClicked()
    }

    private fun onReportClicked(view: View) {
        getPresenter2().onMenuItemTapped()
    }

    private fun onLocateClicked(view: View) {
        getPresenter2().onMenuOpened()
    }

    private fun createColorAnimators() {
        // Colours are resolved once from the current context, so this needs an attached fragment.
        val colorGray100 = ContextCompat.getColor(requireContext(), R.color._gray_300)
        val colorGreen = ContextCompat.getColor(requireContext(), R.color.color_active)
        // Forward animation runs over 200 ms, from the gray that resetEtherColors also applies to
        // the active colour.
        etherAnimatorPrimary = ValueAnimator.ofObject(ArgbEvaluator(), colorGray100, colorGreen).apply {
            duration = 200L
            addUpdateListener { anim -> applyAnimatedColor(anim) }
        }
        // Reverse of the forward animation, also 200 ms, ending on the same gray that
        // resetEtherColors sets without animation.
        backColorAnimator = ValueAnimator.ofObject(ArgbEvaluator(), colorGreen, colorGray100).apply {
            duration = 200L
            addUpdateListener { anim -> applyAnimatedColor(anim) }
        }
    }

    private fun applyAnimatedColor(animation: ValueAnimator) {
        // Colours are applied only while the animator reports running, so an update that arrives
        // when it is not running leaves the views with their current colours.
        if (!animation.isRunning) return
        // Both animators share this method, so the count text, its compound drawables and the
        // title always get the same colour.
        with(getBinding4().cardSection) {
            etherOrdersCount.setTextColor(animation.animatedValue as Int)
            etherOrdersCount.tintCompoundDrawables(animation.animatedValue as Int)
            etherTitle.setTextColor(animation.animatedValue as Int)
        }
    }

    private fun setupMap() {
        val mapFragment = MapUtil.createMapInstance()
        ChildFragmentReplacer.replaceChildFragment(this, R.id.map_container, mapFragment)
        // The map arrives asynchronously, so the map field and every layer stay null until
        // onMapReady runs.
        mapFragment.getMapAsync(::onMapReady)
    }

    private fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        // The map is stored before the coroutine and layers start, so they can rely on it being
        // set.
        launchCoroutine(block = InitMapCoroutine(googleMap, this))
        // The presenter is notified every time the camera stops moving, not once per gesture.
        googleMap.setOnCameraIdleListener(::onMapCameraIdle)

        // All four layers share the fragment's coroutine scope and are created only after the map
        // exists.
        driverStateRepository = GalraNorLayer(coroutineScope, googleMap, di, requireContext())
        pinsLayer = SectorsLayer(coroutineScope, googleMap, di, requireContext())
        routeLayer = LocationLayer(coroutineScope, googleMap, di, requireContext())
        mapHelper = FiltersLayer(coroutineScope, googleMap, di, requireContext())
    }

    private fun onMapCameraIdle() {
        getPresenter2().onRetryClicked()
    }

    private fun onHelpClicked(view: View) {
        getPresenter2().onOrdersTabSelected()
    }

    private fun onPayClicked(view: View) {
        getPresenter2().onChainOfOrdersClicked()
    }

    private fun onPayTwoClicked(view: View) {
        getPresenter2().onChainOfOrdersClicked()
    }

    private fun onTipClicked(view: View) {
        getPresenter2().onChainOfOrdersSettingsClicked()
    }

    private fun onStartTripClicked(view: View) {
        getPresenter2().onTabSelected()
    }

    private fun onEndTripClicked(view: View) {
        getPresenter2().onToolbarRightIconClicked()
    }

    private fun onMenuOpenClicked(view: View) {
        getPresenter2().onCurrentLocationClicked()
    }

    private fun onRouteDetailsClicked(view: View) {
        getPresenter2().onMockGeoTapped()
    }

    private fun onSwitchModeClicked(v: View) {
        getPresenter2().refreshUserSession()
    }

    private fun onZoomInClicked(v: View) {
        getPresenter2().openEfir()
    }

    private fun onMyLocationClicked(v: View) {
        getPresenter2().onSidebarItemClicked()
    }

    private fun onMapTouched(v: View, e: MotionEvent): Boolean {
        getPresenter2().onPopupClosed()
        // Returning false leaves the touch unconsumed, so the map still receives the gesture after
        // the presenter is told.
        return false
    }

    private fun onOptionsClicked(v: View) {
        getPresenter2().onSecondaryActionClicked()
    }

    private fun onRestrictionClicked(view: View) {
        getPresenter2().onA2CDeniedRestrictionClicked()
    }

    private fun resetEtherColors() {
        getBinding4().cardSection.apply {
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
        // Any previous action dialog is dismissed first, so at most one is open through dialog2.
        dialog2?.dismiss()

        // With no attached context nothing is shown, and dialog2 keeps the reference to the
        // dismissed dialog.
        context?.let { ctx ->
            val utilsData = ActionDialogFragment.Companion.createData(ctx, title, description, drawableRes, isDeliveryProductActionEnabled)
            // The cancel callback is passed only when a knowledge base URL is given; otherwise the
            // dialog gets null.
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

    private fun onActivityResult(result: ActivityResult) {
        getPresenter2().onRefresh()
    }

    private fun showConfirmationDialog() {
        // The previous confirmation dialog is dismissed before the field is overwritten, so none
        // is left open without a reference.
        eighthDialog?.dismiss()
        eighthDialog = createDialog(
                title = getStringSafe(requireContext(), R.string.demo_mode_cancel__title),
                message = getStringSafe(requireContext(), R.string.demo_mode_cancel__message),
                confirmButtonText = getStringSafe(requireContext(), R.string.demo_mode_cancel__confirm_button_text),
                cancelButtonText = getStringSafe(requireContext(), R.string.demo_mode_cancel__cancel_button_text),
                onConfirmClick = {
                    presenterOf(this).onDemoModeBackClicked()
                    primaryMarkersOf(this)?.dismiss()
                },
                onCancelClick = {
                    presenterOf(this).onDemoModeCancelConfirmed()
                    primaryMarkersOf(this)
                },
        )
        // showIfNotAdded keeps the same dialog from being added to the fragment manager twice.
        eighthDialog?.showIfNotAdded(parentFragmentManager)
    }

    private fun onRetryClicked(view: View) {
        getPresenter2().onSectorInfoClicked()
    }

    override fun showBubbleTutorial() {
        // bubbleShowCase is never cleared here, so the tutorial is built and shown at most once
        // per fragment instance.
        if (bubbleShowCase == null) {
            val builder = BubbleBuilder(requireActivity())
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

                        // Detaching is the one state that dismisses the bubble and reports the
                        // onboarding tap; the other states do nothing.
                        override fun onDetach(bubbleShowCase: BubbleShowCase) {
                            bubbleShowCase.dismiss()
                            presenterOf(this@MainFragment).onPhotocontrolOnboardingTapped()
                        }
                    })
                    .targetView(getBinding4().badgeImage)

            bubbleShowCase = builder.show()
        }
    }

    override fun showTooltip() {
        // The current snackbar is dismissed before its reference is replaced, so two never stay on
        // screen together.
        snackbar?.dismissSnackbar()
        val snackbar = asTopSnackbar(
                SnackbarFactory.create(
                        getBinding4().coordinator,
                        R.layout.top_snackbar,
                        PseudoPushInfoTwo
                )
        )
        snackbar.showWaiting()
        this.snackbar = snackbar
    }

    override fun hideLoader() {
        getBinding4().lottieOverlay.apply {
            i()
            setGone()
        }
    }

    override fun showHint() {
        titleText?.apply {
            text = getStringSafe(context, R.string.order_exchange_status_available_description)
            // The end drawable is cleared together with the text and colour change.
            setDrawables(end = null)
            setTextColorRes(R.color._black_100)
        }
    }

    override fun openUrl2(url: String) {
        Launcher.open(requireActivity(), url, pageType = WebActivity.PageType.SIMPLE_PAGE)
    }

    override fun setupToolbarIcon() {
        // On API 23 and above the icon is a layered drawable built from toolbar_icon; older
        // versions get a plain drawable.
        val image = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            LayerDrawableFactory().createLayerDrawable(resources, R.drawable.toolbar_icon)
        } else {
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_icons_bars_20)
        }
        getBinding4().toolbar.navigationIcon = image
    }

    override fun showAmount(amount: String, currencySymbol: String, @ColorRes colorRes: Int) {
        // Locale.US fixes the formatting whatever the device locale is. For example, a format of
        // "%1$s %2$s" with "125.50" and "$" gives "125.50 $".
        val amountText = String.format(
                Locale.US,
                getStringSafe(requireContext(), R.string.fee_sum_text),
                amount,
                currencySymbol
        )

        amountTextView?.apply {
            text = amountText
            setTextColorRes(colorRes)
            // Long amounts stay on one line, limited to about 7 ems, and are cut at the end with
            // an ellipsis.
            maxEms = 7
            setSingleLine()
            ellipsize = TextUtils.TruncateAt.END
        }
    }

    override fun hideMapButton() {
        getBinding4().apply {
            lottieAnimation.apply {
                setGone()
                i()
            }
            // The map button is reset to unchecked before it is shown, so it never appears in a
            // stale checked state.
            mapButtonBottom.apply {
                setChecked(false)
                setVisible()
            }
        }
    }

    override fun showPaymentDialog() {
        confirmDialog3?.dismiss()

        // The confirm button is drawn red, and the popup image cannot be tapped.
        confirmDialog3 = createDialog(
                title = getStringSafe(requireContext(), R.string.required_identification_number_popup_title),
                message = getStringSafe(requireContext(), R.string.required_identification_number_popup_description),
                confirmButtonText = getStringSafe(requireContext(), R.string.confirm_alert_button_text),
                cancelButtonText = getStringSafe(requireContext(), R.string.cancel_alert_button_text),
                confirmButtonTextColor = ColoredDialogFragment.ColorSchema.RED,
                imageUrl = getStringSafe(requireContext(), R.string.required_identification_gif_popup_image_url),
                imageClickable = false,
                onConfirmClickCheck = {
                    presenterOf(this).onAddIdentificationPopupAction(it)
                },
                onCancelClickCheck = {
                    presenterOf(this).onEnterTinCancelled(it)
                }
        )
        confirmDialog3?.showIfNotAdded(parentFragmentManager)
    }

}
