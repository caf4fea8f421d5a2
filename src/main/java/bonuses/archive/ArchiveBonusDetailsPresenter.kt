/*
 * Shows one archived bonus program: setBonusCalculationId stores an id, then onTakeView looks the
 * program up through the wallet calculation API and either closes the router or sends the
 * program's sections to the view. Several sections read optional specification and
 * calculation-source fields, and they are skipped or given a neutral colour when those fields are
 * null. Colours and level states follow the program status and actual-versus-required values. The
 * requirements block is built last, in a coroutine, because the region string lookup suspends.
 */
package bonuses.archive

import app.bonus.BonusAdapter.BonusItem
import app.bonus.BonusAdapter.BonusItem.BonusState
import app.common.DateFormatter
import app.common.DayOfWeek
import app.common.StringUtils
import app.common.labelRes
import app.driver2.DriverApi
import app.money.MoneyAmount
import app.network.base.ScopedPresenter
import app.numeric.longMillisToSeconds
import app.order5.OrderQueueType
import app.order5.ProductType
import app.region.GetRegionStringResUseCase
import app.region.GetRegionStringResUseCase.RegionStringConsumer
import app.route.getMethodLabelRes
import app.usecase2.GetCurrencySymbolByCodeUseCase
import bonus.program.BonusProgram
import bonus.program.ProgramStatus
import bonus.program.ProgramType
import bonuses.getProgramTitleRes
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import money.formatAmount
import vehicledetails.ProductMapper

