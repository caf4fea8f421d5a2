/*
 * Backs a screen that shows the status of a vehicle-addition ticket and offers help, social media
 * and ticket actions. Setting a ticket id triggers a fetch of the ticket and the knowledge base
 * links. The results are cached in fields that the click handlers read later. One-shot navigation
 * goes out through a conflated event channel, the delete-failure state through uiState, and
 * progress through a shared loading flow that every request sets before starting and clears when
 * it finishes.
 */
package ua.com.evrivel.uklondriver.features.profile.vehicle.status

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import app.bottomsheet.BottomSheetItem
import app.contacts3.ContactResources.KnowledgeBaseUrls
import app.contacts3.ContactResources.SocialNetworks
import app.contacts3.hasSocialNetworks
import app.domain.DocumentStatus
import app.driver2.DriverApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.platform.TrackingService
import app.resource.Resource
import app.resource.trySendSafely
import ui.expandable.sharingPolicy
import app.ticket2.VehicleAdditionTicket
import ua.com.evrivel.uklondriver.R
import app.usecase.contacts.GetKnowledgeBaseUrlsUseCase
import app.usecase.contacts.GetSocialNetworksUseCase
import vehicle.GetEditVehicleUrlUseCase

class VehicleApplicationStatusViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val ticketsSection: DriverApi.AccountDeletionApi,
    private val getEditVehicleUrlUseCase: GetEditVehicleUrlUseCase,
    private val getKnowledgeBaseUrlsUseCase: GetKnowledgeBaseUrlsUseCase,
    private val getSocialNetworksUseCase: GetSocialNetworksUseCase,
    private val evrivelAnalyticsSection: TrackingService,
) : BaseViewModel() {

    /**
     * Conflated, so only the latest unread event is kept: a new send replaces one the screen has
     * not collected yet.
     */
    private val eventChannel = Channel<UiEvent>(Channel.CONFLATED)
    /**
     * Both caches stay null until a ticket fetch succeeds, so ticket actions and the club and
     * helper links do nothing before that.
     */
    private var ticket: VehicleAdditionTicket? = null
    private var knowledgeBaseUrls: KnowledgeBaseUrls? = null

    /**
     * Starts true so the screen shows progress until the first ticket fetch completes.
     */
    private val isLoadingMutFlow = MutableStateFlow(true)

    val events: Flow<UiEvent> = eventChannel.receiveAsFlow()
    val isLoading = isLoadingMutFlow.stateIn(viewModelScope, sharingPolicy, true)

    /**
     * The liveData block runs once when first observed and emits a single flag. Later changes to
     * the social networks are not picked up.
     */
    val isShowSocialMedia = liveData {
        val showSocialMedia = getSocialNetworksUseCase.execute().hasSocialNetworks
        emit(showSocialMedia)
    }


    private val ticketIdLiveData: MutableLiveData<String> = MutableLiveData()

    private val _uiState = MutableStateFlow<UiState>(UiState.None)
    val uiState = _uiState.asStateFlow()

    /**
     * Each new id starts a fresh liveData block, and switchMap drops the previous one. The ticket
     * and then the links are fetched one after another on the IO dispatcher. A failure in either
     * call emits Resource.Error, and the caches keep their old values.
     */
    val ticketLiveData = ticketIdLiveData.switchMap { ticketId ->
        liveData {
            isLoadingMutFlow.tryEmit(true)

            val request = runCatching {
                withContext(ioDispatcher) {
                    val ticket = ticketsSection.getVehicleAdditionTicket(ticketId = ticketId)
                    val knowledgeBaseUrls = getKnowledgeBaseUrlsUseCase.execute()

                    return@withContext ticket to knowledgeBaseUrls
                }
            }

            // The caches are written before the emit, so click handlers see the new ticket by the
            // time observers get it.
            request.onSuccess { (newTicket, newKnowledgeBaseUrls) ->
                ticket = newTicket
                knowledgeBaseUrls = newKnowledgeBaseUrls
                emit(Resource.Success(newTicket to newKnowledgeBaseUrls))

                isLoadingMutFlow.tryEmit(false)
            }

            request.exceptionOrNull()?.let { exception ->
                emit(Resource.Error(exception))

                isLoadingMutFlow.tryEmit(false)
            }
        }
    }

    fun resetUiState() {
        _uiState.update { UiState.None }
    }

    /**
     * Re-assigning the same id still notifies the observers, and the switchMap builds a new block,
     * so the data is fetched again.
     */
    fun setTicketId(ticketId: String) {
        ticketIdLiveData.value = ticketId
    }

    /**
     * Does nothing if no id has been set yet.
     */
    fun reloadTicket() {
        ticketIdLiveData.value?.let { setTicketId(it) }
    }

    /**
     * Only CLARIFICATION opens the edit page and only REJECTED deletes the ticket. Other statuses,
     * or a ticket not loaded yet, are ignored.
     */
    fun onTicketActionClicked() {
        ticket?.let {
            when (it.status) {
                DocumentStatus.CLARIFICATION -> navigateToTicketClarificationWeb(ticketId = it.ticketId)
                DocumentStatus.REJECTED -> removeTicket(ticketId = it.ticketId)
                else -> Unit
            }
        }
    }

    private fun removeTicket(ticketId: String) {
        viewModelScope.launch {
            isLoadingMutFlow.tryEmit(true)

            runCatching {
                withContext(ioDispatcher) {
                    ticketsSection.deleteVehicleAddingTicket(ticketId)
                }
            }.onSuccess {
                // Uses the cached ticket's plate, or an empty string if the cache is null.
                eventChannel.trySendSafely(UiEvent.ShowLicensePlateEvent(ticket?.licensePlate ?: ""))
            }.onFailure {
                // This error state stays until resetUiState is called, so the screen must reset it
                // after showing the error.
                _uiState.update { UiState.ErrorDeleteTicket }
            }
        }.invokeOnCompletion {
            isLoadingMutFlow.tryEmit(false)
        }
    }

    /**
     * Fetches the networks again instead of reusing isShowSocialMedia. A null result or a thrown
     * error sends no event.
     */
    fun onDriverMediaClicked() {
        viewModelScope.launch {
            isLoadingMutFlow.value = true

            runCatching {
                withContext(ioDispatcher) {
                    getSocialNetworksUseCase.execute()
                }
            }.onSuccess {
                if (it != null) {
                    eventChannel.trySendSafely(UiEvent.ShowMediaLinksEvent(buildSocialNetworkItems(socialNetworks = it)))
                }
            }
        }.invokeOnCompletion {
            isLoadingMutFlow.value = false
        }
    }

    /**
     * Items always come out in the order telegram, instagram, facebook, youtube, and null or empty
     * links are skipped. For example, an empty telegram and a set youtube give a single YouTube
     * item.
     */
    private fun buildSocialNetworkItems(socialNetworks: SocialNetworks): List<BottomSheetItem> {
        val items = mutableListOf<BottomSheetItem>()

        socialNetworks.telegram?.let { if (it.isNotEmpty()) { items += telegramItem(telegramUrl = it) } }
        socialNetworks.instagram?.let { if (it.isNotEmpty()) { items += instagramItem(instagramUrl = it) } }
        socialNetworks.facebook?.let { if (it.isNotEmpty()) { items += facebookItem(facebookUrl = it) } }
        socialNetworks.youtube?.let { if (it.isNotEmpty()) { items += youtubeItem(youtubeUrl = it) } }

        return items
    }

    fun onSocialNetworkClicked(item: BottomSheetItem) {
        trackSocialMediaTap(item)

        eventChannel.trySendSafely(UiEvent.OpenUrlEvent(url = item.url))
    }

    private fun navigateToTicketClarificationWeb(ticketId: String) {
        viewModelScope.launch {
            val url = getEditVehicleUrlUseCase.execute(ticketId)

            eventChannel.trySendSafely(UiEvent.OpenEditVehicleUrlEvent(url))
        }
    }

    private fun facebookItem(facebookUrl: String) =
        BottomSheetItem(
            R.string.driver_social_network_facebook,
            R.drawable.ic_facebook,
            facebookUrl
        )

    private fun instagramItem(instagramUrl: String) =
        BottomSheetItem(
            R.string.driver_social_network_instagram,
            R.drawable.ic_instagram,
            instagramUrl
        )

    private fun telegramItem(telegramUrl: String) =
        BottomSheetItem(
            R.string.driver_social_network_telegram,
            R.drawable.ic_telegram,
            telegramUrl
        )

    private fun youtubeItem(youtubeUrl: String) =
        BottomSheetItem(
            R.string.driver_social_network_youtube,
            R.drawable.ic_youtube,
            youtubeUrl
        )

    /**
     * The tap is logged even when no club link is cached, but the URL event is sent only for a
     * non-empty link.
     */
    fun onDriverClubClicked() {
        viewModelScope.launch {
            evrivelAnalyticsSection.logInfo("driver_club_click")

            val driverClubUrl = knowledgeBaseUrls?.driverClubUrl
            if (!driverClubUrl.isNullOrEmpty()) {
                eventChannel.trySendSafely(UiEvent.OpenUrlEvent(url = driverClubUrl))
            }
        }
    }

    fun onDriverHelperClicked() {
        viewModelScope.launch {
            evrivelAnalyticsSection.logInfo("driver_helper_click")

            val driverHelperUrl = knowledgeBaseUrls?.driverHelperUrl
            if (!driverHelperUrl.isNullOrEmpty()) {
                eventChannel.trySendSafely(UiEvent.OpenUrlEvent(url = driverHelperUrl))
            }
        }
    }

    /**
     * Recovers the network from the item's text resource. An unknown resource gives an empty name,
     * and request_id is null if no ticket id was set.
     */
    private fun trackSocialMediaTap(bottomSheetItem: BottomSheetItem) {
        val chosenSocialNetwork = when (bottomSheetItem.textRes) {
            R.string.driver_social_network_telegram -> "telegram"
            R.string.driver_social_network_instagram -> "instagram"
            R.string.driver_social_network_facebook -> "facebook"
            R.string.driver_social_network_youtube -> "youtube"
            else -> null
        }

        val trackParams = hashMapOf(
            "chosen_social_network" to (chosenSocialNetwork.orEmpty()),
            "request_id" to ticketIdLiveData.value
        )
        evrivelAnalyticsSection.trackEventWithParams("order_review_screen_driver_media_social_media_tap", trackParams)
    }

    sealed class UiEvent {
        class ShowLicensePlateEvent(val licensePlate: String) : UiEvent()
        class ShowMediaLinksEvent(val mediaLinks: List<BottomSheetItem>) : UiEvent()
        class OpenUrlEvent(val url: String) : UiEvent()
        class OpenEditVehicleUrlEvent(val url: String) : UiEvent()
    }

    sealed interface UiState {
        data object ErrorDeleteTicket : UiState

        data object None : UiState
    }
}
