/*
 * Drives a screen that shows a single news or proposal item and turns its deep-link taps into
 * navigation. setNewsId starts a load, and a reload uses the id it stored. While the item is
 * fetched, a separate delayed timer decides whether a progress indicator appears. A successful
 * load also marks the item viewed and sends an analytics event. Screen data goes out through
 * updateState, and one-off navigation goes out through offerEffect; some deep links first need an
 * async wallet or vehicle lookup before they can emit their effect.
 */
package ua.com.evrivel.uklondriver.features.newsandproposals.details

import androidx.lifecycle.viewModelScope
import app.common.StringUtils
import app.domain.DeliveryType
import app.mvi.MviViewModel
import app.platform.TrackingService
import app.sections.NewsItemLoader
import app.sections.NewsUpdater
import app.usecase2.GetWalletNavigationTypeUseCase
import app.usecase2.VehicleSelectedUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class NewsAndProposalsDetailsViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val getNewsAndProposalByIdUseCase: NewsItemLoader,
    private val setNewsAndProposalViewedUseCase: NewsUpdater,
    private val evrivelAnalyticsSection: TrackingService,
    private val getWalletNavigationTypeUseCase: GetWalletNavigationTypeUseCase,
    private val isVehicleSelectedUseCase: VehicleSelectedUseCase,
) : MviViewModel<ScreenState, NewsDetailsEvent, NewsDetailsAction>(
    initialScreenState = ScreenState(),
) {
    /**
     * Holds only the delayed progress timer, not the fetch itself; cancelling it stops the timer
     * from turning progress on after a result has already arrived.
     */
    private var loadJob: Job? = null
    /**
     * Remembered so ReloadClicked can repeat the load; it stays null until setNewsId receives a
     * non-null id.
     */
    private var newsId: String? = null

    private fun loadData(newsIdParam: String) {
        // Cancels the timer left by an earlier load, so a reload does not end up with two timers
        // both able to switch progress on.
        loadJob?.cancel()

        // Progress is shown only if loading takes longer than 300 ms
        loadJob = viewModelScope.launch {
            delay(300)
            updateState { it.copy(progress = true) }
        }

        // The fetch runs in its own coroutine, and runCatching routes any exception from
        // loadNewsItem to the onFailure branch.
        viewModelScope.launch {
            runCatching { getNewsAndProposalByIdUseCase.loadNewsItem(newsIdParam) }
                .onSuccess { newsPromotion ->
                    loadJob?.cancel()
                    val newsItem = toNewsItem(newsPromotion)

                    updateState {
                        it.copy(
                            content = newsItem,
                            progress = false,
                        )
                    }

                    // Runs only on success, using the id passed in and the item's delivery type;
                    // the tag is null whenever toNewsItem returned null.
                    markViewed(
                        newsId = newsIdParam,
                        newsTag = newsItem?.tag,
                        deliveryType = newsPromotion.deliveryType,
                    )
                }
                .onFailure {
                    loadJob?.cancel()
                    // Error content is set and progress is cleared in two separate state updates.
                    updateState { it.copy(content = ScreenState.ScreenContent.Error) }
                    updateState { it.copy(progress = false) }
                }
        }
    }

    private fun markViewed(
        newsId: String,
        newsTag: String?,
        deliveryType: DeliveryType,
    ) {
        // The viewed update and the analytics event both happen once per successful load, so each
        // reload reports again.
        setNewsAndProposalViewedUseCase.updateNews(newsId, deliveryType)
        trackMarketingNotificationScreen(newsTag)
    }

    private fun trackMarketingNotificationScreen(newsTag: String?) {
        // A null tag is still sent, as a null value under the "tag" key.
        evrivelAnalyticsSection.trackEventWithParams(
            event = "details_of_marketing_notification_screen",
            properties = mapOf("tag" to newsTag),
        )
    }

    private fun trackDeeplinkTap(screenName: String) {
        evrivelAnalyticsSection.trackEventWithParams(
            event = "marketing_deeplink_button_tap",
            properties = mapOf("screen_name" to screenName),
        )
    }

    /**
     * Matches the string that StringUtils.lastPathSegmentWithSlash returns against fixed routes,
     * and every branch tracks a tap first. The branches that return start an async lookup that
     * emits its own effect; the others yield an action emitted at the end. Anything unmatched
     * opens the full original link in a browser.
     */
    private fun handleDeepLink(event: NewsDetailsEvent.DeepLinkClicked) {
        val action =
            when (StringUtils.lastPathSegmentWithSlash(event.deepLink)) {
                "/settings" -> {
                    trackDeeplinkTap("settings")
                    NewsDetailsAction.NavigateToSettings
                }

                "/profile" -> {
                    trackDeeplinkTap("profile")
                    handleNavigateToVehicle()
                    return
                }

                "/account" -> {
                    trackDeeplinkTap("account")
                    NewsDetailsAction.NavigateToAccount
                }

                "/wallet" -> {
                    trackDeeplinkTap("wallet")
                    handleNavigateToWallet()
                    return
                }

                "/aboutservice" -> {
                    trackDeeplinkTap("about_service")
                    NewsDetailsAction.NavigateToAboutService
                }

                "/statistics" -> {
                    trackDeeplinkTap("statistics")
                    handleNavigateToStatistics()
                    return
                }

                "/notification" -> {
                    trackDeeplinkTap("notification")
                    NewsDetailsAction.NavigateToServiceMessages
                }

                "/bonus" -> {
                    trackDeeplinkTap("bonus")
                    handleNavigateToBonus()
                    return
                }

                "/karma" -> {
                    trackDeeplinkTap("karma")
                    NewsDetailsAction.NavigateToKarma
                }

                else -> {
                    trackDeeplinkTap("third_party_resource")
                    NewsDetailsAction.NavigateToBrowser(event.deepLink)
                }
            }
        offerEffect(action)
    }

    /**
     * The base class handles the event first, then the screen-specific routing below runs.
     */
    override fun handleEvent(event: NewsDetailsEvent) {
        super.handleEvent(event)

        when (event) {
            NewsDetailsEvent.BackClicked -> {
                offerEffect(NewsDetailsAction.Close)
            }

            is NewsDetailsEvent.DeepLinkClicked -> {
                handleDeepLink(event)
            }

            NewsDetailsEvent.ReloadClicked -> {
                // Ignored until setNewsId has stored an id.
                newsId?.let { loadData(it) }
            }
        }
    }

    /**
     * A null id closes the screen at once instead of loading anything.
     */
    fun setNewsId(
        id: String?,
    ) {
        if (id == null) {
            offerEffect(NewsDetailsAction.Close)
        } else {
            newsId = id
            loadData(id)
        }
    }

    /**
     * Stops the progress timer; the fetch and lookup coroutines belong to viewModelScope, which is
     * cancelled when the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        loadJob?.cancel()
        loadJob = null
    }


    /**
     * Asks for the wallet navigation type on ioDispatcher. A single wallet goes straight to its
     * bonus screen using its walletId, multiple wallets lead to a selection screen, and null emits
     * nothing.
     */
    private fun handleNavigateToBonus() {
        viewModelScope.launch {
            val navigationType = withContext(ioDispatcher) {
                getWalletNavigationTypeUseCase.execute()
            }

            when (navigationType) {
                is GetWalletNavigationTypeUseCase.NavigationType.SingleWallet -> {
                    offerEffect(NewsDetailsAction.NavigateToBonus(walletId = navigationType.walletId))
                }

                GetWalletNavigationTypeUseCase.NavigationType.MultipleWallets -> {
                    offerEffect(NewsDetailsAction.NavigateToBonusWalletSelection)
                }

                null -> {}
            }
        }
    }

    /**
     * Uses the same wallet lookup and branching as the bonus case, but targets the statistics
     * screens.
     */
    private fun handleNavigateToStatistics() {
        viewModelScope.launch {
            val navigationType = withContext(ioDispatcher) {
                getWalletNavigationTypeUseCase.execute()
            }

            when (navigationType) {
                is GetWalletNavigationTypeUseCase.NavigationType.SingleWallet -> {
                    offerEffect(NewsDetailsAction.NavigateToStatistics(walletId = navigationType.walletId))
                }

                is GetWalletNavigationTypeUseCase.NavigationType.MultipleWallets -> {
                    offerEffect(NewsDetailsAction.NavigateToStatisticsWalletSelection)
                }

                null -> {}
            }
        }
    }

    private fun handleNavigateToVehicle() {
        viewModelScope.launch {
            // Runs without switching to ioDispatcher, and any failure counts as no vehicle
            // selected, which sends the user to vehicle selection.
            val isVehicleSelected = runCatching { isVehicleSelectedUseCase.execute() }.getOrDefault(false)
            if (isVehicleSelected) {
                offerEffect(NewsDetailsAction.NavigateToVehicleDetails)
            } else {
                offerEffect(NewsDetailsAction.NavigateToSelectVehicle)
            }
        }
    }

    /**
     * Uses the same wallet lookup as the bonus case; a single wallet opens that wallet and
     * multiple wallets open the wallet list.
     */
    private fun handleNavigateToWallet() {
        viewModelScope.launch {
            val navigationType = withContext(ioDispatcher) {
                getWalletNavigationTypeUseCase.execute()
            }

            when (navigationType) {
                is GetWalletNavigationTypeUseCase.NavigationType.SingleWallet -> {
                    offerEffect(NewsDetailsAction.NavigateToWallet(walletId = navigationType.walletId))
                }

                is GetWalletNavigationTypeUseCase.NavigationType.MultipleWallets -> {
                    offerEffect(NewsDetailsAction.NavigateToWallets)
                }

                null -> {}
            }
        }
    }
}
