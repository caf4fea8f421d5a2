/*
 * Backs the courier order contact screen. setOrderInfo stores an order id and a contact mode,
 * loads the order once on the IO dispatcher and turns it into the contact list held in state. Two
 * more collectors watch the same order and emit Close when it is canceled or completed, or when
 * its recipients change. Contact clicks become dial or message effects, so one-off navigation goes
 * through events while the list stays in state.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder.contact

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import app.chat3.Contact
import app.order.contacts.OrderContactsMapper
import app.courier.order3.CourierOrder
import app.courier.order3.hasMultipleRecipients
import app.domain.OrderType2
import app.driver2.DriverApi.CourierOrdersApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import app.order5.DeliveryOrderChanged
import app.order5.DeliveryOrderState
import app.order5.OrderState
import app.order5.containsRecipient
import courier.contact.ui.CourierContactScreenState
import app.courier.usecase.ObserveCourierOrderChangeUseCase
import app.courier.usecase.ObserveCourierOrderStateUseCase

class ContactScreen(
    private val ioDispatcher: CoroutineDispatcher,
    private val activeOrderSection: CourierOrdersApi,
    private val getClientsContactsUseCase: OrderContactsMapper,
    private val observeOrderStateUseCase: ObserveCourierOrderStateUseCase,
    private val observeOrderChangeUseCase: ObserveCourierOrderChangeUseCase,
) : BaseViewModel() {

    /**
     * Holds an empty contact list and a single-recipient flag until the order loads.
     */
    private val _state: MutableStateFlow<CourierContactScreenState> = MutableStateFlow(CourierContactScreenState(listOf(), false))
    val state: StateFlow<CourierContactScreenState> = _state

    private var orderId: String? = null
    /**
     * updateState reads this when it builds contacts, and setOrderInfo assigns it before it
     * launches any work.
     */
    private var contactsMode: OrderType2 = OrderType2.getDefault()

    /**
     * This flow has no replay or buffer, so emit waits for the current collectors, and an effect
     * emitted while nothing collects is not kept for later ones.
     */
    private val _events = MutableSharedFlow<Effect>()
    val events: SharedFlow<Effect> = _events

    /**
     * Only call-or-message contacts lead anywhere, and any other kind of contact is ignored.
     */
    fun onContactClicked(deliveryContact: Contact) {
        viewModelScope.launch {
            when (deliveryContact) {
                is Contact.CallOrMessage -> navigateToContact(deliveryContact)
                else -> Unit
            }
        }
    }

    fun setOrderInfo(orderId: String?, contactsMode: OrderType2) {
        this.orderId = orderId
        this.contactsMode = contactsMode
        // Without an order there is nothing to show, so the screen is closed
        val order = orderId ?: run {
            viewModelScope.launch { _events.emit(Effect.Close) }
            return
        }

        // Each of the three launches runs on its own in viewModelScope, so the two observers keep
        // collecting until the view model is cleared.
        viewModelScope.launch {
            observeOrderStateUseCase
                .observeState(order)
                .collect(::onOrderStateChanged)
        }

        viewModelScope.launch {
            observeOrderChangeUseCase
                .observeChanges(order)
                .collect(::onOrderChanged)
        }

        viewModelScope.launch {
            // A failed fetch closes the screen, so the first empty list is never left on show.
            runCatching {
                withContext(ioDispatcher) {
                    activeOrderSection.getOrder(order, false)
                }
            }.onSuccess { updateState(it) }
                .onFailure { _events.emit(Effect.Close) }
        }
    }

    private suspend fun navigateToContact(deliveryContact: Contact.CallOrMessage) {
        when (deliveryContact.type) {
            Contact.CallOrMessage.CallOrMessageType.CALL ->
                _events.emit(Effect.NavigateToDial(deliveryContact.phoneNumber))

            Contact.CallOrMessage.CallOrMessageType.MESSAGE ->
                _events.emit(Effect.NavigateToSendMessage(deliveryContact.phoneNumber))
        }
    }

    /**
     * Replaces the whole state by mapping the order with the current contactsMode, and the
     * recipient flag comes straight from hasMultipleRecipients.
     */
    private fun updateState(order: CourierOrder) = _state.update {
        CourierContactScreenState(
            contacts = getClientsContactsUseCase.getContacts(OrderContactsMapper.Params(order, contactsMode)),
            isMultipleRecipients = order.hasMultipleRecipients(),
        )
    }

    private suspend fun onOrderChanged(deliveryOrderChanged: DeliveryOrderChanged) {
        // Only change events that involve a recipient close the screen, because the contact list
        // was built once from the order as it was first loaded.
        if (deliveryOrderChanged.eventTypes.containsRecipient()) {
            _events.emit(Effect.Close)
        }
    }

    private suspend fun onOrderStateChanged(deliveryOrderExecutingStatus: DeliveryOrderState) {
        // Canceled and completed orders both close the screen, and every other state leaves it
        // open.
        when (deliveryOrderExecutingStatus.state) {
            OrderState.ORDER_STATE_CANCELED -> _events.emit(Effect.Close)
            OrderState.ORDER_STATE_COMPLETED -> _events.emit(Effect.Close)
            else -> Unit
        }
    }

    sealed class Effect {
        data class NavigateToDial(val phoneNumber: String) : Effect()
        data class NavigateToSendMessage(val phoneNumber: String) : Effect()
        data object Close : Effect()
    }
}
