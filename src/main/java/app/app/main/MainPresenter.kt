package app.main

import app.driver2.DriverApi
import base.BasePresenter
import domain.RestrictionCause
import app.domain.filters.DisableAllOrderOfferFiltersUseCase
import app.domain.filters.UpdateChainOfOrdersFilterStateUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.sections.MessagesRefresher
import app.usecase2.ObserveOfferOrderUseCase
import onboarding.CancelOnboardingUseCase
import driver.queue.QueueEventReason
import app.resource.Resource
import driver.restriction.DriverRestriction
import app.platform.DeviceInfoProvider
import app.platform.TrackingService
import ua.com.evrivel.uklondriver.base.model.vehicle.Vehicle
import ua.com.evrivel.uklondriver.features.profile.account.taxidentification.ChangeTaxIdentificationNumberActivity
import ua.com.evrivel.uklondriver.features.profile.transfer.withdrawfundsoptions.WithdrawFundsOptionsViewModel
import app.usecase2.GetDispatchingInfoUseCase
import app.usecase2.GetWalletNavigationTypeUseCase
import app.usecase2.ObserveActiveRestrictionsUseCase
import app.usecase2.ObserveDriverStateUseCase
import app.usecase2.ObservePaymentStateUseCase
import usecases.ObserveSectorStateUseCase
import app.usecase2.SendSosUseCase

