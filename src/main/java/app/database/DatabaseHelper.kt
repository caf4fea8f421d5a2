/*
 * Opens the app's SQLite database and builds or migrates its schema through a fixed list of schema
 * steps. Creation runs each step's create flow, and any version change runs each step's upgrade
 * flow, all collected inside runBlocking so the calling thread waits for every step.
 */
package app.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.events.schema.DefaultEventQueueTable
import app.events.schema.DefaultEventTrackingTable
import app.events.schema.DefaultEventsTable
import app.tables.auxiliary.AuxiliaryTableSchema
import app.tables.primary.PrimaryTableSchema
import app.tables.secondary.SecondaryTableSchema
import app.telemetry.TelemetrySchema
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking

class DatabaseHelper(context: Context) :
    SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    /**
     * Steps run in this list order, each flow finishing before the next starts.
     */
    private val migrations: List<SchemaStep> = listOf(
        TelemetrySchema(),
        PrimaryTableSchema(),
        SecondaryTableSchema(),
        AuxiliaryTableSchema(),
        DefaultEventsTable(),
        DefaultEventTrackingTable(),
        DefaultEventQueueTable()
    )

    override fun onCreate(db: SQLiteDatabase?) = runBlocking {
        // A null database returns from the whole block at the first step, so no step runs.
        migrations.forEach { it.create(db ?: return@runBlocking).collect() }
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) = runBlocking {
        migrations.forEach { it.upgrade(db ?: return@runBlocking).collect() }
    }

    override fun onDowngrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) = runBlocking {
        // Downgrades reuse upgrade, and neither path reads oldVersion or newVersion.
        migrations.forEach { it.upgrade(db ?: return@runBlocking).collect() }
    }

    companion object {
        private const val DATABASE_NAME = "usabilla.db"
        private const val DATABASE_VERSION = 10
    }
}
