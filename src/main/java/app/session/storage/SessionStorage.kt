/*
 * Persists the current session's id and last update time in private SharedPreferences.
 * createSession makes a new session and saves it, and resetSession overwrites the stored values
 * with Session.empty().
 */
package app.session.storage

import android.content.Context
import session.Session
import uuid.UuidGenerator

class SessionStorage(context: Context) {

    private val preferences = context.getSharedPreferences("session", Context.MODE_PRIVATE)

    /**
     * Uses a fresh UUID and the current wall-clock time, and the new session is saved before it is
     * returned.
     */
    fun createSession() = Session(
        id = UuidGenerator.createUuid(),
        lastUpdateTime = System.currentTimeMillis(),
    ).also { saveSession(it) }

    /**
     * Each value is written in its own asynchronous apply, so the two keys are committed
     * separately.
     */
    fun saveSession(value: Session) {
        preferences.edit().putString(KEY_SESSION_ID, value.id).apply()
        preferences.edit().putLong(KEY_SESSION_LAST_UPDATE_TIME, value.lastUpdateTime).apply()
    }

    fun resetSession() {
        saveSession(Session.empty())
    }

    companion object {

        private const val KEY_SESSION_ID = "session_id"
        private const val KEY_SESSION_LAST_UPDATE_TIME = "session_last_update_time"
    }
}
