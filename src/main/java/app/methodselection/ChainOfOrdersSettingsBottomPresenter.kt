/*
 * Backs a bottom sheet where a driver tunes the chain-of-orders filter: a search radius kept as a
 * BigDecimal and moved in DISTANCE_STEP increments, plus an optional home-sector selection. On
 * first attach the presenter loads the saved filter on ioDispatcher, builds currentSelection from
 * its home part and renders slider, distance text and selection; on later attaches it re-renders
 * from state already held, which restoreState can supply. View callbacks mutate distance or
 * currentSelection and refresh the view. saveSettings first sends analytics, then writes the
 * filter back and closes the view on success. setFastSearchParams should precede attach, since
 * onViewAttached reads fastSearchEnabled.
 */
package app.methodselection

import app.domain.filters.GetChainOfOrdersFilterStateUseCase
import app.domain.filters.GetChainOfOrdersFilterUseCase
import app.domain.filters.UpdateChainOfOrdersFilterUseCase
import app.driver2.DriverApi
import app.errors.NonCriticalError
import app.errors.RetryableError
import app.geo.UiSectorsData
import app.network.base.ScopedPresenter
import app.numeric.intMillisToSeconds
import app.platform.TrackingService
import app.region.GetRegionStringResUseCase
import app.sectors.SectorsListProvider
import app.settings.SettingsStore
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.com.evrivel.uklondriver.base.model.filters.ChainOfOrdersFilter
import ua.com.evrivel.uklondriver.data.pojo.sector.UiSectorsDataMapper

