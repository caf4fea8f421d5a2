/*
 * Shows the ways to top up a wallet (Google Pay and card) and turns a tapped option into an
 * analytics event plus a navigation event. setupViewModel must run first. It stores walletId,
 * which onItemClicked later reads, and asks the caller whether Google Pay is usable before
 * publishing items to paymentMethods. A null walletId instead sends Finish and leaves loading
 * true. Events go through a SharedFlow with no replay, so an event emitted while nothing collects
 * is dropped.
 */
package ua.com.evrivel.uklondriver.features.profile.transfer.calnevo.systemchoose

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.resource.emitWhenCollected
import base.BaseViewModel
import app.ui.components.TransferMethodItem
import app.ui.components.TransferMethodItem.RightIcon
import app.ui.components.TransferMethodItem.RightIcon.RightIconAction.NEXT
import app.ui.components.TransferMethodItem.TransferType.PaymentType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.domain.PaymentProvider as PaymentProviderModel
import app.payment4.PaymentProvider
import app.payment4.PaymentProvider.Acquirer
import app.payment4.PaymentProvider.RequiredFields
import app.payment4.ReplenishmentPaymentMethods.ReplenishmentMethod
import app.platform.TrackingService
import app.theme4.AppColors
import app.theme4.AppDimens
import ua.com.evrivel.uklondriver.R
import app.usecase2.PaymentDataUseCase

