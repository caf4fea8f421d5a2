/*
 * Implements the screen-side half of the main view: a presenter calls these methods, and each one
 * updates the bound layout or opens a dialog, snackbar, animation or tutorial bubble. User actions
 * in those dialogs and bubbles are routed back to the presenter. Dialog and snackbar fields are
 * shared between calls. Each show method dismisses the previous instance before building a new one
 * and storing it, so repeated calls never stack duplicates. Most text comes from string resources
 * through getStringSafe with the current context, so these methods expect the fragment to be
 * attached.
 */
package app.main

import android.animation.Animator
import androidx.annotation.StringRes
import app.animation.BubbleShowCase
import app.animation.BubbleShowCaseBuilder
import app.animation.ViewStateListener
import app.dialog.BaseDialogFragment
import app.dialog.ColoredDialogFragment
import app.dialog2.createDialog
import app.dialog2.createMessageDialog
import app.domain.OnboardingType
import app.locale.getStringSafe
import app.notification.CancelNotificationRequest
import app.rejection.showRejectionReason
import app.theme2.ThemeManager
import app.theme2.createSnackbar
import app.theme2.isFragmentAlive
import app.ui2.ViewUtils
import app.ui3.Launcher
import cellview.IconCell
import driver.queue.EnqueueRejectionType
import imageloader.CacheMode
import imageloader.clearDiskCache
import imageloader.loadImageUrl
import imageloader.trimMemoryCache
import kotlinx.coroutines.launch
import messages.DescriptionMessage
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.base.model.driverstate.DriverState
import ua.com.evrivel.uklondriver.base.presentation.views.driverswitch.DriverStateSwitch
import ua.com.evrivel.uklondriver.features.profile.account.taxidentification.ChangeTaxIdentificationNumberActivity
import app.activity.ActivityHelper
import model.MainModel

class MainFragment : BaseDialogFragment(-1), MainView, EightButtonActionListener {

    override fun showRejection(rejectionType: EnqueueRejectionType) {
        // The old snackbar is dismissed first because the field is overwritten just below, and a
        // replaced one could no longer be dismissed through it.
        snackbar?.dismissSnackbar()
        // The NiceErrorMessage constructor is passed as a reference, and the message text comes
        // from getRejectionMessage for the given rejection type.
        snackbar = createSnackbar(binding.coordinator, R.layout.snackbar_rejection, ::NiceErrorMessage)
            .showRejectionReason(getRejectionMessage(rejectionType))
        snackbar?.showSnackbar()
    }

    override fun dismissHint() {
        // The field is cleared after dismissing, so a second call is a no-op rather than acting on
        // a stale bubble.
        hintShowCase?.dismiss()
        hintShowCase = null
    }

    override fun showDriverTypeDialog(type: OnboardingType) {
        driverTypeDialog?.dismiss()
        // The apply slot carries the cancel label and reports cancellation. The cancel slot
        // carries the approve label and passes the chosen type on to the presenter.
        driverTypeDialog = createDialog(
            getStringSafe(requireContext(), R.string.main_switch_driver_type_title),
            getStringSafe(requireContext(), R.string.main_switch_driver_type_message),
            ColoredDialogFragment.ColorSchema.GREEN,
            applyButtonTitle = getStringSafe(requireContext(), R.string.main_cancel),
            cancelButtonTitle = getStringSafe(requireContext(), R.string.main_approve_driver_type_switch),
            confirmButtonListener = { presenter.onCloseOnboardingCanceled() },
            cancelButtonListener = { presenter.onCloseOnboardingApproved(type) }
        )
            .also { it.showIfNotAdded(parentFragmentManager) }
    }

    override fun hideSectorQueue() {
        ViewUtils.setGone(binding.sectorQueuePlate)
        // Any visible snackbar is dismissed along with the plate.
        snackbar?.dismissSnackbar()
    }

    override fun showSectorNames(sectorNames: List<String>) {
        // For ["A", "B"] this shows "A, B"; an empty list clears the text.
        binding.footer.sectorText.text = sectorNames.joinToString(separator = ", ")
    }

    override fun showErrorAlert() {
        showInfoDialog(getString(R.string.common_error), getString(R.string.sector_queue_join_failed_desc), ColoredDialogFragment.ColorSchema.RED)
    }

