// Stand-in for Firebase Remote Config (no registry serves it, and no Remote Config server can be
// reached here). As on a device, the values that an earlier fetch activated are there at the next
// start: they are read from a local settings file (a JSON object of key -> value) that the start
// writes, named by the system property firebase.remoteconfig.activated. A fetch within the minimum
// fetch interval is answered from them, as Firebase answers from its cache; a test can also publish
// the server's values (publish), which a fetch then activates. With neither, every fetch fails and
// the app runs on the in-app defaults it sets.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject
import java.io.File

class FirebaseRemoteConfig private constructor() {
    private val values = HashMap<String, Any>()
    private val activated = HashMap<String, Any>()
    private var settings = FirebaseRemoteConfigSettings.Builder().build()

    init {
        System.getProperty(ACTIVATED_FILE)?.let(::File)?.takeIf { it.isFile }?.let { file ->
            val json = JSONObject(file.readText())
            json.keys().forEach { activated[it] = json.get(it) }
        }
        values.putAll(activated)
    }

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /** Defaults apply to the keys that no activated value holds. */
    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        defaults.forEach { (key, value) -> if (key !in activated) values[key] = value }
        return Tasks.forResult(null)
    }

    /** True when the fetch activated new values; false when it was answered from the values activated before. */
    fun fetchAndActivate(): Task<Boolean> = when {
        published.isNotEmpty() -> {
            activated.putAll(published)
            values.putAll(published)
            Tasks.forResult(true)
        }
        activated.isNotEmpty() -> Tasks.forResult(false)
        else -> Tasks.forException(IllegalStateException("No Remote Config server can be reached"))
    }

    fun getString(key: String): String = values[key]?.toString() ?: ""

    fun getBoolean(key: String): Boolean = getString(key).lowercase() in setOf("true", "1", "yes", "on", "y")

    fun getLong(key: String): Long = getString(key).toLongOrNull() ?: 0L

    companion object {
        /** The system property naming the settings file of the values activated before. */
        const val ACTIVATED_FILE = "firebase.remoteconfig.activated"

        private val shared by lazy { FirebaseRemoteConfig() }
        private val published = HashMap<String, Any>()

        /** Sets the values the server holds (none: fetches fail again); only a test's own call sets them. */
        @JvmStatic
        fun publish(values: Map<String, Any>) {
            published.clear()
            published.putAll(values)
        }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}
