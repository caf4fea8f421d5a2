package app.main

import app.domain.filters.ObserveEnabledEtherFiltersStateUseCase
import app.domain.filters.ObserveEnabledOfferFiltersStateUseCase
import app.network.base.NetworkAwarePresenter
import app.platform.DeviceInfoProvider
import app.usecase.contacts.GetContactsUseCase
import app.usecase.contacts.GetAboutServiceVisibleUseCase
import app.usecase.contacts.GetDriverClubUseCase
import app.usecase.contacts.GetKnowledgeBaseUrlsUseCase
import app.usecase2.GetDispatchingInfoUseCase
import app.usecase2.GetProfileValueUseCase
import app.usecase2.GetSectorNameUseCase
import app.usecase2.GetVehicleUseCase
import app.usecase2.GetWalletIdUseCase
import app.usecase2.GetWalletNavigationTypeUseCase
import app.usecase2.ObserveActiveRestrictionsUseCase
import app.usecase2.ObserveDriverBalanceOnVehicleSelectedUseCase
import app.usecase2.ObserveDriverStateUseCase
import app.usecase2.ObserveManualGeoStateUseCase
import app.usecase2.ObserveOfferOrderUseCase
import app.usecase2.ObservePaymentStateUseCase
import app.usecase2.ObserveVehicleSelectionUseCase
import session.AuthRepository
import app.driver2.ProfileApi
import firebase.FirebaseCase
import onboarding.ObserveDriverOnboardingHighlightNeededUseCase
import onboarding.ShouldShowAdditionalLoadWizardOnboardingUseCase
import app.orders.OrdersInteractor
import queue.SectorQueueLeaver
import vehicle.ObserveSelectedVehiclePhotoControlTicketChangedUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Drives the main screen's badges and buttons. Each handle method launches in presenterScope and
 * does nothing while that scope is null.
 */
