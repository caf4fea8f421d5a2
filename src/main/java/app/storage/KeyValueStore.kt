package app.storage

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first

/** The app's preferences file, read and written one key at a time. */
class KeyValueStore(private val dataStore: DataStore<Preferences>) {

    suspend fun <T> get(key: Preferences.Key<T>): T? = dataStore.data.first()[key]

    /** A null value removes the key. */
    suspend fun <T> set(key: Preferences.Key<T>, value: T?) {
        dataStore.edit { if (value == null) it.remove(key) else it[key] = value }
    }

    /** Removes every key whose name starts with [prefix]. */
    suspend fun removeAll(prefix: String) {
        dataStore.edit { prefs -> prefs.asMap().keys.filter { it.name.startsWith(prefix) }.forEach { prefs.remove(it) } }
    }

    suspend fun clear() {
        dataStore.edit { it.clear() }
    }
}
