/*
 * App lifecycle event kinds keyed by string. fromValue throws NoSuchElementException when no entry
 * matches, and toString returns that string.
 */
package app.targeting

enum class AppEventType(val value: String) {
    NONE(""),
    APP_LAUNCH("launch"),
    APP_EXIT("exit"),
    APP_CRASH("crash");

    companion object {
        fun fromValue(value: String) = values().first { it.value == value }
    }

    override fun toString(): String {
        return value
    }
}
