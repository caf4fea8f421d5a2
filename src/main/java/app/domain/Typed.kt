/*
 * Exposes a string type code; ParcelIssue implements it by returning its private value.
 */
package app.domain

interface Typed {
    val type: String
}
