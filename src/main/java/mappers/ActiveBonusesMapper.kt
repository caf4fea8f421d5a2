package mappers

import app.common.DateFormatter
import bonus.program.BonusProgram
import bonuses.ActiveBonusesAdapter.ActiveBonus

/**
 * Active programs as list rows: a header with the period before each group of programs that share
 * it, then one row per program with its progress towards the top bonus level.
 */
class ActiveBonusesMapper {

    fun map(programs: List<BonusProgram>, rating: Float, currencySymbol: String): List<ActiveBonus> =
        programs.groupBy { it.periods }.flatMap { (periods, group) ->
            val header = periods.takeIf { it.isNotEmpty() }
                ?.let { listOf(ActiveBonus.Header(DateFormatter.formatRange(it.first(), it.last()))) }
                .orEmpty()
            header + group.map { toItem(it, rating, currencySymbol) }
        }

    private fun toItem(program: BonusProgram, rating: Float, currencySymbol: String): ActiveBonus.Item {
        val levels = program.specification?.orders?.completed?.counts.orEmpty()
        val completed = program.calculationSource?.orders?.completed ?: 0
        // The top level starts at the first value of the last level's range.
        val maxOrders = levels.lastOrNull()?.completedOrdersRange?.firstOrNull() ?: 0
        val minRating = program.specification?.minRating
        return ActiveBonus.Item(
            calculationId = program.calculationId,
            programId = program.programId,
            programType = program.programType,
            progressPercentage = if (maxOrders > 0) (completed * 100 / maxOrders).coerceAtMost(100) else 0,
            currentBonusSum = program.bonus.format(),
            maxBonusSum = levels.maxOfOrNull { it.bonusAmount.value }?.let { max ->
                levels.first { it.bonusAmount.value == max }.bonusAmount.format()
            } ?: program.bonus.format(),
            completedOrdersCount = completed,
            maxOrdersCount = maxOrders,
            showExclamationMark = minRating != null && rating < minRating,
            currencySymbol = currencySymbol
        )
    }
}
