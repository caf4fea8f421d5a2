/*
 * Builds the state of a courier info screen for one ActivityPointType and sends one-off navigation
 * events to the screen. setup reads the knowledge base on the IO dispatcher, then updateState
 * picks a ViewState factory from the companion object by info type. It passes that factory the
 * matching knowledge-base URL, which becomes the optional details action. The UI observes
 * stateFlow for content and collects eventFlow for navigation. onActionPressed logs the details'
 * analytics event, if there is one, before it emits ToDetailsAction.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.info

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Stable
import androidx.lifecycle.viewModelScope
import app.platform.TrackingService
import base.BaseViewModel
import courier.contacts.CourierContactResources
import app.courier.contacts.GetMiriDorInfoUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.courier.navigation.ActivityPointType
import app.analytics.impl.DrawableIds
import app.analytics.impl.StringResources
import app.courier2.ConfigurationIntValue

class CourierInfoViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val getCourierContactResourcesUseCase: GetMiriDorInfoUseCase,
    private val getActivitySettingsMinLimitUseCase: ConfigurationIntValue,
    private val evrivelAnalyticsSection: TrackingService,
) : BaseViewModel() {
    /**
     * Created with default settings, so there is no replay and no buffer: an event emitted while
     * nothing collects eventFlow is dropped, and emit suspends until every current collector has
     * received it.
     */
    private val events = MutableSharedFlow<ScreenAction>()
    val eventFlow: SharedFlow<ScreenAction> = events.asSharedFlow()

    /**
     * Until setup finishes, the screen sees an empty state with no title and no items.
     */
    private val state = MutableStateFlow(ViewState.emptyState())
    val stateFlow: StateFlow<ViewState> = state.asStateFlow()

    /**
     * The use case runs on ioDispatcher and the state is written back in viewModelScope. The
     * returned Job lets a caller await or cancel the load. Calling setup again reads the data
     * again, and the last update to finish wins.
     */
    fun setup(infoType: ActivityPointType): Job = viewModelScope.launch {
        val knowledgeBase = withContext(ioDispatcher) {
            getCourierContactResourcesUseCase
                .getDispatcherInfo()
                .knowledgeBase
        }
        updateState(infoType, knowledgeBase)
    }

    /**
     * Only details built with an analytics event name log anything. Among the shown factories,
     * that is only the activity state. Navigation is emitted in either case.
     */
    fun onActionPressed(details: ViewState.Details) {
        details.analyticsEvent?.let { evrivelAnalyticsSection.logInfo(it) }
        viewModelScope.launch { events.emit(ScreenAction.ToDetailsAction(details.url)) }
    }

    /**
     * Emitted through the same no-replay flow, so a back event is lost if no collector is active
     * at that moment.
     */
    fun onBackPressed(): Job = viewModelScope.launch { events.emit(ScreenAction.ToBack) }

    /**
     * A null knowledge base gives each factory a null URL, so the screen shows its items with no
     * details action. The when is the new state value, so it must cover every ActivityPointType.
     */
    private fun updateState(infoType: ActivityPointType, knowledgeBase: CourierContactResources.KnowledgeBase?) {
        state.update {
            when (infoType) {
                ActivityPointType.BONUS -> {
                    ViewState.bonusViewState(knowledgeBase?.lorraRixProgram)
                }

                ActivityPointType.RATING -> {
                    ViewState.ratingViewState(knowledgeBase?.courierRating)
                }

                ActivityPointType.PURCHASE_IN_CASH -> {
                    ViewState.purchaseInCashViewState(knowledgeBase?.courierBuyout)
                }

                ActivityPointType.ACTIVITY -> {
                    activityViewState(knowledgeBase?.courierActivity)
                }

                ActivityPointType.TIPS -> {
                    defaultInfoState()
                }
            }
        }
    }

    /**
     * The configured minimum becomes the argument of the second item's description. For example, a
     * limit of 5 is passed as the string "5".
     */
    private fun activityViewState(urlActivity: String?): ViewState {
        return ViewState.requirementsState(
            // "?" is shown when no minimum limit is configured
            requirementsArg = getActivitySettingsMinLimitUseCase.readIntValue()?.toString() ?: "?",
            url = urlActivity
        )
    }

    @Stable
    data class ViewState(
        @param:StringRes val titleResId: Int?,
        val items: List<CourierInfoItem>,
        val details: Details? = null,
        val infoPanel: InfoPanel? = null
    ) {
        /**
         * A non-blank URL is not enforced. Any non-null knowledge-base value becomes a details
         * target.
         */
        data class Details(val url: String, val analyticsEvent: String?)

        companion object {
            /**
             * Three numbered, titled items, where only the second carries a runtime argument. Its
             * details are tagged with the "couriers_informer_activity_more" analytics event.
             */
            fun requirementsState(requirementsArg: String?, url: String?) = ViewState(
                titleResId = StringResources.activityInfoTitle,
                items = listOf(
                    CourierInfoItem(
                        titleResId = StringResources.infoFirstItemTitle,
                        descriptionResId = StringResources.activityInfoFirstDescription
                    ),
                    CourierInfoItem(
                        titleResId = StringResources.infoSecondItemTitle,
                        descriptionResId = StringResources.activityInfoSecondDescription,
                        descriptionArg = requirementsArg
                    ),
                    CourierInfoItem(
                        titleResId = StringResources.infoThirdItemTitle,
                        descriptionResId = StringResources.activityInfoThirdDescription
                    )
                ),
                details = createDetails(url, "couriers_informer_activity_more")
            )

            /**
             * Items have icons instead of titles, and the third reuses the common info icon.
             * Details carry no analytics event.
             */
            fun bonusViewState(url: String?) = ViewState(
                titleResId = StringResources.bonusInfoTitle,
                items = listOf(
                    CourierInfoItem(
                        descriptionResId = StringResources.bonusInfoFirstDescription,
                        iconResId = DrawableIds.bonusInfoFirstIcon
                    ),
                    CourierInfoItem(
                        descriptionResId = StringResources.bonusInfoSecondDescription,
                        iconResId = DrawableIds.bonusInfoSecondIcon
                    ),
                    CourierInfoItem(
                        descriptionResId = StringResources.bonusInfoThirdDescription,
                        iconResId = DrawableIds.infoCommonIcon
                    )
                ),
                details = createDetails(url)
            )

            /**
             * Has a null title and an empty item list, so the screen has nothing to render.
             */
            fun emptyState() = ViewState(null, items = emptyList())

            // Without a url there is nothing to open, so no details action is offered.
            private fun createDetails(url: String?, analyticsEvent: String? = null): Details? =
                url?.let { Details(it, analyticsEvent) }

            /**
             * Same icon-based layout as the bonus state, with the common icon on the second item
             * instead of the third.
             */
            fun purchaseInCashViewState(url: String?) = ViewState(
                titleResId = StringResources.purchaseInCashInfoTitle,
                items = listOf(
                    CourierInfoItem(
                        descriptionResId = StringResources.purchaseInCashInfoFirstDescription,
                        iconResId = DrawableIds.purchaseInCashInfoFirstIcon
                    ),
                    CourierInfoItem(
                        descriptionResId = StringResources.purchaseInCashInfoSecondDescription,
                        iconResId = DrawableIds.infoCommonIcon
                    ),
                    CourierInfoItem(
                        descriptionResId = StringResources.purchaseInCashInfoThirdDescription,
                        iconResId = DrawableIds.purchaseInCashInfoThirdIcon
                    )
                ),
                details = createDetails(url)
            )

            /**
             * Reuses the same three numbered item titles as the activity state, but with rating
             * descriptions and no description argument.
             */
            fun ratingViewState(url: String?) = ViewState(
                titleResId = StringResources.ratingInfoTitle,
                items = listOf(
                    CourierInfoItem(
                        titleResId = StringResources.infoFirstItemTitle,
                        descriptionResId = StringResources.ratingInfoFirstDescription
                    ),
                    CourierInfoItem(
                        titleResId = StringResources.infoSecondItemTitle,
                        descriptionResId = StringResources.ratingInfoSecondDescription
                    ),
                    CourierInfoItem(
                        titleResId = StringResources.infoThirdItemTitle,
                        descriptionResId = StringResources.ratingInfoThirdDescription
                    )
                ),
                details = createDetails(url)
            )
        }
    }

    /**
     * One row of an info screen. descriptionResId is the only required field, and descriptionArg
     * is set only by the activity state.
     */
    @Stable
    data class CourierInfoItem(
        @param:StringRes val titleResId: Int? = null,
        @param:StringRes val descriptionResId: Int,
        val descriptionArg: String? = null,
        val descriptionPadding: Padding? = null,
        val descriptionSize: TextSize? = null,
        @param:DrawableRes val iconResId: Int? = null,
        val iconSize: IconSize = IconSize.DEFAULT
    ) {
        enum class Padding {
            POST_MIN
        }

        enum class TextSize {
            BODY, MAIN
        }

        enum class IconSize {
            DEFAULT, SMALL
        }
    }

    @Stable
    data class InfoPanel(@param:StringRes val titleResId: Int)

    /**
     * One-off navigation commands, sent through eventFlow rather than kept in the state, so they
     * are not replayed to a new collector.
     */
    sealed interface ScreenAction {
        data object ToBack : ScreenAction
        data class ToDetailsAction(val url: String) : ScreenAction
    }
}
