// Stand-in for Firebase Remote Config (no registry serves it, and no Remote Config server can be
// reached here): a fetch activates what a test has published (as a server would hold it); with
// nothing published every fetch fails, so the app runs on the in-app defaults it sets.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {
    private val values = HashMap<String, Any>()
    private var settings = FirebaseRemoteConfigSettings.Builder().build()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        values.putAll(defaults)
        return Tasks.forResult(null)
    }

    fun fetchAndActivate(): Task<Boolean> =
        if (published.isEmpty()) Tasks.forException(IllegalStateException("No Remote Config server can be reached"))
        else Tasks.forResult(true).also { values.putAll(published) }

    fun getString(key: String): String = values[key]?.toString() ?: ""

    fun getBoolean(key: String): Boolean = getString(key).lowercase() in setOf("true", "1", "yes", "on", "y")

    fun getLong(key: String): Long = getString(key).toLongOrNull() ?: 0L

    companion object {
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
