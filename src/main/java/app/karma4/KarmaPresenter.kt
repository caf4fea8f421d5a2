/*
 * Loads a driver's karma with its karma settings and chooses which view state to show; it also
 * fetches support contacts and handles an onboarding tour with analytics events. loadKarma fetches
 * the pair on the IO dispatcher and passes it to karmaLoadedSuccessfully. That method either
 * builds the full group screen through showKarmaGroups, shows an empty state, or shows bare karma
 * through showLoadedKarma. The firebaseCase.isDeliveryEnabled flag switches several displays
 * between fixed groups, a plain tint and a plain skip count on one side, and server groups, a
 * titled status and a priority block on the other. Work is launched on the nullable scope, so when
 * it is null nothing runs, including the completion callbacks.
 */
package app.karma4

import app.domain.KarmaGroup
import app.driver2.DriverApi
import app.karma2.KarmaSettings
import app.karma3.KarmaColors
import app.network.base.ScopedPresenter
import app.platform.TrackingService
import app.settings.SettingsStore
import app.usecase2.GetKarmaUseCase
import app.usecase2.GetOrderStatisticsUseCase
import app.usecase2.HasBlacklistedRestrictionUseCase
import app.usecase2.VehicleSelectedUseCase
import app.whome.ProfileInfo
import firebase.FirebaseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * mainDispatcher goes only to the base presenter; ioDispatcher wraps each use case and contacts
 * request here.
 */
