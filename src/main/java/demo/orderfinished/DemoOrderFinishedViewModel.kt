/*
 * Drives the demo-mode order-finished screen. On creation it starts looking up the navigator app
 * in the background and loads the demo order right away, turning it into a ScreenState with cost,
 * payment split and the OrderFinished onboarding step. Dialog taps come in through onEvent and
 * lead to analytics events, onboarding completion or cancellation, dialog changes through
 * updateState, and one-off effects through offerEffect. The navigator result decides whether Next
 * ends the demo or moves on to navigator onboarding.
 */
package demo.orderfinished

import androidx.lifecycle.viewModelScope
import app.domain.OnboardingType
import app.money.MoneyAmount
import app.navigation4.NavigationApp
import app.order.usecase.GetDemoOrderUseCase
import app.order5.DemoOrder
import app.orders.finished.BaseFinishedViewModel
import app.orders.finished.DemoDialogAction
import app.orders.finished.OrderFinishedEffect
import app.orders.finished.ScreenState
import app.payment4.PaymentDetails
import app.platform.TrackingService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import onboarding.CancelOnboardingUseCase
import onboarding.CompleteOnboardingUseCase
import onboarding.demo.NavigationDestination
import settings.GetSettingsNavigatorUseCase

/**
 * All collaborators are passed in through the constructor, so tests can supply a test dispatcher
 * and fake use cases.
 */
class DemoOrderFinishedViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val getDemoOrderDetailsUseCase: GetDemoOrderUseCase,
    private val getNavigatorUseCase: GetSettingsNavigatorUseCase,
    private val setOnboardingCompletedUseCase: CompleteOnboardingUseCase,
    private val setOnboardingCanceledUseCase: CancelOnboardingUseCase,
    private val evrivelAnalyticsSection: TrackingService,
) : BaseFinishedViewModel() {

    /**
     * Starts as true and stays true if the lookup fails, so a Next tap made before the lookup
     * finishes takes the demo-finished path.
     */
    private var hasNavigators: Boolean = true

    /**
     * loadNavigators only launches a coroutine and returns at once, while loadDemoOrder runs
     * synchronously in the constructor, so order state can exist before the navigator result does.
     */
    init {
        loadNavigators()
        loadDemoOrder()
    }

    private fun loadDemoOrder() {
        // No dispatcher switch here, so the use case runs on the thread that creates the view
        // model.
        runCatching {
            getDemoOrderDetailsUseCase.execute()
        }.onSuccess {
            onOrderLoaded(it)
        }.onFailure {
            // if something went wrong - just exit
            offerEffect(OrderFinishedEffect.Close)
        }
    }

    /**
     * Builds a fresh ScreenState instead of copying the current one, which also resets any dialog
     * that is open.
     */
    private fun onOrderLoaded(demoOrder: DemoOrder) {
        val order = demoOrder.order
        val decomposedPrice = order.decomposedPrice
        updateState {
            ScreenState(
                false,
                currencySymbol = order.orderCost.currencySymbol,
                orderCostInfo = ScreenState.OrderCostInfo(
                    orderCost = order.orderCost,
                    paymentType = order.payments.paymentType
                ),
                paymentInfo = ScreenState.PaymentInfo(
                    paymentDetails = PaymentDetails(
                        cashAmount = order.decomposedPrice?.cashAmount,
                        cashlessAmount = order.decomposedPrice?.cardAmount,
                        walletAmount = decomposedPrice?.run {
                            // Wallet amount is rider wallet plus promo, for example 5 + 2 gives 7.
                            // If decomposedPrice or riderWalletAmount is null, it falls back to
                            // MoneyAmount.ZERO.
                            riderWalletAmount?.run {
                                MoneyAmount(value.add(decomposedPrice.promoAmount.value))
                            }
                        } ?: MoneyAmount.ZERO
                    )
                ),
                onboarding = NavigationDestination.OrderFinished
            )
        }
    }

    private fun loadNavigators() {
        viewModelScope.launch {
            runCatching {
                withContext(ioDispatcher) {
                    getNavigatorUseCase.resolveNavigator()
                }
            }.onSuccess {
                // Any resolved app other than NavigationApp.NONE counts as having navigators.
                hasNavigators = it != NavigationApp.NONE
            }.onFailure {
                hasNavigators = true
            }
        }
    }

    override fun onEvent(event: DemoDialogAction) {
        when (event) {
            DemoDialogAction.DemoFinishedDialogOkClick -> onFinishClick()
            // Back is ignored on this screen.
            DemoDialogAction.OnboardingBackClick -> Unit
            DemoDialogAction.OnboardingNextClick -> onNextClick()
            DemoDialogAction.OnboardingCloseClick -> onCancelClick()
            DemoDialogAction.SkipDemoDialogSkipClick -> onCancelConfirmed()
            DemoDialogAction.SkipDemoDialogStayClick -> onCancelBack()
        }
    }

    private fun onFinishClick() {
        clearDialog()
        offerEffect(OrderFinishedEffect.NavigateToMainScreen)
    }

    /**
     * The step number is null once onboarding has been cleared, and it is still sent under the
     * same key.
     */
    private fun stepNumberParams() = "step_number" to screenState.value.onboarding?.stepNumber

    /**
     * The event is tracked before onboarding is cleared, so it still carries the current step
     * number.
     */
    private fun onNextClick() {
        evrivelAnalyticsSection.trackEventWithParams(
            event = "demo_mode_next_navigation_button_tap",
            properties = mapOf(stepNumberParams())
        )
        // With a navigator app, the demo is marked completed and the finished dialog is shown.
        // Without one, only onboarding is cleared and navigator onboarding starts, and the demo is
        // not marked completed.
        if (hasNavigators) {
            evrivelAnalyticsSection.logInfo("demo_mode_success_popup_open")
            setOnboardingCompletedUseCase.execute(OnboardingType.DEMO)
            updateState {
                it.copy(
                    onboarding = null,
                    dialogState = ScreenState.DialogState.DemoFinished
                )
            }
        } else {
            updateState {
                it.copy(onboarding = null)
            }
            offerEffect(OrderFinishedEffect.StartNavigatorOnboarding)
        }
    }

    /**
     * Only opens the skip confirmation. Nothing is cancelled until the user confirms.
     */
    private fun onCancelClick() {
        evrivelAnalyticsSection.trackEventWithParams(
            event = "demo_mode_cancel_button_tap",
            properties = mapOf(stepNumberParams())
        )
        updateState { state ->
            state.copy(dialogState = ScreenState.DialogState.SkipDemoConfirmation)
        }
    }

    /**
     * Marks the demo cancelled, then closes the dialog and goes to the main screen.
     */
    private fun onCancelConfirmed() {
        evrivelAnalyticsSection.trackEventWithParams(
            event = "demo_mode_cancel_confirmation_action",
            properties = mapOf("action" to "cancel_demo")
        )
        setOnboardingCanceledUseCase.execute(OnboardingType.DEMO)
        clearDialog()
        offerEffect(OrderFinishedEffect.NavigateToMainScreen)
    }

    /**
     * Closes the confirmation and keeps the user in the demo with onboarding unchanged.
     */
    private fun onCancelBack() {
        evrivelAnalyticsSection.trackEventWithParams(
            event = "demo_mode_cancel_confirmation_action",
            properties = mapOf("action" to "back")
        )
        clearDialog()
    }

    /**
     * Shared by finish, confirm and back, so any path that leaves a dialog open must call this.
     */
    private fun clearDialog() {
        updateState {
            it.copy(dialogState = null)
        }
    }
}
