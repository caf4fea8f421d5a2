/*
 * Adapts presenter state, repositories and use cases to the main view. Small suspend helpers
 * forward calls or read single fields. Inner FlowCollector classes turn each emitted value into a
 * view call or a presenter handler. Coroutine failures other than cancellation go to Logger2. The
 * launching methods do nothing when scope is null; handleInfoMessages stops at the first condition
 * that holds.
 */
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
import referral.UpdateReferralUrl

internal class MainPresenter {
    private suspend fun productStateUpdate(code: String, value: String, enable: Boolean) {
        // The three arguments are wrapped in UpdateDeliveryProductStateUseCase.Params, and the
        // call suspends until dispatcherProvider returns.
        dispatcherProvider.invoke(UpdateDeliveryProductStateUseCase.Params(code, value, enable))
    }

    private suspend fun filterCountUpdate(state: FilterState) {
        // The color is computed once, so chainRouter and the view get the same value.
        val color = FilterColors.filterColorRes(state)
        // The nested copy replaces only autoTakeCountColorForEnabled and keeps every other
        // filterInfo and chainRouter field.
        chainRouter = chainRouter.copy(filterInfo = chainRouter.filterInfo.copy(autoTakeCountColorForEnabled = color))
        currentView.showFilterCount(state.activeCount, color)
        // This runs last, when chainRouter already holds the new color.
        refreshFilterState()
    }

    private suspend fun a2cDeniedRestrictionFetch() = walletIdUseCase.execute()

    private suspend fun sectorsFetch() = ordersTitleService.getSectors(true)

    /**
     * This helper and postPaymentOnboardingFetch each call driverRepository.execute() on their own
     * and keep one field of the result.
     */
    private suspend fun purchaseInCashReadMoreFetch() = driverRepository.execute().driverBuyout

    private suspend fun postPaymentOnboardingFetch() = driverRepository.execute().driverPostPayment

    private suspend fun chainOfOrdersOnboarding(
        isCashOnboardingShown: Boolean,
        isFirstStart: Boolean,
        isDriverVerified: Boolean
    ) {
        // All four must hold. Because && short-circuits, isAdsEnabled() is never queried when
        // isCashOnboardingShown is false. For example, a verified driver on first start with ads
        // enabled gets hideCashOnboarding().
        if (isCashOnboardingShown && !driverRepository2.isAdsEnabled() && isFirstStart && isDriverVerified)
            currentView.showCashOnboarding(driverRepository2.getVersionCode())
        else
            currentView.hideCashOnboarding()
    }

    private suspend fun additionalLoadOnboardingConfirm() {
        // The clear finishes before the banner is shown.
        driverRepository2.clearProfile()
        showNewYearBanner()
    }

    private suspend fun postPaymentOnboardingConfirm() {
        driverRepository2.clearNews()
        showNewYearBanner()
    }

    /**
     * As an inner class it reaches the enclosing presenter's viewState, and it can be passed
     * wherever a (String) -> Unit callback is expected.
     */
    private inner class PurchaseInCashReadMoreHandler : (String) -> Unit {
        override fun invoke(it: String) {
            viewState.purchaseInCashReadMoreClicked(it)
        }
    }

    /**
     * The bound reference fixes the receiver given at construction, so later changes to
     * currentView do not reach this instance.
     */
    private inner class ChainOfOrdersPlateRunningRef(receiver: MainView) : (ChainOfOrdersMethod) -> Unit by receiver::showChainOfOrdersPlateRunning

    private inner class ChainOfOrdersCollector : FlowCollector<List<ProgramState>> {
        override suspend fun emit(value: List<ProgramState>) {
            // updateBadges runs before showOrders. Vehicle info is read fresh for each non-empty
            // emission.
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
            // A null emission becomes onTicketChanged(null, null), the same call the Blocked
            // branch below makes.
            onTicketChanged(value?.status, value?.ticketId)
        }
    }

    private inner class OrderStateCollector : FlowCollector<VehicleSelectionState> {
        override suspend fun emit(value: VehicleSelectionState) {
            // Selected passes the whole state on, while Blocked only clears the ticket.
            when (value) {
                is VehicleSelectionState.Selected -> onOrderEvent(value)
                is VehicleSelectionState.Blocked -> onTicketChanged(null, null)
            }
        }
    }

