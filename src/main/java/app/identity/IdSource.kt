/*
 * Supplies an id and a token, both as strings, to its callers.
 */
package app.identity

interface IdSource {
    fun getId(): String
    fun getToken(): String
}
