package app.telemetry

import android.content.ContentValues
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase

import app.sqlite.toFlow

import kotlinx.coroutines.flow.Flow

/**
 * Implementation of TelemetryLogDao for storing and retrieving logs.
 *
 * @property db database to store logs in
 */
class TelemetryLogDaoImpl constructor(private val db: SQLiteDatabase) :
    TelemetryLogDao {
    private val maxLogs = 10

    private fun insertLog(telemetryLog: String): Int {
        val values = ContentValues()
        values.put("log", telemetryLog)
        val logId = db.insert("telemetry", null, values)
        return logId.toInt()
    }

    /**
     * Inserts logs into storage, keeping at most [maxLogs] of the newest entries
     * by deleting the oldest ones first.
     *
     * @param logs list of logs to be inserted into disk
     */
    override fun insertLogs(logs: List<String>): Flow<Int> = toFlow(db) {
        var logsToStore: List<String> = logs
        // Only the newest maxLogs of the batch are kept; 15 logs keep the last 10.
        if (logs.size > maxLogs) {
            logsToStore = logs.subList(logs.size - maxLogs, logs.size)
        }
        val count = DatabaseUtils.queryNumEntries(it, "telemetry").toInt()
        val availableSlots = maxLogs - count
        // Example: 7 stored rows and 4 new logs leave 3 free slots, so 1 oldest row is deleted and
        // the table stays at 10.
        val logsToDelete = maxOf(0, logsToStore.size - availableSlots)
        // Deleting before inserting keeps the newest rows within the limit.
        repeat(logsToDelete) { deleteOldestLog() }
        for (log in logsToStore) {
            insertLog(log)
        }
        // Reports the logs kept from the batch, at most maxLogs.
        return@toFlow logsToStore.size
    }

    private fun deleteOldestLog() {
        // AUTOINCREMENT ids only grow, so the lowest id is the oldest row.
        db.delete("telemetry", "id IN (SELECT id FROM telemetry ORDER BY id ASC LIMIT 1);", null)
    }

    /**
     * Gets a list of logs in the database.
     *
     * @return logs from database
     */
    override fun getLogs(): Flow<List<String>> = toFlow(db) {
        val cursor = it.rawQuery("SELECT log FROM telemetry;", null);
        return@toFlow cursor.use {
            // The sequence ends when moveToNext returns false; use closes the cursor after toList.
            generateSequence {
                if (cursor.moveToNext()) {
                    cursor
                } else {
                    null
                }
            }.map {
                cursor.getString(0)
            }.toList()
        }
    }

    override fun deleteAll(): Flow<Int> = toFlow(db) {
            it.delete("telemetry", null, null)
    }
}
