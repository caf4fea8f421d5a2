/*
 * Creates or rebuilds the defaultevents SQLite table, which has an id text primary key, seven
 * further text columns and one integer column. create runs the create statement and upgrade drops
 * and then recreates it, both through SqlExecutor.execute, whose Flow they return.
 */
package app.events.schema

import android.database.sqlite.SQLiteDatabase
import app.database.SchemaStep
import app.database.sql.SqlExecutor
import kotlinx.coroutines.flow.Flow

class DefaultEventsTable() : SchemaStep {

    val tableName = "defaultevents"

    val dropTemplate = "DROP TABLE IF EXISTS %s"
    /**
     * Ten placeholders: the first takes the table name and the next nine take column names in the
     * order buildCreateStatement lists them, so resetDuration, the eighth column, lands in the
     * INTEGER DEFAULT 0 slot.
     */
    val createTemplate =
        "CREATE TABLE IF NOT EXISTS %s (" +
                "%s VARCHAR PRIMARY KEY, " +
                "%s VARCHAR, " +
                "%s VARCHAR, " +
                "%s VARCHAR, " +
                "%s VARCHAR, " +
                "%s VARCHAR, " +
                "%s VARCHAR, " +
                "%s INTEGER DEFAULT 0, " +
                "%s VARCHAR" +
                ");"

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
        // Any name added, removed or reordered here must match createTemplate; too few arguments
        // make format throw, and a shift moves the INTEGER type onto another column.
        return createTemplate.format(
            tableName,
            "id",
            "targetingId",
            "campaignId",
            "campaignFormId",
            "modules",
            "bannerPosition",
            "createdAt",
            "resetDuration",
            "lastModifiedAt"
        )
    }

    fun buildDropStatement(): String {
        return dropTemplate.format(tableName)
    }

    companion object

}
