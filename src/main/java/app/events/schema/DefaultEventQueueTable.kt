/*
 * Creates or rebuilds the defaulteventqueue SQLite table, with an id text primary key and a
 * createdAt text column. Both schema steps pass their statements to SqlExecutor.execute and return
 * its Flow, and the SQL text is built by filling format templates with fixed names.
 */
package app.events.schema

import android.database.sqlite.SQLiteDatabase
import app.database.SchemaStep
import app.database.sql.SqlExecutor
import kotlinx.coroutines.flow.Flow

class DefaultEventQueueTable() : SchemaStep {

    val tableName = "defaulteventqueue"

    val dropTemplate = "DROP TABLE IF EXISTS %s"
    val createTemplate =
        "CREATE TABLE IF NOT EXISTS %s (%s VARCHAR PRIMARY KEY, %s VARCHAR);"

    override fun create(sqLiteDatabase: SQLiteDatabase): Flow<Unit> =
        SqlExecutor.execute(sqLiteDatabase) { db ->
            db.execSQL(buildCreateStatement())
        }

    // Upgrading discards existing rows and recreates the table.
    override fun upgrade(sqLiteDatabase: SQLiteDatabase): Flow<Unit> =
        SqlExecutor.execute(sqLiteDatabase) { db ->
            db.execSQL(buildDropStatement())
            // Without the preceding drop, IF NOT EXISTS would leave an older table untouched.
            db.execSQL(buildCreateStatement())
        }

    fun buildCreateStatement(): String {
        return createTemplate.format(
            tableName,
            "id",
            "createdAt"
        )
    }

    fun buildDropStatement(): String {
        return dropTemplate.format(tableName)
    }

    companion object

}
