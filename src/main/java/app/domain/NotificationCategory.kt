/*
 * Pairs system and marketing notification categories with lowercase string values.
 */
package app.domain

enum class NotificationCategory(val value: String) {
    SYSTEM("system"),
    MARKETING("marketing")
}