class MainPresenter(
    private val analyticsEvents: DeviceInfoProvider,
    private val authInteractor: ObserveActiveRestrictionsUseCase,
    private val getDispatchingInfoUseCase: GetDispatchingInfoUseCase,
    private val homeStore: ObserveOfferOrderUseCase,
    private val fetchUnreadNotificationsUseCase: MessagesRefresher,
    private val viewHolder: ObservePaymentStateUseCase,
    private val demoModeRepository: CancelOnboardingUseCase,
    private val analytics2: TrackingService,
    private val downloadQueue: UpdateChainOfOrdersFilterStateUseCase,
    private val deepLinkResolver: DisableAllOrderOfferFiltersUseCase,
    private val sendSosUseCase: SendSosUseCase,
    private val chainOfOrdersRepository: CoroutineDispatcher,
    private val orderFiltersApi: DriverApi.OrderFiltersApi,
    private val observeDriverStateUseCase: ObserveDriverStateUseCase,
    private val observeSectorStateUseCase: ObserveSectorStateUseCase,
) : BasePresenter<MainView, MainRouter>() {

    private var badgeState: DisableElementsByRestrictionsState? = null

    private val brandingFlow = MutableStateFlow(false)

    private suspend fun handleShowTinVerificationCase() {
        analytics2.logInfo("identification_popup")
        // Launched so that the caller does not wait for the lookup. If scope is null, the event is
        // still logged but no popup appears. A failed lookup still shows the popup, with null, so
        // the error never leaves the coroutine.
        scope?.launch {
            runCatching {
                // The lookup runs on the injected dispatcher, not on the scope's own dispatcher.
                withContext(chainOfOrdersRepository) {
                    TinVerificationCaseCoroutine.show()
                }
            }.onSuccess {
                view.showIdentificationPopup(it)
            }.onFailure {
                view.showIdentificationPopup(null)
            }
        }
    }

    private fun handleRestrictionCards(sectorId: String, causes: Set<RestrictionCause>) {
        // CARD_ABSENT is checked first, so when both causes are present only the withdraw-funds
        // screen opens. With neither cause present, nothing opens.
        if (causes.contains(RestrictionCause.CARD_ABSENT)) {
            router.openWithdrawFunds(sectorId, WithdrawFundsOptionsViewModel.LaunchingSource.CASHLESS_RESTRICTION_PLATE)
        } else if (causes.contains(RestrictionCause.FINANCIAL_VERIFICATION)) {
            router.openTaxIdentification(ChangeTaxIdentificationNumberActivity.Companion.OpeningSource.RESTRICTION_PLATE)
        }
    }

    private fun handleRestrictions(restrictions: List<DriverRestriction>) {
        val resource = getRestrictionMessageRes(restrictions)
        // A null resource only skips the message text; the restrictions are shown either way.
        resource?.let { stringRes ->
            view.showRestrictionMessage(stringRes)
        }
        view.showRestrictions()
    }

    private fun handleOfferStatus(status: QueueEventReason) {
        // Only these four reasons reach the view; every other reason is ignored.
        when (status) {
            QueueEventReason.ORDER_OFFER_REJECTED -> view.showOfferStatus(QueueEventReason.ORDER_OFFER_REJECTED)
            QueueEventReason.OFFER_DISABLED -> view.showOfferStatus(QueueEventReason.OFFER_DISABLED)
            QueueEventReason.DRIVER_OUT_OF_SECTOR -> view.showOfferStatus(QueueEventReason.DRIVER_OUT_OF_SECTOR)
            QueueEventReason.SECTOR_QUEUE_DISABLED -> view.showOfferStatus(QueueEventReason.SECTOR_QUEUE_DISABLED)
            else -> Unit
        }
    }

    private fun handleUnreadMessages() {
        fetchUnreadNotificationsUseCase.refresh()
        scope?.launch {
            // collectLatest drops work for an older emission when a newer one arrives. Loading and
            // Error results leave the badge as it was. An empty cluster list turns the badge off.
            observeProposalsUseCase.execute().collectLatest {
                if (it !is Resource.Success) return@collectLatest
                view.showProposalBadgeState(it.data.any { cluster -> cluster.hasUnread })
            }
        }
    }

    private suspend fun prepareForDemoMode() {
        // Failures are ignored
        runCatching {
            downloadQueue.execute(false)
            deepLinkResolver()
        }
    }

    private suspend fun handleVehicleResult(vehicleResult: Resource<Vehicle>) {
        when (vehicleResult) {
            is Resource.Loading -> {
                view.showProgress()
            }

            is Resource.Success -> {
                // Progress stays visible until the wallet navigation below finishes.
                handleBonusesVehicleSelected(hasVehicle(vehicleResult))
            }

            is Resource.Error -> {
                view.hideProgress()
                router.navigateToWalletSelection()
            }
        }
    }

    private fun prepareNavigationView() {
        handleProfileInfo()
        scope?.launch {
            cashbackRepository.execute().collect(RouteCollector(this@MainPresenter))
        }
        scope?.launch {
            // The badge is decided once per call, not kept in sync afterwards.
            if (homeStore.execute()) {
                view.showCashbackBadge()
            } else {
                view.hideCashbackBadge()
            }
        }
    }

    private suspend fun handleBonusesVehicleSelected(isVehicleSelected: Boolean) {
        if (isVehicleSelected) {
            view.hideProgress()
            router.navigateToWallet()
            return
        }
        // Only reached when no vehicle is selected. Progress is hidden after navigating, matching
        // the early-return path.
        when (val result = withContext(chainOfOrdersRepository) {
            getWalletNavigationTypeUseCase.execute()
        }) {
            is GetWalletNavigationTypeUseCase.NavigationType.SingleWallet -> router.navigateToBonuses(result.walletId)
            GetWalletNavigationTypeUseCase.NavigationType.MultipleWallets -> router.navigateToWalletSelection()
        }
        view.hideProgress()
    }

    private fun handleVehicleIsSelected(vehicle: Vehicle) {
        showSelectedVehicle(vehicle)
        scope?.launch {
            // Once the selection is confirmed, the overlay is skipped for good. The overlay is
            // marked shown before the main-screen check, so it counts as shown even when the
            // screen is inactive and nothing is displayed.
            val driverRepo = driverRepository
            val isVehicleSelectionConfirmed = driverRepo.isVehicleSelectionConfirmed()
            if (isVehicleSelectionConfirmed) return@launch
            driverRepo.setOverlayShown(true)
            val isMainScreenActive = isMainScreenActive()
            if (isMainScreenActive.not()) return@launch
            val licensePlate = vehicle.licensePlate
            val make = vehicle.make
            val model = vehicle.model
            view.showVehicle(licensePlate, make, model)
        }
    }

    private fun openFiltersPage() {
        analytics2.logInfo("open_filters_page")
        router.navigateToFilters()
    }

    companion object

}
