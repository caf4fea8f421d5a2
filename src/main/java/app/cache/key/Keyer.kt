package app.cache.key

import w.m_2

/**
 * Being a fun interface, a keyer can be written as a lambda.
 */
fun interface Keyer<T : Any> {

    /**
     * Convert [data] into its key in string form.
     */
    fun key(data: T, options: m_2): String?
}
