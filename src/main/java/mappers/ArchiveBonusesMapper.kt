/*
 * Maps each finished bonus program to one archive row, keeping the input order, with no grouping
 * or headers.
 */
package mappers

import app.common.DateFormatter
import bonus.program.BonusProgram
import bonuses.ArchiveBonusesAdapter.ArchiveBonus

/** Finished programs as history rows: the period, the status, the awarded bonus and the completed orders. */
class ArchiveBonusesMapper {

    /**
     * A program without periods gets empty dates, and with one period both dates are the same. A
     * missing completed-orders count shows as zero, and currencySymbol goes unchanged onto every
     * row.
     */
    fun map(programs: List<BonusProgram>, currencySymbol: String): List<ArchiveBonus> =
        programs.map { program ->
            ArchiveBonus.Item(
                calculationId = program.calculationId,
                programId = program.programId,
                programType = program.programType,
                programStatus = program.programStatus,
                dateFrom = program.periods.firstOrNull()?.let(DateFormatter::formatDateDotted).orEmpty(),
                dateTo = program.periods.lastOrNull()?.let(DateFormatter::formatDateDotted).orEmpty(),
                currentBonusSum = program.bonus.format(),
                completedOrdersCount = program.calculationSource?.orders?.completed ?: 0,
                currencySymbol = currencySymbol
            )
        }
}
