/*
 * Three-state toggle value; NONE exists alongside explicit enabled and disabled states.
 */
package app.profile.transfer

enum class ToggleState {
    NONE,
    ENABLED,
    DISABLED
}
