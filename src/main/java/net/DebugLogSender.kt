/*
 * Turns outgoing message bodies and incoming packet bodies into DebugLog entries and stores them
 * through DebugLogsRepository; no code here writes to the network.
 */
package net

import app.debug.DebugLog
import app.debug.DebugLog.CommunicationType
import app.logging.DebugLogsRepository
import app.tcp5.IncomeItemType
import app.util.DeviceIdProvider

class DebugLogSender(
    private val debugLogsRepository: DebugLogsRepository,
) {

    private suspend fun send(
        communicationType: CommunicationType,
    ) {
        // Each entry gets a fresh random id and the current wall-clock time, so identical bodies
        // still become separate entries.
        val packetId = DeviceIdProvider.generateRandomId()
        val timeStamp = System.currentTimeMillis()
        val debugLog = DebugLog(packetId, timeStamp, communicationType)
        debugLogsRepository.addLog(debugLog)
    }


    suspend fun sendPacket(packetDto: IncomeItemType) {
        send(CommunicationType.ResponseBody(packetDto.body))
    }

    suspend fun sendMessage(
        messageBodyDto: String,
    ) {
        send(CommunicationType.RequestBody(messageBodyDto))
    }

}
