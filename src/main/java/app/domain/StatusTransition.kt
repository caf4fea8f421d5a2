/*
 * Lists two transition targets: arrived and completed.
 */
package app.domain

enum class StatusTransition {
    TO_ARRIVED,
    TO_COMPLETED,
}
