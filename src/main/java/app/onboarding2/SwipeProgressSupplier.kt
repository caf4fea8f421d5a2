/*
 * Reads swipe progress from the held state anew on every call.
 */
package app.onboarding2

import swipe.SwipeStateHolder

class SwipeProgressSupplier(
    private val swipeState: SwipeStateHolder
) : () -> Float {
    override fun invoke(): Float {
        return swipeProgress(swipeState)
    }
}
