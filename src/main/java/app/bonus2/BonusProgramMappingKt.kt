/*
 * Turns bonus programs into display items for the courier bonus screens: year-titled sections of
 * active bonus cards, archive sections with per-program status labels, and the detail screen's
 * duration rows and step ladder. Strings come from the passed StringProvider, amounts are
 * formatted with formatDefault and period timestamps go through DateFormatter. The archive
 * grouping carries the previous section's year from one iteration to the next, so its titles
 * depend on the order of the input list. Items are rebuilt on each call, and no state survives
 * between calls.
 */
package app.bonus2

import androidx.annotation.StringRes
import app.analytics.impl.ColorRes2
import app.analytics.impl.DrawableIds
import app.analytics.impl.StringResources
import app.common.DateFormatter
import app.common.DayOfWeek
import app.common.capitalizeFirst
import app.common.dayOfWeekLabelRes
import app.courier.bonuses.CourierActiveBonusItem
import app.courier.bonuses.CourierActiveBonusSectionItem
import app.lorrarix.CourierArchiveBonusItem
import app.lorrarix.CourierArchiveBonusSectionItem
import app.numeric.isZero
import app.resources.StringProvider
import courier.bonus.details.CourierArchiveBonusStatus
import courier.bonus.details.LorraRixDetailsDurationItem
import courier.bonus.details.LorraRixDetailsState
import courier.bonus.details.LorraRixDetailsStepItem
import courier3.LorraRixProgram
import courier3.ProgramStatus
import courier3.ProgramType
import courier3.completionRatio
import courier3.currentBonusSum
import courier3.currentCompletedOrdersCount
import courier3.isBonusEligible
import courier3.specificationCompletedOrders
import courier3.specificationMaxBonusSum
import courier3.specificationMaxCompletedOrdersCount
import java.util.Locale

/**
 * Detail rows are added in a fixed order: the period range first, then the weekday row when the
 * specification lists days, then one row per time entry. Because buildPeriodItem reads
 * periods.first() and periods.last(), a program with no periods throws here.
 */
internal fun LorraRixProgram.buildInfoItems(
    resourceProvider: StringProvider,
): List<LorraRixDetailsDurationItem> =
    buildList {
        add(buildPeriodItem(this@buildInfoItems))
        buildTitleItem(this@buildInfoItems, resourceProvider)?.let { add(it) }
        buildDescriptionItems(this@buildInfoItems)?.let { addAll(it) }
    }

/**
 * Sections are keyed by the year of the last period timestamp, and a missing period falls back to
 * 0L. groupBy keeps keys in first-appearance order, so sections follow the order in which their
 * years first appear in the input, and programs keep their input order within each section.
 */
internal fun groupBonusProgramsByYear(
    resourceProvider: StringProvider,
    bonusPrograms: List<LorraRixProgram>,
    currencySymbol: String,
): List<CourierActiveBonusSectionItem> =
    bonusPrograms
        .groupBy { period ->
            DateFormatter.formatYear(period.periods.lastOrNull() ?: 0L)
        }.map { (year, programs) ->
            val yearLabel = resourceProvider.getString(StringResources.yearLabel)
            // The section title is this format string filled with the generic year label and then
            // the year value.
            val yearLabelIfNew = resourceProvider.getString(StringResources.yearSectionFormat)
            CourierActiveBonusSectionItem(
                title = String.format(yearLabelIfNew, yearLabel, year),
                items =
                    programs.map { program ->
                        val isBonusEligible = program.isBonusEligible()
                        // Eligible programs get the active progress colour and the exclamation
                        // mark together; all others get the inactive colour and no mark.
                        val statusColor =
                            if (isBonusEligible) {
                                ColorRes2.colorProgressActive
                            } else {
                                ColorRes2.colorProgressInactive
                            }
                        CourierActiveBonusItem(
                            calculationId = program.calculationId,
                            programId = program.programId,
                            titleResId = programTypeLabelRes(program.programType),
                            showExclamationMark = isBonusEligible,
                            progressColorRes = statusColor,
                            progress = program.completionRatio(),
                            currentBonusSum = program.currentBonusSum().formatDefault(),
                            maxBonusSum = program.specificationMaxBonusSum().formatDefault(),
                            currentOrderCount = program.currentCompletedOrdersCount(),
                            maxOrderCount = program.specificationMaxCompletedOrdersCount(),
                            currencySymbol = currencySymbol,
                        )
                    },
            )
        }

