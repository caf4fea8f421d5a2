/*
 * Drives a screen where a courier types a confirmation code one digit per cell, sends it to
 * confirm delivery at a drop-off point, and can report a delivery issue instead. setOrder must be
 * called first, because both network calls read the order and drop-off ids it stores. Typed digits
 * pass through isValidDigit and putDigit into the state flow. Server results come back as one-shot
 * effects or as state changes, while isLoading stays true for as long as a request is running.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.dradelia

import androidx.lifecycle.viewModelScope
import app.driver2.DriverApi.CourierOrdersApi
import app.errors.AccessException
import app.errors.KioskException
import app.logging2.Logger2
import base.BaseViewModel
import courier.tickets.OrderStatusTicketCreator
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.dradelia.CourierDradeLiaScreenState.DradeLiaDialogState.NONE
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.dradelia.CourierDradeLiaScreenState.DradeLiaDialogState.REPORT_DELIVERY_ISSUE
import ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.dradelia.CourierDradeLiaScreenState.DradeLiaDialogState.TOO_MANY_INVALID_CODE_ISSUE

class CourierDradeLiaViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val activeOrderSection: CourierOrdersApi,
    private val sendDeliveryWasNotSendTicketUseCase: OrderStatusTicketCreator,
) : BaseViewModel() {
    private val mutableState = MutableStateFlow(CourierDradeLiaScreenState())
    val state: StateFlow<CourierDradeLiaScreenState> = mutableState.asStateFlow()

    private val mutableLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = mutableLoading.asStateFlow()

    /**
     * With no replay, an effect emitted while nothing collects is dropped rather than queued for a
     * later collector.
     */
    private val mutableEffects = MutableSharedFlow<DradeLiaEffect>()
    val effects: SharedFlow<DradeLiaEffect> = mutableEffects.asSharedFlow()

    private var orderId: String? = null
    private var dropoffId: Int? = null

    /**
     * Sends whatever ids setOrder stored, nulls included. A success emits Success, and a failure
     * goes to handleConfirmationError. Loading is cleared in invokeOnCompletion, so it also resets
     * if the coroutine is cancelled.
     */
    fun onSendConfirmationCode(confirmationCode: String) = viewModelScope.launch {
        mutableLoading.update { true }
        val request = runCatching {
            withContext(ioDispatcher) {
                activeOrderSection.requestDeliverCurrentPoint(orderId, dropoffId, confirmationCode)
            }
        }

        if (request.isSuccess) {
            mutableEffects.emit(DradeLiaEffect.Success)
        }

        request.exceptionOrNull()?.let { handleConfirmationError(it) }
    }.invokeOnCompletion {
        mutableLoading.update { false }
    }

    /**
     * Single digits and the empty string, meaning a cleared cell, are accepted. Anything longer or
     * non-numeric is ignored with no state change.
     */
    fun onDigitEntered(digit: String, index: Int) {
        if (isValidDigit(digit)) {
            putDigit(index, digit)
        }
    }

    fun setOrder(orderId: String?, dropoffId: Int?) {
        this.orderId = orderId
        this.dropoffId = dropoffId
    }

    private fun putDigit(index: Int, digit: String) {
        val confirmationCode = mutableState.value.confirmationCode
        val digits = confirmationCode.digits
        val newDigits = digits.copyOf()
        val nextFocusedIndex = confirmationCode.nextFocusIndex(index)

        // Index of the cell to focus next, or -1 to clear the focus
        val focusIndex: Int = when {
            digit.isEmpty() -> {
                newDigits[index] = digit
                -1
            }

            newDigits[index].isNullOrEmpty() -> {
                newDigits[index] = digit
                newDigits.indexOf(newDigits.firstOrNull { it.isNullOrEmpty() })
            }

            newDigits[nextFocusedIndex].isNullOrEmpty() -> {
                newDigits[nextFocusedIndex] = digit
                confirmationCode.nextFocusIndex(nextFocusedIndex)
            }

            else -> -1
        }

        // Builds a fresh state instead of copying, so invalidCode is cleared on every edit and
        // dialogState falls back to its constructor default.
        mutableState.value = CourierDradeLiaScreenState(
            confirmationCode = CourierDradeLiaScreenState.ConfirmationCode(newDigits),
            focusPosition = focusIndex,
            invalidCode = false,
        )
    }

    private fun isValidDigit(digit: String): Boolean {
        if (digit.length > 1) return false
        if (digit.isEmpty()) return true
        return digit.all { it.isDigit() }
    }

    private suspend fun handleConfirmationError(e: Throwable) {
        Logger2.instance.logWarningWithTag(
            "CourierDradeLiaViewModel.onConfirmationCode",
            e.localizedMessage,
        )

        // A rejected code keeps the user on the screen with cell 3 focused and the invalid flag
        // set. Only the other two cases produce effects.
        when (e) {
            is AccessException -> mutableState.update { it.copy(focusPosition = 3, invalidCode = true) }
            is KioskException -> mutableEffects.emit(DradeLiaEffect.ManyConfirmationCodeAttemptsError)
            else -> mutableEffects.emit(DradeLiaEffect.Error)
        }
    }

    fun dismissDialog() = mutableState.update {
        it.copy(dialogState = NONE)
    }

    fun showDeliveryIssueDialog() = mutableState.update {
        it.copy(dialogState = REPORT_DELIVERY_ISSUE)
    }

    fun showTooManyInvalidCodeDialog() = mutableState.update {
        it.copy(dialogState = TOO_MANY_INVALID_CODE_ISSUE)
    }

    fun onDeliveryIssueConfirmed() = sendDeliveryIssueTicket()

    private fun sendDeliveryIssueTicket() {
        // With no order id set, nothing is launched and no loading or effect is produced.
        orderId?.let { tOrderId ->
            viewModelScope.launch {
                mutableLoading.update { true }
                val tikReq = runCatching {
                    withContext(ioDispatcher) {
                        sendDeliveryWasNotSendTicketUseCase.createOrderStatusTicket(tOrderId)
                    }
                }

                // Exactly one of these two emits, because a result is either a success or a
                // failure.
                if (tikReq.isSuccess) mutableEffects.emit(DradeLiaEffect.SuccessTicket)
                if (tikReq.isFailure) mutableEffects.emit(DradeLiaEffect.Error)
            }.invokeOnCompletion {
                mutableLoading.update { false }
            }
        }
    }

    sealed interface DradeLiaEffect {
        data object Error : DradeLiaEffect
        data object ManyConfirmationCodeAttemptsError : DradeLiaEffect
        data object Success : DradeLiaEffect
        data object SuccessTicket : DradeLiaEffect
    }
}
