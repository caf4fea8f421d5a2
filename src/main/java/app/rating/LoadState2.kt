/*
 * A three-value load status, declared in the order NONE, IN_PROGRESS, RESULT.
 */
package app.rating

enum class LoadState2 {
    NONE,
    IN_PROGRESS,
    RESULT
}
