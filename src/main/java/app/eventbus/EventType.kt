/*
 * Kinds of events that the bus keys its subscribers and queue by.
 */
package app.eventbus

enum class EventType {
    SCREENSHOT_SELECTED,
    CLIENT_BEHAVIOR
}
