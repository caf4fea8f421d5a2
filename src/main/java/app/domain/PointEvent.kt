/*
 * Enumerates events that can occur at a route point, plus UNSPECIFIED.
 */
package app.domain

enum class PointEvent {
    ACCEPTED, ARRIVED, RUNNING_STARTED, COMPLETED, CANCELED, RETURN_STARTED, POINT_STATUS_CHANGED, SUSPENDED, RESUMED, UNSPECIFIED
}
