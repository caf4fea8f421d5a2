/*
 * Keeps screen state in a StateFlow and logs analytics for both actions. It sends a NOT_DELIVERED
 * status ticket on the injected IO dispatcher. Success emits NoDialog, and failure maps the
 * exception type to a message dialog. Each result replaces the whole state.
 */
package ua.com.evrivel.uklondriver.features.currentorder.delivery.contact

import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import app.errors.AddressException
import app.errors.BonusException
import app.errors.ClientException
import app.errors.DocumentException
import app.platform.TrackingService
import app.ticket2.CancelReason
import base.BaseViewModel
import courier.main.animation.DialogColorSchema
import courier.tickets.OrderStatusTicketCreator
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class ContactForReturnViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val sendDeliveryWasNotSendTicketUseCase: OrderStatusTicketCreator,
    private val evrivelAnalyticsSection: TrackingService
) : BaseViewModel() {

    private val mutableState = MutableStateFlow(ContactForReturnState())
    val state: StateFlow<ContactForReturnState> = mutableState

    private suspend fun handleError(throwable: Throwable) {
        // The four listed exception types get the default GREEN schema, and any other throwable
        // gets RED.
        when (throwable) {
            is BonusException -> emitMessage(2131953964)
            is DocumentException -> emitMessage(2131953963)
            is ClientException -> emitMessage(2131952632)
            is AddressException -> emitMessage(2131952633)
            else -> emitMessage(2131952515, DialogColorSchema.RED)
        }
    }

    private suspend fun emitMessage(
        @StringRes messageRes: Int,
        colorSchema: DialogColorSchema = DialogColorSchema.GREEN
    ) {
        val dialog = ContactForReturnState.Dialog.MessageDialog(messageRes, colorSchema)
        // Emits a brand-new state rather than a copy, so showProgress falls back to false whenever
        // a dialog is set.
        mutableState.emit(ContactForReturnState(dialog = dialog))
    }

    private suspend fun clearDialog() {
        mutableState.emit(ContactForReturnState(dialog = ContactForReturnState.Dialog.NoDialog))
    }

    internal fun onCloseDialog() {
        // Unlike emitMessage, this copies the state, so showProgress keeps its current value.
        mutableState.update { it.copy(dialog = null) }
    }

    fun onDeliveryWasNotSentClicked(orderId: String?) {
        evrivelAnalyticsSection.logInfo("delivery_driver_cant_delivered_ticket_to_dispacher")
        // Analytics is logged first, so a null id still counts as a click but sends no ticket.
        orderId ?: return

        viewModelScope.launch {
            // The progress flag is set on the view model scope before the request moves to the IO
            // dispatcher.
            this@ContactForReturnViewModel.showLoading()
            // runCatching turns an exception thrown by the ticket call into a failure result,
            // which handleError turns into a dialog.
            runCatching {
                withContext(ioDispatcher) {
                    sendDeliveryWasNotSendTicketUseCase.createOrderStatusTicket(
                        orderId,
                        CancelReason.NOT_DELIVERED
                    )
                }
            }
                .onSuccess { clearDialog() }
                .onFailure { handleError(it) }
        }
    }

    fun onOpenChatClicked() {
        evrivelAnalyticsSection.logInfo("delivery_driver_cant_delivered_open_chat_with_creator")
    }

    private fun showLoading() {
        mutableState.update { it.copy(showProgress = true) }
    }
}
