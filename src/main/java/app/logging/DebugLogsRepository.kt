/*
 * Stores debug logs, looks them up by uid, clears them, and streams newly added ones.
 */
package app.logging

import app.debug.DebugLog
import kotlinx.coroutines.flow.SharedFlow

interface DebugLogsRepository {
    fun getLogs(): List<DebugLog>

    fun findLogByUid(uid: String): DebugLog?

    suspend fun addLog(log: DebugLog)

    fun clearLogs()

    fun observeLogs(): SharedFlow<DebugLog>
}
