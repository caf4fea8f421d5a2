/*
 * Drives the confirmation-code screen through one LiveData state. It edits the digits and focus,
 * sends either the code or a problem ticket on the IO dispatcher, and turns the outcome into a
 * screen type and a dialog. setOrderData should run first: the ticket call does nothing without an
 * order id, and the deliver request passes whatever ids are stored, even null. User actions are
 * also reported to the tracking service.
 */
package ua.com.evrivel.uklondriver.features.currentorder.delivery.dradelia

import app.platform.TrackingService
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import app.errors.AccessException
import app.errors.KioskException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging2.Logger2
import sections.AppSections.OrderApi
import courier.tickets.OrderStatusTicketCreator
import ua.com.evrivel.uklondriver.features.currentorder.delivery.dradelia.DradeLiaScreenState.ScreenType

class DradeLiaViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val activeOrderSection: OrderApi,
    private val sendDeliveryWasNotSendTicketUseCase: OrderStatusTicketCreator,
    private val evrivelAnalyticsSection: TrackingService,
) : BaseViewModel() {

    val state: LiveData<DradeLiaScreenState>
        get() = mutableState

    /**
     * Starts with a default state and is only ever set from copies of it, so the `?.copy` updates
     * below always find a value.
     */
    private val mutableState = MutableLiveData(DradeLiaScreenState())
    private var orderId: String? = null
    private var dropoffId: Int? = null

    private fun handleError(exception: Throwable) {
        Logger2.instance.logWarningWithTag(TAG, exception.localizedMessage)
        // AccessException shows INVALID_CODE and KioskException shows MANY_INVALID_CODE. Any other
        // throwable shows ERROR.
        when (exception) {
            is AccessException -> setScreenType(type = ScreenType.INVALID_CODE)
            is KioskException -> setScreenType(type = ScreenType.MANY_INVALID_CODE)
            else -> setScreenType(type = ScreenType.ERROR)
        }
    }

    // Places the digit and moves focus to the first empty cell or the next one; -1 clears focus.
    fun enterDigit(position: Int, digit: String) {
        val confirmationCode = mutableState.value?.confirmationCode ?: return

        // Edits a copy so the array inside the currently published state is never changed in
        // place.
        val newDigits = confirmationCode.digits.copyOf()
        val nextPosition = confirmationCode.nextIndex(position)
        val finalPosition: Int

        when {
            // An empty digit erases the cell by storing "" and clears focus.
            digit.isEmpty() -> {
                newDigits[position] = digit
                finalPosition = -1
            }

            // Fills the empty cell, then focuses the first cell still empty. For example, ["1",
            // null, null, null] with "5" at 1 gives focus 2. If every cell is full, indexOf(null)
            // returns -1.
            newDigits[position].isNullOrEmpty() -> {
                newDigits[position] = digit
                val firstEmptyDigit = newDigits.firstOrNull { it.isNullOrEmpty() }
                finalPosition = newDigits.indexOf(firstEmptyDigit)
            }

            // The cell is already filled, so the digit goes to the next cell. For example, filled
            // position 1 with cell 2 empty writes cell 2 and focuses 3. At the last cell,
            // nextIndex returns the same filled cell, so this case is skipped.
            newDigits[nextPosition].isNullOrEmpty() -> {
                newDigits[nextPosition] = digit
                finalPosition = confirmationCode.nextIndex(nextPosition)
            }

            else -> {
                // The cell and the next one are both full, so the digit is dropped.
                finalPosition = -1
            }
        }

        // Builds a fresh state, so the screen type and dialog both reset to NONE on every
        // keystroke.
        mutableState.value = DradeLiaScreenState(
            confirmationCode = DradeLiaScreenState.ConfirmationCode(digits = newDigits),
            focusPosition = finalPosition
        )
    }

    fun dismissDialog() {
        mutableState.value = mutableState.value?.copy(dialogState = DradeLiaScreenState.DialogState.NONE)
    }

    fun onReportProblemCancel() {
        evrivelAnalyticsSection.logInfo("delivery_driver_proof_code_screen_popup_report_a_problem_cancel")
        dismissDialog()
    }

    fun onReportProblemAgreed() {
        evrivelAnalyticsSection.logInfo("delivery_driver_proof_code_screen_popup_report_a_problem_agreed")
        sendDeliveryIssueTicket()
    }

    fun sendConfirmationCode(confirmationCode: String) {
        evrivelAnalyticsSection.logInfo("delivery_driver_proof_code_screen_complete_order")

        viewModelScope.launch {
            // PROGRESS is set on the main thread before the network call. After a failure, the
            // early return keeps SUCCESS and its event from firing.
            setScreenType(type = ScreenType.PROGRESS)

            try {
                withContext(ioDispatcher) {
                    activeOrderSection.requestDeliverCurrentPoint(orderId, dropoffId, confirmationCode)
                }
            } catch (e: Throwable) {
                handleError(e)
                return@launch
            }

            setScreenType(type = ScreenType.SUCCESS)
            evrivelAnalyticsSection.logInfo("delivery_driver_proof_code_screen_ok")
        }
    }

    fun sendDeliveryIssueTicket() {
        // Without an order id nothing happens and no progress is shown.
        val orderId = this.orderId ?: return

        viewModelScope.launch {
            setScreenType(type = ScreenType.PROGRESS)

            try {
                withContext(ioDispatcher) {
                    sendDeliveryWasNotSendTicketUseCase.createOrderStatusTicket(orderId)
                }
            } catch (e: Throwable) {
                // Every failure shows ERROR, with no exception-based mapping or log, unlike
                // sendConfirmationCode.
                setScreenType(type = ScreenType.ERROR)
                return@launch
            }

            setScreenType(type = ScreenType.SUCCESS_TICKET)
        }
    }

    fun setOrderData(orderId: String?, dropoffId: Int?) {
        // Kept until replaced and read by both the deliver and the ticket requests.
        this.orderId = orderId
        this.dropoffId = dropoffId
    }

    fun onReportProblem() {
        evrivelAnalyticsSection.logInfo("delivery_driver_proof_code_popup_report_a_problem")
        mutableState.value = mutableState.value?.copy(dialogState = DradeLiaScreenState.DialogState.REPORT_DELIVERY_ISSUE)
    }

    fun onTooManyInvalidCode() {
        mutableState.value =
            mutableState.value?.copy(dialogState = DradeLiaScreenState.DialogState.TOO_MANY_INVALID_CODE_ISSUE)
    }

    fun logError(code: Int?, text: String) {
        // The error code may be null and is passed into the parameter map as is.
        evrivelAnalyticsSection.trackEventWithParams(
            "delivery_driver_proof_code_screen_error",
            mapOf("error_code" to code, "error_text" to text)
        )
    }

    private fun setScreenType(type: ScreenType) {
        // Changes only the screen type and keeps the digits, focus and dialog.
        mutableState.value = mutableState.value?.copy(type = type)
    }

    fun setFocusPosition(position: Int) {
        mutableState.value = mutableState.value?.copy(focusPosition = position)
    }

    fun onGoBack() {
        evrivelAnalyticsSection.logInfo("delivery_driver_proof_code_screen_go_back")
    }

    companion object {
        /**
         * Tag for the warning logged in handleError.
         */
        private const val TAG = "DradeLiaViewModel.onConfirmationCode"
    }
}
