package app.main

import app.errors.isExpectedError
import app.filters.countBroadcastFilters
import app.logging2.Logger2
import app.usecase.VehicleStateUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.com.evrivel.uklondriver.base.model.driverstate.DriverState

class MainPresenter : BasePresenter<MainView>() {

    // Expected errors are dropped, everything else is logged
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        if (!throwable.isExpectedError()) {
            Logger2.error(throwable, throwable.localizedMessage)
        }
    }

    private fun handleManualPendingPayments() {
        coroutineScope.launch {
            // A payment with a null id never matches, so it always emits false.
            pendingPaymentsFlow().collect { payment ->
                runCatching {
                    // Loaded off the main thread. If loading throws, the badge flag falls back to
                    // false instead of keeping its last value.
                    withContext(ioDispatcher) { loadPaymentId() }
                }.onSuccess { paymentId ->
                    hasManualPendingPaymentFlow.emit(payment.id != null && payment.id == paymentId)
                }.onFailure {
                    hasManualPendingPaymentFlow.emit(false)
                }
            }
        }
    }

    /**
     * combine emits only after all five flows have emitted at least once; then the part-one badge
     * is on if any one of them is true.
     */
    private fun isNeedToShowBurgerBadgePartOneFlow(): Flow<Boolean> =
        combine(
            isNeedToShowFirstBadgeFlow(),
            isNeedToShowSecondBadgeFlow(),
            isNeedToShowThirdBadgeFlow(),
            isNeedToShowFourthBadgeFlow(),
            isNeedToShowFifthBadgeFlow(),
        ) { first, second, third, fourth, fifth ->
            first || second || third || fourth || fifth
        }

    fun onForceDeliveryBuyoutOnboardingConfirmed() {
        coroutineScope.launch {
            // Confirmation finishes before the follow-up runs. If it throws, the follow-up is
            // skipped.
            deliveryBuyoutInteractor.confirmForceOnboarding()
            onDeliveryBuyoutOnboardingConfirmed()
        }
    }

    private fun observeInfo() {
        coroutineScope.launch {
            infoFlow().collect { info ->
                if (info != null) {
                    getCurrentView().showInfo(info.title, info.description)
                }
            }
        }
    }

    private fun handleMenuVehicleBadge() {
        coroutineScope.launch {
            isNeedToShowVehicleBadgeFlow().collectLatest { isNeedToShow ->
                if (isNeedToShow) {
                    getCurrentView().showMenuVehicleBadge()
                } else {
                    getCurrentView().hideMenuVehicleBadge()
                }
            }
        }
    }

    /**
     * Starts with false so collectors get a value before the badge source first emits.
     */
    private fun isNeedToShowDemoOnboardingBadgeFlow(): Flow<Boolean> =
        demoOnboardingBadgeFlow().onStart { emit(false) }

    fun trackPhotoControlOnboardingShowed() {
        coroutineScope.launch {
            withContext(ioDispatcher) { photoControlOnboardingUseCase.execute() }
        }
    }

    private fun handleBroadcastFilterCount() {
        coroutineScope.launch {
            broadcastFilterStateFlow().collectLatest { filterState ->
                val broadcastCount = countBroadcastFilters(filterState)
                // The broadcast count is stored in state before the view shows it alongside the
                // active count.
                state = state.copy(menu = state.menu.copy(broadcastFilterCount = broadcastCount))
                getCurrentView().showBroadcastFilterCount(filterState.activeCount, broadcastCount)
            }
        }
    }

    /**
     * Same rule for the vehicle badge: shown once every source has emitted and any of the four is
     * true.
     */
    private fun isNeedToShowVehicleBadgeFlow(): Flow<Boolean> =
        combine(
            isNeedToShowVehicleDocumentsBadgeFlow(),
            isNeedToShowVehiclePhotoBadgeFlow(),
            isNeedToShowVehicleInsuranceBadgeFlow(),
            isNeedToShowVehicleInspectionBadgeFlow(),
        ) { documents, photo, insurance, inspection ->
            documents || photo || insurance || inspection
        }

    private fun handleChainOfOrders() {
        coroutineScope.launch {
            // Runs only after all three flows have emitted once. collectLatest cancels an
            // unfinished update when a newer triple arrives.
            combine(
                chainOfOrdersFlow(),
                vehicleStateFlow(),
                driverStateFlow(),
            ) { chainOfOrders, vehicleState, driverState ->
                Triple(chainOfOrders, vehicleState, driverState)
            }.collectLatest { (chainOfOrders, vehicleState, driverState) ->
                updateChainOfOrdersFilter(
                    chainOfOrders,
                    vehicleState !is VehicleStateUseCase.State.Empty,
                    driverState == DriverState.FREE
                )
                updateChainOfOrdersButton(
                    chainOfOrders.home != null,
                    vehicleState !is VehicleStateUseCase.State.Empty,
                    chainOfOrders.isActive
                )
            }
        }
    }
}
