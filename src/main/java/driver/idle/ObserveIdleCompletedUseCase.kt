/*
 * Narrows the idle status stream from ObserveIdleStatusUseCase to Billed completions; every other
 * kind, including Failed, is silently skipped.
 */
package driver.idle

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import order.outcome.OrderCompletion

class ObserveIdleCompletedUseCase(private val idleStatusUseCase: ObserveIdleStatusUseCase) {
    fun execute(): Flow<OrderCompletion.Billed> = idleStatusUseCase
        .observeStatus()
        .filterIsInstance<OrderCompletion.Billed>()
}
