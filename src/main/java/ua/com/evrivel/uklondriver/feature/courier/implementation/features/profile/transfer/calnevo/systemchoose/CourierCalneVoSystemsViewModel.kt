/*
 * Builds the list of replenishment methods a courier can choose for a wallet and turns a chosen
 * item into a navigation event. setupViewModel stores the wallet id, reads cached payment data and
 * asks a UI-supplied callback whether Google Pay can be used before publishing the items; with no
 * wallet id it emits Finish instead. onItemClicked reads the stored wallet id, so setupViewModel
 * must have run with a non-null id before any click.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.transfer.calnevo.systemchoose

import androidx.lifecycle.viewModelScope
import app.platform.TrackingService
import app.resource.emitWhenCollected
import base.BaseViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.payment4.PaymentProvider
import app.payment4.ReplenishmentPaymentMethods
import resources.Drawables
import resources.Strings
import app.theme4.AppColors
import app.theme4.AppDimens
import app.ui.components.TransferMethodItem
import app.usecase2.PaymentDataUseCase

internal class CourierCalneVoSystemsViewModel(
    private val getReplenishmentPaymentMethodsCacheUseCase: PaymentDataUseCase,
    private val analyticsSection: TrackingService
) : BaseViewModel() {

    private val mutableItems = MutableStateFlow<List<TransferMethodItem>>(emptyList())
    val items: StateFlow<List<TransferMethodItem>> = mutableItems

    private val mutableIsLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = mutableIsLoading.asStateFlow()

    private val mutableEvents = MutableSharedFlow<NavigationEvent>()
    val events: SharedFlow<NavigationEvent> = mutableEvents

    /**
     * Set only by setupViewModel; a click handled before that throws
     * UninitializedPropertyAccessException when the select methods read it.
     */
    private lateinit var walletId: String

    fun onItemClicked(item: TransferMethodItem) {
        // Items whose type is not a PaymentType are ignored.
        val type = item.type as? TransferMethodItem.TransferType.PaymentType ?: return

        viewModelScope.launch {
            when (type) {
                is TransferMethodItem.TransferType.PaymentType.GooglePay -> {
                    selectGooglePay(type)
                }

                is TransferMethodItem.TransferType.PaymentType.PaymentCard -> {
                    selectCard(type)
                }
            }
        }
    }

    fun setupViewModel(
        walletId: String?,
        checkGooglePayCallback: (paymentSystem: PaymentProvider.Acquirer?, onResult: (isAvailable: Boolean) -> Unit) -> Unit
    ) = viewModelScope.launch {
        // Loading turns off when this coroutine completes, which does not wait for onResult if the
        // callback reports later.
        mutableIsLoading.value = true
        if (walletId != null) {
            setWalletId(walletId)
            checkGooglePay(checkGooglePayCallback)
        } else {
            // The events flow has no replay or buffer, so Finish waits until the UI is collecting.
            mutableEvents.emitWhenCollected(NavigationEvent.Finish)
        }
    }.invokeOnCompletion { mutableIsLoading.value = false }

    private fun setWalletId(walletId: String) {
        this.walletId = walletId
    }

    private fun checkGooglePay(
        checkGooglePayCallback: (paymentSystem: PaymentProvider.Acquirer?, onResult: (isAvailable: Boolean) -> Unit) -> Unit
    ) {
        // When the cache returns null, the callback gets a null payment system and the list is
        // published empty.
        val paymentMethods = getReplenishmentPaymentMethodsCacheUseCase.getPaymentData()
        val card = paymentMethods?.card
        val googlePay = paymentMethods?.googlePay
        val paymentSystem = googlePay?.paymentSystem
        // Example: with both methods cached and onResult(false), the list holds only the card;
        // with onResult(true), Google Pay comes first, then the card.
        checkGooglePayCallback(paymentSystem) {
            val newItems = mutableListOf<TransferMethodItem>()

            // Google Pay is listed only when the callback reports it as available
            if (googlePay != null && it == true) {
                newItems.add(createGooglePayItem(googlePay))
            }

            if (card != null) {
                newItems.add(createCardItem(card))
            }

            // Each onResult call replaces the whole list rather than appending to it.
            mutableItems.value = newItems
        }
    }

    private suspend fun selectGooglePay(type: TransferMethodItem.TransferType.PaymentType.GooglePay) {
        analyticsSection.logInfo("courier_replenish_select_google_pay")
        // Unlike Finish, this uses plain emit, so with no collector the event is dropped, and with
        // a collector the click coroutine suspends until it is received.
        mutableEvents.emit(
            NavigationEvent.ToRefillWithExternalPaymentSystem(
                walletId = walletId,
                paymentSystem = type.googlePay.paymentSystem,
                paymentMethod = type.googlePay
            )
        )
    }

    private suspend fun selectCard(type: TransferMethodItem.TransferType.PaymentType.PaymentCard) {
        // A provider that needs required fields opens the internal screen with the provider alone;
        // an acquirer goes to the external refill flow together with the card method.
        when (val paymentSystem = type.paymentCard.paymentSystem) {
            is PaymentProvider.RequiredFields -> mutableEvents.emit(
                NavigationEvent.ToCalneVoWithInternalPaymentSystem(
                    walletId = walletId,
                    paymentSystem = paymentSystem
                )
            )

            is PaymentProvider.Acquirer -> mutableEvents.emit(
                NavigationEvent.ToRefillWithExternalPaymentSystem(
                    walletId = walletId,
                    paymentSystem = paymentSystem,
                    paymentMethod = type.paymentCard
                )
            )
        }
    }

    /**
     * The method is wrapped in the item type so onItemClicked can recover it from the clicked
     * item.
     */
    private fun createGooglePayItem(googlePay: ReplenishmentPaymentMethods.ReplenishmentMethod.GooglePay) =
        TransferMethodItem(
            type = TransferMethodItem.TransferType.PaymentType.GooglePay(googlePay),
            leftIconRes = Drawables.icGooglePay,
            nameRes = Strings.googlePay,
            rightIcon = TransferMethodItem.RightIcon(
                iconRes = Drawables.icArrowNext,
                tint = AppColors.green,
                type = TransferMethodItem.RightIcon.RightIconAction.NEXT,
            ),
            textPaddingStart = AppDimens.space20
        )

    /**
     * Matches the Google Pay item except for its type, icon and name.
     */
    private fun createCardItem(card: ReplenishmentPaymentMethods.ReplenishmentMethod.Card) =
        TransferMethodItem(
            type = TransferMethodItem.TransferType.PaymentType.PaymentCard(card),
            leftIconRes = Drawables.icCard,
            nameRes = Strings.paymentCard,
            rightIcon = TransferMethodItem.RightIcon(
                iconRes = Drawables.icArrowNext,
                tint = AppColors.green,
                type = TransferMethodItem.RightIcon.RightIconAction.NEXT
            ),
            textPaddingStart = AppDimens.space20,
        )

    /**
     * Events the screen collects from the events flow to navigate.
     */
    sealed class NavigationEvent {
        data class ToCalneVoWithInternalPaymentSystem(
            val walletId: String,
            val paymentSystem: PaymentProvider.RequiredFields
        ) : NavigationEvent()

        data class ToRefillWithExternalPaymentSystem(
            val walletId: String,
            val paymentSystem: PaymentProvider.Acquirer,
            val paymentMethod: ReplenishmentPaymentMethods.ReplenishmentMethod,
        ) : NavigationEvent()

        // Emitted when setup receives no wallet id.
        data object Finish : NavigationEvent()
    }
}
