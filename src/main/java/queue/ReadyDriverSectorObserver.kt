/*
 * Turns the support API's queue state stream into a stream of sector names for ready-to-enqueue
 * states.
 */
package queue

import app.driver2.DriverApi
import app.usecase2.GetSectorNameUseCase
import driver.queue.QueueMembershipState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.mapNotNull

class ReadyDriverSectorObserver(
    private val queueStateSection: DriverApi.SupportApi,
    private val getSectorNameUseCase: GetSectorNameUseCase,
) {

    fun observeSectorNames(): Flow<String> =
        queueStateSection.getDriverQueueStateFlow()
            .filter {
                it.queueState == QueueMembershipState.READY_FOR_ENQUEUE
            }.mapNotNull {
                getSectorNameUseCase.getSectorName(it.sectorId)
            }
}
