/*
 * Holds the screen's navigation and analytics actions. onBack emits Close into a shared flow that
 * the activity collects to finish itself, and the wallet click logs a fixed key through the
 * injected TrackingService.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.transfer.withdrawfundsoptions

import app.platform.TrackingService
import base.BaseViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class CourierWithdrawFundsOptionsViewModel(private val evrivelAnalyticsSection: TrackingService) : BaseViewModel() {
    /**
     * With no replay or buffer, emit waits for active collectors, and the event is dropped when
     * none are subscribed.
     */
    private val eventChannel = MutableSharedFlow<NavigationEvent>()
    val navigationActions: SharedFlow<NavigationEvent> = eventChannel.asSharedFlow()

    /**
     * Emits inside viewModelScope, so callers need not be in a coroutine.
     */
    fun onBack(): Job = viewModelScope.launch {
        eventChannel.emit(NavigationEvent.Close)
    }

    fun trackPaymentMethodsWalletClick() = evrivelAnalyticsSection.logInfo("courier_payment_methods_wallet")

    sealed class NavigationEvent {
        data object Close : NavigationEvent()
    }
}
