package app.util

import java.util.UUID

/**
 * Provides random UUID strings in standard and compact (no-dash) formats.
 */
object UuidGenerator {
    fun generateUuid(): String {
        return UUID.randomUUID().toString()
    }

    /**
     * Removing the four dashes leaves 32 hex characters.
     */
    fun getCompactId(): String {
        return generateUuid().replace("-", "")
    }
}
