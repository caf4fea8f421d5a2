/*
 * Runs a scripted demo of an active order. It loads a demo order once at creation, maps it into
 * the screen state, and then walks the user through a fixed sequence of onboarding destinations.
 * Next clicks and status swipes move forward through ActiveOrderNavigation,
 * ChangeStatusFromAccepted, ChangeStatusFromArrived and ChangeStatusFromRunning, and each step
 * also switches the shown order state; back clicks move one step backward. The current step is
 * read from the onboarding field of screenState, so every transition goes through updateState.
 * Cancelling opens a confirmation dialog whose answers either mark the demo canceled and go to the
 * main screen, or only hide the dialog.
 */
package features.demo.activeorder

import androidx.lifecycle.viewModelScope
import app.domain.OnboardingType
import app.money.MoneyAmount
import app.money.MoneyAmount.Companion.subtract
import app.onboarding2.OnboardingAction
import app.onboarding2.OnboardingUiEvent
import app.onboarding2.OnboardingViewModel
import app.onboarding2.OrderUiItem
import app.onboarding2.ScreenState
import app.onboarding2.SkipDemo
import app.order.usecase.GetDemoOrderUseCase
import app.order5.DemoOrder
import app.order5.OrderState
import app.order5.RoutePointType
import app.payment4.PaymentDetails
import app.platform.TrackingService
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import onboarding.CancelOnboardingUseCase
import onboarding.demo.NavigationDestination