class ChainOfOrdersSettingsBottomPresenter(
    mainDispatcher: CoroutineDispatcher,
    driverConfigurationSection: DriverApi.DriverProfileState,
    private val ioDispatcher: CoroutineDispatcher,
    private val getChainOfOrdersFilterStateUseCase: GetChainOfOrdersFilterStateUseCase,
    private val getChainOfOrdersFilterUseCase: GetChainOfOrdersFilterUseCase,
    private val getSectorsUseCase: SectorsListProvider,
    private val updateChainOfOrdersFilterUseCase: UpdateChainOfOrdersFilterUseCase,
    private val evrivelAnalyticsSection: TrackingService,
    private val localDataProvider: SettingsStore,
    private val getRegionStringResUseCase: GetRegionStringResUseCase
) : ScopedPresenter<MethodSelectionScreen, MethodSelectionView>(mainDispatcher) {

    /**
     * Radius being edited; the setter is private, so it changes only through the methods below or
     * restoreState.
     */
    var distance: BigDecimal = BigDecimal.ZERO
        private set

    val selectedSectors: List<UiSectorsData.Sector>
        get() = selection?.homeSectors ?: emptyList()


    val selection: MethodSelectionInfo?
        get() = currentSelection

    /**
     * Both bounds are read once at construction from the profile and converted with
     * intMillisToSeconds, so later profile changes are not picked up.
     */
    private val minDistance = driverConfigurationSection.getMaxFilterDistance().intMillisToSeconds().toBigDecimal()

    private val baseDistance = driverConfigurationSection.getMinFilterDistance().intMillisToSeconds().toBigDecimal()

    private var fastSearchEnabled = false

    private var activeOrderId: String? = null

    private val sectorsDataMapper: UiSectorsDataMapper = UiSectorsDataMapper()

    private var currentSelection: MethodSelectionInfo? = null

    private val methodSelectionView: MethodSelectionScreen get() = view

    /**
     * In fast-search mode the selection content is hidden, leaving only the radius controls.
     */
    private fun showSearchType() {
        when {
            fastSearchEnabled -> {
                methodSelectionView.hideContent()
            }

            else -> {
                methodSelectionView.showContent()
            }
        }
    }

    private fun syncSlider() {
        methodSelectionView.showUsageLimit(calculateSliderValue())
        updateDistanceText()
    }

    // Number of DISTANCE_STEP steps between baseDistance and minDistance.
    private fun calculateSliderValue(): Int =
        (minDistance.minus(baseDistance).divide(DISTANCE_STEP.toBigDecimal(), RoundingMode.HALF_EVEN)).toInt()

    /**
     * With no home part in the loaded filter there is nothing to choose, so the empty state is
     * shown instead of the selection.
     */
    private fun handleSelection() {
        val selectionInfo = currentSelection
        if (selectionInfo != null) {
            scope?.launch {
                val titleResId = getRegionStringResUseCase.getStringResId(GetRegionStringResUseCase.RegionStringConsumer.METHOD_INFORMER_CHAIN_TITLE)
                methodSelectionView.showSelectionError(selectionInfo, titleResId)
                showInformerOnboarding()
            }
        } else {
            methodSelectionView.showEmptyState()
        }
    }

    private fun loadFilter() {
        scope?.launch {
            methodSelectionView.showProgress()

            // A failure here is not routed through handleError; every load error shows the loading
            // indicator.
            runCatching {
                withContext(ioDispatcher) { getChainOfOrdersFilterUseCase.execute() }
            }.onSuccess { filter: ChainOfOrdersFilter ->
                handleFilterLoaded(filter)
            }.onFailure {
                methodSelectionView.showLoadingIndicator()
            }
        }?.invokeOnCompletion {
            methodSelectionView.hideProgress()
        }
    }

    private fun handleFilterLoaded(filter: ChainOfOrdersFilter) {
        // Parsing the value's text form gives the BigDecimal the digits as printed, which the step
        // arithmetic then works on.
        distance = BigDecimal(filter.distance.toString())

        // The slider is synced before currentSelection is replaced; it depends only on the
        // distance bounds.
        syncSlider()
        val home = filter.home
        currentSelection = home?.let {
            // Remaining home activations; for example total 3 and used 3 gives 0, so HOME is not
            // offered even when the home filter is enabled.
            val left = it.activationInfo.total - it.activationInfo.used
            MethodSelectionInfo(left,
                it.activationInfo.total,
                sectorsDataMapper.mapSectors(it.sectors),
                if (it.isEnabled && left > 0) SelectionType.HOME else SelectionType.CHAIN_OF_ORDERS)
        }

        handleSelection()
    }

    /**
     * RetryableError offers a retry, NonCriticalError is shown as success, and any other error
     * gets the loading indicator.
     */
    private fun handleError(e: Throwable) {
        when (e) {
            is RetryableError -> methodSelectionView.showRetryButton()
            is NonCriticalError -> methodSelectionView.showSuccess()
            else -> methodSelectionView.showLoadingIndicator()
        }
    }

    private fun trackSettingsSaved(radius: Float, isHomeSearch: Boolean, sectorsCount: Int) {
        // Shared by every event below; "source" records whether the sheet was opened for an active
        // order.
        val baseParams = mapOf("search_type" to if (isHomeSearch) "homefilter" else "fastsearch", "source" to if (activeOrderId != null) "active_order" else "main_screen", "sectors_count" to sectorsCount)

        if (fastSearchEnabled) {
            val fastSearchParams = hashMapOf("fast_search_filter_radius" to radius)
            // Map plus keeps right-hand values on key clashes; the two maps share no keys here.
            val combinedParams = fastSearchParams + baseParams
            evrivelAnalyticsSection.trackEventWithParams("fast_search_enable", combinedParams)
        }


        // Sent in addition to the save event whenever an order id was supplied through
        // setFastSearchParams.
        activeOrderId?.let { orderId ->
            evrivelAnalyticsSection.trackEventWithParams("active_order_screen_radius_change", hashMapOf("order_id" to orderId, "radius_value" to radius.toString()))
        }

        val radiusParams = mapOf("distance" to radius)
        evrivelAnalyticsSection.trackEventWithParams("fast_search_settings_save", baseParams + radiusParams)
    }

    private fun updateDistanceText() {
        val distanceValue = distance.toFloat()
        // These flags only describe position against the two bounds; no clamping happens here or
        // in the step methods.
        val isMax = distance > baseDistance
        val isMin = distance < minDistance
        // Example: distance 2.3 and baseDistance 1.0 give 1.3 / 0.1 = 13 slider steps.
        val sliderValue = (distance.minus(baseDistance)).divide(DISTANCE_STEP.toBigDecimal(), RoundingMode.HALF_EVEN).toInt()

        methodSelectionView.showCommissionState(distanceValue,
            isMax,
            isMin,
            sliderValue)
    }

    fun restoreState(info: MethodSelectionInfo?, decimal: BigDecimal?) {
        // A null argument leaves the current value in place rather than clearing it.
        info?.let { currentSelection = it }
        decimal?.let { distance = it }
    }

    fun onMethodHeaderClicked() {
        scope?.launch {
            val badgeShown = localDataProvider.isBadgeShown()
            if (!badgeShown) {
                localDataProvider.clearLastSession()
                methodSelectionView.showContent()
            }
        }
        // Called right away, without waiting for the badge check launched above.
        router.onRetry()
    }

    fun decreaseDistance() {
        // No lower bound is enforced; repeated calls can move distance past either limit.
        distance = distance.minus(DISTANCE_STEP.toBigDecimal())
        updateDistanceText()
    }

    fun increaseDistance() {
        distance = distance.plus(DISTANCE_STEP.toBigDecimal())
        updateDistanceText()
    }

    fun saveSettings() {
        val floatValue = distance.toFloat()
        // Analytics count the home sectors even when the chain-of-orders type is selected.
        val toggleValue = if (currentSelection?.selectedType == SelectionType.HOME) true else false
        val sectorsSize = currentSelection?.homeSectors?.size ?: 0
        // Tracking runs before the save and regardless of its outcome.
        trackSettingsSaved(floatValue, toggleValue, sectorsSize)

        scope?.launch {
            // Fast search forces the filter on; otherwise the stored enabled state is kept, read
            // before progress is shown.
            val isEnabled = if (fastSearchEnabled) true else getChainOfOrdersFilterStateUseCase.execute()
            methodSelectionView.showProgress()
            runCatching {
                withContext(ioDispatcher) {
                    // Without a selection, null home settings are sent and only the enabled flag
                    // and distance are written.
                    val homeFilterSettings = currentSelection?.let { selection ->
                        UpdateChainOfOrdersFilterUseCase.HomeFilterSettings(selection.selectedType == SelectionType.HOME, sectorsDataMapper.mapUiSectors(selection.homeSectors))
                    }
                    updateChainOfOrdersFilterUseCase.execute(isEnabled, distance, homeFilterSettings)
                }
            }.onSuccess {
                methodSelectionView.hideProgress()
                methodSelectionView.close()
            }.onFailure { e ->
                methodSelectionView.hideProgress()
                // Progress is hidden before error handling so the error view is not left under a
                // spinner.
                handleError(e)
            }
        }
    }

    fun onSectorsChanged(sectorIds: List<String>) {
        // Result keeps the provider's order, not the order of sectorIds, and ids matching no
        // sector are dropped; a null provider list yields no sectors.
        val sectors = getSectorsUseCase.getSectors()
            ?.filter { sector -> sectorIds.any { it == sector.sectorId } } ?: emptyList()

        currentSelection?.let { selection ->
            scope?.launch {
                val newSelection = selection.copy(homeSectors = sectors,
                    selectedType = if (sectors.isEmpty()) SelectionType.CHAIN_OF_ORDERS else selection.selectedType)
                currentSelection = newSelection
                val titleResId = getRegionStringResUseCase.getStringResId(GetRegionStringResUseCase.RegionStringConsumer.METHOD_INFORMER_CHAIN_TITLE)
                methodSelectionView.showSelectionMessage(newSelection, titleResId)
            }
        }
    }

    fun onBaseDistanceChanged(steps: Int) {
        // Inverse of the slider mapping: 13 steps from a base of 1.0 give 1.0 + 1.3 = 2.3.
        distance = baseDistance + steps.toBigDecimal().multiply(DISTANCE_STEP.toBigDecimal())
        updateDistanceText()
    }


    fun onSelectionChanged(newSelectionType: SelectionType) {
        // Ignored until a selection exists, i.e. before a filter with a home part has loaded or
        // been restored.
        currentSelection?.let { selection ->
            scope?.launch {
                val newSelection = selection.copy(selectedType = newSelectionType)
                currentSelection = newSelection
                val titleResId = getRegionStringResUseCase.getStringResId(GetRegionStringResUseCase.RegionStringConsumer.METHOD_INFORMER_CHAIN_TITLE)
                methodSelectionView.showSelectionMessage(newSelection, titleResId)
            }
        }
    }


    override fun onViewAttached(view: MethodSelectionScreen) {
        super.onViewAttached(view)

        // A null selection means nothing has been loaded or restored yet, so the filter is fetched
        // and the open event logged only in that case.
        if (currentSelection == null) {
            evrivelAnalyticsSection.logInfo("fast_search_settings_open")
            loadFilter()
        } else {
            handleSelection()
            syncSlider()
        }
        showSearchType()
    }

    fun setFastSearchParams(fastSearchEnabled: Boolean, orderId: String?) {
        this.fastSearchEnabled = fastSearchEnabled
        activeOrderId = orderId
    }

    private fun showInformerOnboarding() {
        scope?.launch {
            val badgeShown = localDataProvider.isBadgeShown()
            // When the badge has not been shown the retry button is hidden; otherwise the content
            // is shown.
            if (!badgeShown) {
                methodSelectionView.hideRetryButton()
            } else {
                methodSelectionView.showContent()
            }
        }
    }


    companion object {
        /**
         * Converted with toBigDecimal, which goes through the float's text form, so the step
         * becomes a decimal 0.1.
         */
        private const val DISTANCE_STEP = 0.1F

    }
}
