/*
 * Keeps debug logs in a synchronized in-memory list and emits each added log to a shared flow for
 * observers.
 */
package app.logging

import app.debug.DebugLog
import io.reactivex.subjects.PublishSubject
import java.util.Collections
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class DebugLogsRepositoryImpl : DebugLogsRepository {
    private val logs = Collections.synchronizedList(mutableListOf<DebugLog>())
    /**
     * With no replay or buffer, emit waits for current collectors, and logs added while none are
     * subscribed reach only the list.
     */
    private val logFlow = MutableSharedFlow<DebugLog>()
    private val logSubject = PublishSubject.create<DebugLog>()

    override fun findLogByUid(uid: String): DebugLog? {
        return synchronized(logs) { logs.find { it.uid == uid } }
    }

    override suspend fun addLog(log: DebugLog) {
        logs.add(log)
        logFlow.emit(log)
        logSubject.onNext(log)
    }

    override fun getLogs(): List<DebugLog> {
        // Returns the backing list itself, so later adds and clears show through.
        return logs
    }

    override fun clearLogs() {
        logs.clear()
    }

    override fun observeLogs() = logFlow.asSharedFlow()
}
