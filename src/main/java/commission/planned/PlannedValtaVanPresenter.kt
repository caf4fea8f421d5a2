/*
 * Loads planned commission programs in pages of 20 and hands them to the view as a first page, an
 * empty state or appended items. Each load cancels any earlier load, then fetches the programs and
 * a region title resource on the IO dispatcher. The page offset and a has-more flag persist
 * between calls: refresh fetches the next page only while more remain, and forceReload, which also
 * runs on attach, restarts from zero. Every outcome is sent to analytics.
 */
package commission.planned

import androidx.annotation.StringRes
import app.commission.PlannedValtaVan
import app.usecase2.GetCurrencySymbolUseCase
import app.network.base.ScopedPresenter
import app.platform.TrackingService
import app.region.GetRegionStringResUseCase
import app.usecase.commissionprograms.GetPlannedCommissionProgramsUseCase
import mvp.Disposable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PlannedValtaVanPresenter(
    mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    private val getPlannedCommissionProgramsUseCase: GetPlannedCommissionProgramsUseCase,
    private val getRegionStringResUseCase: GetRegionStringResUseCase,
    private val currencySymbolUseCase: GetCurrencySymbolUseCase,
    private val evrivelAnalyticsSection: TrackingService,
) : ScopedPresenter<PlannedValtaVanView, Disposable>(mainDispatcher) {
    /**
     * Only one load runs at a time; a new load cancels this job before replacing it.
     */
    private var loadJob: Job? = null

    /**
     * Offset of the next page to request; it grows by 20 only after a successful page, so a failed
     * or cancelled load repeats the same offset.
     */
    private var pageOffset: Int = 0

    /**
     * Holds the last page's hasMore flag, which is what lets refresh stop once everything is
     * loaded.
     */
    private var needsReload: Boolean = true

    fun refresh() {
        loadPlannedCommissionPrograms(false)
    }

    fun forceReload() {
        loadPlannedCommissionPrograms(true)
    }

    override fun attachView(view: PlannedValtaVanView) {
        super.attachView(view)
        forceReload()
    }

    private fun loadPlannedCommissionPrograms(refresh: Boolean) {
        if (refresh) {
            needsReload = true
            pageOffset = 0
        }

        // The last page has already been loaded
        if (!needsReload) {
            return
        }

        view.showLoading()
        loadJob?.cancel()
        loadJob =
            scope?.launch {
                runCatching {
                    withContext(ioDispatcher) {
                        val result = getPlannedCommissionProgramsUseCase.execute(
                            offset = pageOffset,
                            limit = 20
                        )
                        val title = getRegionStringResUseCase.getStringResId(
                            GetRegionStringResUseCase.RegionStringConsumer.CHAIN_OF_ORDERS_TITLE
                        )
                        result to title
                    }
                }
                    .onSuccess { (result, stringResTitle) ->
                        view.hideLoading()
                        showPrograms(result.first, result.second, stringResTitle)
                    }
                    .onFailure {
                        // Rethrowing keeps cancellation by a newer load or by the scope from
                        // showing an error.
                        if (it is CancellationException) throw it
                        showLoadError()
                    }
            }
    }
    /**
     * profitBudget is truncated to a whole number and followed by a space and the currency symbol,
     * so 150.7 becomes 150 plus the symbol; a null budget stays null.
     */
    private fun PlannedValtaVan.toUiModel(): PlannedCommissionAdapter.PlannedValtaVan {
        return PlannedCommissionAdapter.PlannedValtaVan(
            id = id,
            programName = programName,
            minRating = minRating,
            minCommission = minCommission,
            minCompletedOrders = minCompletedOrders,
            from = from,
            to = to,
            acceptanceMethods = acceptanceMethods,
            orderProductType = orderProductType,
            profitBudget = profitBudget?.let { "${it.toInt()} ${currencySymbolUseCase.getCurrencySymbol()}" }
        )
    }

    private fun sendScreenViewAnalytics(programsCount: Int, success: Boolean) {
        evrivelAnalyticsSection.trackEventWithParams(
            "planned_commission_programs_list_screen_view",
            mapOf(
                "programs_count" to programsCount,
                "success" to success
            )
        )
    }

    private fun showLoadError() {
        view.hideLoading()
        view.showError()
        sendScreenViewAnalytics(0, false)
    }

    private fun showPrograms(
        programs: List<PlannedValtaVan>,
        hasMore: Boolean,
        @StringRes stringResTitle: Int,
    ) {
        needsReload = hasMore
        sendScreenViewAnalytics(programs.size, true)
        val programsItems = programs.map { it.toUiModel() }

        // Example: the first call at offset 0 with 20 items and hasMore true shows the page and
        // moves the offset to 20; the next refresh then appends the items from offset 20.
        if (pageOffset == 0) {
            if (programsItems.isEmpty()) {
                view.showEmptyState()
            } else {
                view.showProgramsPage(stringResTitle, programsItems)
            }
        } else {
            view.appendPrograms(programsItems)
        }
        pageOffset += 20
    }

    companion object
}