/**
 * Programs are grouped by their exact end timestamp, so two programs share a section only when
 * their last period values are equal. previousYearLabel is updated inside map, which runs
 * sequentially in list order. For sections whose years read current, last, last, other, the titles
 * come out as empty, last, empty, other.
 */
internal fun groupBonusProgramsByMonth(
    resourceProvider: StringProvider,
    bonusPrograms: List<LorraRixProgram>,
    currencySymbol: String,
): List<CourierArchiveBonusSectionItem> {
    val currentYearLabel = DateFormatter.formatYear()
    var previousYearLabel = ""
    return bonusPrograms
        .groupBy { program -> program.periods.lastOrNull() ?: 0L }
        .map { (periodEnd, programs) ->
            val yearLabel = DateFormatter.formatYear(periodEnd)
            val archiveYear =
                filterArchiveYear(
                    year = yearLabel,
                    previousArchiveYear = previousYearLabel,
                    currentYear = currentYearLabel,
                )
            // This must run after filterArchiveYear so that the comparison uses the preceding
            // section's year and not this one's.
            previousYearLabel = yearLabel
            val bonuses =
                programs.map { program ->
                    val periodStart = program.periods.firstOrNull() ?: 0L
                    CourierArchiveBonusItem(
                        calculationId = program.calculationId,
                        programId = program.programId,
                        orderCount = program.currentCompletedOrdersCount().toString(),
                        startDate = DateFormatter.formatDayMonthDot(periodStart),
                        endDate = DateFormatter.formatDayMonthDot(periodEnd),
                        titleResId = programTypeLabelRes(program.programType),
                        status =
                            program.buildStatusItem(
                                resourceProvider = resourceProvider,
                                currencySymbol = currencySymbol,
                            ),
                    )
                }
            CourierArchiveBonusSectionItem(
                title = archiveYear,
                items = bonuses,
            )
        }
}

// The year label is shown only for the first section of a past year
private fun filterArchiveYear(
    year: String,
    previousArchiveYear: String,
    currentYear: String,
): String {
    // Only the immediately preceding section is compared, so a year shows again if another year's
    // section sits between two of its sections.
    return when (year) {
        currentYear,
        previousArchiveYear,
        -> ""
        else -> year
    }
}

/**
 * Program types other than the four listed fall back to the default label.
 */
@StringRes
internal fun programTypeLabelRes(programType: ProgramType): Int =
    when (programType) {
        ProgramType.WEEKLY -> StringResources.weeklyProgramLabel
        ProgramType.BRANDING -> StringResources.brandingProgramLabel
        ProgramType.INDIVIDUAL -> StringResources.individualProgramLabel
        ProgramType.GUARANTEED_EARNINGS -> StringResources.guaranteedEarningsProgramLabel
        else -> StringResources.defaultProgramLabel
    }

/**
 * The title spans from the first to the last entry of periods; both calls throw
 * NoSuchElementException on an empty list.
 */
private fun buildPeriodItem(program: LorraRixProgram): LorraRixDetailsDurationItem =
    LorraRixDetailsDurationItem(
        title =
            DateFormatter.formatRange(
                timeStart = program.periods.first(),
                timeEnd = program.periods.last(),
            ),
        iconResId = DrawableIds.drawableLowerT,
    )

/**
 * The formatted bonus string is built before the status is checked and is used by every branch
 * except FAILED, which shows no amount. Statuses other than APPROVED, CREATED and FAILED are shown
 * as active.
 */
internal fun LorraRixProgram.buildStatusItem(
    resourceProvider: StringProvider,
    currencySymbol: String,
): CourierArchiveBonusStatus {
    val bonusValue = bonus.formatDefault()
    val localizedBonus =
        String.format(
            resourceProvider.getString(StringResources.bonusStatusFormat),
            bonusValue,
            currencySymbol,
        )
    return when (programStatus) {
        ProgramStatus.APPROVED -> CourierArchiveBonusStatus.completedStatus(localizedBonus)
        ProgramStatus.CREATED -> CourierArchiveBonusStatus.pendingStatus(localizedBonus)
        ProgramStatus.FAILED -> CourierArchiveBonusStatus.noBonusStatus()
        else -> CourierArchiveBonusStatus.activeStatus(localizedBonus)
    }
}