    override fun hideVehicleNotSelected() {
        ViewUtils.setGone(binding.header.cvVehicleNotSelected)
        // The system notification for DescriptionMessage is cancelled as well, not just the header
        // view.
        notificator.cancel(CancelNotificationRequest(DescriptionMessage::class.java))
    }

    override fun setDriverState(state: DriverState) {
        // The when is used as an expression over an enum, so adding a DriverState value without a
        // branch stops compilation. BUSY maps to OFF and FREE to ON.
        binding.driverStateSwitch.setSwitchState(
            when (state) {
                DriverState.BUSY -> DriverStateSwitch.SwitchState.OFF
                DriverState.FREE -> DriverStateSwitch.SwitchState.ON
                DriverState.UNAVAILABLE -> DriverStateSwitch.SwitchState.UNAVAILABLE
            }
        )
    }

    override fun showErrorMessage() {
        showInfoDialog(getStringSafe(requireContext(), R.string.common_error), getStringSafe(requireContext(), R.string.main_no_changes_limit), ColoredDialogFragment.ColorSchema.RED)
    }

    override fun showDefaultImage() {
        with(binding.badgeImage) {
            ViewUtils.setVisible(this)
            ViewUtils.setDrawableRes(this, R.drawable.ic_badge_fallback_brand)
        }
    }

    override fun showConfirmDialog() {
        confirmDialog?.dismiss()
        // Both buttons unlock the camera, and the dialog is made non-cancelable, so pressing a
        // button is the only way to close it.
        confirmDialog = createDialog(
            title = getStringSafe(requireContext(), R.string.chat_alarm_dialog_title),
            message = getStringSafe(requireContext(), R.string.chat_alarm_dialog_message),
            colorSchema = ColoredDialogFragment.ColorSchema.RED,
            applyButtonTitle = getStringSafe(requireContext(), R.string.call_action_cancel),
            cancelButtonTitle = getStringSafe(requireContext(), R.string.call_action_call_dispatcher),
            confirmButtonListener = {
                setCameraLocked(false)
                presenter.sendSos()
            },
            cancelButtonListener = { setCameraLocked(false) }
        ).also { it.isCancelable = false }
        confirmDialog!!.showIfNotAdded(parentFragmentManager)
    }

    override fun showMethodMessage(method: OrderMethod, @StringRes messageRes: Int) {
        // Disabled-state rendering for the method is left to adapterDelegate.
        adapterDelegate.bindDisabledState(requireContext(), method, messageRes)
    }

    override fun setAvatar(avatar: String) {
        // The same placeholder is used while loading and on error. The image is circle-cropped and
        // shown without animation.
        binding.summary.avatarImage.loadImageUrl(
            url = avatar,
            placeholderRes = R.drawable.img_avatar_placeholder,
            errorRes = R.drawable.img_avatar_placeholder,
            fitCenter = false,
            cacheMode = CacheMode.AUTOMATIC,
            circleCrop = true,
            animate = false
        )
    }

    override fun showOnboardingDialog() {
        onboardingDialog?.dismiss()
        onboardingDialog = createMessageDialog(
            getStringSafe(requireContext(), R.string.messages_onBoardingDialogTitle),
            getStringSafe(requireContext(), R.string.messages_onBoardingDialogMessage),
            icon = R.drawable.img_read_messages,
            buttonTitle = getStringSafe(requireContext(), R.string.onboarding_cancel),
            onButtonClick = { presenter.subscribeCurrentOnboarding() }
        )
        // The field was assigned just above, so the non-null assertion reads that new dialog.
        onboardingDialog!!.showIfNotAdded(parentFragmentManager)
    }

