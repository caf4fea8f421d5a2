package app.main

import app.commission.ProgramState
import app.resource.CoroutineUtils
import app.resource.Resource
import app.logging2.Logger2
import app.support2.FilterColors
import app.usecase2.ObserveVehicleSelectionUseCase.VehicleSelectionState
import ua.com.evrivel.uklondriver.base.model.filters.FilterState
import ua.com.evrivel.uklondriver.base.model.vehicle.Vehicle
import ua.com.evrivel.uklondriver.base.model.vehicle.VehiclePhotoControlTicketChanged
import vehicle.UpdateDeliveryProductStateUseCase
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.FlowCollector

internal class MainPresenter {
    private suspend fun productStateUpdate(code: String, value: String, enable: Boolean) {
        dispatcherProvider.invoke(UpdateDeliveryProductStateUseCase.Params(code, value, enable))
    }

    private suspend fun filterCountUpdate(state: FilterState) {
        val color = FilterColors.filterColorRes(state)
        // The colour is stored on a copy of the router state before the view shows it, so the two
        // stay in step.
        chainRouter = chainRouter.copy(filterInfo = chainRouter.filterInfo.copy(autoTakeCountColorForEnabled = color))
        currentView.showFilterCount(state.activeCount, color)
        refreshFilterState()
    }

    private suspend fun a2cDeniedRestrictionFetch() = walletIdUseCase.execute()

    private suspend fun sectorsFetch() = ordersTitleService.getSectors(true)

    private suspend fun purchaseInCashReadMoreFetch() = driverRepository.execute().driverBuyout

    private suspend fun postPaymentOnboardingFetch() = driverRepository.execute().driverPostPayment

    private suspend fun chainOfOrdersOnboarding(
        isCashOnboardingShown: Boolean,
        isFirstStart: Boolean,
        isDriverVerified: Boolean
    ) {
        // The cash onboarding is shown only when all four conditions hold; in every other case it
        // is hidden.
        if (isCashOnboardingShown && !driverRepository2.isAdsEnabled() && isFirstStart && isDriverVerified)
            currentView.showCashOnboarding(driverRepository2.getVersionCode())
        else
            currentView.hideCashOnboarding()
    }

    private suspend fun additionalLoadOnboardingConfirm() {
        driverRepository2.clearProfile()
        showNewYearBanner()
    }

    private suspend fun postPaymentOnboardingConfirm() {
        driverRepository2.clearNews()
        showNewYearBanner()
    }

    private inner class PurchaseInCashReadMoreHandler : (String) -> Unit {
        override fun invoke(it: String) {
            viewState.purchaseInCashReadMoreClicked(it)
        }
    }

    /**
     * Binds to this receiver's method, so later view changes do not reach it.
     */
    private inner class ChainOfOrdersPlateRunningRef(receiver: MainView) : (ChainOfOrdersMethod) -> Unit by receiver::showChainOfOrdersPlateRunning

    private inner class ChainOfOrdersCollector : FlowCollector<List<ProgramState>> {
        override suspend fun emit(value: List<ProgramState>) {
            // An empty list hides the orders instead of showing an empty one; badges are updated
            // before the orders are shown.
            if (value.isNotEmpty()) {
                updateBadges(value)
                currentView.showOrders(value, vehicleRepository.getVehicleInfo())
            } else {
                currentView.hideOrders()
            }
        }
    }

    private inner class VehicleInfoCollector : FlowCollector<Resource<Vehicle?>> {
        override suspend fun emit(value: Resource<Vehicle?>) {
            handleVehicleInfoResult(value)
        }
    }

    private inner class VehiclePhotoControlCollector : FlowCollector<VehiclePhotoControlTicketChanged?> {
        override suspend fun emit(value: VehiclePhotoControlTicketChanged?) {
            // A null event clears the ticket by passing null status and id.
            onTicketChanged(value?.status, value?.ticketId)
        }
    }

    private inner class OrderStateCollector : FlowCollector<VehicleSelectionState> {
        override suspend fun emit(value: VehicleSelectionState) {
            when (value) {
                is VehicleSelectionState.Selected -> onOrderEvent(value)
                is VehicleSelectionState.Blocked -> onTicketChanged(null, null)
            }
        }
    }

    /**
     * Handles uncaught exceptions under the key it is given, so one class can serve any matching
     * context.
     */
    private class ExceptionLogHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Cancellation is normal coroutine shutdown, so it is not logged; every other
            // exception is logged once.
            if (CoroutineUtils.isCoroutineCancellation(exception).not())
                Logger2.instance.logWtf(exception, exception.localizedMessage)
        }
    }
}
