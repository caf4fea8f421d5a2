/*
 * Three-way result of comparing two values: equal, lower or greater.
 */
package app.targeting

internal enum class Ordering {
    EQUAL,
    LOWER,
    GREATER
}
