/*
 * One queue event in a sector, with optional rejection or dequeue reason.
 */
package driver.queue

data class DriverQueueInfo(
    val infoType: QueueInfoType,
    val sectorId: String,
    val rejectionType: EnqueueRejectionType?,
    val dequeueReason: QueueEventReason?
)
