/*
 * Holds idle timing and its cost; every field has a default (zero, false, null or
 * MoneyAmount.zero), so partial data still builds.
 */
package app.order5

import app.money.MoneyAmount

data class Idle(
    val time: Long = 0,
    val paidTime: Long = 0,
    val paidIdleTimeSeconds: Int = 0,
    val cost: MoneyAmount = MoneyAmount.zero,
    val isActive: Boolean = false,
    val totalIdleTime: Long? = null,
    val cancellationByIdleAvailableAt: Long? = null,
    val timestamp: Long? = null,
    val paidIdleStartedAt: Long? = null,
)
