/*
 * Gives a messaging user's first phone, normalized, or null when it has none.
 */
package push.brarotro

import app.phone2.normalizePhone
import org.brarotro.mobile.messaging.User

object UserPhoneExtractor {
    fun firstPhone(user: User): String? {
        return user
            .phones
            ?.firstOrNull()
            ?.let { normalizePhone(it) }
    }
}
