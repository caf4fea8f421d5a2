/*
 * Result type of Condition.evaluate, with three possible outcomes.
 */
package app.targeting

enum class ShortCircuitMode {
    FAST_FAIL,
    NEXT_FALSE,
    NEXT_TRUE
}
