/*
 * Passes the idle status stream from IdleStatusApi through unchanged, typed as a plain Flow.
 */
package driver.idle

import app.driver2.DriverApi.IdleStatusApi
import kotlinx.coroutines.flow.Flow
import order.outcome.OrderCompletion

class IdleStatusRepository(private val idleSection: IdleStatusApi) {
    fun observeStatusFlow(): Flow<OrderCompletion> = idleSection.getIdleStatusFlow()
}
