/*
 * Produces random version 4 UUIDs as standard hyphenated strings.
 */
package uuid

import java.util.UUID

object UuidGenerator {
    fun createUuid(): String = UUID.randomUUID().toString()
}
