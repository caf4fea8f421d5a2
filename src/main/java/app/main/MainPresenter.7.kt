package app.main

import session.AuthRepository
import app.branding.BrandingRepository
import app.errors.NetworkError
import app.errors.ServerError
import app.extensions.letIfNotEmpty
import app.filters.FiltersStore
import app.links.LinkType
import app.network.base.NetworkAwarePresenter
import app.platform.DeviceInfoProvider
import app.settings.SettingsStore
import app.usecase.contacts.GetContactsUseCase
import app.usecase2.ChangeChainOfOrdersStateUseCase
import app.usecase2.LinkLabel
import app.usecase2.ObserveOfferOrderUseCase
import app.usecase2.RejectionType2
import app.usecase2.ServiceToggleHandler
import vehicle.presentation.BrandType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.com.evrivel.uklondriver.base.model.vehicle.Vehicle
import ua.com.evrivel.uklondriver.data.pojo.filters.ChainOfOrdersViewState

// Excerpt from the presenter of the main screen. This part covers vehicle selection,
// the chain-of-orders and broadcast filter flows, link opening and the branding onboarding check.
// Members used here but declared elsewhere in the class:
//   fun resetChosenVehicle()
//   fun updateChosenVehicle(uid: String)
//   fun refreshProductView()
//   fun handleDriverQueue()
//   fun applyFilter(filter: ChainOfOrdersFilter)
//   fun reportError(error: Throwable)
//   val orderFiltersApi, observePaymentState, deepLinkResolver, broadcastFilterCount
//   class BadgeState
class MainPresenter(
    private val homeStore: ObserveOfferOrderUseCase,
    private val chainOfOrdersRepository: CoroutineDispatcher,
    private val analyticsEvents: DeviceInfoProvider,
    private val filterRepository: LinkLabel,
    private val brandingRepository: BrandingRepository,
    private val commissionRepository: ServiceToggleHandler,
    private val logoutUseCase: AuthRepository,
    private val brandingOnboardingStore: GetContactsUseCase,
    private val changeChainOfOrdersState: ChangeChainOfOrdersStateUseCase,
    private val bookmarkStore: SettingsStore,
    private val accountStore: RejectionType2,
    private val filtersStore: FiltersStore
) : NetworkAwarePresenter<MainView, MainNavigation>() {

    private var dispatchingEnabled = false
    private val activeJobs: MutableList<Job> = ArrayList()
    private val activeState = MutableStateFlow(false)
    private lateinit var badgeState: BadgeState

    companion object

    private fun handleVehicleNotSelected(isDeselected: Boolean) {
        resetChosenVehicle()
        view.clearSelectedVehicle()

        if (isDeselected) {
            view.showVehicleSection()
        } else {
            view.showEmptyVehicleSection()
        }

        view.hideBrandingBadge()

        // The overlay flag is reset asynchronously, after the view has already been cleared.
        scope?.launch {
            brandingRepository.setOverlayShown(false)
        }
    }

    private fun sendChainOfOrdersChangeStateRequest(enabled: Boolean) {
        scope?.launch {
            view.showProgress()
            // A failure of the state change is caught here and passed to reportError instead of
            // failing the scope.
            val result = runCatching {
                withContext(chainOfOrdersRepository) {
                    changeChainOfOrdersState(enabled)
                }
            }

            // The chain-of-orders filter is fetched and applied again only after the change
            // succeeds.
            if (result.isSuccess) {
                val filter = orderFiltersApi.getChainOfOrdersFilter(false)
                applyFilter(filter)
            }

            result.exceptionOrNull()?.let { reportError(it) }
        }?.invokeOnCompletion { view.hideProgress() }
    }

    private fun openLink(linkType: LinkType, link: String?) {
        // A null result counts as no usable link and shows the unavailable message.
        if (link.letIfNotEmpty { view.openLink(linkType, it) } == null) {
            view.showLinkUnavailable()
        }
    }

    private fun showSelectedVehicle(vehicle: Vehicle) {
        updateChosenVehicle(vehicle.uid)

        when {
            // Combined flags are checked first because each single-flag branch below would also
            // match them; a null flag counts as false.
            vehicle.isBranded == true && vehicle.hasDispatchingPriority == true -> {
                view.showBrandedVehicle(
                    licensePlate = vehicle.licensePlate,
                    brandType = BrandType.BRANDED_WITH_PRIORITY
                )
            }

            vehicle.isBranded == true -> {
                view.showBrandedVehicle(
                    licensePlate = vehicle.licensePlate,
                    brandType = BrandType.BRANDED
                )
            }

            vehicle.hasDispatchingPriority == true -> {
                view.showBrandedVehicle(
                    licensePlate = vehicle.licensePlate,
                    brandType = BrandType.PRIORITY
                )
            }

            else -> {
                view.showVehicle(
                    licensePlate = vehicle.licensePlate
                )
            }
        }

        view.showVehicleSection()

        // badgeState is lateinit, so it must be assigned before any vehicle selection arrives, or
        // this read throws.
        view.updateSignalState(
            signalLevel = badgeState.info.signalLevel,
            proposalsViewModel = badgeState.info.proposals,
            enabled = dispatchingEnabled
        )

        refreshProductView()
    }

    private fun handleBroadcastFilterCount() {
        scope?.let {
            // The handler keeps failures of the counter stream from reaching the scope
            val job = it.launch(CoroutineExceptionHandler { _, _ -> }) {
                broadcastFilterCount.observe().collectLatest { count ->
                    view.showBroadcastFiltersCount(count)
                }
            }

            // The job is recorded only when a scope exists; with no scope nothing is launched.
            activeJobs += job
        }
    }

    private fun handleVehicleSelection() {
        scope?.let {
            val job = it.launch {
                // collectLatest drops unfinished handling when a newer state arrives. A null
                // vehicleSelection leaves the view as it is.
                observePaymentState.observe().collectLatest { state ->
                    state.vehicleSelection?.let { vehicle -> showSelectedVehicle(vehicle) }
                }
            }

            activeJobs += job
        }
    }

    private fun handleChainOfOrders() {
        scope?.let {
            val job = it.launch {
                // combine emits only after all three flows have emitted once. Values bind by
                // position, so the first comes from deepLinkResolver and the second from
                // observePaymentState.
                combine(
                    deepLinkResolver.observe(),
                    observePaymentState.observe(),
                    homeStore.state
                ) { paymentState, tutorialViewState, chainOfOrders ->
                    Triple(paymentState, tutorialViewState, chainOfOrders)
                }.collectLatest { (paymentState, tutorialViewState, chainOfOrders) ->
                    applyChainOfOrdersState(chainOfOrders) {
                        // The target is ignored, so the driver queue is handled for both home and
                        // chain-of-orders states.
                        handleDriverQueue()
                    }

                    if (paymentState.withVehicle
                        || tutorialViewState.isVehicleSelectionShown()
                    ) {
                        refreshProductView()
                    }
                }
            }

            activeJobs += job
        }
    }

    private fun showDriverSignal(
        driverSignal: Int?,
        cityName: String
    ) {
        // Without a signal level only the city is shown.
        if (driverSignal != null) {
            view.showSignal(driverSignal, cityName)
        } else {
            view.showCity(cityName)
        }

    }

    private fun applyChainOfOrdersState(
        state: ChainOfOrdersViewState,
        onStateSet: (viewTarget: ChainOfOrdersViewStateTarget) -> Unit
    ) {
        when {
            // An enabled home takes precedence, and a missing or disabled home falls back to the
            // distance view.
            state.home?.isEnabled == true -> {
                view.showHomeSectors(state.home!!.sectors.map { it.name })
                onStateSet(ChainOfOrdersViewStateTarget.HOME)
            }

            else -> {
                view.showChainOfOrdersDistance(state.distance)
                onStateSet(ChainOfOrdersViewStateTarget.CHAIN_OF_ORDERS)
            }
        }
    }

    private fun resetViews() {
        view.hideHomeSectors()
        view.hideChainOfOrdersDistance()
    }

    private fun handleError(error: Throwable) {
        when (error) {
            is NetworkError -> view.showNetworkError()
            is ServerError -> view.showServerError()
            else -> view.showUnknownError()
        }
    }

    private suspend fun isShowBrandingOnboarding(vehicle: Vehicle): Boolean =
        if (brandingRepository.isBrandingOnboardingShown()
            || vehicle.isFromPrivateFleet.not()
            || vehicle.isBranded == true
        ) {
            false
        } else {
            // The profile is loaded only after the cheaper local checks above have all passed.
            val profile = brandingOnboardingStore()
            // Onboarding is shown only when the driver profile has a non-empty city.
            !(profile.driverProfile.city).isNullOrEmpty()
        }
}
