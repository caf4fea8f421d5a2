/*
 * Backs a courier bonuses screen with an active tab and an archive tab. On creation it loads
 * active bonuses and the first archive page. Each load fetches on the IO dispatcher, groups the
 * bonuses (active by year, archive by month) using the currency of the first bonus, and maps the
 * outcome to a sealed state. Three private state flows are merged into one eagerly shared
 * ViewState. One-shot navigation requests go out through a separate shared flow. Archive loads
 * either replace the list (refresh) or append to it (load more).
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.bonuses

import app.courier.bonuses.CourierActiveBonusItem
import app.courier.bonuses.CourierActiveBonusSectionItem
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Stable
import androidx.lifecycle.viewModelScope
import app.lorrarix.CourierArchiveBonusItem
import app.lorrarix.CourierArchiveBonusSectionItem as CourierArchiveBonusSection
import base.BaseViewModel
import app.bonus2.groupBonusProgramsByMonth
import app.bonus2.groupBonusProgramsByYear
import app.usecase2.GetCurrencyNameUseCase
import app.errors.MediaException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.resources.StringProvider
import resources.R
import bonuses2.GetCourierActiveBonusesUseCase
import bonuses2.GetCourierArchiveBonusesUseCase

class BonusesViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val resourceProvider: StringProvider,
    private val getActiveBonusesUseCase: GetCourierActiveBonusesUseCase,
    private val getCurrencySymbolByCodeUseCase: GetCurrencyNameUseCase,
    private val getArchiveBonusesUseCase: GetCourierArchiveBonusesUseCase

) : BaseViewModel() {

    /**
     * Starts in DefaultState, whose isRefreshing is fixed at true, so the screen shows loading
     * until the first result replaces it.
     */
    private val activeState = MutableStateFlow<ActiveBonusesState>(ActiveBonusesState.DefaultState)
    private val archiveState = MutableStateFlow<ArchiveBonusesState>(ArchiveBonusesState.DefaultState)
    private val tabState = MutableStateFlow<BonusTab>(BonusTab.Active)
    /**
     * Has no replay and no buffer, so an event emitted while nothing collects events is dropped
     * rather than queued.
     */
    private val eventsFlow = MutableSharedFlow<CourierBonusesEvent>()

    /**
     * With SharingStarted.Eagerly, collection starts at construction. The initialValue is built
     * from the current source values, so reads before combine first emits already match the
     * sources.
     */
    val viewState = combine(
        activeState,
        archiveState,
        tabState
    ) { activeState, archiveState, currentTab ->
        ViewState(
            activeBonusesState = activeState,
            archiveBonusesState = archiveState,
            currentTab = currentTab
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = ViewState(
            activeBonusesState = activeState.value,
            archiveBonusesState = archiveState.value,
            currentTab = tabState.value,
        )
    )

    val events = eventsFlow.asSharedFlow()

    /**
     * Both calls launch their own coroutine and return at once, so the active and archive loads
     * run concurrently.
     */
    init {
        loadActiveBonuses()
        refreshArchiveBonuses()
    }

    /**
     * DefaultState is returned unchanged because it is a data object and its flag cannot be
     * copied. Every other state gets a copy carrying the new flag.
     */
    private fun setActiveRefreshing(isRefreshing: Boolean) {
        activeState.update { currentState ->
            when (currentState) {
                is ActiveBonusesState.DefaultState -> currentState
                is ActiveBonusesState.EmptyState -> currentState.copy(isRefreshing = isRefreshing)
                is ActiveBonusesState.ErrorState -> currentState.copy(isRefreshing = isRefreshing)
                is ActiveBonusesState.LoadedState -> currentState.copy(isRefreshing = isRefreshing)
            }
        }
    }

    private fun setArchiveRefreshing(isRefreshing: Boolean) = archiveState.update { currentState ->
        when (currentState) {
            is ArchiveBonusesState.DefaultState -> currentState
            is ArchiveBonusesState.EmptyState -> currentState.copy(isRefreshing = isRefreshing)
            is ArchiveBonusesState.ErrorState -> currentState.copy(isRefreshing = isRefreshing)
            is ArchiveBonusesState.LoadedState -> currentState.copy(isRefreshing = isRefreshing)
        }
    }

    /**
     * The onSuccess or onFailure handler replaces the state before the job completes.
     * invokeOnCompletion then clears the flag on that new state. The returned Job lets callers
     * track the load.
     */
    fun loadActiveBonuses() = viewModelScope.launch {
        setActiveRefreshing(true)
        runCatching {
            withContext(ioDispatcher) {
                val bonuses = getActiveBonusesUseCase.execute()
                // The currency of the first bonus is used for the whole list
                groupBonusProgramsByYear(
                    resourceProvider,
                    bonuses,
                    getCurrencySymbolByCodeUseCase.execute(bonuses.firstOrNull()?.specification?.currency.orEmpty())
                )
            }
        }.onSuccess(::onActiveBonusesLoaded).onFailure(::onActiveBonusesFailed)
    }.invokeOnCompletion {
        setActiveRefreshing(false)
    }

    /**
     * An empty list maps to EmptyState rather than a LoadedState with no sections.
     */
    private fun onActiveBonusesLoaded(items: List<CourierActiveBonusSectionItem>) {
        activeState.update {
            when {
                items.isNotEmpty() -> ActiveBonusesState.LoadedState(items)
                else -> ActiveBonusesState.EmptyState()
            }
        }
    }

    /**
     * A MediaException yields a description and an image with no title. Any other error yields a
     * title, a description and an animation.
     */
    private fun onActiveBonusesFailed(error: Throwable) {
        activeState.update {
            when (error) {
                is MediaException -> ActiveBonusesState.ErrorState(
                    descriptionResId = R.string.media_error_description,
                    imageResId = R.drawable.media_error_image
                )

                else -> ActiveBonusesState.ErrorState(
                    titleResId = R.string.error_title,
                    descriptionResId = R.string.active_bonuses_error_description,
                    animationResId = R.raw.error_animation
                )
            }
        }
    }

    /**
     * resetPagination is forwarded to the use case as isInitialRequest. It also tells
     * onArchiveBonusesLoaded whether to replace or append the result.
     */
    private fun loadArchiveBonuses(resetPagination: Boolean) =
        viewModelScope.launch {
            setArchiveRefreshing(true)
            runCatching {
                withContext(ioDispatcher) {
                    val bonuses = getArchiveBonusesUseCase.execute(
                        isInitialRequest = resetPagination
                    )
                    // The currency of the first bonus is used for the whole list
                    groupBonusProgramsByMonth(
                        resourceProvider,
                        bonuses,
                        getCurrencySymbolByCodeUseCase.execute(bonuses.firstOrNull()?.specification?.currency.orEmpty())
                    )
                }
            }.onSuccess { archiveBonusesSection ->
                onArchiveBonusesLoaded(resetPagination, archiveBonusesSection)
            }.onFailure(::onArchiveBonusesFailed)
        }.invokeOnCompletion {
            setArchiveRefreshing(false)
        }


    /**
     * The cases are checked in order. For example, a load-more that returns one section while two
     * are loaded gives a LoadedState with three sections. A refresh with sections replaces the
     * list. A refresh with no sections gives EmptyState. Any other case, including a load-more
     * while the state is not LoadedState, also gives EmptyState.
     */
    private fun onArchiveBonusesLoaded(refreshing: Boolean, items: List<CourierArchiveBonusSection>) {
        archiveState.update {
            val currentState = archiveState.value
            when {
                (!refreshing) && (currentState is ArchiveBonusesState.LoadedState) -> {
                    // copy keeps the current isRefreshing (true during the load); the completion
                    // handler then sets it back to false.
                    currentState.copy(items = currentState.items + items)
                }

                refreshing && items.isNotEmpty() -> ArchiveBonusesState.LoadedState(items)
                else -> ArchiveBonusesState.EmptyState()
            }
        }
    }

    /**
     * Unlike the active tab, the archive error state has no image, so a MediaException here sets
     * only the description.
     */
    private fun onArchiveBonusesFailed(error: Throwable) {
        archiveState.update {
            when (error) {
                is MediaException -> ArchiveBonusesState.ErrorState(
                    descriptionResId = R.string.media_error_description
                )

                else -> ArchiveBonusesState.ErrorState(
                    titleResId = R.string.error_title,
                    descriptionResId = R.string.archive_bonuses_error_description,
                    animationResId = R.raw.error_animation
                )
            }
        }
    }

    /**
     * Only the calculationId is passed on, as the key the details destination receives.
     */
    fun onActiveBonusClicked(item: CourierActiveBonusItem) = viewModelScope.launch {
        eventsFlow.emit(CourierBonusesEvent.ToActiveBonusDetails(item.calculationId))
    }

    fun onArchiveBonusClicked(item: CourierArchiveBonusItem) = viewModelScope.launch {
        eventsFlow.emit(CourierBonusesEvent.ToArchiveBonusDetails(item.calculationId))
    }

    /**
     * Replaces the current tab; viewState then re-emits with the new currentTab.
     */
    fun onTabChanged(tab: BonusTab) = viewModelScope.launch { tabState.update { tab } }
    fun onBackPressed() = viewModelScope.launch { eventsFlow.emit(CourierBonusesEvent.ToBack) }
    fun onBonusesProgramPressed() = viewModelScope.launch {
        eventsFlow.emit(CourierBonusesEvent.ToBonusesProgram)
    }

    /**
     * Reloads the archive from its first page, replacing whatever is shown.
     */
    fun refreshArchiveBonuses() {
        loadArchiveBonuses(resetPagination = true)
    }

    /**
     * Requests the next archive page, which is appended only when the archive is already in
     * LoadedState.
     */
    fun loadMoreArchiveBonuses() {
        loadArchiveBonuses(resetPagination = false)
    }

    /**
     * tabs defaults to Active then Archive, matching each tab's index of 0 and 1.
     */
    @Stable
    data class ViewState(
        val activeBonusesState: ActiveBonusesState,
        val archiveBonusesState: ArchiveBonusesState,
        val currentTab: BonusTab,
        val tabs: List<BonusTab> = listOf(
            BonusTab.Active,
            BonusTab.Archive
        )
    )

    /**
     * isRefreshing is declared open so each subclass can supply its own value through its
     * constructor. This lets setActiveRefreshing change it with copy.
     */
    @Stable
    sealed class ActiveBonusesState(
        open val isRefreshing: Boolean
    ) {
        /**
         * Fixed at isRefreshing = true, and it keeps that value if the first load never finishes.
         */
        data object DefaultState : ActiveBonusesState(isRefreshing = true)

        data class LoadedState(
            val items: List<CourierActiveBonusSectionItem>,
            override val isRefreshing: Boolean = false
        ) : ActiveBonusesState(isRefreshing = isRefreshing)

        data class EmptyState(
            override val isRefreshing: Boolean = false
        ) : ActiveBonusesState(isRefreshing = isRefreshing)

        /**
         * Only descriptionResId is required. The title, animation and image are each optional and
         * left null when not set.
         */
        data class ErrorState(
            @StringRes val titleResId: Int? = null,
            @StringRes val descriptionResId: Int,
            @RawRes val animationResId: Int? = null,
            @DrawableRes val imageResId: Int? = null,
            override val isRefreshing: Boolean = false
        ) : ActiveBonusesState(isRefreshing = isRefreshing)
    }

    @Stable
    sealed class ArchiveBonusesState(
        open val isRefreshing: Boolean
    ) {
        /**
         * Like the active DefaultState, it cannot be copied, so setArchiveRefreshing leaves it as
         * is.
         */
        data object DefaultState : ArchiveBonusesState(isRefreshing = true)

        data class LoadedState(
            val items: List<CourierArchiveBonusSection>,
            override val isRefreshing: Boolean = false
        ) : ArchiveBonusesState(isRefreshing = isRefreshing)

        data class EmptyState(
            override val isRefreshing: Boolean = false
        ) : ArchiveBonusesState(isRefreshing = isRefreshing)

        /**
         * Carries no image field, unlike the active ErrorState.
         */
        data class ErrorState(
            @StringRes val titleResId: Int? = null,
            @StringRes val descriptionResId: Int,
            @RawRes val animationResId: Int? = null,
            override val isRefreshing: Boolean = false
        ) : ArchiveBonusesState(isRefreshing = isRefreshing)
    }

    /**
     * index gives the tab's position, which fromIndex maps back to a tab.
     */
    @Stable
    sealed class BonusTab(
        val index: Int,
        @StringRes val titleResId: Int
    ) {
        data object Active : BonusTab(
            index = 0,
            titleResId = R.string.active_bonuses_tab_title
        )

        data object Archive : BonusTab(
            index = 1,
            titleResId = R.string.archive_bonuses_tab_title
        )

        companion object BonusTabFactory {

            /**
             * Only 0 and 1 resolve to a tab; any other index throws IllegalArgumentException.
             */
            fun fromIndex(index: Int) = when (index) {
                Active.index -> Active
                Archive.index -> Archive
                else -> throw IllegalArgumentException("There is no tab for index $index")
            }
        }
    }

    /**
     * Sent through events for the screen to act on once, separate from the retained viewState.
     */
    sealed interface CourierBonusesEvent {
        data class ToActiveBonusDetails(val calculationId: String) : CourierBonusesEvent
        data class ToArchiveBonusDetails(val calculationId: String) : CourierBonusesEvent
        data object ToBonusesProgram : CourierBonusesEvent
        data object ToBack : CourierBonusesEvent
    }
}
