/*
 * Loads the driver's active commission programs off the main thread, maps each into a list item
 * and moves the view through its loading, list, empty and error states. Every finished load logs a
 * screen-view event with the program count and the outcome. On first view attach it starts the
 * load and, in a separate coroutine, asks the onboarding API whether to show the banner. Each load
 * cancels the one before it, so only the latest result reaches the view. A program tap logs an
 * event and asks the router to open that program.
 */
package zalvirel

import app.commission.CommissionActiveProgram
import app.driver2.DriverApi
import app.network.base.ScopedPresenter
import app.platform.TrackingService
import app.usecase.commissionprograms.GetZalviRelUseCase
import app.usecase2.GetCurrencySymbolUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ZalviRelPresenter(
    mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    private val getZalviRelUseCase: GetZalviRelUseCase,
    private val profileInfoSection: DriverApi.ProfileApi,
    private val getCurrencySymbolUseCase: GetCurrencySymbolUseCase,
    private val onboardingSection: DriverApi.OnboardingApi2,
    private val analyticsSection: TrackingService
) : ScopedPresenter<ZalviRelView, ValtaVanNavigator>(mainDispatcher) {

    /**
     * Latest load, kept so a new load can cancel one still running.
     */
    private var loadJob: Job? = null

    override fun onFirstViewAttach(view: ZalviRelView) {
        super.onFirstViewAttach(view)
        loadZalviRel()
        handleCommissionProgramsOnboarding(view)
    }

    /**
     * Failure path: stops the indicator, shows the error view and logs a failed view with zero
     * programs.
     */
    private fun showLoadError() {
        view.hideLoading()
        view.showErrorState()
        trackScreenView(programsCount = 0, success = false)
    }

    private fun loadZalviRel() {
        view.showLoading()
        loadJob?.cancel()
        // If scope is null nothing is launched and loadJob becomes null.
        loadJob = scope?.launch {
            // The use case runs on ioDispatcher, and runCatching turns any exception it throws
            // into a failed Result that is handled back in this coroutine.
            val result = runCatching { withContext(ioDispatcher) { getZalviRelUseCase.execute(true) } }
            // A CancellationException, such as one caused by reload cancelling this job, is
            // rethrown so the cancelled load ends without showing the error state.
            result.onSuccess(::handleLoadedPrograms)
                .onFailure { if (it is CancellationException) throw it; showLoadError() }
        }
    }

	private fun trackScreenView(programsCount: Int, success: Boolean) {
        analyticsSection.trackEventWithParams(
            "active_commission_programs_list_screen_view",
            mapOf(
                "programs_count" to programsCount,
                "success" to success
            )
        )
    }

    // Rate of the tier whose order range contains the completed orders count
    private fun resolveCommissionRate(activeProgram: CommissionActiveProgram): Float {
        // Ranges are inclusive at both ends and the first matching tier wins. With 12 completed
        // orders and tiers 0..9 and 10..19, the second tier's value is used. The tier with the
        // highest upper bound has none, so a count past it still matches. Throws if no tier
        // matches.
        val highestUpperBound = activeProgram.commissions.maxOf { it.rangeTo }
        return activeProgram.commissions.first { it.rangeFrom <= activeProgram.completedOrders && (activeProgram.completedOrders <= it.rangeTo || it.rangeTo == highestUpperBound) }.value
    }

    private fun mapAndShowPrograms(programs: List<CommissionActiveProgram>) {
        // Rating and currency symbol are read once and shared by every item.
        val driverRating = profileInfoSection.getRating()
        val currencySymbol = getCurrencySymbolUseCase.getCurrencySymbol()
        // Each item takes its minimum commission and its order count from the first tier, and
        // first() throws if a program has no tiers. isRequirementMet holds when the rating is at
        // least the program minimum, e.g. 4.8 against 4.5.
        val mappedPrograms = programs.map { program ->
            CommissionAdapter.CommissionItem(
                programId = program.id,
                periodTo = program.periodTo,
                currentCommissionValue = resolveCommissionRate(program),
                minCommissionValue = program.commissions.first().value,
                completedOrdersCount = program.completedOrders,
                maxOrdersCount = program.commissions.first().rangeFrom,
                isRequirementMet = program.minRating <= driverRating,
                isProfitBudget = program.isProfitBudget,
                profitBudget = program.profitBudget,
                usedProfitBudget = program.usedProfitBudget,
                currencySymbol = currencySymbol,
            )
        }
        view.showActivePrograms(
            activePrograms = mappedPrograms
        )
    }

    /**
     * Stops loading and logs the count first; an empty list shows the empty state, otherwise the
     * mapped list.
     */
    private fun handleLoadedPrograms(programs: List<CommissionActiveProgram>) {
        view.hideLoading()
        trackScreenView(programsCount = programs.size, success = true)
        if (programs.isNotEmpty()) {
            mapAndShowPrograms(programs)
        } else {
            view.showEmptyState()
        }
    }

    /**
     * The banner hides at once, and the close request is sent in the scope without waiting for it.
     */
    fun onCloseOnboardingClicked() {
        view.hideOnboarding()
        analyticsSection.logInfo("active_commission_programs_list_screen_onboarding_close_button_tap")
        scope?.launch { onboardingSection.closeOnboarding() }
    }

    fun onProgramClicked(item: CommissionAdapter.CommissionItem) {
        analyticsSection.trackEventWithParams(
            "active_commission_program_card_tap",
            mapOf(
                "pass_program_conditions" to item.isRequirementMet,
                "with_budget" to item.isProfitBudget
            )
        )
        // Routes by program id only; the details screen loads the rest.
        router.openValtaVan(item.programId)
    }

    /**
     * Called on pull-to-refresh; restarts the load and cancels any load still running.
     */
    fun reload() {
        loadZalviRel()
    }

    /**
     * Shows or hides the banner from the API's answer, in its own coroutine that runs apart from
     * the load.
     */
    private fun handleCommissionProgramsOnboarding(view: ZalviRelView) {
        scope?.launch {
            if (onboardingSection.shouldShowOnboarding()) view.showOnboarding() else view.hideOnboarding()
        }
    }
}
