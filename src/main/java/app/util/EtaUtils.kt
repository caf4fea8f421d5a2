/*
 * Turns a zero ETA into 1; null and every other value pass through unchanged.
 */
package app.util

object EtaUtils {

    fun normalizeEta(eta: Long?): Long? = if (eta == 0L) 1L else eta
}
