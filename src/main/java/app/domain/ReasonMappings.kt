package app.domain

import app.order5.OrderState

/**
 * Mapping functions for domain enums.
 */

// Whether the block reason is a critical one
val BlockReason?.isCritical: Boolean get() = when (this) {
    // A null receiver falls to else and is not critical. OTHER, the resolver's fallback, is
    // critical.
    BlockReason.CRITICAL_STATE,
    BlockReason.BYPASS_BLOCKING,
    BlockReason.FAKE_PHOTOSHOP,
    BlockReason.OTHER -> true
    else -> false
}

/**
 * No else branch: every OrderActionStatus entry must be mapped here.
 */
fun OrderActionStatus.toOrderState(): OrderState = when (this) {
    OrderActionStatus.ARRIVE -> OrderState.ORDER_STATE_ARRIVED
    OrderActionStatus.RUNNING -> OrderState.ORDER_STATE_RUNNING
    OrderActionStatus.COMPLETE -> OrderState.ORDER_STATE_COMPLETED
    OrderActionStatus.CANCEL -> OrderState.ORDER_STATE_CANCELED
}
