/*
 * Drives a payment-failure dialog by turning the failure reason into string resources and a layout
 * flag, publishing them as view state, logging analytics and sending one-off navigation events on
 * button clicks. setInitialData must store a non-null payload first, because the click and
 * tracking methods read the lateinit field and an unset lateinit read throws. State goes out
 * through a StateFlow that starts at null, and events through an unbuffered SharedFlow. Only the
 * TIN-absent and limit-reached reasons are tracked.
 */
package ua.com.evrivel.uklondriver.features.dialogs

import androidx.lifecycle.viewModelScope
import app.payment4.PaymentFailed
import app.payment4.PaymentFailedReason.PAYMENT_FAILED_REASON_CARD_LINKED_TO_ANOTHER_TIN
import app.payment4.PaymentFailedReason.PAYMENT_FAILED_REASON_LIMIT_REACHED
import app.payment4.PaymentFailedReason.PAYMENT_FAILED_REASON_MAX_BALANCE_LIMIT_EXCEED
import app.payment4.PaymentFailedReason.PAYMENT_FAILED_REASON_TIN_ABSENT
import app.payment4.PaymentFailedReason.UNSPECIFIED
import app.platform.TrackingService
import app.resource.emitWhenCollected
import base.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ua.com.evrivel.uklondriver.R

