/*
 * Drives the bonuses screen by loading active programs and paged archive bonuses on ioDispatcher,
 * mapping them to cards and pushing them to the view. Clicks are recorded on the tracking service
 * and then handed to router. State shared across calls: walletId, which setWalletId should supply
 * before the view attaches; loadedBonuses, which accumulates archive pages; and isFirstPage, which
 * decides whether the next archive load clears the list and counts as an initial request.
 * Attaching the view starts both loads and the two screen events.
 */
package bonuses

import app.bonuses.GetActiveBonusesUseCase
import app.bonuses.GetArchiveBonusesUseCase
import app.errors.MediaException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mappers.ActiveBonusesMapper
import mappers.ArchiveBonusesMapper
import app.platform.BooleanSupplier
import app.platform.TrackingService
import app.network.base.NetworkAwarePresenter
import app.profile.ProfileScore
import bonus.program.BonusProgram
import app.usecase2.GetCurrencyNameUseCase
import app.usecase2.GetUsabillaCustomProperties
import app.usecase2.GetWalletIdUseCase

internal class BonusesPresenter(
    mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    isNetworkAvailable: BooleanSupplier,
    private val getActiveBonusesUseCase: GetActiveBonusesUseCase,
    private val getArchiveBonusesUseCase: GetArchiveBonusesUseCase,
    private val getCurrencySymbolByCodeUseCase: GetCurrencyNameUseCase,
    private val evrivelAnalyticsSection: TrackingService,
    private val getUsabillaCustomProperties: GetUsabillaCustomProperties,
    private val getWalletIdUseCase: GetWalletIdUseCase,
    private val getDriverRatingUseCase: ProfileScore
) : NetworkAwarePresenter<BonusesView, BonusesView2>(
    mainDispatcher,
    isNetworkAvailable
) {

    /**
     * Stays null until setWalletId is called, and null is passed as is to both use cases and to
     * router.
     */
    private var walletId: String? = null
    /**
     * Collects mapped archive cards across pages. A load clears it only when isFirstPage is true.
     */
    private val loadedBonuses = mutableListOf<ArchiveBonusesAdapter.ArchiveBonus>()
    /**
     * Sent to the archive use case as isInitialRequest. It becomes false only after a non-empty
     * page, so an empty first response leaves the next load still initial.
     */
    private var isFirstPage = true

    private fun showActiveBonuses(programs: List<BonusProgram>) {
        if (programs.isEmpty()) {
            view.hideLoader()
        } else {
            // The currency comes from the first program alone, or is empty if that program has
            // none. Every card in the batch is mapped with this one symbol.
            val currencySymbol = getCurrencySymbolByCodeUseCase.execute(
                programs.firstOrNull()?.specification?.currency.orEmpty()
            )
            val bonusesList = ActiveBonusesMapper().map(
                programs, getDriverRatingUseCase.getRating(), currencySymbol
            )
            view.showActiveBonuses(bonusesList)
        }
        view.showNetworkError()
    }

    private fun showArchiveBonuses(programs: List<BonusProgram>) {
        if (programs.isNotEmpty()) {
            val currencySymbol = getCurrencySymbolByCodeUseCase.execute(
                programs.firstOrNull()?.specification?.currency.orEmpty()
            )
            val archiveCards = ArchiveBonusesMapper().map(programs, currencySymbol)
            // New cards are appended, and the view receives a copy so that later pages do not
            // change a list it already holds.
            loadedBonuses.addAll(archiveCards)
            view.showBonusHistory(loadedBonuses.toList())
            isFirstPage = false
        } else if (loadedBonuses.isEmpty()) {
            view.refreshBonuses()
        }
        view.openBonusHistory()
    }

    private fun showArchiveError(error: Throwable) {
        view.openBonusHistory()
        // Branch order matters: once any cards are loaded, the error type no longer selects a view
        // call.
        when {
            loadedBonuses.isNotEmpty() -> {

            }
            error is MediaException -> {
                view.openRulesScreen()
            }
            else -> {
                view.openBonusDetails()
            }
        }
    }

    private fun showActiveError(error: Throwable) {
        view.showNetworkError()
        when (error) {
            is MediaException -> {
                view.openHelpScreen()
            }
            else -> {
                view.navigateBack()
            }
        }
    }

    private fun loadArchiveBonuses() {
        if (isFirstPage) {
            // Clearing happens before the request is launched, so results from an earlier pass do
            // not mix with a fresh first page.
            loadedBonuses.clear()
            view.onBackPressed()
        }
        // If scope is null, nothing is requested and neither handler runs.
        scope?.launch {
            // Any failure thrown by the use case goes to showArchiveError, and a returned list
            // goes to showArchiveBonuses.
            runCatching {
                withContext(ioDispatcher) {
                    getArchiveBonusesUseCase.execute(walletId = walletId, isInitialRequest = isFirstPage)
                }
            }.fold(
                onSuccess = ::showArchiveBonuses,
                onFailure = ::showArchiveError
            )
        }
    }

    @Suppress("TooGenericExceptionCaught")
    fun loadActiveBonuses() {
        view.hideErrorDialog()
        scope?.launch {
            runCatching {
                withContext(ioDispatcher) {
                    getActiveBonusesUseCase.execute(walletId = walletId)
                }
            }.fold(
                onSuccess = ::showActiveBonuses,
                onFailure = ::showActiveError
            )
        }
    }

    fun onActiveBonusProgramClicked(programId: String, calculationId: String) {
        scope?.launch {
            val params = mapOf(
                "program_id" to programId,
                "bonus_id" to calculationId
            )
            evrivelAnalyticsSection.trackEventWithParams("bonus_screen_active_bonus_detail", params)
            // The third argument, false, fills the disableBackNavigation parameter in
            // BonusesView2's matching signature.
            router.openBonusProgram(programId, walletId, false)
        }
    }

    fun onFinishedBonusClicked(bonus: ArchiveBonusesAdapter.ArchiveBonus.Item) {
        val params = mapOf(
            "program_id" to bonus.programId,
            "bonus_id" to bonus.calculationId
        )
        evrivelAnalyticsSection.trackEventWithParams("bonus_screen_finished_bonus_detail", params)
        router.showBonusDetail(bonus.calculationId)
    }

    /**
     * Only indices 0 and 1 are logged; any other index does nothing.
     */
    fun onTabSelected(pageIndex: Int) {
        when (pageIndex) {
            0 -> {
                evrivelAnalyticsSection.logInfo("bonus_screen_active_tap")
            }
            1 -> {
                evrivelAnalyticsSection.logInfo("bonus_screen_finished_tap")
            }
        }
    }

    /**
     * Both loads are launched one after another without waiting, so their results can arrive in
     * either order.
     */
    override fun onViewAttached(view: BonusesView) {
        super.onViewAttached(view)
        loadActiveBonuses()
        loadArchiveBonuses()
        sendUsabillaEvent()
        sendAnalyticsEvent()
    }

    /**
     * Resets paging and reloads only the archive; active bonuses are left as they are.
     */
    fun refresh() {
        isFirstPage = true
        view.showLoader()
        loadArchiveBonuses()
    }

    /**
     * Keeps the current isFirstPage, so after a non-empty page this requests a further page
     * instead of starting over.
     */
    fun reloadArchiveBonuses() {
        loadArchiveBonuses()
    }

    private fun sendAnalyticsEvent() {
        scope?.launch {
            runCatching {
                // This local shadows the field: when none was set, the use case supplies the id.
                // Because of runCatching, a failure there or in tracking is silently dropped.
                val walletId = walletId ?: getWalletIdUseCase.execute()
                val params = mapOf("wallet_id" to walletId)
                evrivelAnalyticsSection.trackEventWithParams("bonus_fleet_screen_selected", params)
            }
        }
    }

    private fun sendUsabillaEvent() {
        scope?.launch {
            view.trackEvent("open_bonus_screen", getUsabillaCustomProperties.execute())
        }
    }

    fun setWalletId(id: String?) {
        walletId = id
    }
}
