package storage

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import model.Event
import model.InternalEvent

/**
 * The analytics events waiting for upload, kept in the private "events" preferences file so that
 * the background upload still finds them after the app has stopped.
 */
class EventStorage(context: Context) {

    private val preferences = context.getSharedPreferences("events", Context.MODE_PRIVATE)
    private val gson = Gson()
    private val stored: MutableList<InternalEvent> by lazy {
        preferences.getString(KEY_EVENTS, null)
            ?.let { gson.fromJson<List<InternalEvent>>(it, object : TypeToken<List<InternalEvent>>() {}.type) }
            .orEmpty()
            .toMutableList()
    }

    @Synchronized
    fun getEvents(): List<InternalEvent> = stored.toList()

    @Synchronized
    fun add(event: InternalEvent) {
        stored.add(event)
        save()
    }

    @Synchronized
    fun removeEvents(list: List<Event>) {
        val removed = list.toSet()
        stored.removeAll { it in removed }
        save()
    }

    fun clear(list: List<Event>) = removeEvents(list)

    private fun save() {
        preferences.edit().putString(KEY_EVENTS, gson.toJson(stored)).apply()
    }

    private companion object {
        const val KEY_EVENTS = "events"
    }
}

object EventStorageFactory {

    private var storage: EventStorage? = null

    /** One store per process, so the tracker, the sender and the background upload share it. */
    @Synchronized
    fun create(context: Context): EventStorage =
        storage ?: EventStorage(context.applicationContext).also { storage = it }
}
