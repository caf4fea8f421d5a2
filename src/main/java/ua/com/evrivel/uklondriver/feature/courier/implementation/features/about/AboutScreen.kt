/*
 * A view model for an about screen: at creation it fetches contact resources through the injected
 * use case on the IO dispatcher. It turns each non-empty link into a list item and publishes the
 * three lists together through a StateFlow. User clicks become one-off navigation events on a
 * SharedFlow, each carrying the clicked item's url. If the fetch fails, it emits Close and the
 * lists stay empty.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.about

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import courier.contacts.CourierContactResources
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import resources.R
import app.courier.contacts.GetMiriDorInfoUseCase

class AboutScreen(
    private val ioDispatcher: CoroutineDispatcher,
    private val getContactResourcesUseCase: GetMiriDorInfoUseCase,
) : BaseViewModel() {

    private val _state = MutableStateFlow(ViewState())
    val state: StateFlow<ViewState> = _state.asStateFlow()

    /**
     * There is no replay or buffer, so an event emitted while nothing collects is dropped, and
     * emit suspends until active collectors have received it.
     */
    private val _events = MutableSharedFlow<NavigationEvent>()
    val events: SharedFlow<NavigationEvent> = _events.asSharedFlow()

    /**
     * Loading starts at construction, so collectors first see the default empty lists and then one
     * update if the fetch succeeds.
     */
    init {
        loadResources()
    }

    fun onLegalInfoClicked(legalInfo: LegalInfo) = viewModelScope.launch {
        _events.emit(NavigationEvent.NavigateToBrowserActivity(legalInfo.url))
    }

    fun onMainInfoClicked(mainInfo: HelpMainInfo) = viewModelScope.launch {
        // Both help types lead to the same browser event; the when is exhaustive over the enum, so
        // adding a HelpType requires a branch here.
        val event = when (mainInfo.type) {
            HelpMainInfo.HelpType.FAQ -> NavigationEvent.NavigateToBrowserActivity(mainInfo.url)
            HelpMainInfo.HelpType.VIDEO -> NavigationEvent.NavigateToBrowserActivity(mainInfo.url)
        }
        _events.emit(event)
    }

    fun onSocialMediaClicked(socialNetwork: SocialNetwork) = viewModelScope.launch {
        _events.emit(NavigationEvent.NavigateToSocialMedia(socialNetwork.url))
    }

    private fun loadResources() = viewModelScope.launch {
        // Any exception thrown by the use case becomes a failure result instead of reaching
        // viewModelScope, and it is routed to the Close event below.
        runCatching {
            // Only the fetch runs on ioDispatcher; mapping and the state update resume on
            // viewModelScope's dispatcher.
            withContext(ioDispatcher) {
                getContactResourcesUseCase.getDispatcherInfo()
            }
        }
            .onSuccess { resources ->
                _state.update {
                    // All three lists are replaced in a single update, so collectors never see a
                    // mix of old and new lists.
                    it.copy(
                        helpMainInfoList = mapHelpMainInfo(resources),
                        socialNetworksList = mapSocialNetworks(resources),
                        legalInfoList = mapLegalInfo(resources),
                    )
                }
            }
            .onFailure { _events.emit(NavigationEvent.Close) }
    }

    /**
     * Yields an empty list when knowledgeBase is null, and otherwise at most one FAQ item, only
     * when courierHelper is non-null and non-empty. For example, courierHelper = "" gives an empty
     * list; no VIDEO item is ever built here.
     */
    private fun mapHelpMainInfo(contactResources: CourierContactResources): List<HelpMainInfo> {
        val knowledgeBase = contactResources.knowledgeBase
            ?: return emptyList()

        return buildList {
            knowledgeBase.courierHelper?.takeIf { it.isNotEmpty() }?.let {
                HelpMainInfo(
                    type = HelpMainInfo.HelpType.FAQ,
                    titleResId = R.string.about_app_help_faq_title,
                    valueResId = R.string.about_app_help_faq,
                    drawableResId = R.drawable.ic_help_faq,
                    url = it,
                ).also(::add)
            }
        }
    }

    /**
     * Items keep a fixed order (public offer, privacy policy, software license), and each is
     * skipped when its url is null or empty, so the list holds zero to three entries. With
     * userAgreements null but softwareLicenseAndroid set, the result is a single SOFTWARE_LICENSE
     * item.
     */
    private fun mapLegalInfo(contactResources: CourierContactResources): List<LegalInfo> {
        val contactUserAgreements = contactResources.userAgreements
        val knowledgeBase = contactResources.knowledgeBase

        return buildList {
            contactUserAgreements?.publicOffer?.takeIf { it.isNotEmpty() }?.let {
                LegalInfo(
                    type = LegalInfo.LegalType.PUBLIC_OFFER,
                    titleResId = R.string.about_app_public_offer_title,
                    url = it,
                ).also(::add)
            }

            contactUserAgreements?.privacyPolicy?.takeIf { it.isNotEmpty() }?.let {
                LegalInfo(
                    type = LegalInfo.LegalType.PRIVACY_POLICY,
                    titleResId = R.string.about_app_privacy_policy_title,
                    url = it,
                ).also(::add)
            }

            knowledgeBase?.softwareLicenseAndroid?.takeIf { it.isNotEmpty() }?.let {
                LegalInfo(
                    type = LegalInfo.LegalType.SOFTWARE_LICENSE,
                    titleResId = R.string.about_app_software_license_title,
                    url = it,
                ).also(::add)
            }
        }
    }

    /**
     * Only the telegram link is read, so the result is either empty (null socialNetworks, or a
     * null or empty telegram) or one TELEGRAM item.
     */
    private fun mapSocialNetworks(contactResources: CourierContactResources): List<SocialNetwork> {
        val socialNetworks = contactResources.socialNetworks
            ?: return emptyList()

        return buildList {
            socialNetworks.telegram?.takeIf { it.isNotEmpty() }?.let {
                createTelegramNetwork(it).also(::add)
            }
        }
    }

    private fun createTelegramNetwork(url: String): SocialNetwork {
        return SocialNetwork(
            type = SocialNetwork.SocialType.TELEGRAM,
            textResId = R.string.about_app_telegram_channel,
            drawableResId = R.drawable.ic_telegram,
            url = url
        )
    }

    /**
     * The defaults are empty lists, which is what the screen shows before loading finishes and
     * what remains after a failure.
     */
    data class ViewState(
        val helpMainInfoList: List<HelpMainInfo> = emptyList(),
        val socialNetworksList: List<SocialNetwork> = emptyList(),
        val legalInfoList: List<LegalInfo> = emptyList(),
    )

    /**
     * Close comes only from a failed load; social items use NavigateToSocialMedia, while help and
     * legal items use NavigateToBrowserActivity.
     */
    sealed interface NavigationEvent {
        data class NavigateToSocialMedia(val url: String) : NavigationEvent
        data object Close : NavigationEvent
        data class NavigateToBrowserActivity(val url: String) : NavigationEvent
    }

    /**
     * The resource annotations let lint check that string and drawable ids are passed to the right
     * fields.
     */
    data class HelpMainInfo(
        val type: HelpType,
        @StringRes val titleResId: Int,
        @StringRes val valueResId: Int,
        @DrawableRes val drawableResId: Int,
        val url: String,
    ) {
        enum class HelpType {
            FAQ, VIDEO
        }
    }

    data class SocialNetwork(
        val type: SocialType,
        @StringRes val textResId: Int,
        @DrawableRes val drawableResId: Int,
        val url: String,
    ) {
        enum class SocialType {
            TELEGRAM
        }
    }

    data class LegalInfo(
        val type: LegalType,
        @StringRes val titleResId: Int,
        val url: String,
    ) {
        enum class LegalType {
            PUBLIC_OFFER, PRIVACY_POLICY, SOFTWARE_LICENSE
        }
    }
}
