/*
 * Drives a delivery order's contact screen. setOrderInfo stores the order id, starts watching the
 * order's state and change events, and loads contact groups on the IO dispatcher into a StateFlow
 * that the screen renders. Taps become one-off events on a SharedFlow (open chat, call, message).
 * A failed load, a null order id, a recipient change, a cancellation or a completion each emit
 * Close instead. onStart and onStop bracket the time on screen, and onStop saves that time with
 * tap and contact counts and the experiment variant as analytics.
 */
package ua.com.evrivel.uklondriver.features.currentorder.delivery.contact

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.viewModelScope
import app.chat3.Contact
import app.chat3.DeliveryContactABAnalytics
import app.contacts2.ContactSection
import app.contacts2.DeliveryContactUi
import app.domain.ExperimentVariant
import app.domain.deliverycontact.SetDeliveryContactAbAnalyticsUseCase
import app.order5.DeliveryOrderChanged
import app.order5.DeliveryOrderState
import app.order5.OrderState
import app.order5.containsRecipient
import app.resources.StringProvider
import app.platform.TimeProvider
import app.usecase2.GetActiveDeliveryOrderUseCase
import app.usecase2.ObserveDeliveryOrderChangeUseCase
import app.usecase2.ObserveDeliveryOrderStateUseCase
import base.BaseViewModel
import contactitems.ContactItemsFactory
import delivery.contacts.DeliveryClientsContactsUseCase
import delivery.contacts.GetDeliveryContactVariantUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ContactViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val resourceProvider: StringProvider,
    private val timeProvider: TimeProvider,
    private val getActiveDeliveryOrderUseCase: GetActiveDeliveryOrderUseCase,
    private val getDeliveryClientsContactsUseCase: DeliveryClientsContactsUseCase,
    private val observeDeliveryOrderStateUseCase: ObserveDeliveryOrderStateUseCase,
    private val observeDeliveryOrderChangeUseCase: ObserveDeliveryOrderChangeUseCase,
    private val getDeliveryContactVariantUseCase: GetDeliveryContactVariantUseCase,
    private val setDeliveryContactABAnalyticsUseCase: SetDeliveryContactAbAnalyticsUseCase
) : BaseViewModel(), LifecycleObserver {
    /**
     * Set only by setOrderInfo. While it is null, chat taps and analytics saving do nothing.
     */
    private var orderId: String? = null

    /**
     * Set by onStart. If onStop runs without an earlier onStart, the saved time on screen is the
     * whole clock reading minus zero.
     */
    private var startTime: Long = 0
    /**
     * Counts both call and message taps. It is never reset, so it adds up across start and stop
     * cycles of this view model.
     */
    private var callOrMessageCount: Int = 0
    /**
     * Overwritten by each successful load with the number of contacts returned, before they are
     * grouped.
     */
    private var contactsCount: Int = 0

    /**
     * Stays control until loadContactGroups fetches the variant. The variant then decides both
     * which contacts are fetched and how they are grouped, and its label is reported in analytics.
     */
    private var variant: ExperimentVariant = ExperimentVariant.VARIANT_CONTROL

    /**
     * No replay and no buffer: an event emitted while nothing collects is dropped, and emit
     * suspends until every active collector has received it.
     */
    private val sideEffects = MutableSharedFlow<ContactEvent>()
    val sideEffectsFlow: SharedFlow<ContactEvent> get() = sideEffects

    private val state = MutableStateFlow(
        ContactScreenState(
            groups = emptyList()
        )
    )

    val stateFlow: StateFlow<ContactScreenState> get() = state

    sealed class ContactEvent {
        data object Close : ContactEvent()
        class OpenChat(val orderId: String, val riderId: String) : ContactEvent()
        class Call(val phoneNumber: String) : ContactEvent()
        class Message(val phoneNumber: String) : ContactEvent()
    }

    private suspend fun onOrderChanged(deliveryOrderChanged: DeliveryOrderChanged) {
        // Only changes whose event types contain the recipient close the screen; all other changes
        // are ignored.
        if (deliveryOrderChanged.eventTypes.containsRecipient()) {
            sideEffects.emit(ContactEvent.Close)
        }
    }

    private suspend fun onOrderStateChanged(deliveryOrderState: DeliveryOrderState) {
        if (deliveryOrderState.state == OrderState.ORDER_STATE_CANCELED ||
            deliveryOrderState.state == OrderState.ORDER_STATE_COMPLETED
        ) {
            sideEffects.emit(ContactEvent.Close)
        }
    }

    /**
     * Runs in a separate coroutine, so onStop does not wait for the save. Example: onStart at
     * 1000, onStop at 6000, two taps and five contacts give timeOnScreen 5000, tapsOnCallCount 2
     * and maxContactsCount 5.
     */
    private fun saveDeliveryContactABAnalytics() {
        val id = orderId ?: return
        viewModelScope.launch {
            val analytics = DeliveryContactABAnalytics(
                timeOnScreen = timeProvider.getTimeMillis() - startTime,
                tapsOnCallCount = callOrMessageCount,
                maxContactsCount = contactsCount,
                testVariant = variant.label
            )
            setDeliveryContactABAnalyticsUseCase.execute(id, analytics)
        }
    }

    fun onStop() {
        saveDeliveryContactABAnalytics()
    }

    fun onStart() {
        startTime = timeProvider.getTimeMillis()
    }

    data class ContactScreenState(
        val groups: List<ContactSection>,
    )

    /**
     * A chat contact needs both its own id and orderId; if either is null, nothing is emitted.
     */
    fun onContactClicked(deliveryContact: DeliveryContactUi): Job {
        return viewModelScope.launch {
            when (val contact = deliveryContact.contact) {
                is Contact.Chat -> {
                    val id = contact.id ?: return@launch
                    val currentOrderId = orderId ?: return@launch
                    sideEffects.emit(ContactEvent.OpenChat(currentOrderId, id))
                }

                is Contact.CallOrMessage -> handleCallOrMessageClient(contact)
            }
        }
    }

    private fun handleCallOrMessageClient(contact: Contact.CallOrMessage): Job {
        return viewModelScope.launch {
            // Counted before the emit, so a tap is counted even while the emit is still suspended
            // on a collector.
            callOrMessageCount++
            when (contact.type) {
                Contact.CallOrMessage.CallOrMessageType.CALL -> sideEffects.emit(ContactEvent.Call(contact.phoneNumber))
                Contact.CallOrMessage.CallOrMessageType.MESSAGE -> sideEffects.emit(ContactEvent.Message(contact.phoneNumber))
            }
        }
    }

    /**
     * Sections are matched by equality. Each equal ExpandCollapse section flips, and every other
     * section passes through unchanged. Example: toggling A in [A collapsed, B] gives [A expanded,
     * B].
     */
    fun toggleGroup(group: ContactSection) {
        state.update {
            it.copy(groups = it.groups.map { clientItem ->
                if (clientItem == group && clientItem is ContactSection.ExpandCollapse) {
                    clientItem.copy(isExpanded = !clientItem.isExpanded)
                } else {
                    clientItem
                }
            })
        }
    }

    /**
     * Collectors started by earlier calls keep running until viewModelScope is cancelled.
     */
    fun setOrderInfo(orderId: String?, showProgress: Boolean) {
        this.orderId = orderId

        if (orderId == null) {
            viewModelScope.launch {
                sideEffects.emit(ContactEvent.Close)
            }
            return
        }

        viewModelScope.launch {
            observeDeliveryOrderStateUseCase.execute(orderId).collect {
                onOrderStateChanged(it)
            }
        }
        viewModelScope.launch {
            observeDeliveryOrderChangeUseCase.observeDeliveryOrderChange(orderId).collect {
                onOrderChanged(it)
            }
        }
        loadContactGroups(showProgress)
    }

    /**
     * Three IO calls run in order: the order, then the variant, then that order's contacts for
     * that variant. Any exception, including checkNotNull on a null orderId, ends in Close.
     * variant keeps its new value even if a later step fails.
     */
    private fun loadContactGroups(showProgress: Boolean): Job {
        return viewModelScope.launch {
            runCatching {
                val deliveryOrder = withContext(ioDispatcher) {
                    getActiveDeliveryOrderUseCase.getActiveDeliveryOrder(checkNotNull(orderId))
                }

                variant = withContext(ioDispatcher) {
                    getDeliveryContactVariantUseCase.execute()
                }

                val contacts = withContext(ioDispatcher) {
                    getDeliveryClientsContactsUseCase.getDeliveryContacts(
                        deliveryOrder,
                        showProgress,
                        variant
                    )
                }

                contactsCount = contacts.size

                return@runCatching ContactItemsFactory(resourceProvider).mapByVariant(
                    deliveryOrder,
                    contacts,
                    variant
                )
            }.onSuccess { result ->
                state.update {
                    // Replaces the whole state, so earlier expand or collapse toggles give way to
                    // the freshly mapped groups.
                    ContactScreenState(
                        groups = result
                    )
                }
            }.onFailure {
                sideEffects.emit(ContactEvent.Close)
            }
        }
    }


}
