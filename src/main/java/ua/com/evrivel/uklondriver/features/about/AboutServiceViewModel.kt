/*
 * Backs the about-service screen: it loads help links, social networks and legal documents into
 * one StateFlow of ViewState, and sends one-off navigation and e-mail requests to the view through
 * a LiveData of ViewEvent. At construction two coroutines start, one filling the three lists and
 * one filling the demo-onboarding config, each copying only its own fields inside update so
 * neither overwrites the other. Click handlers log through TrackingService and then post a
 * ViewEvent. The feedback bottom sheet keeps its selection in ViewState, and sending reads that
 * selection back before building an e-mail event with device and profile details.
 */
package ua.com.evrivel.uklondriver.features.about

import app.platform.TrackingService
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import app.contacts3.ContactResources
import app.domain.OnboardingType
import app.driver2.DriverApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import onboarding.GetDriverOnboardingHighlightNeededUseCase
import onboarding.IsDemoModeEnabledUseCase
import ua.com.evrivel.uklondriver.features.about.AboutServiceViewModel.FeedbackType.IMPROVEMENT
import ua.com.evrivel.uklondriver.features.about.AboutServiceViewModel.FeedbackType.MALFUNCTION
import ua.com.evrivel.uklondriver.features.about.AboutServiceViewModel.HelpMainInfo.HelpMainInfoType
import ua.com.evrivel.uklondriver.features.about.AboutServiceViewModel.LegalInfo.LegalInfoType.LOYALTY_PROGRAM_TERMS
import ua.com.evrivel.uklondriver.features.about.AboutServiceViewModel.LegalInfo.LegalInfoType.PRIVACY_POLICY
import ua.com.evrivel.uklondriver.features.about.AboutServiceViewModel.LegalInfo.LegalInfoType.PUBLIC_OFFER
import ua.com.evrivel.uklondriver.features.about.AboutServiceViewModel.LegalInfo.LegalInfoType.SOFTWARE_LICENSE
import ua.com.evrivel.uklondriver.features.about.AboutServiceViewModel.SocialNetwork.SocialNetworkType.FACEBOOK
import ua.com.evrivel.uklondriver.features.about.AboutServiceViewModel.SocialNetwork.SocialNetworkType.INSTAGRAM
import ua.com.evrivel.uklondriver.features.about.AboutServiceViewModel.SocialNetwork.SocialNetworkType.TELEGRAM
import ua.com.evrivel.uklondriver.features.about.AboutServiceViewModel.SocialNetwork.SocialNetworkType.WHATSAPP
import ua.com.evrivel.uklondriver.features.about.AboutServiceViewModel.SocialNetwork.SocialNetworkType.YOUTUBE
import ua.com.evrivel.uklondriver.features.about.AboutServiceViewModel.ViewEvent.OpenSocialNetworkEvent
import ua.com.evrivel.uklondriver.features.about.AboutServiceViewModel.ViewEvent.SendEmailEvent
import ua.com.evrivel.uklondriver.features.about.AboutServiceViewModel.ViewEvent.ShowUrlEvent
import ua.com.evrivel.uklondriver.features.about.AboutServiceViewModel.ViewEvent.StartDemoEvent
import app.usecase.contacts.GetKnowledgeBaseUrlsUseCase
import app.usecase.contacts.GetLegalInfoUseCase
import app.usecase.contacts.GetSocialNetworksUseCase
import java.util.Calendar

/**
 * ioDispatcher is used only for the demo-onboarding lookups; calendar supplies the date stamped
 * into feedback e-mails.
 */
class AboutServiceViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val profileInfoSection: DriverApi.ProfileApi,
    private val getKnowledgeBaseUrlsUseCase: GetKnowledgeBaseUrlsUseCase,
    private val getSocialNetworksUseCase: GetSocialNetworksUseCase,
    private val getLegalInfoUseCase: GetLegalInfoUseCase,
    private val evrivelAnalyticsSection: TrackingService,
    private val calendar: Calendar,
    private val getDriverOnboardingHighlightNeededUseCase: GetDriverOnboardingHighlightNeededUseCase,
    private val isDemoModeEnabledUseCase: IsDemoModeEnabledUseCase,
) : BaseViewModel() {

    /**
     * Written with setValue, which must happen on the main thread; writes are made either inside
     * viewModelScope coroutines, which start on the main dispatcher, or directly from a click
     * handler.
     */
    private val mutableViewEvents = MutableLiveData<ViewEvent>()
    val viewEvents: LiveData<ViewEvent> = mutableViewEvents
    /**
     * Starts from ViewState.empty(), so until the loads finish the view sees empty lists, an
     * unpicked bottom sheet and a demo config with both flags false.
     */
    private val mutableState: MutableStateFlow<ViewState> =
        MutableStateFlow(ViewState.empty())
    val state: StateFlow<ViewState> = mutableState
    /**
     * The two launches run independently and their order does not matter, because each update
     * copies only its own fields onto the current state.
     */
    init {
        loadState()
        handleDemoOnboarding()
    }

    // Device and account details appended to feedback e-mails.
    private suspend fun getTechInfo(): String {
        // Suspends for the profile; if it throws, the runCatching in each feedback handler drops
        // the e-mail event entirely.
        val providerProfile = profileInfoSection.getProfileInfo()
        return buildString {
            append("\n\n\n")
            append("Device details: ${Build.MANUFACTURER} ${Build.MODEL}\n")
            append("System version: Android API ${Build.VERSION.SDK_INT}\n")
            append("App version: 3.117.0.655471\n")
            append("DriverId: ${providerProfile.driverId}\n")
            // Calendar.time returns the instant the injected Calendar instance holds, which is not
            // necessarily the moment of this call.
            append("Date: ${calendar.time}\n")
            // The CityId and e-mail lines appear only when those profile fields are non-null; for
            // a profile with neither, the block ends at the User phone line, and when present the
            // e-mail line is last with no trailing newline.
            providerProfile.regionId?.let {
                append("CityId: ${it.toInt()}\n")
            }
            append("User phone: ${providerProfile.phone}\n")
            providerProfile.email?.let {
                append("User e-mail: $it")
            }
        }
    }

    /**
     * Builds legal entries in a fixed order (public offer, privacy policy, software license,
     * loyalty terms), taking the first two links from legalInfo and the last two from
     * knowledgeBaseUrls; any link that is null or empty is left out, so the list holds zero to
     * four items.
     */
    private fun buildLegalInfoList(
        legalInfo: ContactResources.LegalInfo,
        knowledgeBaseUrls: ContactResources.KnowledgeBaseUrls
    ): List<LegalInfo> {
        return mutableListOf<LegalInfo>().apply {
            if (!legalInfo.publicOfferLink.isNullOrEmpty()) {
                add(
                    LegalInfo(
                        type = PUBLIC_OFFER,
                        titleResId = R.string.public_offer,
                        url = legalInfo.publicOfferLink
                    )
                )
            }

            if (!legalInfo.privacyPolicyLink.isNullOrEmpty()) {
                add(
                    LegalInfo(
                        type = PRIVACY_POLICY,
                        titleResId = R.string.privacy_policy,
                        url = legalInfo.privacyPolicyLink
                    )
                )
            }

            if (!knowledgeBaseUrls.softwareLicense.isNullOrEmpty()) {
                add(
                    LegalInfo(
                        type = SOFTWARE_LICENSE,
                        titleResId = R.string.license,
                        url = knowledgeBaseUrls.softwareLicense
                    )
                )
            }

            if (!knowledgeBaseUrls.serviceLoyaltyProgramTerms.isNullOrEmpty()) {
                add(
                    LegalInfo(
                        type = LOYALTY_PROGRAM_TERMS,
                        titleResId = R.string.bonus_program_license,
                        url = knowledgeBaseUrls.serviceLoyaltyProgramTerms
                    )
                )
            }
        }
    }

    /**
     * Logs the tap at once, then builds the e-mail in a coroutine; the prefix and
     * IMPROVEMENT.resId are all that distinguish this mail from the malfunction one.
     */
    private fun handleImprovementFeedback() {
        evrivelAnalyticsSection.logInfo("driver_app_improving_button")
        viewModelScope.launch {
            val recipient = "driver@support.example"
            // If getTechInfo fails the coroutine returns early, so no SendEmailEvent is posted and
            // the tap has no visible effect.
            val techInfo = runCatching { getTechInfo() }.getOrElse { return@launch }
            mutableViewEvents.value = SendEmailEvent(
                email = recipient,
                techInfo = techInfo,
                subjectResId = IMPROVEMENT.resId,
                subjectPrefix = "[Idea]"
            )
        }
    }

    /**
     * Same flow as handleImprovementFeedback, with the [Bug] prefix and the MALFUNCTION subject
     * resource.
     */
    private fun handleMalfunctionFeedback() {
        evrivelAnalyticsSection.logInfo("driver_app_feedback_button")
        viewModelScope.launch {
            val recipient = "driver@support.example"
            val techInfo = runCatching { getTechInfo() }.getOrElse { return@launch }
            mutableViewEvents.value = SendEmailEvent(
                email = recipient,
                techInfo = techInfo,
                subjectResId = MALFUNCTION.resId,
                subjectPrefix = "[Bug]"
            )
        }
    }

    /**
     * The FAQ tap shares its analytics event name with the video tap; only the category property,
     * faq here and video_order there, tells them apart.
     */
    private fun onDriverHelperClicked(url: String) {
        viewModelScope.launch {
            mutableViewEvents.value = ShowUrlEvent(url = url)
        }

        evrivelAnalyticsSection.trackEventWithParams(
            event = "sidebar_about_service_education_tap",
            properties = hashMapOf("category" to "faq")
        )
    }

    /**
     * The when is exhaustive over the enum with no else branch, so adding a SocialNetworkType
     * fails compilation until a name is given here.
     */
    private fun trackSocialNetworkTap(type: SocialNetwork.SocialNetworkType) {
        val socialNetworkName = when (type) {
            TELEGRAM -> "telegram"
            INSTAGRAM -> "instagram"
            FACEBOOK -> "facebook"
            YOUTUBE -> "youtube"
            WHATSAPP -> "whatsapp"
        }

        evrivelAnalyticsSection.trackEventWithParams(
            event = "about_service_social_networks_tap",
            properties = hashMapOf("chosen_social_network" to socialNetworkName)
        )
    }

    /**
     * FAQ comes before VIDEO; each entry is added only when its URL is non-null and non-empty, so
     * the section may end up empty.
     */
    private fun buildHelpMainInfoList(
        knowledgeBaseUrls: ContactResources.KnowledgeBaseUrls
    ): List<HelpMainInfo> {
        return mutableListOf<HelpMainInfo>().apply {
            if (!knowledgeBaseUrls.driverHelperUrl.isNullOrEmpty()) {
                add(
                    HelpMainInfo(
                        type = HelpMainInfoType.FAQ,
                        titleResId = R.string.faq,
                        valueResId = R.string.learn_more,
                        drawableResId = R.drawable.question_icon,
                        url = knowledgeBaseUrls.driverHelperUrl
                    )
                )
            }

            if (!knowledgeBaseUrls.driverOnboardingVideo.isNullOrEmpty()) {
                add(
                    HelpMainInfo(
                        type = HelpMainInfoType.VIDEO,
                        titleResId = R.string.video,
                        valueResId = R.string.watch,
                        drawableResId = R.drawable.video_icon,
                        url = knowledgeBaseUrls.driverOnboardingVideo
                    )
                )
            }
        }
    }

    /**
     * A null socialNetworks yields an empty list, since every safe call then reads null. Entries
     * follow the order Telegram, WhatsApp, Instagram, Facebook, YouTube, which differs from the
     * SocialNetworkType declaration order.
     */
    private fun buildSocialNetworkList(
        socialNetworks: ContactResources.SocialNetworks?
    ): List<SocialNetwork> {
        return mutableListOf<SocialNetwork>().apply {
            if (!socialNetworks?.telegram.isNullOrEmpty()) {
                add(
                    createTelegramNetwork(telegramUrl = socialNetworks?.telegram.orEmpty())
                )
            }

            if (!socialNetworks?.whatsapp.isNullOrEmpty()) {
                add(
                    createWhatsAppNetwork(whatsAppUrl = socialNetworks?.whatsapp.orEmpty())
                )
            }

            if (!socialNetworks?.instagram.isNullOrEmpty()) {
                add(
                    createInstagramNetwork(instagramUrl = socialNetworks?.instagram.orEmpty())
                )
            }

            if (!socialNetworks?.facebook.isNullOrEmpty()) {
                add(
                    createFacebookNetwork(facebookUrl = socialNetworks?.facebook.orEmpty())
                )
            }

            if (!socialNetworks?.youtube.isNullOrEmpty()) {
                add(
                    createYoutubeNetwork(youtubeUrl = socialNetworks?.youtube.orEmpty())
                )
            }
        }
    }

    /**
     * The five factories differ only in enum constant and resources; the URL passed in is stored
     * unchanged.
     */
    private fun createFacebookNetwork(facebookUrl: String) = SocialNetwork(
        type = FACEBOOK,
        textResId = R.string.facebook,
        drawableResId = R.drawable.facebook_icon_square,
        url = facebookUrl
    )

    private fun createInstagramNetwork(instagramUrl: String) = SocialNetwork(
        type = INSTAGRAM,
        textResId = R.string.instagram,
        drawableResId = R.drawable.instagram_icon_square,
        url = instagramUrl
    )

    private fun createTelegramNetwork(telegramUrl: String) = SocialNetwork(
        type = TELEGRAM,
        textResId = R.string.telegram,
        drawableResId = R.drawable.telegram_icon_square,
        url = telegramUrl
    )

    private fun createWhatsAppNetwork(whatsAppUrl: String) = SocialNetwork(
        type = WHATSAPP,
        textResId = R.string.whatsapp,
        drawableResId = R.drawable.whatsapp_icon_square,
        url = whatsAppUrl
    )

    private fun createYoutubeNetwork(youtubeUrl: String) = SocialNetwork(
        type = YOUTUBE,
        textResId = R.string.youtube,
        drawableResId = R.drawable.youtube_icon_square,
        url = youtubeUrl
    )

    /**
     * Marks the items whose type matches the picked one and clears the rest, so the choice is
     * single. Example: picking IMPROVEMENT from the default list gives MALFUNCTION unpicked,
     * IMPROVEMENT picked and isButtonActive true; picking IMPROVEMENT again leaves that state
     * unchanged, since nothing here unpicks an item.
     */
    fun onFeedbackItemPicked(feedbackItem: BottomSheetViewState.FeedbackItem) {
        val newFeedbackItems =
            mutableState.value.bottomSheetViewState.feedbackItems.map { viewStateFeedbackItem ->
                viewStateFeedbackItem.copy(
                    isItemPicked = (viewStateFeedbackItem.feedbackType == feedbackItem.feedbackType)
                )
            }

        // The new bottom sheet is computed from the state read now, before the coroutine below
        // writes it back, and replaces the old bottom sheet as a whole.
        val newBottomSheetViewState = mutableState.value.bottomSheetViewState.copy(
            feedbackItems = newFeedbackItems,
            isButtonActive = newFeedbackItems.any { it.isItemPicked }
        )

        viewModelScope.launch {
            mutableState.update { it.copy(bottomSheetViewState = newBottomSheetViewState) }
        }
    }

    /**
     * Opens the document URL with no analytics call, unlike the help and social-network taps.
     */
    fun onLegalInfoClicked(legalInfo: LegalInfo) {
        viewModelScope.launch {
            mutableViewEvents.value = ShowUrlEvent(legalInfo.url)
        }
    }

    /**
     * Routes by type rather than by URL, so each entry's analytics category follows its
     * HelpMainInfoType.
     */
    fun onHelpMainInfoClicked(mainInfo: HelpMainInfo) {
        when (mainInfo.type) {
            HelpMainInfo.HelpMainInfoType.FAQ -> onDriverHelperClicked(mainInfo.url)
            HelpMainInfo.HelpMainInfoType.VIDEO -> onDriverVideoClicked(mainInfo.url)
        }
    }

    /**
     * Acts only on the first picked item; with nothing picked, which is the default and the state
     * in which isButtonActive is false, the call does nothing.
     */
    fun onFeedbackSendClicked() {
        val selectedFeedbackItem = mutableState.value.bottomSheetViewState.feedbackItems.firstOrNull {
            it.isItemPicked
        }

        when (selectedFeedbackItem?.feedbackType) {
            MALFUNCTION -> handleMalfunctionFeedback()
            IMPROVEMENT -> handleImprovementFeedback()
            null -> Unit
        }
    }

    /**
     * Unlike the other handlers, this sets the event directly rather than in a coroutine, so it
     * must be called on the main thread; the analytics tap is logged first.
     */
    fun onSocialNetworkClicked(socialNetwork: SocialNetwork) {
        trackSocialNetworkTap(socialNetwork.type)
        mutableViewEvents.value = OpenSocialNetworkEvent(url = socialNetwork.url)
    }

    /**
     * StartDemoEvent is a single object, but LiveData notifies observers on every setValue, so
     * each tap delivers it again.
     */
    fun startDemoClicked() {
        evrivelAnalyticsSection.logInfo("sidebar_demo_mode_tap")
        viewModelScope.launch {
            mutableViewEvents.value = StartDemoEvent
        }
    }

    /**
     * Both the analytics call and the event post run inside the coroutine here, and the tracked
     * properties include the video URL.
     */
    private fun onDriverVideoClicked(url: String) {
        viewModelScope.launch {
            evrivelAnalyticsSection.trackEventWithParams(
                event = "sidebar_about_service_education_tap",
                properties = hashMapOf(
                    "category" to "video_order",
                    "url" to url
                )
            )

            mutableViewEvents.value = ShowUrlEvent(url)
        }
    }

    /**
     * Both use-case calls run on ioDispatcher and are combined into one config. Any failure is
     * swallowed by runCatching and leaves the default config with both flags false. isNeedToShow
     * mirrors whether demo mode is enabled, and isBadgeNeeded whether the DEMO onboarding
     * highlight is still needed.
     */
    private fun handleDemoOnboarding() {
        viewModelScope.launch {
            runCatching {
                withContext(ioDispatcher) {
                    val isDemoModeEnabled = isDemoModeEnabledUseCase.execute()
                    val isBadgeNeeded = getDriverOnboardingHighlightNeededUseCase.execute(OnboardingType.DEMO)

                    DemoOnboardingConfig(
                        isNeedToShow = isDemoModeEnabled,
                        isBadgeNeeded = isBadgeNeeded
                    )
                }
            }.onSuccess { demoOnboardingConfig: DemoOnboardingConfig ->
                mutableState.update { it.copy(demoOnboardingConfig = demoOnboardingConfig) }
            }
        }
    }

    /**
     * Fetches knowledge-base URLs, social networks and legal info one after another on the
     * coroutine's own dispatcher, not ioDispatcher, and writes all three lists in a single state
     * change. knowledgeBaseUrls feeds both the help list and the legal list.
     */
    private fun loadState() {
        viewModelScope.launch {
            // The loads run inside the update block, so they repeat if the state changed meanwhile.
            mutableState.update { currentState ->
                val knowledgeBaseUrls = getKnowledgeBaseUrlsUseCase.execute()
                val helpMainInfoList = buildHelpMainInfoList(knowledgeBaseUrls)

                val socialNetworks = getSocialNetworksUseCase.execute()
                val socialNetworksList = buildSocialNetworkList(socialNetworks)

                val legalInfo = getLegalInfoUseCase.execute()

                currentState.copy(
                    helpMainInfoList = helpMainInfoList,
                    socialNetworksList = socialNetworksList,
                    legalInfoList = buildLegalInfoList(legalInfo, knowledgeBaseUrls),
                )
            }
        }
    }

    /**
     * One immutable snapshot for the view to render; every change goes through copy inside
     * mutableState.update.
     */
    data class ViewState(
        val helpMainInfoList: List<HelpMainInfo>,
        val socialNetworksList: List<SocialNetwork>,
        val legalInfoList: List<LegalInfo>,
        val bottomSheetViewState: BottomSheetViewState,
        val demoOnboardingConfig: DemoOnboardingConfig,
    ) {
        companion object {
            fun empty() = ViewState(
                helpMainInfoList = emptyList(),
                socialNetworksList = emptyList(),
                legalInfoList = emptyList(),
                bottomSheetViewState = BottomSheetViewState(),
                demoOnboardingConfig = DemoOnboardingConfig(),
            )
        }
    }

    /**
     * Defaults to both feedback types, malfunction first, with neither picked and the send button
     * inactive; onFeedbackItemPicked keeps isButtonActive equal to whether any item is picked.
     */
    data class BottomSheetViewState(
        val feedbackItems: List<FeedbackItem> = listOf(
            FeedbackItem(
                feedbackType = MALFUNCTION,
                isItemPicked = false
            ),
            FeedbackItem(
                feedbackType = IMPROVEMENT,
                isItemPicked = false
            )
        ),
        val isButtonActive: Boolean = false
    ) {
        data class FeedbackItem(
            val feedbackType: FeedbackType,
            val isItemPicked: Boolean,
        )
    }

    /**
     * resId is passed on as the subject resource of SendEmailEvent.
     */
    enum class FeedbackType(
        @StringRes val resId: Int
    ) {
        MALFUNCTION(R.string.malfunction),
        IMPROVEMENT(R.string.improvement)
    }

    /**
     * Both flags are false by default, and they stay false in state if the demo lookup fails.
     */
    data class DemoOnboardingConfig(
        val isNeedToShow: Boolean = false,
        val isBadgeNeeded: Boolean = false,
    )

    /**
     * One-off requests to the view. ShowUrlEvent and OpenSocialNetworkEvent each carry only a URL:
     * ShowUrlEvent comes from legal and help taps, OpenSocialNetworkEvent from social-network
     * taps.
     */
    sealed class ViewEvent {
        class ShowUrlEvent(val url: String) : ViewEvent()

        /**
         * techInfo is the block from getTechInfo; subjectResId and subjectPrefix are carried for
         * the observer to build the subject.
         */
        class SendEmailEvent(
            val email: String,
            val techInfo: String,
            @StringRes val subjectResId: Int,
            val subjectPrefix: String,
        ) : ViewEvent()

        class OpenSocialNetworkEvent(
            val url: String
        ) : ViewEvent()

        object StartDemoEvent : ViewEvent()
    }

    /**
     * One help row: title, action-label and icon resources plus the URL opened on tap, with type
     * choosing the click handler.
     */
    data class HelpMainInfo(
        val type: HelpMainInfoType,
        @StringRes val titleResId: Int,
        @StringRes val valueResId: Int,
        @DrawableRes val drawableResId: Int,
        val url: String,
    ) {
        enum class HelpMainInfoType {
            FAQ,
            VIDEO
        }
    }

    /**
     * One social-network row; type is used only for the analytics name, and url is passed to
     * OpenSocialNetworkEvent.
     */
    data class SocialNetwork(
        val type: SocialNetworkType,
        @StringRes val textResId: Int,
        @DrawableRes val drawableResId: Int,
        val url: String,
    ) {
        enum class SocialNetworkType {
            TELEGRAM,
            INSTAGRAM,
            FACEBOOK,
            YOUTUBE,
            WHATSAPP
        }
    }

    /**
     * One legal-document row; url is passed to ShowUrlEvent when the row is clicked.
     */
    data class LegalInfo(
        val type: LegalInfoType,
        @StringRes val titleResId: Int,
        val url: String,
    ) {
        enum class LegalInfoType {
            PUBLIC_OFFER,
            PRIVACY_POLICY,
            SOFTWARE_LICENSE,
            LOYALTY_PROGRAM_TERMS
        }
    }
}
