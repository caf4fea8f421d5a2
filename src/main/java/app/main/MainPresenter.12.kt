package app.main

import analytics.AnalyticsEvents
import auth.AuthRepositoryUseCase
import app.usecase2.GetWalletNavigationTypeUseCase
import app.usecase2.ObserveActiveOrdersUseCase
import app.usecase2.ObserveDriverStateUseCase
import chainoforders.ObserveChainOfOrdersStateUseCase
import clipboard.ClipboardHelper
import app.courier.usecase.CurrencyFormatUseCase
import dialogs.DialogController
import featureflags.FeatureFlagInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.usecase2.NewYearGraphicsUseCase
import app.usecase.commissionprograms.InactiveValtaVanCounter
import app.profile.IsNeedShowTinVerificationBadgeUseCase
import onboarding.OnboardingStateProvider
import orders.AccountVerifier
import orders.OrdersRouter
import app.auth.passkey.ShouldShowPasskeySettingsOnboardingUseCase
import app.network.base.NetworkAwarePresenter
import app.region.GetRegionStringResUseCase
import app.status.ActivityStatus
import app.usecase.commissionprograms.ActiveValtaVanCounter
import usecase.AuthRepositoryUseCaseAlias
import app.usecase2.DeactivateManualGeoUseCase
import app.order.usecase.DemoOrderInitialLoad
import app.domain.filters.DisableAllOrderOfferFiltersUseCase
import app.usecase2.GetVehicleEventUseCase
import app.usecase2.IsNeedToShowNewEtherOnboardingUseCase
import app.usecase2.LastActivityTimeUpdater
import app.onboarding3.ObserveCurrentMainScreenOnboardingUseCase
import app.usecase2.ObservePaymentStateUseCase
import app.usecase2.SendSosUseCase
import onboarding.ShouldShowAdditionalLoadWizardOnboardingUseCase
import app.usecase2.TrackNewYearAnimationUseCase
import app.usecase2.ObserveVehicleSelectionUseCase

