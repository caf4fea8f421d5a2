package app.main

import androidx.compose.runtime.internal.StabilityInferred
import app.branding.BrandingRepository
import app.commission.ProgramState
import app.money.toDisplayString
import app.numeric.isNegative
import app.platform.TrackingService
import app.platform.DeviceInfoProvider
import app.profile.IsNeedShowTinVerificationDialogUseCase
import app.network.base.NetworkAwarePresenter
import app.sections.ProposalsSource
import app.usecase.commissionprograms.ActiveValtaVanCounter
import app.usecase.commissionprograms.InactiveValtaVanCounter
import app.usecase.contacts.GetContactsUseCase
import app.usecase2.ChangeDriverStateUseCase
import app.usecase2.GetOrderStatisticsUseCase
import app.usecase2.ObserveDriverStateUseCase
import app.usecase2.ObservePaymentStateUseCase
import app.usecase2.ObserveVehicleSelectionUseCase
import app.region.GetRegionStringResUseCase
import app.wallet.Balance
import vehicle.ObserveSelectedVehiclePhotoControlTicketChangedUseCase
import session.AuthRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.com.evrivel.uklondriver.data.pojo.filters.ChainOfOrdersViewState

@StabilityInferred(parameters = 0)
class MainPresenter(
    private val accountStore: ObserveDriverStateUseCase,
    private val changeDriverStateUseCase: ChangeDriverStateUseCase,
    private val chainOfOrdersHolder: ReviewsApi,
    private val analytics2: TrackingService,
    private val balanceSource: ProposalsSource,
    private val analyticsEvents: DeviceInfoProvider,
    private val activeProgramsCounter: ActiveValtaVanCounter,
    private val activeProgramsBudgetCounter: InactiveValtaVanCounter,
    private val logoutUseCase: AuthRepository,
    private val brandingOnboardingStore: GetContactsUseCase,
    private val branding: BrandingRepository,
    private val observeVehiclePhotoControlChangedUseCase: ObserveSelectedVehiclePhotoControlTicketChangedUseCase,
    private val analytics: GetOrderStatisticsUseCase,
    private val driverInfoMapper: IsNeedShowTinVerificationDialogUseCase,
    private val viewHolder : ObservePaymentStateUseCase,
    private val getRegionStringResUseCase: GetRegionStringResUseCase,
    private val activeJobs: MutableList<Job>,
    private val brandingFlow2: MutableStateFlow<Boolean>,
) : NetworkAwarePresenter<MainView, MainNavigation>() {

    /**
     * The toggle shows as off until this flag is updated.
     */
    private var dispatchingEnabled = false
    private lateinit var badgeState: DisableElementsByRestrictionsState
    private lateinit var vehicleSelectionState: ObserveVehicleSelectionUseCase.VehicleSelectionState

    private fun openScreen(screenName: String) {
        branding.setSourceScreen(screenName)
        navigation().openBranding()
    }

    private fun logCommissionPlateTap(valtaVanId: String) {
        analytics2.trackEventWithParams(
            "main_screen_commission_program_plate_tap",
            mapOf(
                "comm_program_id" to valtaVanId,
                "active_programs_count_with_budget" to activeProgramsCounter.count(),
                "active_programs_count_without_budget" to activeProgramsBudgetCounter.count()
            )
        )
    }

    private fun handleDisabilityElements(){
        // Each collector gets its own launch, so restrictionsSource.observe() is subscribed twice.
        getScope()?.launch {
            restrictionsSource.observe()
                .collect(BroadcastBlacklistCollector(this@MainPresenter))
        }
        getScope()?.launch {
            restrictionsSource.observe()
                .collect(FiltersBlacklistCollector(this@MainPresenter))
        }
    }

    private fun logRestrictionTap() {
        // Reasons are sent as lowercase strings of the enum-like values.
        val restrictionReasons = chainOfOrdersHolder.restrictions()
            .map { it.restrictionReason.toString().lowercase() }

        analytics2.trackEventWithParams(
            "main_screen_restriction_message_tap",
            mapOf(
                "restriction_reasons" to restrictionReasons
            )
        )
    }

    private fun refreshProductView() {
        // A Blocked vehicle selection hides the toggle and the filter info whatever badgeState
        // says. Both lateinit fields must be assigned before this runs.
        if (badgeState.isEtherEnabled && vehicleSelectionState !is ObserveVehicleSelectionUseCase.VehicleSelectionState.Blocked) {
            view().showEtherToggle(dispatchingEnabled)
        } else {
            view().hideEtherToggle()
        }

        if (badgeState.filterInfo.isEnabled && vehicleSelectionState !is ObserveVehicleSelectionUseCase.VehicleSelectionState.Blocked) {
            view().showFilterInfo(
                badgeState.filterInfo.autoTakeCountColorForEnabled,
                badgeState.filterInfo.etherCountColorForEnabled,
            )
        } else {
            view().hideFilterInfo()
        }
    }

    companion object

    private fun logCommissionProgramsView(programs: List<ProgramState>) {
        val hasActive = programs.any(ProgramState.MultipleActive::isAnyActiveKind)

        // The plate view is logged only when at least one program is of an active kind.
        if (!hasActive) return

        analytics2.trackEventWithParams(
            "main_screen_commission_programs_plate_view",
            mapOf(
                "active_programs_count_with_budget" to activeProgramsCounter.count(),
                "active_programs_count_without_budget" to activeProgramsBudgetCounter.count()
            )
        )
    }

    private fun showActiveOrder(balance: Balance?) {
        // A null balance hides the whole balance block.
        if (balance == null) {
            view().hideBalance()
        } else {
            val amount = balance.amount
            // Only negative amounts get the alert colour. Zero and positive balances use gray6.
            val balanceColor = when {
                amount.value.isNegative() -> R.color.logout_btn_text
                else -> R.color.gray6
            }
            view().showBalance(
                value = amount.toDisplayString(),
                currencySymbol = balance.currencySymbol,
                color = balanceColor
            )
        }
    }

    private fun openLink(url: String?, logText: String?) {
        // logText and url are handled separately, so a null one skips only its own step.
        logText?.let { info -> analytics2.logInfo(info) }
        url?.let { link -> navigation().openLink(link) }
    }

    private fun handleDriverQueue(){
        // States and events are collected in separate coroutines, so neither stream waits on the
        // other.
        getScope()?.launch {
            getOnboardingRouter().queueStates()
                .collect(QueueStateCollector(this@MainPresenter))
        }
        getScope()?.launch {
            getOnboardingRouter().queueEvents()
                .collect(QueueEventCollector(this@MainPresenter))
        }
    }

    private suspend fun updateChainOfOrdersView(
        chainOfOrdersViewState: ChainOfOrdersViewState,
        isVehicleSelected: Boolean,
        isOnline: Boolean
    ) {
        // The title is fetched first because the warning, offline and error paths all use it.
        val title = getRegionStringResUseCase.getStringRes(
            GetRegionStringResUseCase.StringKey.METHOD_INFORMER_CHAIN_TITLE
        )

        // An inactive chain or a missing vehicle shows the warning before the running state is
        // checked.
        if (!chainOfOrdersViewState.isActive() || !isVehicleSelected) {
            showChainOfOrdersWarning(chainOfOrdersViewState, title)
            return
        }

        // A running chain shows its state when online and opens the chain screen when offline.
        if (chainOfOrdersViewState.isRunning()) {
            if (isOnline) {
                showChainOfOrdersState(chainOfOrdersViewState)
            } else {
                openChainOfOrders(chainOfOrdersViewState, title)
            }
            return
        }

        showChainOfOrdersError(chainOfOrdersViewState, title)
    }

    private fun handleDriverState(){
        // getScope() may be null, in which case nothing is launched and no job is stored.
        val job = getScope()?.launch {
            accountStore
                .observe()
                .collect(DriverStateCollector(this@MainPresenter))
        }
        // Only this job is added to activeJobs; the collector jobs started elsewhere are not.
        job?.let { activeJobs.add(it) }
    }

    private fun updateProductState(productId: String,
                                   productName: String,
                                   isToggled: Boolean,
                                   analyticsEvent: String?,
                                   toggleEvent: String?,
                                   onDone: () -> Unit
    ){
        view().showProgress()
        // Without toggleEvent, analyticsEvent is sent with a toggle_state parameter. With one,
        // toggleEvent is logged only when switching on, and analyticsEvent becomes a plain info
        // line.
        if(toggleEvent == null){
            analyticsEvent?.let {
                analytics2.trackEventWithParams(
                    analyticsEvent,
                    mapOf("toggle_state" to isToggled.toOnOff())
                )
            }
        } else{
            if(isToggled) {
                analytics2.logInfo(toggleEvent)
            }
            analyticsEvent?.let { analytics2.logInfo(it) }
        }
        val job = getScope()?.launch {
            // runCatching catches every Throwable, so both branches below call onDone and then
            // hideProgress.
            runCatching {
                withContext(chainStore) {
                    ProductStateUpdate(
                        presenter = this@MainPresenter,
                        productId = productId,
                        productName = productName,
                        isToggled = isToggled
                    ).invoke(this@withContext)
                }
            }.onSuccess {
                onDone.invoke()
                view().hideProgress()
            }.onFailure {
                onDone.invoke()
                view().hideProgress()
            }
        }
        // Runs when the job completes, fails or is cancelled, so vehicleSelected is reset on every
        // outcome.
        job?.invokeOnCompletion { vehicleSelected = false }
    }
}
