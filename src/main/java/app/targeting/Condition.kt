/*
 * Contract for one targeting rule: its type, operators and typed value, evaluated against
 * evaluation data in a suspend call that returns a ShortCircuitMode.
 */
package app.targeting

import app.evaluation.EvaluationData

interface Condition<T : Any?> {
    val type: TargetingType
    val extras: Map<String, String>
    val logicalOperator: LogicalOperator
    val comparisonOperator: ComparisonOperator
    val value: T

    suspend fun evaluate(evaluationData: EvaluationData): ShortCircuitMode
}