class CalneVoSystemsViewModel(
    private val getReplenishmentPaymentMethodsCacheUseCase: PaymentDataUseCase,
    private val evrivelAnalyticsSection: TrackingService
) : BaseViewModel() {

    /**
     * Starts empty and is only ever replaced as a whole list by checkGooglePayAvailability, never
     * appended to.
     */
    private val _paymentMethods = MutableStateFlow<List<TransferMethodItem>>(emptyList())
    val paymentMethods: StateFlow<List<TransferMethodItem>> = _paymentMethods

    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> = _loading
    /**
     * With replay 0 a collector that subscribes late never sees earlier events, so Finish is sent
     * through emitWhenCollected.
     */
    private val _events = MutableSharedFlow<NavigationEvent>(replay = 0)
    val events: SharedFlow<NavigationEvent> = _events

    /**
     * Set only when setupViewModel gets a non-null id, so a click handled before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var walletId: String

    sealed class NavigationEvent {
        data object Finish : NavigationEvent()

        data class ToCalneVoWithInternalPaymentSystem(
            val walletId: String,
            val paymentSystem: PaymentProvider.RequiredFields
        ) : NavigationEvent()

        data class ToRefillWithExternalPaymentSystem(
            val walletId: String,
            val paymentSystem: PaymentProvider.Acquirer,
            val paymentMethod: ReplenishmentMethod,
        ) : NavigationEvent()
    }

    init {
        // Stays true until setupViewModel receives a non-null walletId; the null path never clears
        // it.
        _loading.value = true
    }

    /**
     * Both FondyAcquirer and RequiredFields.FullCardFields report as FONDY, and RequiredFields.BasicCardFields reports as PAYME.
     * The when has no else, so a new provider type must be added here before this compiles.
     */
    private fun resolveProviderCode(paymentSystem: PaymentProvider): String {
        // The returned code is the value sent as payment_system in the balance_replenishment
        // analytics event.
        return when (paymentSystem) {
            Acquirer.UnlimintAcquirer -> PaymentProviderModel.UNLIMINT.code
            Acquirer.FondyAcquirer,
            RequiredFields.FullCardFields -> PaymentProviderModel.FONDY.code
            Acquirer.SolidgateAcquirer -> PaymentProviderModel.SOLIDGATE.code
            Acquirer.IPayAcquirer -> PaymentProviderModel.IPAY.code
            Acquirer.KapitalBankAcquirer -> PaymentProviderModel.KAPITAL_BANK.code
            Acquirer.MonoAcquirer -> PaymentProviderModel.MONO.code
            RequiredFields.BasicCardFields -> PaymentProviderModel.PAYME.code
        }
    }

    private fun buildGooglePayItem(googlePay: ReplenishmentMethod.GooglePay): TransferMethodItem {
        return TransferMethodItem(
            type = PaymentType.GooglePay(googlePay),
            leftIconRes = R.drawable.ic_google_pay,
            nameRes = R.string.pay_google_item_label,
            rightIcon = RightIcon(
                iconRes = R.drawable.ic_arrow_right_angle,
                tint = AppColors.green,
                type = NEXT
            ),
            textPaddingStart = AppDimens.space20
        )
    }

    private fun buildCardItem(card: ReplenishmentMethod.Card): TransferMethodItem {
        return TransferMethodItem(
            type = PaymentType.PaymentCard(card),
            leftIconRes = R.drawable.ic_card,
            nameRes = R.string.card_label,
            rightIcon = RightIcon(
                iconRes = R.drawable.ic_arrow_right_angle,
                tint = AppColors.green,
                type = NEXT
            ),
            textPaddingStart = AppDimens.space20
        )
    }

    /**
     * Reads the cache synchronously, but builds the list inside handleResult, so the list appears
     * only once the caller's callback answers, which may be later.
     */
    private fun checkGooglePayAvailability(
        isGooglePayEnabled: (
            paymentProvider: PaymentProvider.Acquirer?,
            handleResult: (isGooglePayEnabled: Boolean) -> Unit,
        ) -> Unit,
    ) {
        val replenishmentMethods = getReplenishmentPaymentMethodsCacheUseCase.getPaymentData()

        // A null cache makes both values null, so the published list is empty once the callback
        // answers.
        val paymentCard = replenishmentMethods?.card
        val googlePay = replenishmentMethods?.googlePay

        // The caller reports whether Google Pay can be used; the list is built from that answer
        isGooglePayEnabled(googlePay?.paymentSystem) { isGooglePayAvailable ->

            val paymentMethods = mutableListOf<TransferMethodItem>()

            // Google Pay is shown only if it is cached and the callback said true, and it comes
            // before the card. For example, with both cached and an answer of false, the list
            // holds only the card item.
            googlePay?.takeIf { isGooglePayAvailable }?.let {
                paymentMethods += buildGooglePayItem(it)
            }

            paymentCard?.let { paymentMethods += buildCardItem(it) }

            // Each call of handleResult rebuilds and replaces the whole list, so answering twice
            // does not duplicate items.
            _paymentMethods.update { paymentMethods }
        }
    }

    private fun trackSystemChosen(paymentSystem: PaymentProvider, replenishmentMethod: String) {

        val trackingParams = mapOf(
            "replenishment_method" to replenishmentMethod,
            "payment_system" to resolveProviderCode(paymentSystem)
        )

        evrivelAnalyticsSection.trackEventWithParams("balance_replenishment", trackingParams)
    }

    fun onItemClicked(item: TransferMethodItem) {
        // Items whose type is not a PaymentType are ignored and produce no tracking or event.
        val paymentType = item.type as? PaymentType ?: return

        viewModelScope.launch {
            when (paymentType) {
                is PaymentType.GooglePay -> {
                    // Tracking runs before the emit, so the analytics event is recorded even if no
                    // collector receives the navigation event.
                    trackSystemChosen(paymentType.googlePay.paymentSystem, "Google Pay")
                    _events.emit(
                        NavigationEvent.ToRefillWithExternalPaymentSystem(
                            walletId,
                            paymentType.googlePay.paymentSystem,
                            paymentType.googlePay,
                        )
                    )
                }

                is PaymentType.PaymentCard -> {
                    trackSystemChosen(paymentType.paymentCard.paymentSystem, "payment_card")
                    // A RequiredFields system opens the in-app card screen with only the system.
                    // An Acquirer sends the user to the external refill flow with the card method
                    // attached.
                    val event = when (val paymentSystem = paymentType.paymentCard.paymentSystem) {
                        is PaymentProvider.RequiredFields -> NavigationEvent.ToCalneVoWithInternalPaymentSystem(
                            walletId,
                            paymentSystem
                        )

                        is Acquirer -> NavigationEvent.ToRefillWithExternalPaymentSystem(
                            walletId,
                            paymentSystem,
                            paymentType.paymentCard,
                        )
                    }
                    _events.emit(event)
                }
            }
        }
    }

    /**
     * The callback receives the cached Google Pay acquirer, or null if none, and must call
     * handleResult to publish the list.
     */
    fun setupViewModel(
        walletId: String?,
        isGooglePayEnabled: (
            paymentProvider: PaymentProvider.Acquirer?,
            handleResult: (isGooglePayEnabled: Boolean) -> Unit,
        ) -> Unit,
    ) {
        if (walletId != null) {
            this.walletId = walletId
            checkGooglePayAvailability(isGooglePayEnabled)
            // Cleared right after availability is requested, so loading can turn false before the
            // list arrives if the callback answers later.
            _loading.value = false
        } else {
            // emit suspends, so Finish is sent from a coroutine once the UI is collecting events.
            viewModelScope.launch {
                _events.emitWhenCollected(NavigationEvent.Finish)
            }
        }
    }
}
