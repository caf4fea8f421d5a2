/*
 * Pairs each sign option with the text symbol it renders as.
 */
package app.common

internal enum class SignType(val signValue: String) {
    PLUS("+"), MINUS("-"), NONE("")
}
