/*
 * Loads a driver's restrictions and wallet top-up methods, turns them into screen state, and
 * decides which refill button, if any, to offer. setupViewModel starts both loads at once, waits
 * for both, then asks the caller whether Google Pay may be used before writing state. The button
 * state chosen there is later passed back to onCalneVoClicked. That method fetches the wallet id
 * and emits a matching one-shot RefillEvent for the screen to act on.
 */
package ua.com.evrivel.uklondriver.features.restrictions

import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import app.domain.BlockReason2
import app.domain.RestrictionReason
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.payment4.PaymentProvider
import app.payment4.ReplenishmentPaymentMethods
import app.region.GetRegionStringResUseCase
import driver.restriction.DriverRestriction
import driver.restriction.RestrictionTypes
import driver.restriction.restrictionReasons
import ua.com.evrivel.uklondriver.R
import app.usecase2.GetFilteredRestrictionsUseCase
import app.usecase2.GetReplenishmentPaymentMethodsUseCase
import app.usecase2.GetWalletIdUseCase

class RestrictionsViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val getFilteredRestrictionsUseCase: GetFilteredRestrictionsUseCase,
    private val getReplenishmentPaymentMethodsUseCase: GetReplenishmentPaymentMethodsUseCase,
    private val getWalletIdUseCase: GetWalletIdUseCase,
    private val getRegionStringResUseCase: GetRegionStringResUseCase,
) : BaseViewModel() {

    private val stateMutable = MutableStateFlow(ViewState.initialState)
    val state: StateFlow<ViewState> = stateMutable

    private val isLoadingMutable = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = isLoadingMutable

    /**
     * No replay or buffer is set, so emit suspends until current collectors take the event, and an
     * event emitted while nothing collects is lost.
     */
    private val refillEvents: MutableSharedFlow<RefillEvent> = MutableSharedFlow()
    val refillEventFlow: SharedFlow<RefillEvent> = refillEvents

    /**
     * The caller gets the Google Pay acquirer, which is null when no Google Pay method was loaded,
     * and must call onResult. State is only written inside onResult, so the screen changes only
     * once the caller answers.
     */
    fun setupViewModel(isGooglePayEnabled: (googlePay: PaymentProvider.Acquirer?, onResult: (isGooglePayEnabled: Boolean) -> Unit) -> Unit) {
        // invokeOnCompletion clears the loading flag whether this coroutine finishes normally,
        // fails or is cancelled.
        viewModelScope.launch {

            isLoadingMutable.value = true

            // Both deferreds are started before either is awaited, so the two loads run at the
            // same time. Each turns its own failure into null, so one load failing does not cancel
            // the other or this coroutine.
            val loadFilteredRestrictions = loadFilteredRestrictionsAsync(this)
            val loadReplenishmentMethods = loadReplenishmentMethodsAsync(this)

            val filteredRestrictions = loadFilteredRestrictions.await()
            val replenishmentMethods = loadReplenishmentMethods.await()

            // Region-specific text for the chain restriction; it replaces the default resource set
            // in initialState.
            val customChainRes = getRegionStringResUseCase.getStringResId(
                GetRegionStringResUseCase.RegionStringConsumer.CHAIN_RESTRICTION
            )

            val googlePay: PaymentProvider.Acquirer? = replenishmentMethods?.googlePay?.paymentSystem
            isGooglePayEnabled(googlePay) { isGooglePayEnabled: Boolean ->
                if (filteredRestrictions != null) {
                    val driverRestrictions = mapRestrictions(filteredRestrictions)
                    val refillButtonState =
                        buildRefillButtonState(filteredRestrictions, replenishmentMethods, isGooglePayEnabled)
                    stateMutable.update {
                        it.copy(
                            driverRestrictions = driverRestrictions,
                            refillButtonState = refillButtonState,
                            customChainRes = customChainRes
                        )
                    }
                }
            }
        }.invokeOnCompletion { isLoadingMutable.value = false }
    }

    /**
     * Runs the use case on ioDispatcher inside the caller's scope and yields null instead of
     * throwing.
     */
    private fun loadFilteredRestrictionsAsync(scope: CoroutineScope): Deferred<List<DriverRestriction>?> {
        return scope.async {
            runCatching {
                withContext(ioDispatcher) {
                    getFilteredRestrictionsUseCase.getFilteredRestrictions()
                }
            }.getOrNull()
        }
    }

    private fun loadReplenishmentMethodsAsync(scope: CoroutineScope): Deferred<ReplenishmentPaymentMethods?> {
        return scope.async {
            runCatching {
                withContext(ioDispatcher) {
                    // The methods are looked up per wallet, so the wallet id must be fetched
                    // first; a failure in either call makes the whole result null.
                    val walletId = getWalletIdUseCase.execute()
                    getReplenishmentPaymentMethodsUseCase.execute(walletId)
                }
            }.getOrNull()
        }
    }

    // With more than one reason, the TIN restriction is not listed on its own but shown as CARD_AND_TIN_ABSENT
    private fun mapRestrictions(restrictions: List<DriverRestriction>) =
        restrictions.restrictionReasons().let { reasons ->
            val withCardAbsent = reasons.size > 1
            // Example: reasons CARD_ABSENT and FINANCIAL_VERIFICATION give size 2, so the
            // FINANCIAL_VERIFICATION entry is dropped and the CARD_ABSENT entry becomes
            // CARD_AND_TIN_ABSENT. With only FINANCIAL_VERIFICATION, it stays and maps to
            // TIN_ABSENT.
            restrictions.filterNot {
                withCardAbsent && it.restrictionReason == RestrictionReason.FINANCIAL_VERIFICATION
            }.map {
                ViewState.UiRestriction(
                    reason = mapReason(it.restrictionReason, withCardAbsent),
                    type = it.restrictionType,
                    blockingReasons = it.blockingReasons
                )
            }
        }

    /**
     * The when is used as a value, so it must cover every domain reason. A new domain reason needs
     * a branch here and usually a new UI enum entry.
     */
    private fun mapReason(reason: RestrictionReason, withCardAbsent: Boolean) = when (reason) {
        RestrictionReason.FINANCIAL_VERIFICATION -> ViewState.UiRestriction.RestrictionReason.TIN_ABSENT
        RestrictionReason.BLACKLIST -> ViewState.UiRestriction.RestrictionReason.BLACKLIST
        RestrictionReason.CARD_ABSENT -> if (withCardAbsent) {
            ViewState.UiRestriction.RestrictionReason.CARD_AND_TIN_ABSENT
        } else {
            ViewState.UiRestriction.RestrictionReason.CARD_ABSENT
        }

        RestrictionReason.FLEET_OWNER -> ViewState.UiRestriction.RestrictionReason.FLEET_OWNER
        RestrictionReason.KARMA -> ViewState.UiRestriction.RestrictionReason.KARMA
        RestrictionReason.EXECUTING_ORDERS_LIMIT -> ViewState.UiRestriction.RestrictionReason.EXECUTING_ORDERS_LIMIT
        RestrictionReason.BALANCE -> ViewState.UiRestriction.RestrictionReason.BALANCE
        RestrictionReason.UNLIMITED -> ViewState.UiRestriction.RestrictionReason.UNLIMITED
        RestrictionReason.TIME -> ViewState.UiRestriction.RestrictionReason.TIME
        RestrictionReason.UNKNOWN -> ViewState.UiRestriction.RestrictionReason.UNKNOWN
    }

    /**
     * Returns null unless methods loaded and at least one BALANCE restriction exists. Google Pay
     * wins when both present and enabled. Otherwise the card's payment system type decides
     * internal or external refill, and no card means no button. Example: BALANCE present, Google
     * Pay present but disabled, card with an Acquirer system gives RefillExternal.
     */
    private fun buildRefillButtonState(
        filteredRestrictions: List<DriverRestriction>,
        replenishmentMethods: ReplenishmentPaymentMethods?,
        isGooglePayEnabled: Boolean
    ): ViewState.RefillButtonState? {
        val isBalanceRestrictionPresent =
            filteredRestrictions.any { it.restrictionReason == RestrictionReason.BALANCE }
        if (replenishmentMethods == null || !isBalanceRestrictionPresent) return null

        val paymentCard = replenishmentMethods.card

        return when {
            replenishmentMethods.googlePay != null && isGooglePayEnabled -> ViewState.RefillButtonState.RefillSystems

            paymentCard == null -> null
            else -> when (val paymentSystem = paymentCard.paymentSystem) {
                is PaymentProvider.RequiredFields -> {
                    ViewState.RefillButtonState.RefillInternal(paymentSystem)
                }
                is PaymentProvider.Acquirer -> {
                    ViewState.RefillButtonState.RefillExternal(paymentSystem, paymentCard)
                }
            }
        }
    }

    /**
     * Receives the button state from ViewState. Null, meaning no button, falls into the else
     * branch and emits nothing. Each branch fetches the wallet id at click time rather than
     * reusing the one from loading.
     */
    fun onCalneVoClicked(refillButtonState: ViewState.RefillButtonState?) {
        viewModelScope.launch {
            when (refillButtonState) {
                ViewState.RefillButtonState.RefillSystems -> {
                    val walletId = getWalletIdUseCase.execute()
                    refillEvents.emit(RefillEvent.WalletIdEvent(walletId))
                }

                is ViewState.RefillButtonState.RefillExternal -> {
                    val walletId = getWalletIdUseCase.execute()
                    val event = RefillEvent.WalletMethodEvent(
                        walletId,
                        refillButtonState.paymentSystem,
                        refillButtonState.paymentMethod
                    )
                    refillEvents.emit(event)
                }

                is ViewState.RefillButtonState.RefillInternal -> {
                    val walletId = getWalletIdUseCase.execute()
                    refillEvents.emit(RefillEvent.WalletSystemEvent(walletId, refillButtonState.paymentSystem))
                }

                else -> Unit
            }
        }
    }

    /**
     * Immutable snapshot for the screen; setupViewModel replaces all three fields together through
     * copy.
     */
    data class ViewState(
        val driverRestrictions: List<UiRestriction>,
        val refillButtonState: RefillButtonState?,
        @StringRes val customChainRes: Int
    ) {
        companion object {
            /**
             * A getter, so each access builds a fresh instance with an empty list, no button and
             * the default chain text.
             */
            val initialState: ViewState
                get() = ViewState(
                    emptyList(),
                    null,
                    R.string.chain_driver_restriction_description
                )
        }

        /**
         * Which refill flow the button starts: Google Pay systems, an internal form needing
         * required fields, or an external acquirer with a saved card method.
         */
        sealed interface RefillButtonState {
            data class RefillExternal(
                val paymentSystem: PaymentProvider.Acquirer,
                val paymentMethod: ReplenishmentPaymentMethods.ReplenishmentMethod
            ) : RefillButtonState

            data class RefillInternal(
                val paymentSystem: PaymentProvider.RequiredFields,
            ) : RefillButtonState

            data object RefillSystems : RefillButtonState
        }

        /**
         * Screen-side copy of a restriction, with the domain reason narrowed to the UI enum below.
         */
        data class UiRestriction(
            val reason: RestrictionReason,
            val type: RestrictionTypes,
            val blockingReasons: List<BlockReason2>,
        ) {
            /**
             * Mirrors the domain reasons, but FINANCIAL_VERIFICATION appears as TIN_ABSENT, and
             * CARD_AND_TIN_ABSENT exists only on this side, set by mapReason.
             */
            enum class RestrictionReason {
                UNKNOWN,
                TIME,
                UNLIMITED,
                BALANCE,
                EXECUTING_ORDERS_LIMIT,
                KARMA,
                FLEET_OWNER,
                BLACKLIST,
                CARD_ABSENT,
                TIN_ABSENT,
                CARD_AND_TIN_ABSENT
            }
        }
    }

    /**
     * Each event carries the wallet id plus what its refill flow needs. These are plain classes,
     * so two events with equal fields are still unequal.
     */
    sealed class RefillEvent {
        class WalletIdEvent(val walletId: String) : RefillEvent()
        class WalletSystemEvent(
            val walletId: String,
            val paymentSystem: PaymentProvider.RequiredFields
        ) : RefillEvent()

        class WalletMethodEvent(
            val walletId: String,
            val paymentSystem: PaymentProvider.Acquirer,
            val paymentMethod: ReplenishmentPaymentMethods.ReplenishmentMethod
        ) : RefillEvent()
    }
}
