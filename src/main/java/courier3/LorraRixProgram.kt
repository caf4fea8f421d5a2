/*
 * Immutable model of one bonus program calculation. It holds identifiers, type, status, period
 * values, a creation time and the bonus amount, plus a nullable specification of targets and a
 * nullable calculation source of achieved figures. The extension functions in courier3 read these
 * nested parts through null-safe chains.
 */
package courier3

import app.money.MoneyAmount

data class LorraRixProgram(
    val calculationId: String,
    val programId: String,
    val programType: ProgramType,
    val programStatus: ProgramStatus,
    val periods: List<Long>,
    val specification: Specification?,
    val calculationSource: CalculationSource?,
    val bonus: MoneyAmount,
    val createdAt: Long
) {

    /**
     * Targets the courier must meet: a minimum rating, order tiers, time and day lists, an
     * optional currency and a distance range.
     */
    data class Specification(
        val region: Int,
        val minRating: Float,
        val orders: Orders?,
        val times: List<List<String>>,
        val days: List<String>,
        val currency: String?,
        val distance: Distance?,
    ) {

        data class Distance(
            val range: List<Int>,
        )

        data class Orders(
            val completed: Completed?,
            val cancelled: Cancelled?,
        ) {

            data class Completed(
                val counts: List<Count>,
            ) {

                /**
                 * Pairs a bonus amount with an order-count range. The extensions read the last
                 * element of the first Count's range as the maximum count.
                 */
                data class Count(
                    val bonusAmount: MoneyAmount,
                    val completedOrdersRange: List<Int>,
                )
            }

            data class Cancelled(
                val percents: List<Percent>,
            ) {

                /**
                 * The extensions read only the first value of the last Percent's range, as the
                 * cancellation limit.
                 */
                data class Percent(
                    val range: List<Float>,
                )
            }
        }
    }

    data class CalculationSource(
        val rating: Float,
        val orders: Orders?,
        val totalGrossIncome: MoneyAmount?,
    ) {

        /**
         * Achieved order figures. cancellationPercentage is stored as given, not computed here
         * from cancelled and total.
         */
        data class Orders(
            val completed: Int,
            val cancelled: Int,
            val total: Int,
            val cancellationPercentage: Float,
        )
    }
}