    /**
     * The key is supplied by the caller and becomes this element's context key.
     */
    private class ExceptionLogHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Cancellation is filtered out, so only real failures are logged, with the exception's
            // localized message.
            if (CoroutineUtils.isCoroutineCancellation(exception).not())
                Logger2.instance.logWtf(exception, exception.localizedMessage)
        }
    }
}

// Moved from MainPresenter.kt: private members of this other version that nothing there calls.
    private suspend fun isShowBrandingOnboarding(vehicle: Vehicle): Boolean =
        if (brandingRepository.isBrandingOnboardingShown()
            || vehicle.isFromPrivateFleet.not()
            || vehicle.isBranded == true
        ) {
            // The result is false if onboarding was already shown, the vehicle is not from a
            // private fleet, or isBranded is true. A null isBranded counts as not branded.
            false
        } else {
            // The profile is fetched only when none of the three cheaper checks returned false.
            val profile = profileApi.getProfileInfo()
            // Onboarding is shown only when the driver profile has a region (its city).
            profile.regionId != null
        }


    // Shows at most one info message, checked in order of priority.
    private fun handleInfoMessages() {
        // When scope is null, no check runs.
        scope?.launch {
            // The first three branches also require isRateAppShown(), which is read again for each
            // branch. If it is false, checking starts at the badge use case.
            if (settingsStore.isRateAppShown() && isNeedShowTinInfoDialogUseCase.execute()) {
                // The event is logged before the popup is shown.
                trackingService.logEvent("add_identification_code_popup")
                view.showAddIdentificationCodePopup()
                return@launch
            }

            if (settingsStore.isRateAppShown() && isNeedShowTinVerificationDialogUseCase.execute()) {
                handleShowTinVerificationCase()
                return@launch
            }

            if (settingsStore.isRateAppShown() && extraWeightCheck.isEligible()) {
                handlePurchaseInCashOnboarding()
                return@launch
            }

            // This branch and the ones after it do not depend on isRateAppShown().
            if (isNeedShowTinVerificationBadgeUseCase.execute()) {
                handleAdditionalLoadOnboarding()
                return@launch
            }

            if (deactivateManualGeoUseCase.shouldShow()) {
                handleForceDeliveryBuyoutOnboarding()
                return@launch
            }

            if (knowledgePlatesChecker.shouldShow()) {
                handleKnowledgePlates()
            }
        }
    }


    private fun handlePostPaymentOnboarding() {
        scope?.launch {
            // Any failure of the fetch is swallowed: nothing is shown and finishVerificationFlow()
            // is not called.
            runCatching {
                // The text is loaded on ioDispatcher. The view calls below run back in the context
                // of scope.
                withContext(ioDispatcher) { getPostPaymentOnboardingText() }
            }.onSuccess { config ->
                trackingService.logInfo("delivery_onboarding_popup_cashless_postpaid_shown")
                view.showPostPaymentOnboarding(isCashlessPostpaid, config)
                finishVerificationFlow()
            }
        }
    }


    private fun handleBringFriend(result: UpdateReferralUrl.Result) {
        scope?.launch {
            // Each emission stores a new reference. A state other than Success, or a missing type,
            // gives the fallback fleet type.
            observeDriverStateUseCase.invoke().collect { profileState ->
                val fleetType = (profileState as? ProfileState.Success)?.profile?.referralProgramsType ?: ""
                setUrlToStore(BringFriendReference(result.url, fleetType, result.type))
            }
        }
    }


    private fun handleBrandingOnboarding(params: Vehicle) {
        scope?.launch {
            // The suspend check finishes before its Boolean result is emitted.
            brandingFlow.emit(isShowBrandingOnboarding(params))
        }
    }


    private fun observeInfo() {
        scope?.launch {
            // Null emissions are skipped, and each non-null one is shown.
            infoFlow().collect { info ->
                if (info != null) {
                    view.showInfo(info.title, info.description)
                }
            }
        }
    }


    /**
     * combine emits only after all four flows have emitted once, then again whenever any of them
     * changes. For example, photo = true with the rest false gives true.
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
