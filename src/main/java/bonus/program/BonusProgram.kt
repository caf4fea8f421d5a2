/*
 * Holds one bonus program as immutable data: identifiers, a type and a status, a bonus amount,
 * accepted queue and product types, and two optional groups, a specification and a calculation
 * source, each made of nested data classes. Nothing here validates or computes anything, so
 * callers must handle null groups and empty lists themselves.
 */
package bonus.program

import app.money.MoneyAmount
import app.order5.OrderQueueType
import app.order5.ProductType

data class BonusProgram(
    val calculationId: String,
    val programId: String,
    val programType: ProgramType,
    val programStatus: ProgramStatus,
    val periods: List<Long>,
    val specification: Specification?,
    val calculationSource: CalculationSource?,
    val bonus: MoneyAmount,
    val acceptanceMethods: List<OrderQueueType>,
    val orderProductTypes: List<ProductType>,
    val createdAt: Long,
) {
    /**
     * Every field is nullable, so a source can carry any subset of rating, order counts and gross
     * income.
     */
    data class CalculationSource(
        val rating: Float?,
        val orders: Orders?,
        val totalGrossIncome: MoneyAmount?,
    ) {
        data class Orders(
            val completed: Int,
            val cancelled: Int,
            val total: Int,
            val cancellationPercentage: Float,
        )
    }

    /**
     * The range lists in these nested types have no enforced length or ordering, so readers must
     * check their bounds themselves.
     */
    data class Specification(
        val region: Int,
        val minRating: Float?,
        val orders: Orders?,
        val times: List<List<String>>,
        val days: List<String>,
        val currency: String?,
        val distance: Distance?,
    ) {
        data class Distance(val range: List<Long>)

        data class Orders(
            val completed: Completed?,
            val cancelled: Cancelled?,
        ) {
            data class Cancelled(
                val percents: List<Percent>,
            ) {
                data class Percent(val range: List<Float>)
            }

            data class Completed(
                val counts: List<Count>,
            ) {
                data class Count(
                    val bonusAmount: MoneyAmount,
                    val completedOrdersRange: List<Int>,
                )
            }
        }
    }
}