internal class DemoActiveOrderViewModel(
    private val getDemoOrderDetailsUseCase: GetDemoOrderUseCase,
    private val setOnboardingCanceledUseCase: CancelOnboardingUseCase,
    private val analyticsSection: TrackingService,
) : OnboardingViewModel() {
    init {
        // Only the use case call sits inside runCatching, so an exception thrown while mapping the
        // order in applyDemoOrder is not caught here. If loading fails, the Close effect is
        // emitted and no order state is built.
        val result = runCatching { getDemoOrderDetailsUseCase.execute() }
        result.onSuccess { demoOrder ->
            applyDemoOrder(demoOrder)
        }
        result.onFailure {
            offerEffect(OnboardingAction.Close)
        }
    }

    override fun handleEvent(event: OnboardingUiEvent) {
        when (event) {
            OnboardingUiEvent.OnboardingNextClick -> {
                onNextClicked()
            }

            OnboardingUiEvent.OnboardingBackClick -> onPreviousClicked()
            OnboardingUiEvent.OnboardingCloseClick -> onCancelClicked()
            // A status swipe advances exactly like the Next button, but it is tracked under its
            // own event.
            OnboardingUiEvent.StatusButtonSwipe -> {
                trackStatusChangeAction()
            }

            OnboardingUiEvent.SkipDemoDialogStayClick -> onCancelDismissed()
            OnboardingUiEvent.SkipDemoDialogSkipClick -> onCancelConfirmed()
        }
    }

    private fun applyDemoOrder(demoOrder: DemoOrder) {
        val li = demoOrder.order
        val dm = demoOrder.additionalInfo
        // The decomposed price may be null. In that case the cash and cashless amounts stay null
        // and the wallet amount falls back to zero.
        val dp = li.decomposedPrice

        // Only the first value of the riders map is shown; with no riders the name is empty and
        // the rating is 0. A missing pickup ETA shows as 0. The comment comes from the first
        // PICKUP route point and is empty if there is none. The wallet amount is the rider wallet
        // amount passed through subtract with the promo value, or zero when that amount is null.
        // The order always starts in the accepted state.
        updateState {
            ScreenState(
                progress = false,
                orderUiItem = OrderUiItem(
                    orderCostInfo = OrderUiItem.OrderCostInfo(
                        orderCost = li.orderCost,
                        paymentType = li.payments.paymentType,
                    ),
                    totalDistance = li.route.distance,
                    etaMinutes = li.route.pickupEta ?: 0L,
                    multiplier = li.orderCost.multiplier,
                    startSector = dm.sectors.startSectorName,
                    riderInfo = OrderUiItem.RiderInfo(
                        name = li.riders.values.firstOrNull()?.name.orEmpty(),
                        rating = li.riders.values.firstOrNull()?.rating ?: 0f,
                        completedOrdersCount = 101
                    ),
                    routePoints = li.route.routePoints,
                    productType = li.product.productType,
                    paymentInfo = OrderUiItem.PaymentInfo(
                        paymentDetails = PaymentDetails(
                            cashAmount = dp?.cashAmount,
                            cashlessAmount = dp?.cardAmount,
                            walletAmount = dp?.riderWalletAmount?.subtract(dp.promoAmount.value)
                                ?: MoneyAmount.ZERO,
                        ),
                        driverBonus = li.payments.driverBonus
                    ),
                    currencySymbol = li.orderCost.currencySymbol,
                    pickupDistance = dm.distanceToPickupMeters,
                    orderState = OrderState.ORDER_STATE_ACCEPTED,
                    comment = li.route.routePoints.firstOrNull { it.type == RoutePointType.PICKUP }?.comment
                        .orEmpty(),
                )
            )
        }
        // The first hint appears only after the 3 second delay in startStep1, so the order card is
        // shown on its own at first.
        startStep1()
    }

    private fun onNextClicked() {
        analyticsSection.trackEventWithParams(
            "demo_mode_next_navigation_button_tap",
            mapOf(buildStepNumberEntry())
        )
        advanceStep()
    }

    /**
     * Maps the current destination to the next step. For example, ChangeStatusFromArrived leads to
     * startStep5, which sets the running state and then the ChangeStatusFromRunning hint. When no
     * destination is set, such as before the first hint or during a step's 200 ms gap, nothing
     * happens.
     */
    private fun advanceStep() {
        when (currentDest()) {
            NavigationDestination.ActiveOrderNavigation -> {
                startStep3()
            }

            NavigationDestination.ChangeStatusFromAccepted -> {
                startStep4()
            }

            NavigationDestination.ChangeStatusFromArrived -> {
                startStep5()
            }

            NavigationDestination.ChangeStatusFromRunning -> {
                offerEffect(OnboardingAction.NavigateToOrderFinished)
            }

            else -> {

            }
        }
    }

    /**
     * This is null while no hint is shown. All navigation and tracking decisions are keyed off
     * this value.
     */
    private fun currentDest(): NavigationDestination? =
        screenState.value.onboarding

    private fun onPreviousClicked() {
        analyticsSection.trackEventWithParams(
            "demo_mode_prev_navigation_button_tap",
            mapOf(buildStepNumberEntry())
        )
        // Backward moves mirror advanceStep shifted by one step. From ChangeStatusFromAccepted the
        // user returns to the first hint, and the order state stays accepted. From later steps the
        // previous step's transition is replayed. ActiveOrderNavigation has no earlier step, so
        // Back is ignored there.
        when (currentDest()) {
            NavigationDestination.ChangeStatusFromAccepted -> {
                showFirstStep()
            }

            NavigationDestination.ChangeStatusFromArrived -> {
                startStep3()
            }

            NavigationDestination.ChangeStatusFromRunning -> {
                startStep4()
            }

            else -> {

            }
        }
    }

    private fun onCancelClicked() {
        val step = currentDest()
        analyticsSection.trackEventWithParams(
            "demo_mode_cancel_button_tap",
            mapOf("step_number" to step?.stepNumber)
        )
        // This only opens the dialog. The current destination stays set, so dismissing the dialog
        // resumes the same step.
        updateState { it.copy(dialogState = SkipDemo.SkipDemoConfirmation) }
    }

    private fun onCancelConfirmed() {
        analyticsSection.trackEventWithParams(
            "demo_mode_cancel_confirmation_action",
            mapOf("action" to "cancel_demo")
        )
        // Records the DEMO onboarding as canceled before the dialog is cleared and the main screen
        // effect is emitted.
        setOnboardingCanceledUseCase.execute(OnboardingType.DEMO)
        hideCancelDialog()
        offerEffect(OnboardingAction.NavigateToMainScreen)
    }

    private fun onCancelDismissed() {
        analyticsSection.trackEventWithParams(
            "demo_mode_cancel_confirmation_action",
            mapOf("action" to "back")
        )
        hideCancelDialog()
    }

    private fun trackStatusChangeAction() {
        analyticsSection.trackEventWithParams(
            "demo_mode_status_change_button_action",
            mapOf(
                "status" to
                        when (currentDest()) {
                            // The reported status is the one the swipe moves to, not the current
                            // one: from ChangeStatusFromAccepted the event says Arrived. For any
                            // other destination the status is null, yet advanceStep still runs
                            // afterwards.
                            NavigationDestination.ChangeStatusFromAccepted -> "Arrived"
                            NavigationDestination.ChangeStatusFromArrived -> "Running"
                            NavigationDestination.ChangeStatusFromRunning -> "Completed"
                            else -> null
                        }
            )
        )
        advanceStep()
    }

    private fun startStep1() {
        // The coroutine runs in viewModelScope, so the pending delay is dropped if the view model
        // is cleared before 3 seconds pass.
        viewModelScope.launch {
            delay(3000)
            showFirstStep()
        }
    }

    private fun showFirstStep() {
        updateState { it.copy(onboarding = NavigationDestination.ActiveOrderNavigation) }
    }

    /**
     * Clears the hint while switching the order state, then sets the next destination after 200
     * ms. During that gap currentDest is null, so Next, Back and swipes are ignored and are
     * tracked with a null step.
     */
    private fun startStep3() {
        viewModelScope.launch {
            updateState {
                it.copy(
                    orderUiItem = it.orderUiItem.copy(orderState = OrderState.ORDER_STATE_ACCEPTED),
                    onboarding = null
                )
            }
            delay(200)
            updateState { it.copy(onboarding = NavigationDestination.ChangeStatusFromAccepted) }
        }
    }

    /**
     * Follows the startStep3 pattern, moving the order to ARRIVED and then showing the
     * ChangeStatusFromArrived hint.
     */
    private fun startStep4() {
        viewModelScope.launch {
            updateState {
                it.copy(
                    orderUiItem = it.orderUiItem.copy(orderState = OrderState.ORDER_STATE_ARRIVED),
                    onboarding = null
                )
            }
            delay(200)
            updateState { it.copy(onboarding = NavigationDestination.ChangeStatusFromArrived) }
        }
    }

    /**
     * Follows the same pattern for RUNNING. The next forward action from ChangeStatusFromRunning
     * leaves the demo for the order finished screen.
     */
    private fun startStep5() {
        viewModelScope.launch {
            updateState {
                it.copy(
                    orderUiItem = it.orderUiItem.copy(orderState = OrderState.ORDER_STATE_RUNNING),
                    onboarding = null
                )
            }
            delay(200)
            updateState { it.copy(onboarding = NavigationDestination.ChangeStatusFromRunning) }
        }
    }

    /**
     * Shared by the Next and Back tracking. The value is null when no destination is set.
     */
    private fun buildStepNumberEntry(): Pair<String, Int?> =
        "step_number" to currentDest()?.stepNumber

    private fun hideCancelDialog() {
        // Both dialog answers go through here, and a null dialogState hides the skip confirmation.
        updateState { it.copy(dialogState = null) }
    }

    companion object
}