    override fun setupAnimation() {
        binding.lottieOverlay.apply {
            setOnClickListener { onSecondaryButtonClick(view = it) }
            setAnimation(R.raw.app_search)
            g(object : Animator.AnimatorListener {
                // The flag is local to this listener. Android's Animator calls onAnimationEnd
                // after onAnimationCancel too, so without it a cancelled run would still report
                // completion to the presenter.
                private var cancelled = false

                override fun onAnimationEnd(p0: Animator) {
                    // The alive check stops the presenter being called once the fragment's view is
                    // gone.
                    if (this@MainFragment.isFragmentAlive() && !cancelled) {
                        presenter.onNewYearAnimationFinished()
                    }
                }

                override fun onAnimationRepeat(p0: Animator) {}
                override fun onAnimationCancel(p0: Animator) {
                    cancelled = true
                }

                override fun onAnimationStart(p0: Animator) {}
            })
            // A repeat count of zero plays the animation once, so onAnimationEnd fires a single
            // time per run.
            setRepeatCount(0)
            u()
            ViewUtils.setVisible(this)
        }
    }

    override fun openOrder(orderId: String, orderNumber: Long) {
        Launcher.startOrderDetailsActivity(requireContext(), orderId)
    }

    override fun finishToHome() {
        // The main activity is started before this one finishes, so the task never ends up with no
        // activity and Back does not return here.
        Launcher.startMainActivity(requireActivity())
        requireActivity().finish()
    }

    override fun showRetryDialog() {
        retryDialog?.dismiss()
        // Unlike the SOS confirmation, this dialog can be dismissed by Back or an outside tap, and
        // only the confirm button reports to the presenter.
        retryDialog = createDialog(title = getStringSafe(requireContext(), R.string.main_chain_of_orders_loading_error_title), message = getStringSafe(requireContext(), R.string.main_chain_of_orders_loading_error_message), colorSchema = ColoredDialogFragment.ColorSchema.GREEN, applyButtonTitle = getStringSafe(requireContext(), R.string.call_action_cancel), cancelButtonTitle = getStringSafe(requireContext(), R.string.main_chain_of_orders_loading_error_button), confirmButtonListener = { presenter.onChainOfOrdersChangeStateConfirmed() }).also { it.isCancelable = true }
            .also { it.showIfNotAdded(parentFragmentManager) }
    }

    override fun launchTaxIdChange(launchSource: ChangeTaxIdentificationNumberActivity.Companion.OpeningSource) {
        // Passing rideResultLauncher lets the opened activity's result come back to this fragment.
        Launcher.startChangeTaxIdentificationNumberActivity(requireActivity(), false, launchSource, rideResultLauncher)
    }

    override fun setLeftBlockIcon() {
        binding.summary.statusCell.apply {
            // A fresh IconCell is built on each call with the warning icon tinted by
            // serviceDelegate, and its badge is hidden.
            setLeftBlock(IconCell(context).apply {
                imageView.setImageResource(R.drawable.ic_status_warning)
                imageView.setColorFilter(serviceDelegate.iconColor())
                hideBadge()
            })
        }
    }

    override fun showLoadingState() {
        with(binding.summary) {
            backButton.isEnabled = false
            loadingCell.showLoading()
        }
    }

    override fun setCounter(count: Int) {
        // If counterText is null the call does nothing. For a count of 3, the resource's format
        // argument is filled with 3.
        counterText?.text = String.format(getStringSafe(requireContext(), R.string.applied_to_orders), count)
    }

    override fun setRightBlockIcon() {
        binding.summary.priorityCell.apply {
            // This is set as the priority cell's left block, like the status cell above, but with
            // the filled priority icon and its badge shown.
            setLeftBlock(IconCell(context).apply {
                imageView.setImageResource(R.drawable.ic_status_priority_filled)
                imageView.setColorFilter(serviceDelegate.iconColor())
                showBadge()
            })
        }
    }

    override fun clearImageCache() {
        // The application context is taken up front so the coroutine never calls requireContext,
        // which would throw if the fragment detached before it ran.
        val applicationContext = requireContext().applicationContext
        // Disk cache is cleared in a coroutine, the memory cache right away
        viewScope?.launch { clearDiskCache(applicationContext) }
        trimMemoryCache(applicationContext)
    }