class MainPresenter(
    private val observeVehicleSelectionUseCase: ObserveVehicleSelectionUseCase,
    private val ordersInteractor: OrdersInteractor,
    private val observeEnabledOfferFiltersUseCase: ObserveEnabledOfferFiltersStateUseCase,
    private val observeEnabledEtherFiltersUseCase: ObserveEnabledEtherFiltersStateUseCase,
    private val getSectorNameUseCase: GetSectorNameUseCase,
    private val logoutUseCase: AuthRepository,
    private val getDispatchingInfoUseCase: GetDispatchingInfoUseCase,
    private val firebaseCase: FirebaseCase,
    private val observeActiveRestrictionsUseCase: ObserveActiveRestrictionsUseCase,
    private val deviceInfoProvider: DeviceInfoProvider,
    private val vehicleIdUseCase: GetWalletIdUseCase,
    private val requestState: ObserveManualGeoStateUseCase,
    private val profileApi: ProfileApi,
    private val getContactsUseCase: GetContactsUseCase,
    private val getVehicleUseCase: GetVehicleUseCase,
    private val sectorQueueLeaver: SectorQueueLeaver,
    private val getAboutServiceVisibleUseCase: GetAboutServiceVisibleUseCase,
    private val getDriverClubUseCase: GetDriverClubUseCase,
    private val getKnowledgeBaseUrlsUseCase: GetKnowledgeBaseUrlsUseCase,
    private val getProfileValueUseCase: GetProfileValueUseCase,
    private val observeDriverStateUseCase: ObserveDriverStateUseCase,
    private val observePaymentStateUseCase: ObservePaymentStateUseCase,
    private val observeSelectedVehiclePhotoControlTicketChangedUseCase: ObserveSelectedVehiclePhotoControlTicketChangedUseCase,
    private val observeDriverBalanceOnVehicleSelectedUseCase: ObserveDriverBalanceOnVehicleSelectedUseCase,
    private val shouldShowAdditionalLoadWizardOnboardingUseCase: ShouldShowAdditionalLoadWizardOnboardingUseCase,
    private val getWalletNavigationTypeUseCase: GetWalletNavigationTypeUseCase,
    private val observeDriverOnboardingHighlightNeededUseCase: ObserveDriverOnboardingHighlightNeededUseCase
) : NetworkAwarePresenter<MainView, MainNavigation>() {

    private var isDriverLevelEnable: Boolean = false
    private var karmaBadgeJob: Job? = null
    private var lastOfferOrderState: ObserveOfferOrderUseCase.State? = null
    private var isToolbarBurgerBadgeHidden: Boolean = false

    // Every badge flow starts as false, so each badge stays hidden until its source first emits.
    private val brandingBadgeFlow = MutableStateFlow(false)
    private val aboutServiceFlow = MutableStateFlow(false)
    private val burgerBadgeFlow = MutableStateFlow(false)
    private val activeOrdersFlow = MutableStateFlow(false)
    private val chainOfOrderOnboardingShow = MutableStateFlow(false)
    private val karmaBadgeFlow = MutableStateFlow(false)
    private val vehicleBadgeFlow = MutableStateFlow(false)
    // No replay: values emitted before handleAboutServiceBadge starts collecting are dropped, and
    // later collectors never see earlier values.
    private val unlockFlow = MutableSharedFlow<Boolean>()
    private var viewState: ViewState? = null

    companion object

    private fun handlePurchaseInCashOnboarding() {
        presenterScope?.launch {
            eventLogger.trackEventWithParams(
                "onboarding_popup",
                mapOf("current_card" to "delivery_buyout_onboarding_popup_show")
            )

            currentView.showDeliveryBuyoutOnboarding()
            settingsStore.setCityPinShown(true)
            handleVehicleOnboardingBadges()
        }
    }

    private fun handleTinVerificationBadge() {
        presenterScope?.launch {
            // Any failure counts as "no badge", so an error hides the badge instead of ending the
            // coroutine. The badge state is emitted before the view is updated.
            val showBadge = runCatching {
                withContext(chainStore) {
                    getChainOfOrdersUseCase()
                }
            }.getOrDefault(false)
            brandingBadgeFlow.emit(showBadge)
            if (showBadge) {
                currentView.showTinVerificationBadge()
            } else {
                currentView.hideTinVerificationBadge()
            }
        }
    }

    private fun handleToolbarBurgerBadge() {
        presenterScope?.launch {
            // collectLatest cancels an unfinished handler when a newer value arrives. The flag is
            // written before the view call, so handleAboutServiceBadge sees the latest value.
            errorFlow.collectLatest { showBadgeState ->
                isToolbarBurgerBadgeHidden = showBadgeState
                currentView.updateToolbarBurgerBadge(showBadgeState)
            }
        }
    }

    private fun handleTrafficButtonVisibility() {
        presenterScope?.launch {
            // This is read once per call, so a later change shows only after this method runs
            // again.
            val isVisible = ordersInteractor.isOrderFlowEnabled()
            if (isVisible) {
                currentView.showTrafficButton()
            } else {
                currentView.hideTrafficButton()
            }
        }
    }

    private fun handleAboutServiceBadge() {
        presenterScope?.launch {
            unlockFlow.collect { statusFlow ->
                aboutServiceFlow.emit(statusFlow)
                // The about-service state is stored before this check, so it stays current even
                // while the burger badge is hidden; only the burger badge emission is skipped.
                if (isToolbarBurgerBadgeHidden) return@collect
                burgerBadgeFlow.emit(statusFlow)
            }
        }
    }

    private fun handleKarma() {
        presenterScope?.launch {
            mainScreenPurchase.observeKarmaStatus().collect { status ->
                when (status) {
                    // UPDATING shows the badge and FAILED clears it. These emissions ignore
                    // isToolbarBurgerBadgeHidden.
                    DriverLevelGrade.UPDATING -> burgerBadgeFlow.emit(true)
                    DriverLevelGrade.FAILED -> burgerBadgeFlow.emit(false)
                    DriverLevelGrade.UPDATED -> {
                        // A null model on UPDATED leaves the burger badge as it was.
                        val mdl = status.getResponseModel()
                        if (mdl != null) {
                            burgerBadgeFlow.emit(streamUseCase.isKarmaNewStatusPointAchieved(mdl))
                        }
                    }
                }
            }
        }
    }

    private fun handleActiveOrders() {
        presenterScope?.launch {
            // Any non-empty list means true; an empty list resets to false. StateFlow skips
            // repeated equal values.
            orderRepository2.observeActiveOrders().collect { list ->
                activeOrdersFlow.emit(list.isNotEmpty())
            }
        }
    }

    private fun resolveSectorName(sectorId: String): String {
        // Returns an empty string instead of null, so callers never handle a missing name.
        return getSectorNameUseCase(sectorId) ?: String()
    }
}
