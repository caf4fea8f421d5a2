/*
 * Returns the IdleStatusApi idle status SharedFlow as is; StartIdleUseCase and
 * ObserveIdleCompletedUseCase both collect from it.
 */
package driver.idle

import app.driver2.DriverApi.IdleStatusApi
import kotlinx.coroutines.flow.SharedFlow
import order.outcome.OrderCompletion

class ObserveIdleStatusUseCase(private val idleSection: IdleStatusApi) {
    fun observeStatus(): SharedFlow<OrderCompletion> = idleSection.getIdleStatusFlow()
}
