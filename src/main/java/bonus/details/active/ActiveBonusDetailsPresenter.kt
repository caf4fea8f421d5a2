/*
 * Loads one bonus program as a flow of resources and renders each successful emission through a
 * fixed sequence of view calls. These cover the title, order steps, cancellation and rating
 * gauges, dates, days, times and route requirements. initialize must run before attachView,
 * because attaching starts loading with the stored programId, sourceId and forceReload flag.
 * forceReload is cleared after the first success, so later attaches load without forcing, while
 * reload always forces an update. guaranteedEarningsShown is set when a guaranteed-earnings
 * program is rendered and is read back through isGuaranteedEarningsShown.
 */
package bonus.details.active

import app.R
import app.bonuses.GetActiveBonusFlowUseCase
import app.common.DateFormatter
import app.common.DayOfWeek
import app.common.StringUtils
import app.common.toLabelRes
import app.network.base.ScopedPresenter
import app.numeric.isZero
import app.numeric.longMillisToSeconds
import app.numeric.roundToDigits
import app.order5.OrderQueueType
import app.order5.ProductType
import app.profile.ProfileScore
import app.region.GetRegionStringResUseCase
import app.resource.Resource
import app.route.getMethodLabelRes
import app.usecase2.GetCurrencyNameUseCase
import app.usecase2.GetUsabillaCustomProperties
import app.bonus.BonusAdapter.BonusItem
import app.bonus.BonusAdapter.BonusItem.BonusState
import bonus.program.BonusProgram
import bonus.program.ProgramType
import bonuses.getProgramTitleRes
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import vehicledetails.ProductMapper