class KarmaPresenter(
    mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    private val contactsSection: DriverApi.ContactResourcesApi,
    private val getKarmaUseCase: GetKarmaUseCase,
    private val localDataProvider: SettingsStore,
    private val analyticsSection: TrackingService,
    private val firebaseCase: FirebaseCase,
    private val isVehicleSelectedUseCase: VehicleSelectedUseCase,
    private val isDriverBlacklistedUseCase: HasBlacklistedRestrictionUseCase,
    private val getOrderStatisticsUseCase: GetOrderStatisticsUseCase
) : ScopedPresenter<OrderListView, VehicleNavigator>(mainDispatcher) {


    fun openKarmaScreen() {
        router.navigateToVehicleActivity()
    }

    /**
     * Shows the number of orders left before the limit, or null once it is reached. For example,
     * karmaSkip 3 and skipOrdersCount 10 show 7, while 10 and 10 show null.
     */
    private fun showSkipCount(karmaSkip: Int, skipOrdersCount: Int) {
        if (karmaSkip < skipOrdersCount) {
            view.showSkipCount(skipOrdersCount - karmaSkip)
        } else {
            view.showSkipCount(null)
        }
    }

    /**
     * With the delivery flag on, only the plain remaining count is shown; otherwise the display
     * depends on the driver's group.
     */
    private fun dispatchSkipOrders(karmaSkip: Int, skipOrdersCount: Int, groupCode: String?) {
        if (firebaseCase.isDeliveryEnabled) {
            showSkipCount(karmaSkip, skipOrdersCount)
        } else {
            showPriorityBlock(groupCode, karmaSkip, skipOrdersCount)
        }
    }

    private fun showPriorityBlock(groupCode: String?, karmaSkip: Int, skipOrdersCount: Int) {
        // This is true only for a non-null code that KarmaColors reports as blocked.
        val ordersBlocked: Boolean = groupCode?.let(KarmaColors::isOffersAndBroadcastBlocked) == true
        // Below the limit, priority groups get a badge and blocked groups get a counter with the
        // remainder, and other codes show nothing. For example, 4 of 10 in "OffersBlocked" shows a
        // counter of 6. Above the limit, refreshing is set only for blocked groups. Exactly at the
        // limit, nothing is shown.
        if (karmaSkip < skipOrdersCount) {
            when (groupCode) {
                "FirstPriority",
                "SecondPriority" -> view.showBadge(skipOrdersCount - karmaSkip)
                "OffersBlocked",
                "OffersAndBroadcastBlocked" -> view.showCounter(skipOrdersCount - karmaSkip)
            }
        } else if (karmaSkip > skipOrdersCount) {
            if (ordersBlocked) {
                view.setRefreshing(ordersBlocked)
            }
        }
    }

    /**
     * The checks run in order. Active settings show the groups. Inactive settings show the empty
     * state. With no settings, a selected vehicle or a missing karma also shows the empty state.
     * Only the last branch is left with a non-null karma, which showLoadedKarma needs.
     */
    private suspend fun karmaLoadedSuccessfully(pairData: Pair<ProfileInfo.DriverKarma?, KarmaSettings?>) {

        val karma: ProfileInfo.DriverKarma? = pairData.first
        val loadedSettings: KarmaSettings? = pairData.second
        if (loadedSettings?.active == true) {
            showKarmaGroups(karma, loadedSettings)
        } else if (loadedSettings != null) {
            view.showNoOrders()
            view.showEmptyState()
        } else if (isVehicleSelectedUseCase.execute() || karma == null) {
            view.showNoOrders()
            view.showEmptyState()
        } else {
            showLoadedKarma(karma)
        }
    }

    private fun showKarmaLevel(karmaValue: Int, groupCode: String?) {
        // A null group code always takes the tint path, which is how showLoadedKarma gets a tint.
        if (firebaseCase.isDeliveryEnabled || groupCode == null) {
            val color = KarmaColors.colorForEfficiency(karmaValue, false)
            view.showTint(karmaValue, color)
        } else {
            val title = KarmaColors.titleResForGroup(groupCode)
            val color = KarmaColors.colorForGroup(groupCode)
            view.showStatus(karmaValue, title, color)
        }
    }

    /**
     * Shows the range groups, the order limit title and the karma level and counts, then checks
     * onboarding last.
     */
    private fun showKarmaGroups(karma: ProfileInfo.DriverKarma?, settings: KarmaSettings) {
        view.showEmptyState()
        view.showSkeleton()

        // With the flag on, three fixed groups built from KarmaGroup bounds replace the server's
        // rangeGroups.
        if (firebaseCase.isDeliveryEnabled) {
            view.showPreOrders(
                listOf(
                    KarmaSettings.RangeGroupsItem(
                        groupCode = "FirstPriority",
                        rangeFrom = KarmaGroup.KARMA_FIRST_GROUP_MIN.efficiency,
                        rangeTo = KarmaGroup.KARMA_FIRST_GROUP_MAX.efficiency,
                    ),
                    KarmaSettings.RangeGroupsItem(
                        groupCode = "OffersBlocked",
                        rangeFrom = KarmaGroup.KARMA_THIRD_GROUP_MIN.efficiency,
                        rangeTo = KarmaGroup.KARMA_THIRD_GROUP_MAX.efficiency,
                    ),
                    KarmaSettings.RangeGroupsItem(
                        groupCode = "OffersAndBroadcastBlocked",
                        rangeFrom = KarmaGroup.KARMA_FOURTH_GROUP_MIN.efficiency,
                        rangeTo = KarmaGroup.KARMA_FOURTH_GROUP_MAX.efficiency,
                    )
                )
            )
        } else {
            view.showOrdersList(settings.rangeGroups)
        }

        view.showTitle(settings.limitOrdersCount)
        showKarmaAndOrders(karma, settings.skipOrdersCount)
        handleOnboarding()
    }

    /**
     * This path is used when no settings were loaded, so there is no skip limit and no
     * group-specific display.
     */
    private fun showLoadedKarma(karma: ProfileInfo.DriverKarma) {
        when {
            isDriverBlacklistedUseCase.execute() -> view.showEmptyState()
            else -> view.showRetry()
        }
        view.showSkeleton()
        showKarmaLevel(karma.value, null)
        view.showBanner()
        // A null skip count shows the three statistics but skips the skip-order handling.
        showKarmaCounts(karma, null)
        view.showLoadingEnd()
    }

    /**
     * The three statistics are summed into karmaSkip. For example, 5 completed, 2 rejected and 1
     * cancelled give 8, which is compared with skipOrdersCount.
     */
    private fun showKarmaCounts(profileInfoKarma: ProfileInfo.DriverKarma, skipOrdersCount: Int?) {
        val karmaCompleted: Int = profileInfoKarma.ordersStatistics.completed
        val karmaRejected: Int = profileInfoKarma.ordersStatistics.rejected
        val karmaCancelled: Int = profileInfoKarma.ordersStatistics.canceled
        view.showOrderDetails(
            karmaCompleted.toString(),
            karmaRejected.toString(),
            karmaCancelled.toString()
        )
        if (skipOrdersCount != null) {
            dispatchSkipOrders(
                karmaSkip = karmaCompleted + karmaRejected + karmaCancelled,
                skipOrdersCount = skipOrdersCount,
                groupCode = profileInfoKarma.groupCode
            )
        }
    }

    /**
     * A null karma leaves the level and counts unshown, while the groups and title shown by the
     * caller remain.
     */
    private fun showKarmaAndOrders(profileInfoKarma: ProfileInfo.DriverKarma?, skipOrdersCount: Int) {
        if (profileInfoKarma != null) {
            showKarmaLevel(profileInfoKarma.value, profileInfoKarma.groupCode)
            showKarmaCounts(profileInfoKarma, skipOrdersCount)
        }
    }

    /**
     * A failure of the use case clears the orders instead of showing a state. Whatever the
     * outcome, the completion handler scrolls to the top once the coroutine ends.
     */
    fun loadKarma() {
        scope?.launch {
            view.hideReload()
            // Only the use case call runs on ioDispatcher, and view updates stay on the scope's
            // dispatcher.
            val result: Result<Pair<ProfileInfo.DriverKarma?, KarmaSettings?>> = runCatching {
                withContext(ioDispatcher) {
                    getKarmaUseCase.execute()
                }
            }
            if (result.isSuccess) {
                karmaLoadedSuccessfully(result.getOrThrow())
            }
            if (result.exceptionOrNull() != null) {
                view.clearOrders()
            }
        }?.invokeOnCompletion {
            view.scrollToTop()
        }
    }

    /**
     * On success the returned phones are shown. On failure the reload control comes back, and it
     * is hidden again at the start of each attempt.
     */
    fun callToSupport() {
        scope?.launch {
            view.hideReload()
            val result = runCatching {
                withContext(ioDispatcher) {
                        contactsSection.getDriverCareContacts()
                    }
            }

            if (result.isSuccess) {
                view.showMessages(result.getOrThrow().phones)
            }

            if (result.exceptionOrNull() != null) {
                view.showReload()
            }
        }?.invokeOnCompletion {
            view.scrollToTop()
        }
    }

    /**
     * The skeleton is hidden only when isCommentsEnabled returns false.
     */
    private fun handleOnboarding() {
        scope?.launch {
            val finishedOnboarding: Boolean = localDataProvider.isCommentsEnabled()
            if (!finishedOnboarding) {
                view.hideSkeleton();
            }
        }
    }

    fun onOpenClicked() {
        view.showHeader()
    }

    fun onDismissClicked() {
        view.hideSkeleton()
    }

    fun onOnboardingCompleteClicked() {
        scope?.launch {
            localDataProvider.clearCityPin()
        }
    }

    /**
     * hideProgress8 runs right away, because launch does not wait for the statistics request. The
     * event is sent only if the statistics load succeeds, with a current_card property.
     */
    fun onCloseOnboardingClicked() {
        scope?.launch {
            runCatching {
                withContext(ioDispatcher) {
                        getOrderStatisticsUseCase.execute()
                    }
            }.onSuccess {
                analyticsSection.trackEventWithOrderStatistics(
                    "onboarding_popup", it,
                    mapOf("current_card" to "acme_karma")
                )
            }
        }
        view.hideProgress8();
    }

    /**
     * Only sends the "stay" event, with no extra properties, and a failed statistics load sends
     * nothing.
     */
    fun onCloseOnboardingCanceled() {
        scope?.launch {
            val orderStatisticsResult = runCatching {
                withContext(ioDispatcher) {
                        getOrderStatisticsUseCase.execute()
                    }
            }

            if (orderStatisticsResult.isSuccess) {
                analyticsSection.trackEventWithOrderStatistics(
                    "onboarding_popup_stay",
                    orderStatisticsResult.getOrThrow()
                )
            }
        }
    }

    /**
     * The banner is hidden at once, before the coroutine starts.
     */
    fun onCloseOnboardingApproved() {
        view.hideBanner();
        scope?.launch {
            // Kept before the statistics load, so the tour stays ended even when the request fails.
            localDataProvider.clearCityPin()
            val orderStatisticsResult = runCatching {
                withContext(ioDispatcher) {
                        getOrderStatisticsUseCase.execute()
                    }
            }

            if (orderStatisticsResult.isSuccess) {
                analyticsSection.trackEventWithOrderStatistics(
                    "onboarding_popup_skip",
                    orderStatisticsResult.getOrThrow()
                )
            }
        }
    }

    /**
     * Has the same effect as onHelpClicked.
     */
    fun onLinkClicked() {
        view.showFooter();
    }

    fun onHelpClicked() {
        view.showFooter();
    }

}
