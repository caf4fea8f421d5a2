/*
 * Converts an enqueue-rejection packet into a DriverQueueInfo of type ENQUEUE_REJECTION and
 * publishes it on rejections. handle parses the protobuf, confirms delivery if requested, maps the
 * wire rejection type to the app enum and emits the result. The flow keeps only the latest
 * rejection for late collectors.
 */
package app.tcp5

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.logging2.Logger2
import driver.queue.DriverQueueInfo
import driver.queue.EnqueueRejectionType
import driver.queue.QueueInfoType
import app.tcp.core.Packet
import unnamed.EnqueueRejectionType as EnqueueRejectionTypeDto
import unnamed.SectorRejection

class DriverEnqueueRejectedHandler : PacketHandler {
    /**
     * replay = 1 with DROP_OLDEST means tryEmit always succeeds and a newer rejection replaces the
     * buffered one.
     */
    private val _rejections = MutableSharedFlow<DriverQueueInfo>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val rejections = _rejections.asSharedFlow()

    /**
     * Wire values with no match, such as unrecognized ones, map to UNKNOWN; the wire enum is
     * imported under the Dto alias because both enums share the name EnqueueRejectionType.
     */
    private fun mapRejectionType(rejectionType: EnqueueRejectionTypeDto): EnqueueRejectionType =
        when (rejectionType) {
            EnqueueRejectionTypeDto.ENQUEUE_REJECTION_TYPE_DTO_DRIVER_WITHOUT_VEHICLE -> EnqueueRejectionType.DRIVER_WITHOUT_VEHICLE
            EnqueueRejectionTypeDto.ENQUEUE_REJECTION_TYPE_DTO_DRIVER_OUT_OF_SECTOR -> EnqueueRejectionType.DRIVER_OUT_OF_SECTOR
            EnqueueRejectionTypeDto.ENQUEUE_REJECTION_TYPE_DTO_EXECUTING_ORDER_FROM_QUEUE -> EnqueueRejectionType.EXECUTING_ORDER_FROM_QUEUE
            EnqueueRejectionTypeDto.ENQUEUE_REJECTION_TYPE_DTO_OFFER_DISABLED -> EnqueueRejectionType.OFFER_DISABLED
            EnqueueRejectionTypeDto.ENQUEUE_REJECTION_TYPE_DTO_SECTOR_QUEUE_DISABLED -> EnqueueRejectionType.SECTOR_QUEUE_DISABLED
            EnqueueRejectionTypeDto.ENQUEUE_REJECTION_TYPE_DTO_DEVICE_STATUS_OFFLINE -> EnqueueRejectionType.DEVICE_STATUS_OFFLINE
            EnqueueRejectionTypeDto.ENQUEUE_REJECTION_TYPE_DTO_INVALID_OPERATION_MODE -> EnqueueRejectionType.INVALID_OPERATION_MODE
            else -> EnqueueRejectionType.UNKNOWN
        }

    override fun handle(packet: Packet, sendDeliveryConfirmation: (String) -> Unit, logPacket: (String) -> Unit) {
        val sectorRejection = SectorRejection.parseFrom(packet.protoBytes)
        Logger2.logVerbose("TCP_Received: DriverEnqueueInSectorRejectedEventDto [93] is parsed: \n$sectorRejection")
        sectorRejection.apply {
            if (requireDeliveryConfirmation) sendDeliveryConfirmation(uid)
            // dequeueReason stays null because this value describes a rejection, not a dequeue.
            val queueEvent = DriverQueueInfo(
                infoType = QueueInfoType.ENQUEUE_REJECTION,
                sectorId = sectorId,
                rejectionType = mapRejectionType(rejectionType),
                dequeueReason = null
            )
            Logger2.logVerbose("DriverQueueLog: \n$queueEvent")
            _rejections.tryEmit(queueEvent)
            // The raw packet is passed to logPacket only after emission.
            logPacket("$sectorRejection")
        }
    }
}
