/*
 * Holds a cancellation's completion reason, its check results and an optional accept-decision
 * timeout.
 */
package order.mapper

import app.domain.CheckResult
import app.domain.CompletionReason

data class CancelOrderResult(
    val cancelReason: CompletionReason,
    val results: List<CheckResult>,
    val acceptDecisionTimeoutMillis: Long?,
)
