package app.main

import androidx.compose.runtime.internal.StabilityInferred
import app.auth.passkey.SessionCheck
import app.domain.DraftStatus
import app.domain.RestrictionReason
import app.usecase.contacts.GetKnowledgeBaseUrlsUseCase
import app.usecase2.ChangeDriverStateUseCase
import app.usecase2.GetCityNameUseCase
import app.usecase2.GetProfileValueUseCase
import app.usecase2.GetWalletIdUseCase
import app.usecase2.GetWalletNavigationTypeUseCase
import app.usecase2.IsNeedToShowManualGeoUseCase
import app.usecase2.NewYearGraphicsUseCase
import app.usecase2.ObserveDriverStateUseCase
import app.usecase2.ObservePaymentStateUseCase
import app.usecase2.ObserveVehicleSelectionUseCase
import driver.queue.DriverQueueState
import driver.queue.QueueMembershipState
import driver.restriction.DriverRestriction
import driver.restriction.RestrictionEventType
import driver.restriction.restrictionReasons
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest

@StabilityInferred(parameters = 0)
class MainPresenter(
    private val accountVerifier: SessionCheck,
    private val bookmarkStore: SettingsStore,
    private val activeOrdersRepository: GetWalletIdUseCase,
    private val analytics2: TrackingService,
    private val getCityNameUseCase: GetCityNameUseCase,
    private val badgeStore: NewYearGraphicsUseCase,
    private val changeDriverStateUseCase: ChangeDriverStateUseCase,
    private val isNeedToShowManualGeoNewFeatureUseCase: IsNeedToShowManualGeoUseCase,
    private val accountStore: ObserveDriverStateUseCase,
    private val burgerBadgeSource: GetWalletNavigationTypeUseCase,
    private val commissionRepository: GetProfileValueUseCase,
    private val branding: Branding,
    private val viewHolder: ObservePaymentStateUseCase,
) : NetworkAwarePresenter<MainView, MainNavigation>() {

    companion object {
        private const val RESTRICTION_CARD_TIN = "card_tin"
        private const val RESTRICTION_CARD = "card"
        private const val RESTRICTION_TIN = "tin"
        private const val ANALYTICS_RESTRICTION_REASONS = "restriction_reasons"
        private const val PHOTO_CONTROL_LOG_ACTION = "photocontrol_button"
    }

    // ── State ────────────────────────────────────────────────────────────────
    private var cachedCity: String? = null
    private var demoModeAccepted = false
    private var isCashOnboardingShown = false

    // ── Coroutine jobs ───────────────────────────────────────────────────────
    private val activeJobs = mutableListOf<Job>()
    private val brandingFlow2 = MutableStateFlow(false)

    private suspend fun handleDriverUpUrls(urls: GetKnowledgeBaseUrlsUseCase.KnowledgeBaseUrls) {
        val specialUrl = urls.driverUpUrl
        // The animated or static banner is shown only for a non-null driver-up URL, but the reload
        // action below is set for either URL.
        if (specialUrl != null) {
            if (bookmarkStore.isAnimationEnabled()) {
                view.showDriverUpAnimation()
            } else {
                view.showDriverUpStatic()
            }
        }
        // Falls back to the club URL when no driver-up URL is present
        (specialUrl ?: urls.driverClubUrl).ifNotEmpty { view.setReloadAction { navigate(MainNavigation.ClubUrl(it)) } }
    }

    private fun handlePhotoControlStatus(
        status: DraftStatus?,
        ticketId: String?,
    ) {
        when (status) {
            null,
            DraftStatus.DRAFT,
            DraftStatus.CONFIRMED,
            DraftStatus.APPROVED,
            DraftStatus.DECLINED,
            -> {
                cachedCity = null
                view.hidePhotoControl()
            }

            DraftStatus.NEW,
            DraftStatus.RECEIVED,
            -> {
                // cachedCity holds the ticket id only while the ticket is NEW or RECEIVED. Every
                // other listed status, or null, clears it.
                cachedCity = ticketId
                view.showPhotoControlTicket()
                analytics2.logInfo(PHOTO_CONTROL_LOG_ACTION)
            }

            else -> Unit
        }
    }

    private fun handleQueueStatus(driverQueue: DriverQueueState?) {
        if (driverQueue == null) return
        val sectorName: String? = driverQueue.let { resolveSectorName(sectorId = it.sectorId) }
        when (driverQueue.queueState) {
            QueueMembershipState.NOT_IN_QUEUE -> {
                view.showNotInQueue()
            }

            QueueMembershipState.READY_FOR_ENQUEUE,
            QueueMembershipState.READY_FOR_RE_ENQUEUE,
            -> {
                view.showReadyForEnqueue(sectorName)
            }

            QueueMembershipState.IN_QUEUE -> {
                // Throws if the queue state is IN_QUEUE but driverPosition is null, so that state
                // must always come with a position.
                view.showInQueue(sectorName, driverQueue.driverPosition!!)
            }

            else -> Unit
        }
    }

    private fun handleOfferFilterCount() {
        // The empty handler swallows errors from the stream, so the count just stops updating. The
        // job is kept in activeJobs.
        scope?.launch(CoroutineExceptionHandler { _, _ -> }) {
            getDriverStatusSource(this@MainPresenter).observe().collectLatest {
                view.showOfferFilterCount(it.ordersCount)
            }
        }?.also { activeJobs.add(element = it) }
    }

    private fun handleUnverifiedAccount() {
        if (accountVerifier.consumeSessionFlag()) {
            isCashOnboardingShown = false
            view.showUnverifiedAccount()
        }
    }

    private fun handlePhotoControlTicket() {
        // This stream and the vehicle-selection stream below both feed handlePhotoControlStatus,
        // so the latest emission from either decides what is shown.
        scope?.launch {
            getToolbarFlow(this@MainPresenter).observeTicketChanged().collect {
                handlePhotoControlStatus(
                    status = it.status,
                    ticketId = it.ticketId,
                )
            }
        }
        scope?.launch {
            getBranding(this@MainPresenter).observeState().collect {
                // Only a Selected state updates photo control; other states leave the last result
                // in place.
                if (it is ObserveVehicleSelectionUseCase.VehicleSelectionState.Selected) {
                    handlePhotoControl(it)
                }
            }
        }
    }

    private fun handleProfileInfo() {
        scope?.launch {
            // A failed profile load skips the header update but still goes on to collect the
            // dispatching info.
            val profile = runCatching {
                getMainScreenPurchase(this@MainPresenter).getProfile()
            }.getOrNull()
            if (profile != null) {
                view.setRating(profile.rating)
                view.setName(firstName = profile.firstName.orEmpty())
                if (profile.avatar.isNotEmpty()) {
                    view.setAvatar(avatarUrl = profile.avatar)
                }
            }
            // This runs in the same coroutine, so the dispatching info starts only after the
            // profile request has finished.
            getOrderStatusRepository(this@MainPresenter).execute().collectLatest {
                view.showDispatchingInfo(it)
            }
        }
        // This runs right away and does not wait for the launched profile coroutine.
        handleKarma()
    }

    private fun handleBlacklistRestriction(restrictions: List<DriverRestriction>) {
        // A single BLACKLIST restriction is enough to show the blacklist state.
        val isBlacklistRestricted =
            restrictions.any { it.restrictionReason == RestrictionReason.BLACKLIST }
       if (isBlacklistRestricted)
           view.showBlacklistRestriction()
        else
           view.hideBlacklistRestriction()
    }

    private fun resetOrdersView() {
        view.clearOrders()
        view.showEmptyOrders()
    }

    private fun updateRestrictions(
        activeRestrictions: List<DriverRestriction>,
        restrictedFeatures: List<RestrictionEventType>,
    ) {
        // Order matters: an empty restriction list resets the orders even when features are
        // flagged as restricted.
        when {
            activeRestrictions.isEmpty() -> resetOrdersView()
            isFeatureRestricted(restrictedFeatures) ->
                handleRestrictions(restrictions = activeRestrictions)

            else -> resetViews()
        }
    }

    private fun resetSession() {
        view.resetSessionView()
        // The demo mode has to be accepted again after a session reset.
        demoModeAccepted = false
        mainNavigation.clearSession()
    }

    private fun handlePhotoControl(selected: ObserveVehicleSelectionUseCase.VehicleSelectionState.Selected) {
        handlePhotoControlStatus(
            status = selected.vehicle.photoControlTicket?.status,
            ticketId = selected.vehicle.photoControlTicket?.ticketId,
        )
    }

    private fun buildRestrictionReasons(a2cRestrictionReasons: Set<RestrictionReason>): Map<String, String?> = mapOf(
        ANALYTICS_RESTRICTION_REASONS to when {
            // Any two or more reasons map to "card_tin", whichever they are. {CARD_ABSENT,
            // FINANCIAL_VERIFICATION} gives "card_tin", {CARD_ABSENT} gives "card", and an empty
            // set keeps the key with a null value.
            a2cRestrictionReasons.size > 1 -> RESTRICTION_CARD_TIN
            a2cRestrictionReasons.contains(element = RestrictionReason.CARD_ABSENT) -> RESTRICTION_CARD
            a2cRestrictionReasons.contains(element = RestrictionReason.FINANCIAL_VERIFICATION) -> RESTRICTION_TIN
            else -> null
        },
    )

    private fun handleSettingsBadge() {
        scope?.launch {
            getOnboardingFlow(this@MainPresenter).emit(getBalanceStore(this@MainPresenter).execute())
        }
        scope?.launch {
            getOnboardingFlow(this@MainPresenter).collectLatest {
                view.showSettingsBadge(it)
            }
        }
    }

    private fun getRestrictionMessageRes(restrictions: List<DriverRestriction>): Int? {
        val reasons = restrictionReasons(restrictions = restrictions)
        return when {
            // This uses the same order of checks as buildRestrictionReasons, so the message and
            // the analytics value stay in step.
            reasons.size > 1 -> R.string.main_reason_card__tin
            reasons.contains(element = RestrictionReason.CARD_ABSENT) -> R.string.main_reason_card
            reasons.contains(element = RestrictionReason.FINANCIAL_VERIFICATION) -> R.string.main_reason_tin
            else -> null
        }
    }
}
