/*
 * Follows paid idle starts for one order: null emissions are dropped, then only events whose
 * orderId matches the argument pass.
 */
package driver.idle

import app.driver2.DriverApi.IdleStatusApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import order.outcome.PaidIdleStarted

class ObservePaidIdleStartedUseCase(private val idleSection: IdleStatusApi) {
    fun execute(orderId: String): Flow<PaidIdleStarted> =
        idleSection.getPaidIdleStartedFlow().filterNotNull().filter { it.orderId == orderId }
}
