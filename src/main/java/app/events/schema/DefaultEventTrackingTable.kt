/*
 * Creates or rebuilds the defaulteventtracking SQLite table: an id text primary key plus
 * trackingData and erasable text columns. create issues one statement and upgrade issues a drop
 * followed by a create, each through SqlExecutor.execute, whose Flow they return.
 */
package app.events.schema

import android.database.sqlite.SQLiteDatabase
import app.database.SchemaStep
import app.database.sql.SqlExecutor
import kotlinx.coroutines.flow.Flow

class DefaultEventTrackingTable() : SchemaStep {

    val tableName = "defaulteventtracking"

    val dropTemplate = "DROP TABLE IF EXISTS %s"
    val createTemplate =
        "CREATE TABLE IF NOT EXISTS %s (%s VARCHAR PRIMARY KEY, %s VARCHAR, %s VARCHAR);"

    override fun create(sqLiteDatabase: SQLiteDatabase): Flow<Unit> =
        SqlExecutor.execute(sqLiteDatabase) { db ->
            db.execSQL(buildCreateStatement())
        }

    // Upgrading discards existing rows and recreates the table.
    override fun upgrade(sqLiteDatabase: SQLiteDatabase): Flow<Unit> =
        SqlExecutor.execute(sqLiteDatabase) { db ->
            db.execSQL(buildDropStatement())
            db.execSQL(buildCreateStatement())
        }

    fun buildCreateStatement(): String {
        // Argument order must match the four %s slots: table name, key column, then trackingData
        // and erasable, which is stored as VARCHAR.
        return createTemplate.format(
            tableName,
            "id",
            "trackingData",
            "erasable"
        )
    }

    fun buildDropStatement(): String {
        return dropTemplate.format(tableName)
    }

    companion object

}
