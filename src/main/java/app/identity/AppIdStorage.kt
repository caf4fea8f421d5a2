/*
 * Persists an app id under one key in a private preferences file; apply updates the in-memory copy
 * at once, so getAppId sees a new value immediately.
 */
package app.identity

import android.content.Context
import android.content.SharedPreferences

class AppIdStorage(context: Context): AppIdProvider {
    private val preferences: SharedPreferences =
        context.getSharedPreferences("id", Context.MODE_PRIVATE)

    fun setAppId(value: String) {
        preferences.edit().putString("app_id", value).apply()
    }

    override fun getAppId(): String {
        return preferences.getString("app_id", "")!!
    }
}
