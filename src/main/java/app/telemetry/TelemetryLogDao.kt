package app.telemetry

import yf.f_2

/**
 * Methods for storing and retrieving Telemetry logs on disk.
 */
interface TelemetryLogDao {

    /**
     * Retrieves the list of logs saved to disk.
     *
     * @return list of logs
     */
    fun getLogs(): f_2<List<String>>

    /**
     * Inserts a list of logs into storage.
     *
     * @param logs list of logs to save to disk
     */
    fun insertLogs(logs: List<String>): f_2<Int>

    /**
     * Deletes all logs from storage.
     */
    fun deleteAll(): f_2<Int>
}