internal class ActiveBonusDetailsPresenter(
    mainDispatcher: CoroutineDispatcher,
    private val getActiveBonusFlowUseCase: GetActiveBonusFlowUseCase,
    private val getCurrencySymbolByCodeUseCase: GetCurrencyNameUseCase,
    private val getUsabillaCustomProperties: GetUsabillaCustomProperties,
    private val getDriverRatingUseCase: ProfileScore,
    private val getRegionStringResUseCase: GetRegionStringResUseCase,
) : ScopedPresenter<OrderFinishedView, CloseableView>(mainDispatcher) {

    /**
     * Read by attachView on every attach and cleared in handleSuccess, so only the loads before
     * the first success force a refresh.
     */
    private var forceReload: Boolean = false
    /**
     * Set once a guaranteed-earnings program is rendered and never reset within this presenter.
     */
    private var guaranteedEarningsShown: Boolean = false

    /**
     * Assigned only in initialize when a non-null id arrives; loadActiveBonus reads it, so it must
     * be set before the view attaches.
     */
    private lateinit var programId: String
    private var sourceId: String? = null

    override fun attachView(view: OrderFinishedView) {
        super.attachView(view)
        loadActiveBonus(forceReload)
    }

    /**
     * Stores the load parameters for the next attachView; a null programId closes the screen
     * through the router and leaves programId unassigned.
     */
    fun initialize(programId: String?, sourceId: String?, forceReload: Boolean) {
        this.forceReload = forceReload
        this.sourceId = sourceId
        if (programId != null) {
            this.programId = programId
        } else {
            router.close()
        }
    }

    /**
     * Collects the use case's flow in the presenter scope. Loading shows progress, Success hides
     * it and renders, and Error hides it and calls showSuccess on the view.
     */
    private fun loadActiveBonus(forceUpdate: Boolean) {
        // Nothing is launched when scope is null.
        scope?.launch {
            getActiveBonusFlowUseCase.execute(programId, sourceId, forceUpdate)
                .collect { resource ->
                    when (resource) {
                        is Resource.Success -> {
                            handleSuccess(resource.data)
                        }
                        is Resource.Error -> {
                            handleError()
                        }
                        is Resource.Loading -> {
                            handleLoading()
                        }
                        // The flow may carry no value yet.
                        null -> Unit
                    }
                }
        }
    }

    /**
     * Tracks the open event with custom properties fetched inside a separate coroutine; it runs on
     * every Success emission, so a flow that emits several successes tracks several times.
     */
    private fun sendUsabillaEvent() {
        scope?.launch {
            view.trackEvent("open_active_bonus_program", getUsabillaCustomProperties.execute())
        }
    }

    /**
     * Clears forceReload first so a later re-attach does not force another refresh; a null program
     * still hides progress and sends the event but renders nothing.
     */
    private suspend fun handleSuccess(data: BonusProgram?) {
        forceReload = false
        view.hideProgress()
        sendUsabillaEvent()
        data?.let { handleBonusDetails(it) }
    }

    private fun handleError() {
        view.hideProgress()
        view.showSuccess()
    }

    private fun handleLoading() {
        view.showProgress()
    }

    /**
     * onProgramTypeChanged runs last, so for guaranteed earnings hideContent is called after all
     * the show calls above.
     */
    private suspend fun handleBonusDetails(bonusProgram: BonusProgram) {
        view.showMessage(getProgramTitleRes(bonusProgram.programType))
        showOrderProgress(bonusProgram)
        showGuaranteedEarningsAction(bonusProgram)
        notifyIfRewardReached(bonusProgram)
        showCurrentLevel(bonusProgram)
        showChainOfOrders(bonusProgram)
        showEarningsInfo(bonusProgram)
        showBonusProgress(bonusProgram)
        showProgressBar(bonusProgram)
        showDateRange(bonusProgram.periods)
        showSelectedIds(bonusProgram.specification?.days)
        showRequirementsText(bonusProgram.specification?.times)
        handleBonusRequirements(
            bonusProgram.specification,
            acceptanceMethods = bonusProgram.acceptanceMethods,
            productTypes = bonusProgram.orderProductTypes
        )
        onProgramTypeChanged(bonusProgram.programType)
    }

    private suspend fun handleBonusRequirements(
        specification: BonusProgram.Specification?,
        acceptanceMethods: List<OrderQueueType>,
        productTypes: List<ProductType>,
    ) {
        val chainOfOrdersTitleRes = getRegionStringResUseCase.getStringResId(
            GetRegionStringResUseCase.RegionStringConsumer.CHAIN_OF_ORDERS_TITLE
        )

        // Takes the first value of the distance range, converts milliseconds to seconds, rounds it
        // and formats it as text; null when any link in the chain is missing or the range is
        // empty.
        val time = specification?.distance?.range?.firstOrNull()?.let {
            StringUtils.formatFloat(it.longMillisToSeconds().roundToDigits())
        }
        val routes = acceptanceMethods.map {
            getMethodLabelRes(it, chainOfOrdersTitleRes)
        }
        val intent = ProductMapper.getProductTypeNamesRes(productTypes)

        // The route block is shown when at least one of the three parts exists; missing parts are
        // passed as null or empty lists.
        if (time != null || acceptanceMethods.isNotEmpty() || intent.isNotEmpty()) {
            view.showOrderRoute(
                route = time,
                acceptanceMethodsTitleRes = routes,
                productTypesTitleRes = intent
            )
        }
    }

    /**
     * Prefers the rating stored in the program's calculation source and falls back to the driver's
     * profile rating when none is present.
     */
    private fun currentProgress(bonusProgram: BonusProgram): Float {
        return bonusProgram.calculationSource?.rating
            ?: getDriverRatingUseCase.getRating()
    }

    private fun onProgramTypeChanged(programType: ProgramType) {
        when (programType) {
            ProgramType.GUARANTEED_EARNINGS -> {
                guaranteedEarningsShown = true
                view.hideContent()
            }

            else -> {}
        }
    }

    private fun notifyIfRewardReached(bonusProgram: BonusProgram) {
        if (bonusProgram.isBonusCompleted()) {
            view.showBonusWarning()
        }
    }

    private fun showGuaranteedEarningsAction(bonusProgram: BonusProgram) {
        if (bonusProgram.programType == ProgramType.GUARANTEED_EARNINGS &&
            bonusProgram.isBonusIncomplete()
        ) {
            view.showLoader()
        }
    }

    private fun BonusProgram.isBonusIncomplete() = !isBonusCompleted()

    /**
     * True when either the cancellation percentage is above its limit or the rating is below the
     * minimum. Either condition alone is enough, and missing data makes that condition false.
     */
    private fun BonusProgram.isBonusCompleted() = hasExceededTarget() || isBelowTarget()

    /**
     * The limit is the upper end of the first cancelled-percentage range, and equality does not
     * count as exceeding. Example: an actual 12 against a range ending at 10 gives true, while an
     * actual 10 gives false.
     */
    private fun BonusProgram.hasExceededTarget(): Boolean {
        val actualCancellationPercentage = calculationSource?.orders?.cancellationPercentage
        val optimalCancellationPercentage = specification?.orders?.cancelled?.percents?.firstOrNull()
            ?.range?.last()
        return actualCancellationPercentage != null && optimalCancellationPercentage != null &&
                actualCancellationPercentage > optimalCancellationPercentage
    }

    private fun BonusProgram.isBelowTarget(): Boolean {
        val targetRating = specification?.minRating
        // Uses currentProgress, so when the calculation source has no rating the profile rating is
        // compared instead.
        return targetRating != null && currentProgress(bonusProgram = this) < targetRating
    }

    private fun showCurrentLevel(bonusProgram: BonusProgram) {
        bonusProgram.calculationSource?.orders?.completed?.let { view.showStepNumber(it) }
    }

    /**
     * Day values that DayOfWeek cannot parse are dropped; nothing is shown if no value maps to a
     * label.
     */
    private fun showSelectedIds(ids: List<String>?) {
        val listIds = ids
            ?.mapNotNull { DayOfWeek.fromValue(it)?.toLabelRes() }

        if (!listIds.isNullOrEmpty()) {
            view.showStepNumbers(listIds)
        }
    }

    private fun showEarningsInfo(bonusProgram: BonusProgram) {
        // Only guaranteed-earnings programs with a known total gross income reach the view; the
        // control is enabled while isBonusIncomplete is true.
        if (bonusProgram.programType != ProgramType.GUARANTEED_EARNINGS) return

        val incomeValue = bonusProgram.calculationSource?.totalGrossIncome ?: return
        val boostValue = bonusProgram.bonus

        val formattedIncome = incomeValue.formatSmart()
        val formattedBoost = boostValue.formatSmart()
        val currency = getCurrencySymbolByCodeUseCase.execute(bonusProgram.specification?.currency.orEmpty())

        val isBonusIncomplete = bonusProgram.isBonusIncomplete()

        view.showOrderDetails(
            earningsForCompletedOrders = formattedIncome,
            chargedUnderGuaranteeEarningsAmount = formattedBoost,
            currencySymbol = currency,
            enabled = isBonusIncomplete,
        )
    }

    private fun showChainOfOrders(bonusProgram: BonusProgram) {
        val completedOrders = bonusProgram.calculationSource?.orders?.completed ?: 0

        val completedOrdersCounts = bonusProgram.specification?.orders?.completed?.counts.orEmpty()
        val currency = getCurrencySymbolByCodeUseCase.execute(bonusProgram.specification?.currency.orEmpty())
        // Builds one item per reward step; each step's state is checked against the program-wide
        // bonus value and completed count, not against the step's own amount.
        val stepList = completedOrdersCounts.mapIndexed { index, it ->
            // The last step has no upper bound.
            val range = if (index == completedOrdersCounts.lastIndex) {
                // Replacing the upper bound with Int.MAX_VALUE keeps the last step in focus for
                // any count at or above its lower edge; range.last() - 1 in resolveStatus does not
                // overflow here.
                listOf(it.completedOrdersRange.first(), Int.MAX_VALUE)
            } else {
                it.completedOrdersRange
            }
            BonusItem(
                sum = it.bonusAmount.formatSmart(),
                lowEdge = it.completedOrdersRange.first(),
                state = resolveStatus(
                    range = range,
                    bonusAmount = bonusProgram.bonus.value,
                    completedOrdersCount = completedOrders
                ),
                currencySymbol = currency,
            )
        }

        view.showSteps(stepList)
    }

    private fun resolveStatus(
        range: List<Int>,
        bonusAmount: BigDecimal,
        completedOrdersCount: Int,
    ): BonusState {
        val startRange = range.first()
        return when {
            // The upper bound is exclusive. Example with range [5, 10]: 4 and 10 give UNFOCUSED,
            // and 7 gives INACTIVE if the bonus is zero and ACTIVE otherwise. For a last step [20,
            // Int.MAX_VALUE], 25 stays in focus.
            completedOrdersCount > range.last() - 1 || startRange > completedOrdersCount -> BonusState.UNFOCUSED
            bonusAmount.isZero() -> BonusState.INACTIVE
            else -> BonusState.ACTIVE
        }
    }

    /**
     * periods must be non-empty, since first and last throw on an empty list; a single element
     * gives the same start and end.
     */
    private fun showDateRange(periods: List<Long>) {
        val formattedDateRange = DateFormatter.formatRange(
            timeStart = periods.first(),
            timeEnd = periods.last()
        )
        view.showTitle(formattedDateRange)
    }

    private fun showOrderProgress(bonusProgram: BonusProgram) {
        val completedOrders = bonusProgram.calculationSource?.orders?.completed ?: 0
        // The target is the lower edge of the last reward step, the count at which the top step
        // starts.
        val totalOrders = bonusProgram.specification?.orders?.completed?.counts
            ?.lastOrNull()?.completedOrdersRange?.firstOrNull()

        if (totalOrders != null) {
            // Integer percentage, truncated, with a zero target guarded to 0. Example: 7 of 12
            // gives 58, and 15 of 12 gives 125, as nothing caps the value.
            val percent = if (totalOrders != 0) (completedOrders * 100) / totalOrders else 0
            // Red when either the cancellation or the rating condition in isBonusCompleted holds,
            // otherwise green.
            val colorRes = if (bonusProgram.isBonusCompleted()) {
                R.color.sunshine_red
            } else {
                R.color.duck_green
            }
            view.showIconTint(percent, colorRes)
        }
    }

    private fun showProgressBar(bonusProgram: BonusProgram) {

        val optimalPercent =
            bonusProgram.specification?.orders?.cancelled?.percents?.firstOrNull()
                ?.range?.lastOrNull()
        val factPercent = bonusProgram.calculationSource?.orders?.cancellationPercentage

        if (factPercent != null && optimalPercent != null) {
            // Green only when strictly below the limit; an equal value is drawn red.
            val colorRes = if (factPercent < optimalPercent) {
                R.color.duck_green
            } else {
                R.color.sunshine_red
            }
            view.showGradient(optimalPercent, factPercent, colorRes)
        }
    }

    private fun showBonusProgress(bonusProgram: BonusProgram) {

        // Without a minimum rating the rating gauge is skipped entirely.
        val targetRating = bonusProgram.specification?.minRating ?: return
        val currentRating = currentProgress(bonusProgram)


        // Equal ratings count as green, matching isBelowTarget, which is false for equal values.
        val colorRes = if (currentRating >= targetRating) {
            R.color.duck_green
        } else {
            R.color.sunshine_red
        }
        view.showGradientBackground(targetRating, currentRating, colorRes)
    }

    private fun showRequirementsText(time: List<List<String>>?) {
        if (!time.isNullOrEmpty()) {
            // Each inner list becomes one line, for example ["08:00", "12:00"] gives "08:00 -
            // 12:00".
            val formattedTime = time.map { it.joinToString(" - ") }
            view.showMessages(formattedTime)
        }
    }

    fun isGuaranteedEarningsShown(): Boolean {
        return guaranteedEarningsShown
    }

    /**
     * Always forces an update, independent of the stored forceReload flag.
     */
    fun reload() {
        loadActiveBonus(true)
    }
}
