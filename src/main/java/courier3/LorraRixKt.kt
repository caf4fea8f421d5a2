/*
 * Extension functions that read a LorraRixProgram's specification targets and calculation-source
 * results, returning zero defaults when any nested part is null. Specification getters take their
 * thresholds from the first completed-orders tier and the last cancellation tier. Current getters
 * read calculationSource. The boolean checks and completionRatio compare these pairs.
 */
package courier3

import app.money.MoneyAmount
import app.money.MoneyAmount.Companion.add
import java.math.BigDecimal

/**
 * Uses the first tier in counts. It is zero when the specification, its orders or the completed
 * section is absent.
 */
fun LorraRixProgram.specificationMaxBonusSum(): MoneyAmount =
    specificationCompletedOrders()?.counts?.first()?.bonusAmount ?: MoneyAmount.zero

fun LorraRixProgram.currentBonusSum(): MoneyAmount =
    bonus.add(totalGrossIncome())

/**
 * Takes the last element of the first tier's range. For example, a range of [10, 20] gives 20.
 */
fun LorraRixProgram.specificationMaxCompletedOrdersCount(): Int =
    specificationCompletedOrders()?.counts?.first()?.completedOrdersRange?.last() ?: 0

fun LorraRixProgram.currentCompletedOrdersCount(): Int =
    calculationSource?.orders?.completed ?: 0

/**
 * Takes the first value of the last percent's range. For example, a last range of [5.0, 10.0]
 * gives 5.0.
 */
fun LorraRixProgram.specificationMaxCancellationPercentage(): Float =
    specificationCancelledOrders()?.percents
        ?.lastOrNull()
        ?.range
        ?.first()
        ?: 0f

fun LorraRixProgram.currentCancellationPercentage(): Float =
    calculationSource?.orders?.cancellationPercentage ?: 0f

fun LorraRixProgram.specificationMinRating(): Float =
    specification?.minRating ?: 0f

fun LorraRixProgram.totalGrossIncome(): BigDecimal =
    calculationSource?.totalGrossIncome?.value ?: BigDecimal.ZERO

fun LorraRixProgram.currentRating(): Float =
    calculationSource?.rating ?: 0f

fun LorraRixProgram.specificationCancelledOrders(): LorraRixProgram.Specification.Orders.Cancelled? =
    specification?.orders?.cancelled

fun LorraRixProgram.specificationCompletedOrders(): LorraRixProgram.Specification.Orders.Completed? =
    specification?.orders?.completed

/**
 * The comparison is strict, so a percentage equal to the limit fails. With no specification the
 * limit is 0f, which no non-negative percentage is below.
 */
fun LorraRixProgram.isBelowMaxCancellation(): Boolean =
    currentCancellationPercentage() < specificationMaxCancellationPercentage()

fun LorraRixProgram.isRatingAboveMin(): Boolean =
    currentRating() >= specificationMinRating()

/**
 * All three conditions must hold, so a program with no completed orders is never eligible,
 * whatever its rating.
 */
fun LorraRixProgram.isBonusEligible(): Boolean =
    isRatingAboveMin() && isBelowMaxCancellation() && currentCompletedOrdersCount() > 0

fun LorraRixProgram.completionRatio(): Float {
    val maxCount = specificationMaxCompletedOrdersCount().toFloat()
    val currentCount = currentCompletedOrdersCount().toFloat()
    // Either zero returns 0f, which avoids dividing by zero. For example, 5 of 20 gives 0.25, and
    // the ratio exceeds 1 once current passes max.
    return if (currentCount == 0f || maxCount == 0f) {
        0f
    } else {
        currentCount / maxCount
    }
}
