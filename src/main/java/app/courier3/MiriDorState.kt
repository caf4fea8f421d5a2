/*
 * Holds a running flag, a distance and courier restrictions, with derived checks on those
 * restrictions.
 */
package app.courier3

import app.restriction.CourierRestriction

data class MiriDorState(
    val isRunning: Boolean = false,
    val restrictions: List<CourierRestriction> = emptyList(),
    val distance: Float = 1.0f
) {
    companion object

    /**
     * Can be false while hasRestrictions is true, when no restriction type reports itself active.
     */
    val hasActiveRestriction get() = restrictions.any { it.restrictionType.isActive() }
    val hasRestrictions get() = restrictions.isNotEmpty()
}