class PaymentFailedDialogViewModel(
    private val evrivelAnalyticsSection: TrackingService
) : BaseViewModel() {

    /**
     * One-shot commands for the screen, sent through events rather than held in state.
     */
    sealed interface UiEvent {
        data class NavigateToWebActivity(val url: String) : UiEvent
        data object NavigateToChangeTin : UiEvent
        data object Finish : UiEvent
    }

    /**
     * isSimpleMessageDialog is true for the two reasons whose positive button only closes the
     * dialog.
     */
    data class ViewState(
        val descriptionRes: Int,
        val positiveButtonTextRes: Int,
        val isSimpleMessageDialog: Boolean
    )

    /**
     * Assigned only by setInitialData, and only when its payload is non-null.
     */
    private lateinit var paymentFailed: PaymentFailed

    /**
     * Stays null until setInitialData publishes a state, so collectors must handle a null value.
     */
    private val mutableViewState: MutableStateFlow<ViewState?> = MutableStateFlow(null)
    val state: StateFlow<ViewState?> get() = mutableViewState

    /**
     * No replay or buffer: an event emitted while nothing collects is dropped, so the UI must be
     * collecting before a click.
     */
    private val mutableEvents: MutableSharedFlow<UiEvent> = MutableSharedFlow()
    val events: SharedFlow<UiEvent> get() = mutableEvents

    /**
     * Returns description then positive-button text, so LIMIT_REACHED gives the LimitReached
     * description with its action button. UNSPECIFIED yields a pair of zeros rather than resource
     * IDs.
     */
    private fun resolveMessageResources(paymentFailed: PaymentFailed): Pair<Int, Int> {
        return when (paymentFailed.reason) {
            PAYMENT_FAILED_REASON_CARD_LINKED_TO_ANOTHER_TIN ->
                Pair(
                    R.string.PaymentFailed_CardLinkedToAnotherTin_Description,
                    R.string.OnlinePayment_FailedDialog_Button
                )

            PAYMENT_FAILED_REASON_MAX_BALANCE_LIMIT_EXCEED ->
                Pair(
                    R.string.PaymentFailed_MaxBalanceLimitExceed_Description,
                    R.string.Common_Ok_Button
                )

            PAYMENT_FAILED_REASON_TIN_ABSENT ->
                Pair(
                    R.string.PaymentFailed_TinAbsent_Description,
                    R.string.PaymentFailed_TinAbsent_ActionButton
                )

            PAYMENT_FAILED_REASON_LIMIT_REACHED ->
                Pair(
                    R.string.PaymentFailed_LimitReached_Description,
                    R.string.PaymentFailed_LimitReached_ActionButton
                )

            UNSPECIFIED ->
                Pair(0, 0)
        }
    }

    /**
     * Matches onPositiveButtonClicked: true exactly for the reasons whose positive button emits
     * Finish.
     */
    private fun isSimpleMessage(paymentFailed: PaymentFailed): Boolean {
        return when (paymentFailed.reason) {
            PAYMENT_FAILED_REASON_CARD_LINKED_TO_ANOTHER_TIN,
            PAYMENT_FAILED_REASON_MAX_BALANCE_LIMIT_EXCEED ->
                true

            PAYMENT_FAILED_REASON_TIN_ABSENT,
            PAYMENT_FAILED_REASON_LIMIT_REACHED ->
                false

            UNSPECIFIED ->
                false
        }
    }

    /**
     * tapResult is true for the positive button and false for the negative one, and it is sent as
     * the tap_result property.
     */
    private fun trackButtonClick(tapResult: Boolean) {
        val eventName = when (paymentFailed.reason) {
            PAYMENT_FAILED_REASON_CARD_LINKED_TO_ANOTHER_TIN,
            PAYMENT_FAILED_REASON_MAX_BALANCE_LIMIT_EXCEED ->
                null

            PAYMENT_FAILED_REASON_TIN_ABSENT ->
                "add_identification_code_popup_iteration_2_tap"

            PAYMENT_FAILED_REASON_LIMIT_REACHED ->
                "identification_code_limit_error_popup_tap"

            UNSPECIFIED ->
                null
        }

        eventName?.let {
            evrivelAnalyticsSection.trackEventWithParams(
                event = eventName,
                properties = mapOf("tap_result" to tapResult)
            )
        }
    }

    /**
     * Uses the same two reasons as trackButtonClick, with the event names lacking the _tap suffix,
     * and logs without properties.
     */
    private fun trackPopupShown() {
        val eventName = when (paymentFailed.reason) {
            PAYMENT_FAILED_REASON_CARD_LINKED_TO_ANOTHER_TIN,
            PAYMENT_FAILED_REASON_MAX_BALANCE_LIMIT_EXCEED ->
                null

            PAYMENT_FAILED_REASON_TIN_ABSENT ->
                "add_identification_code_popup_iteration_2"

            PAYMENT_FAILED_REASON_LIMIT_REACHED ->
                "identification_code_limit_error_popup"

            UNSPECIFIED ->
                null
        }

        eventName?.let {
            evrivelAnalyticsSection.logInfo(event = eventName)
        }
    }

    fun onNegativeButtonClicked() {
        // The analytics call runs on the caller's thread before the emit coroutine starts.
        trackButtonClick(false)
        viewModelScope.launch {
            mutableEvents.emit(UiEvent.Finish)
        }
    }

    fun onPositiveButtonClicked() {
        trackButtonClick(true)
        viewModelScope.launch {
            // For UNSPECIFIED the else branch emits nothing, so the dialog stays open.
            when (paymentFailed.reason) {
                PAYMENT_FAILED_REASON_CARD_LINKED_TO_ANOTHER_TIN,
                PAYMENT_FAILED_REASON_MAX_BALANCE_LIMIT_EXCEED ->
                    mutableEvents.emit(UiEvent.Finish)

                PAYMENT_FAILED_REASON_TIN_ABSENT ->
                    mutableEvents.emit(UiEvent.NavigateToChangeTin)

                PAYMENT_FAILED_REASON_LIMIT_REACHED ->
                    mutableEvents.emit(UiEvent.NavigateToWebActivity(paymentFailed.paymentSystemRegistrationUrl))

                else ->
                    Unit
            }
        }
    }

    /**
     * A non-null payload is stored, logged as shown and turned into state, while a null payload
     * only finishes the dialog.
     */
    fun setInitialData(paymentFailed: PaymentFailed?) {
        viewModelScope.launch {
            if (paymentFailed != null) {
                // The qualified this is needed because the parameter shadows the property of the
                // same name.
                this@PaymentFailedDialogViewModel.paymentFailed = paymentFailed
                trackPopupShown()
                // The state is published from a second coroutine started after the popup has been
                // tracked.
                viewModelScope.launch {
                    // Compare-and-set loop: each pass reads the current value, builds a state and
                    // retries if another writer changed the value in between. The new state
                    // doesn't depend on oldState, so every pass builds the same value.
                    do {
                        val oldState = mutableViewState.value
                        val (descriptionRes, positiveButtonTextRes) = resolveMessageResources(paymentFailed)
                        val newState = ViewState(
                            descriptionRes = descriptionRes,
                            positiveButtonTextRes = positiveButtonTextRes,
                            isSimpleMessageDialog = isSimpleMessage(paymentFailed)
                        )
                    } while (mutableViewState.compareAndSet(oldState, newState).not())
                }
            } else {
                // A null payload closes the dialog once the UI collects, with no state published
                // and nothing tracked.
                mutableEvents.emitWhenCollected(UiEvent.Finish)
            }
        }
    }
}
