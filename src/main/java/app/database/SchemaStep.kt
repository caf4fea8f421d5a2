/*
 * A schema unit that gives one flow to create it and one to upgrade it.
 */
package app.database

import android.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.flow.Flow

interface SchemaStep {
    fun create(database: SQLiteDatabase): Flow<Unit>
    fun upgrade(database: SQLiteDatabase): Flow<Unit>
}