class ArchiveBonusDetailsPresenter(
    mainDispatcher: CoroutineDispatcher,
    private val bonusesSection: DriverApi.WalletCalculationApi,
    private val getCurrencySymbolByCodeUseCase: GetCurrencySymbolByCodeUseCase,
    private val getRegionStringResUseCase: GetRegionStringResUseCase
) : ScopedPresenter<ArchiveBonusDetailsView, ArchiveBonusDetailsRouter>(mainDispatcher) {

    /**
     * Read in onTakeView, so setBonusCalculationId must be called with a non-null id before the
     * view is taken; reading an unset lateinit property throws.
     */
    private lateinit var bonusCalculationId: String

    private fun showCompletedCount(bonus: BonusProgram) {
        // The count reaches the view only when the calculation source, its orders and the
        // completed count are all present.
        bonus.calculationSource?.orders?.completed?.let {
            view.showCompletedCount(it)
        }
    }

    private fun showGuaranteedEarnings(bonus: BonusProgram, currencySymbol: String) {
        val colorRadRes = when (bonus.programStatus) {
            ProgramStatus.FAILED -> R.color.Red
            else -> R.color.Green01
        }

        val grossIncome = bonus.calculationSource?.totalGrossIncome ?: MoneyAmount.zero

        // A zero bonus shows the gross income alone; otherwise income and bonus are shown
        // together, with the bonus formatted by formatSmart.
        if (bonus.bonus.isZero) {
            view.showGuaranteedAmount(
                grossIncome.formatAmount(),
                colorRadRes,
                currencySymbol
            )
        } else {
            view.showGuaranteedDetailed(
                grossIncome.formatAmount(),
                bonus.bonus.formatSmart(),
                colorRadRes,
                currencySymbol
            )
        }
    }

    private fun showDateRange(periods: List<Long>) {
        val dateFormatter = DateFormatter
        // Spans from the first to the last period timestamp, so periods must be non-empty, since
        // first() throws on an empty list.
        val startDate = dateFormatter.formatRange(periods.first(), periods.last())

        view.showDateRange(startDate)
    }

    private fun showRegularEarnings(bonus: BonusProgram, currencySymbol: String) {
        val colorRes = when (bonus.programStatus) {
            ProgramStatus.CREATED,
            ProgramStatus.NONE,
            ProgramStatus.IDLE -> R.color.Nobel

            ProgramStatus.APPROVED -> R.color.Green01
            ProgramStatus.FAILED -> R.color.Red
        }

        // With a zero bonus only the status colour is set and showRegularAmount is not called.
        if (bonus.bonus.isZero) {
            view.showStatusColor(colorRes)
            return
        }

        view.showRegularAmount(
            bonus.bonus.formatAmount(),
            colorRes,
            currencySymbol
        )
    }

    private fun showRating(bonus: BonusProgram) {
        val minRating = bonus.specification?.minRating
        val actualRating = bonus.calculationSource?.rating

        // Shown only when the specification sets a minimum; meeting it exactly is green, e.g. min
        // 4.5 with actual 4.5 is green and 4.4 is red.
        if (minRating != null) {
            val ratingColorRes = when {
                actualRating == null -> R.color.Emperor
                actualRating >= minRating -> R.color.Green01
                else -> R.color.Red
            }

            view.showRatingValues(minRating, actualRating, ratingColorRes)
        }
    }

    private fun showStatusIcon(status: ProgramStatus) {
        when (status) {
            ProgramStatus.CREATED -> {
                view.showStatus(R.string.bonus_title_in_process, R.color.Nobel, R.drawable.ic_in_process)
            }

            ProgramStatus.FAILED -> {
                view.showStatus(R.string.bonus_title_failed, R.color.Red, R.drawable.ic_failed)
            }

            ProgramStatus.APPROVED -> {
                view.showStatus(R.string.bonus_title_success, R.color.Green01, R.drawable.ic_success)
            }

            ProgramStatus.NONE, ProgramStatus.IDLE -> {
                view.showStatus(R.string.bonus_title_none, R.color.Nobel, R.drawable.ic_in_process)
            }
        }
    }

    /**
     * The range is start-inclusive and end-exclusive (end = last - 1): for [5, 10], counts 5 to 9
     * fall inside and 10 gives UNFOCUSED. The level that holds the count is ACTIVE for APPROVED or
     * CREATED and INACTIVE otherwise; range must be non-empty.
     */
    private fun resolveLevelState(
        range: List<Int>,
        status: ProgramStatus,
        completedOrdersCount: Int
    ): BonusState {
        val start = range.first()
        val end = range.last() - 1

        if (completedOrdersCount > end || start > completedOrdersCount) {
            return BonusState.UNFOCUSED
        }

        return when (status) {
            ProgramStatus.FAILED -> BonusState.INACTIVE
            ProgramStatus.APPROVED -> BonusState.ACTIVE
            ProgramStatus.CREATED -> BonusState.ACTIVE
            ProgramStatus.NONE -> BonusState.INACTIVE
            ProgramStatus.IDLE -> BonusState.INACTIVE
        }
    }

    private fun showProductTypeIds(days: List<String>?) {
        // Each string is parsed with DayOfWeek.fromString and replaced by its labelRes; strings
        // that parse to null are dropped, and nothing is shown if none remain.
        val productTypeIds = days?.mapNotNull {
            val day = DayOfWeek.fromString(it)
            day?.labelRes
        }

        if (!productTypeIds.isNullOrEmpty()) {
            view.showProductTypeIds(productTypeIds)
        }
    }

    private fun showBonusDetails(bonus: BonusProgram) {
        val bonusTitleRes = getProgramTitleRes(bonus.programType)
        view.showProgramTitle(bonusTitleRes)

        showCompletedCount(bonus)
        showLevels(bonus)
        showStatusIcon(bonus.programStatus)
        val currencySymbol = getCurrencySymbolByCodeUseCase.execute(bonus.specification?.currency)
        showEarnings(bonus, currencySymbol)
        showRating(bonus)
        showCancellationRate(bonus)
        showDateRange(bonus.periods)
        showProductTypeIds(bonus.specification?.days)
        val timeCells = bonus.specification?.times

        showConditions(timeCells)

        // When scope is null the requirements are never requested; otherwise they arrive after all
        // other sections.
        scope?.launch {
            handleBonusRequirements(
                bonus.specification, bonus.acceptanceMethods, bonus.orderProductTypes
            )
        }
    }

    private fun showLevels(bonus: BonusProgram) {
        val programStatus = bonus.programStatus
        // Without a calculation source the count is 0, so only a level starting at 0 or below can
        // be in focus.
        val completedOrdersCount = bonus.calculationSource?.orders?.completed ?: 0
        // No levels gives an empty item list, which is still sent to the view.
        val levels = bonus.specification?.orders?.completed?.counts ?: emptyList()
        val currencySymbol = getCurrencySymbolByCodeUseCase.execute(bonus.specification?.currency)

        val items = levels.mapIndexed { index, level ->
            val last = levels.lastIndex

            // The last level has no upper bound
            val range = if (index != last) {
                level.completedOrdersRange
            } else {
                // The end becomes MAX_VALUE - 1 in resolveLevelState, so any count from this
                // level's start upward stays in range without overflow.
                listOf(level.completedOrdersRange.first(), Int.MAX_VALUE)
            }

            val state = resolveLevelState(range, programStatus, completedOrdersCount)

            return@mapIndexed BonusItem(
                level.bonusAmount.formatAmount(),
                range.first(),
                state,
                currencySymbol
            )
        }

        view.showBonusItems(items)
    }

    private suspend fun handleBonusRequirements(
        specification: BonusProgram.Specification?,
        acceptanceMethods: List<OrderQueueType>,
        productTypes: List<ProductType>
    ) {
        val stringRes = getRegionStringResUseCase.getStringResId(
            RegionStringConsumer.CHAIN_OF_ORDERS_TITLE
        )

        // Takes the first element of the distance range, converted by longMillisToSeconds and
        // formatted as a float string; any missing link leaves it null.
        val distanceValue = specification
            ?.distance
            ?.range
            ?.firstOrNull()
            ?.longMillisToSeconds()
            ?.let { StringUtils.formatFloat(it) }

        val acceptanceStringIds = acceptanceMethods.map {
            getMethodLabelRes(it, stringRes)
        }

        val productTypeIds = ProductMapper.getProductTypeNamesRes(productTypes)

        if (distanceValue != null || acceptanceMethods.isNotEmpty() || productTypeIds.isNotEmpty()) {
            view.showRequirements(distanceValue, acceptanceStringIds, productTypeIds)
        }
    }

    private fun showConditions(timeCells: List<List<String>>?) {
        if (!timeCells.isNullOrEmpty()) {
            // For example, ["08:00", "12:00"] becomes "08:00 - 12:00".
            val stringConditions = timeCells.map { timeCell ->
                val timeString = timeCell.joinToString(separator = " - ")
                timeString
            }

            view.showConditions(stringConditions)
        }
    }

    private fun showEarnings(bonus: BonusProgram, currencySymbol: String) {
        if (bonus.programType == ProgramType.GUARANTEED_EARNINGS) {
            showGuaranteedEarnings(bonus, currencySymbol)
        } else {
            showRegularEarnings(bonus, currencySymbol)
        }
    }

    private fun showCancellationRate(bonus: BonusProgram) {
        // The limit is the upper bound of the first cancelled-percentage range; empty lists hide
        // the row just like null.
        val cancellationRate =
            bonus.specification?.orders?.cancelled?.percents?.firstOrNull()?.range?.lastOrNull()
        val actualCancellationPercentage = bonus.calculationSource?.orders?.cancellationPercentage

        if (cancellationRate != null) {
            val ratingColorRes = when {
                actualCancellationPercentage == null -> R.color.Emperor
                // Strictly below the limit is green, so limit 10 with actual 10 is red.
                actualCancellationPercentage < cancellationRate -> R.color.Green01
                else -> R.color.Red
            }

            view.showCancellationRate(
                cancellationRate,
                actualCancellationPercentage,
                ratingColorRes
            )
        }
    }

    override fun onTakeView(view: ArchiveBonusDetailsView) {
        super.onTakeView(view)

        // If the lookup finds nothing, the router closes and no details are shown.
        val bonusCalculationId = bonusesSection.findBonusByCalculationId(this.bonusCalculationId)
        bonusCalculationId?.let {
            showBonusDetails(it)
        } ?: router.close()
    }

    fun setBonusCalculationId(bonusCalculationId: String?) {
        // A null id closes the router and leaves the field unset.
        bonusCalculationId?.let {
            this.bonusCalculationId = it
        } ?: router.close()
    }
}
