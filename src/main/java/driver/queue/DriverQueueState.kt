/*
 * A driver's queue membership in a sector; position and size may be null.
 */
package driver.queue

data class DriverQueueState(
    val queueState: QueueMembershipState,
    val sectorId: String,
    val driverPosition: Int?,
    val queueSize: Int?
)
