package app.main

import app.auth.passkey.ShouldShowPasskeySettingsOnboardingUseCase
import app.driver2.DriverApi
import app.format.formatSigned
import app.network.base.NetworkAwarePresenter
import app.platform.DeviceInfoProvider
import app.profile.IsNeedShowTinInfoDialogUseCase
import app.profile.IsNeedShowTinVerificationBadgeUseCase
import app.usecase2.ChangeDriverStateUseCase
import app.usecase2.GetDriverRestrictionsUseCase2
import app.usecase2.GetOrderStatisticsUseCase
import app.usecase2.GetVehicleUseCase
import app.usecase2.GetWalletIdUseCase
import app.usecase2.MockGeoReporter
import app.usecase2.ObserveActiveRestrictionsUseCase
import app.usecase2.ObserveDriverStateUseCase
import app.usecase2.ObserveManualGeoStateUseCase
import app.usecase2.ObservePaymentStateUseCase
import app.usecase2.ObserveVehicleSelectionUseCase
import elements.DisableElementsByRestrictions
import ether.EtherOrderItemKt
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import referral.UpdateReferralUrl
import restriction.RestrictedFeature
import ua.com.evrivel.uklondriver.base.model.vehicle.Vehicle
import vehicle.BrandingConfig
import vehicle.GetPhotoControlUrlUseCase
import vehicle.ObserveSelectedVehiclePhotoControlTicketChangedUseCase

internal class MainPresenter :
    NetworkAwarePresenter<MainView, MainNavigation>() {
    private var bringFriendFlow: Job? = null
    private var additionalLoadJob: Job? = null
    private var pendingJob: Job? = null
    private lateinit var coroutineScopeProvider: GetDriverRestrictionsUseCase2
    private var locationListener: OnboardingScreen? = null
    private var badgeState: DisableElementsByRestrictions.State? = null
    private var isCashOnboardingShown = false
    private lateinit var layoutCalculator: DriverApi.SupportApi
    private lateinit var accountStore: ObserveDriverStateUseCase
    private lateinit var authInteractor: ObserveActiveRestrictionsUseCase
    private lateinit var combinedFilters: Flow<Boolean>
    private lateinit var driverInfoMapper: EtherOrderItemKt
    private lateinit var activeOrdersRepository: GetWalletIdUseCase
    private lateinit var combinedMainFlags: Flow<Boolean>
    private lateinit var animationController: MockGeoReporter
    private lateinit var brandingFlow: ObserveManualGeoStateUseCase
    private lateinit var chainFiltersEnabled: MutableStateFlow<Boolean>
    private lateinit var analytics: GetOrderStatisticsUseCase
    private lateinit var brandingFlow2: MutableStateFlow<Boolean>
    private lateinit var viewHolder: ObservePaymentStateUseCase
    private lateinit var mainRouter: DriverApi.ProfileApi
    private lateinit var deliveryStore: IsNeedShowTinVerificationBadgeUseCase
    private lateinit var burgerBadgeFlow: MutableStateFlow<Boolean>
    private lateinit var brandingBadgeFlow: MutableStateFlow<Boolean>
    private lateinit var branding: BrandingConfig
    private lateinit var activeJobs: List<Job?>
    private lateinit var appPreferences: GetPhotoControlUrlUseCase
    private lateinit var combinedOnboarding: Flow<Boolean>
    private lateinit var cashOnboardingState: MutableSharedFlow<Boolean>
    private lateinit var observeVehiclePhotoControlChangedUseCase: ObserveSelectedVehiclePhotoControlTicketChangedUseCase
    private lateinit var isDelivery: MutableStateFlow<Boolean>
    private lateinit var badgeSource: ObserveVehicleSelectionUseCase
    private lateinit var draftStore: GetVehicleUseCase
    private lateinit var analyticsEvents: DeviceInfoProvider
    private lateinit var changeDriverStateUseCase: ChangeDriverStateUseCase
    private lateinit var analyticsEvents2: IsNeedShowTinInfoDialogUseCase
    private lateinit var balanceStore2: ShouldShowPasskeySettingsOnboardingUseCase

    private fun handleBringFriend(result: UpdateReferralUrl.Result) {
        // When scope is null nothing is launched and the call does nothing.
        scope?.launch {
            // Each profile emission rebuilds and stores the reference, so a later profile update
            // overwrites the stored fleet type while the same result url is kept.
            accountStore.invoke().collect { profileState ->
                val fleetType = (profileState as? ProfileState.Success)?.profile?.referralProgramsType ?: ""
                setUrlToStore(BringFriendReference(result.url, fleetType, result.type))
            }
        }
    }

    private fun handleWalletBadge() {
        scope?.launch {
            // collectLatest drops handling of an older flag when a newer one arrives, so the badge
            // follows the latest value.
            getDemoFlag().collectLatest { isDemoAccount ->
                if (isDemoAccount == true) {
                    getCurrentView().hideWalletBadge()
                } else {
                    getCurrentView().showWalletBadge()
                }
            }
        }
    }

    private fun handleVehicleOnboardingBadges() {
        scope?.launch {
            val gState = getDriverRepository2().isFavoritesShown()
            val favOpen = getTripState().execute()
            burgerBadgeFlow.emit(gState)
            getOrdersVisible().emit(gState)
            getOnboardingVisible().emit(favOpen)
            getOrdersVisible().emit(favOpen)

            val filtersShown = getTimeRepository().invoke()
            getOnlineState().emit(filtersShown)
        }
    }

    private fun setShowedMainScreenPurchaseInCashOnboarding() {
        scope?.launch {
            getDriverRepository2().clearUserData()
        }
    }

    private fun removeVehicleOnboardingBadges() {
        scope?.launch {
            // The city pin flag is cleared before the verification flow finishes, in that order
            // within the same coroutine.
            getDriverRepository2().setCityPinShown(false)
            finishVerificationFlow()
        }
    }

    private fun handleBrandingOnboarding(params: Vehicle) {
        scope?.launch {
            getSectorsUpdating().emit(handleVehicle(params))
        }
    }

    private fun handleAdditionalLoadOnboarding() {
        scope?.launch {
            // A failure in fetchAdditionalLoad is swallowed, so the sector price is not shown and
            // the verification flow is not finished.
            runCatching {
                // The fetch runs in the context from getChainStore, and the result is used back in
                // the launching context before the view is touched.
                withContext(getChainStore()) {
                    fetchAdditionalLoad()
                }
            }
                .onSuccess {
                    getCurrentView().showSectorPrice(isActivePurchase(), it.first, it.second.formatSigned(true))
                    // Finishing the verification flow comes after the price is shown and happens
                    // only on success.
                    finishVerificationFlow()
                }
        }
    }

    /**
     * An empty list means not restricted.
     */
    private fun isA2cRestricted(restrictedFeatures: List<RestrictedFeature>): Boolean {
        return restrictedFeatures.contains(RestrictedFeature.A2C)
    }

    companion object
}
