/*
 * The three states an activity status can take: active, enabled or disabled.
 */
package app.status

enum class ActivityStatus {
    ACTIVE,
    ENABLED,
    DISABLED
}