/**
 * Produces one step per count level of the completed-orders specification, or an empty list when
 * that specification or its counts are absent. A step is highlighted only when the current
 * completed-order count falls inside its range and the passed status, not programStatus, is not
 * FAILED.
 */
internal fun LorraRixProgram.buildPeriodStatusItems(
    status: ProgramStatus,
    currencySymbol: String,
): List<LorraRixDetailsStepItem> =
    specificationCompletedOrders()
        ?.counts
        ?.mapIndexed { level, countSpec ->
            // The top level goal is extended to `Int.MAX_VALUE` for correct calculations
            val completedOrdersRange =
                when (level) {
                    // lastIndex is looked up again for each level; a match picks the final level
                    // so that its range becomes open-ended.
                    specificationCompletedOrders()?.counts?.lastIndex -> {
                        val completedOrdersRange = countSpec.completedOrdersRange
                        listOf(completedOrdersRange.first(), Int.MAX_VALUE)
                    }
                    else -> {
                        countSpec.completedOrdersRange
                    }
                }
            // For a level range [10, 20] the step covers 10 through 19; a final level starting at
            // 30 covers 30 through Int.MAX_VALUE - 1.
            val min = completedOrdersRange.first()
            // Upper bound is exclusive.
            val max = completedOrdersRange.last() - 1
            val orders = currentCompletedOrdersCount()
            val isActive = orders in min..max && status != ProgramStatus.FAILED
            // This checks the program's overall bonus, not this level's bonusAmount.
            val isBonusZero = bonus.value.isZero()
            val labelText = countSpec.bonusAmount.formatDefault()
            // lowEdge reads the unmodified range, whose start matches the extended range's start
            // for the final level too.
            val completedOrdersCount = countSpec.completedOrdersRange.first()
            // Eligible programs show every level as in progress; otherwise levels are shown
            // completed, and a highlight also needs a non-zero bonus.
            val state =
                if (isBonusEligible()) {
                    LorraRixDetailsState.InProgress(
                        isHighlighted = isActive,
                    )
                } else {
                    LorraRixDetailsState.Completed(
                        isHighlighted = !isBonusZero && isActive,
                    )
                }
            LorraRixDetailsStepItem(
                state = state,
                currencySymbol = currencySymbol,
                bonusSum = labelText,
                lowEdge = completedOrdersCount,
            )
        } ?: emptyList()

/**
 * Returns null when the specification or its times are missing, so buildInfoItems adds nothing;
 * each times entry becomes one row with its parts joined by " - ".
 */
private fun buildDescriptionItems(program: LorraRixProgram): List<LorraRixDetailsDurationItem>? =
    program.specification
        ?.times
        ?.map { times ->
            LorraRixDetailsDurationItem(
                title = times.joinToString(" - "),
                iconResId = DrawableIds.drawableR0,
            )
        }

private fun buildTitleItem(
    program: LorraRixProgram,
    resourceProvider: StringProvider,
): LorraRixDetailsDurationItem? {
    // Day strings that DayOfWeek.parse or dayOfWeekLabelRes cannot resolve become null and are
    // dropped at join time, while a missing specification or days list returns null and skips the
    // row. Each label is lowercased with Locale.ROOT before capitalizeFirst is applied.
    val daysOfWeek =
        program.specification
            ?.days
            ?.map { dayOfWeek -> DayOfWeek.parse(dayOfWeek) }
            ?.map { dayOfWeek ->
                dayOfWeek
                    ?.dayOfWeekLabelRes()
                    ?.let {
                        resourceProvider
                            .getString(it)
                            .lowercase(locale = Locale.ROOT)
                            .capitalizeFirst()
                    }
            } ?: return null
    // If no day resolves, the row is still returned, with an empty title.
    return LorraRixDetailsDurationItem(
        title = daysOfWeek.filterNotNull().joinToString(" "),
        iconResId = DrawableIds.drawableLowerU,
    )
}
