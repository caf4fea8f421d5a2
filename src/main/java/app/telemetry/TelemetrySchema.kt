package app.telemetry

import android.database.sqlite.SQLiteDatabase

import app.database.SchemaStep
import app.sqlite.toFlow

import kotlinx.coroutines.flow.Flow

/**
 * A SQL schema for telemetry table.
 */
class TelemetrySchema : SchemaStep {
    override val tableName: String = "telemetry"
    override val dropTableFormat = "DROP TABLE IF EXISTS %s"
    override val createTableFormat =
        "CREATE TABLE IF NOT EXISTS %s (%s INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, %s VARCHAR);"

    /**
     * Creates the telemetry table with two columns: Log id (primary key) and log.
     *
     * @param sqLiteDatabase database with telemetry table
     */
    override fun create(sqLiteDatabase: SQLiteDatabase): Flow<Unit> =
        toFlow(sqLiteDatabase) {
            it.execSQL(buildCreateTableSql())
        }

    /**
     * Drops and recreates the telemetry table with two columns: Log id (primary key) and log.
     *
     * @param sqLiteDatabase database with telemetry table
     */
    override fun upgrade(sqLiteDatabase: SQLiteDatabase): Flow<Unit> =
        toFlow(sqLiteDatabase) {
            // Dropping first is required because IF NOT EXISTS would otherwise keep the old table;
            // every stored log is lost.
            it.execSQL(buildDropTableSql())
            it.execSQL(buildCreateTableSql())
        }

    override fun buildCreateTableSql(): String {
        // Placeholders fill in order: table, id column, log column, giving the names the DAO
        // queries.
        return String.format(createTableFormat, tableName, "id", "log")
    }

    override fun buildDropTableSql(): String {
        return String.format(dropTableFormat, tableName)
    }

    companion object
}