class MainPresenter(
    private val activeProgramsCounter: ActiveValtaVanCounter,
    private val chainOfOrdersRepository: CoroutineDispatcher,
    private val activeProgramsBudgetCounter: InactiveValtaVanCounter,
    private val chosenVehicleStore: GetVehicleEventUseCase,
    private val logoutUseCase: AuthRepositoryUseCaseAlias,
    private val burgerBadgeSource: IsNeedShowTinVerificationBadgeUseCase,
    private val deepLinkResolver: LastActivityTimeUpdater,
    private val balanceStore: ObserveDriverStateUseCase,
    private val errorReporter: ObserveActiveOrdersUseCase,
    private val driverRepository: GetWalletNavigationTypeUseCase,
    private val observeChainOfOrdersStateUseCase: ObserveChainOfOrdersStateUseCase,
    private val bookmarkStore: ObserveVehicleSelectionUseCase,
    private val deliveryStore: DeactivateManualGeoUseCase,
    private val badgeProvider: DisableAllOrderOfferFiltersUseCase,
    private val additionalLoadPriceUseCase: CurrencyFormatUseCase,
    private val locationSource: ShouldShowAdditionalLoadWizardOnboardingUseCase,
    private val eventLogger: ShouldShowPasskeySettingsOnboardingUseCase,
    private val getRegionStringResUseCase: GetRegionStringResUseCase,
    private val audienceStore: DemoOrderInitialLoad,
    private val gestureHandler: IsNeedToShowNewEtherOnboardingUseCase,
    private val brandingFlow: FeatureFlagInteractor,
    private val accountStore: AuthRepositoryUseCase,
    private val viewHolder: ObservePaymentStateUseCase,
    private val clipboardHelper: ClipboardHelper,
    private val onboardingStateProvider: OnboardingStateProvider,
    private val analyticsEvents: AnalyticsEvents,
    private val consentStore: NewYearGraphicsUseCase,
    private val ordersRouter: OrdersRouter,
    private val accountVerifier: AccountVerifier,
    private val dialogController: DialogController,
    private val badgeStore: ObserveCurrentMainScreenOnboardingUseCase,
    private val sendSosUseCase: SendSosUseCase,
    private val inboxStore: TrackNewYearAnimationUseCase,
) : NetworkAwarePresenter<MainView, MainNavigation>() {

    private var cachedText: String? = null

    private var _dispatchingEnabled = false

    private val jobs = mutableListOf<Job>()

    // The mutable flow stays private and starts at false. Outside this class it is only read
    // through cashOnboardingState.
    private val _cashOnboardingState = MutableStateFlow(false)

    private val cashOnboardingState: StateFlow<Boolean> = _cashOnboardingState.asStateFlow()

    private var activityStatus: ActivityStatus? = null

    private var isCashOnboardingShown = false

    private fun handleManualGeoNewFeature() {
        // With a null coroutinesScope the block is skipped, and the badge keeps its previous
        // value.
        coroutinesScope?.launch {
            if (locationPermissionChecker.isEnabled()) {
                currentView.setBadgeCount(bookmarkStore.getVersionCode())
            }
        }
    }

    private fun handleManualPendingPayments() {
        coroutinesScope?.launch {
            // Each emission sets the badge to the number of true entries, so {a=true, b=false,
            // c=true} gives 2.
            viewHolder.execute().collect { grouped ->
                currentView.setBadgeCount(grouped.values.count { it })
            }
        }
    }

    private fun handleMenuVehicleBadge() {
        coroutinesScope?.launch {
            // collectLatest cancels the check still running for an earlier event, so a slow
            // verification lookup cannot overwrite the badge set for a newer event.
            events.collectLatest {
                val isVerificationApproved = accountStore.isVerificationApproved()
                // The vehicle badge shows only for an approved account with no selected vehicle.
                // Every other case clears it.
                if (isVerificationApproved) {
                    val vehicle = vehicleInteractor.getSelectedVehicle()
                    view?.setVehicleMenuBadge(vehicle == null)
                    return@collectLatest
                }
                view?.setVehicleMenuBadge(false)
            }
        }
    }

    private fun handleNewEtherOnboarding() {
        coroutinesScope?.launch {
            // This stays false until the coroutine completes, and it is never set when
            // coroutinesScope is null.
            _dispatchingEnabled = gestureHandler.execute()
        }
    }

    private fun handleNewYearGraphics() {
        coroutinesScope?.launch {
            // The graphics are shown only when no main screen onboarding is pending
            val isToShowAnimation =
                !windowEventsInteractor.shouldShow() &&
                !chatOnboardingInteractor.shouldShow() &&
                !consentStore.isEligible() &&
                onboardingState == OnboardingStateProvider.State.Finished &&
                badgeStore.execute()
            if (isToShowAnimation) {
                currentView.showNewYearGraphics()
                // A VIEW event is tracked each time the graphics are shown, and never when they
                // are hidden.
                inboxStore.track(TrackNewYearAnimationUseCase.AnimationEventType.VIEW)
            } else {
                currentView.hideNewYearGraphics()
            }
        }
    }

    private fun handlePostPaymentOnboarding() {
        coroutinesScope?.launch {
            // Any failure while building the text is caught, and the onboarding is then neither
            // logged nor shown.
            runCatching {
                // The text is built on the injected dispatcher, away from the scope's own context.
                // The view is updated after the result is back.
                withContext(chainOfOrdersRepository) { getPostPaymentOnboardingText() }
            }.onSuccess { config ->
                coreAnalytics.logInfo("delivery_onboarding_popup_cashless_postpaid_shown")
                currentView.showPostPaymentOnboarding(isCashlessPostpaid, config)
                // The verification flow finishes only after the onboarding has been logged and
                // shown.
                finishVerificationFlow()
            }
        }
    }

    companion object
}
