package app.telemetry

import kotlinx.coroutines.flow.Flow

/**
 * Methods for storing and retrieving Telemetry logs on disk.
 */
interface TelemetryLogDao {

    /**
     * Retrieves the list of logs saved to disk.
     *
     * @return list of logs
     */
    fun getLogs(): Flow<List<String>>

    /**
     * Inserts a list of logs into storage.
     *
     * @param logs list of logs to save to disk
     */
    fun insertLogs(logs: List<String>): Flow<Int>

    /**
     * Deletes all logs from storage.
     */
    fun deleteAll(): Flow<Int>
}
