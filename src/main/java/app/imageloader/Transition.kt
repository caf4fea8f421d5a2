package app.imageloader

import androidx.annotation.MainThread
import result.ImageResult

/**
 * A class that sets an [ImageResult]'s [Drawable] onto a [TransitionTarget].
 */
interface Transition {

    /**
     * Runs on the main thread because it hands drawables to the target.
     */
    @MainThread
    fun transition()

    /**
     * Factories pick the Transition for each result; defaultFactory never animates.
     */
    interface Factory {

        fun create(target: TransitionTarget, result: ImageResult): Transition

        companion object {
            /** Applies results to the target without any animation. */
            @JvmField
            val defaultFactory: Factory = ImmediateTransition.ImmediateTransitionFactory()
        }
    }
}