    override fun showChoiceDialog() {
        choiceDialog?.dismiss()
        // Only the first two options are wired to presenter method references.
        choiceDialog = createDialog(
            title = getStringSafe(requireContext(), R.string.choice_dialog_title),
            message = getStringSafe(requireContext(), R.string.choice_dialog_message),
            applyButtonTitle = getStringSafe(requireContext(), R.string.choice_dialog_first_option),
            cancelButtonTitle = getStringSafe(requireContext(), R.string.choice_dialog_second_option),
            extraButtonTitle = getStringSafe(requireContext(), R.string.choice_dialog_third_option),
            confirmAction = presenter::onPrimaryChoiceSelected,
            cancelAction = presenter::onSecondaryChoiceSelected
        )
            .also { it.showIfNotAdded(parentFragmentManager) }
    }

    override fun showRequestError() {
        showInfoDialog(getStringSafe(requireContext(), R.string.common_error), getStringSafe(requireContext(), R.string.main_request_failed))
    }

    override fun showGpsSearchAnimation(themeMode: Int) {
        // The light or dark animation is chosen from the given theme mode and the current context,
        // not from a fixed theme.
        val animationRes = if (ThemeManager.isNightMode(requireContext(), themeMode)) R.raw.gps_search_dark else R.raw.gps_search_light
        with(binding) {
            gpsSearchAnimation.apply {
                setAnimation(animationRes)
                u()
                ViewUtils.setVisible(this)
            }
            mapButtonBottom.apply {
                // The bottom map button is checked and shown together with the search animation.
                setChecked(true)
                ViewUtils.setVisible(this)
            }
        }
    }

    // Tutorial bubble pointing at the orders button
    override fun showOrdersHint() {
        // The bubble is anchored to the bottom bar's orders button. The background, arrow and
        // border all share serviceDelegate's background color so they blend together.
        ordersShowCase = BubbleShowCaseBuilder(requireActivity())
            .title(getStringSafe(requireContext(), R.string.main_orders_hint_title))
            .description(getStringSafe(requireContext(), R.string.main_orders_hint_description))
            .image(R.drawable.img_orders_hint)
            .positiveButtonText(getStringSafe(requireContext(), R.string.main_orders_hint_positive))
            .negativeButtonText(getStringSafe(requireContext(), R.string.main_orders_hint_negative))
            .backgroundColor(serviceDelegate.backgroundColor())
            .arrowColor(serviceDelegate.backgroundColor())
            .borderColor(serviceDelegate.backgroundColor())
            .closeIconColor(serviceDelegate.accentColor())
            .titleTextColor(serviceDelegate.primaryTextColor())
            .descriptionTextColor(serviceDelegate.secondaryTextColor())
            .listener(object : ViewStateListener {
                override fun onPositiveButtonClick(bubbleShowCase: BubbleShowCase) {
                    // Each button dismisses the bubble before logging under the "main_orders" key
                    // and notifying the presenter, so a presenter that opens the next hint finds
                    // this one already closed.
                    bubbleShowCase.dismiss()
                    presenter.logHintConfirmed("main_orders")
                    presenter.onOrdersHintConfirmed()
                }

                override fun onShown(bubbleShowCase: BubbleShowCase) {
                    // Only showing is logged with OnboardingType.MAIN. Bubble, background and
                    // target clicks below are ignored.
                    presenter.logHintShown("main_orders", OnboardingType.MAIN)
                }

                override fun onNegativeButtonClick(bubbleShowCase: BubbleShowCase) {
                    bubbleShowCase.dismiss()
                    presenter.logHintClosed("main_orders")
                    presenter.onOrdersHintClosed()
                }

                override fun onBubbleClick(bubbleShowCase: BubbleShowCase) {}

                override fun onBackgroundClick(bubbleShowCase: BubbleShowCase) {}

                override fun onTargetClick(bubbleShowCase: BubbleShowCase) {}
            })
            .targetView(binding.bottomBar.ordersButton)
            .show()
    }

// Moved from MainFragment.kt: private members of this other version that nothing there uses.
    private val chainOfOrdersPlate: ChainOfOrdersPlate by lazy {
        // Created from the binding on first access, so it must not be read before the view binding
        // exists.
        ChainOfOrdersPlate(binding.plateChainOfOrdersContainer)
    }

    private val activityHelper: ActivityHelper by lazy {
        // requireActivity runs on first access and throws if the fragment is not attached then.
        ActivityHelper(requireActivity())
    }

    /**
     * Starts as null until something assigns it.
     */
    private var mainModel: MainModel? = null
}
