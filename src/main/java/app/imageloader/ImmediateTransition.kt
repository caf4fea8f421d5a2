/*
 * Hands the result's drawable to the target with no animation, sending a success to onSuccess and
 * an error to onError. The factory holds no state and is the default factory that
 * Transition.Factory exposes.
 */
package app.imageloader

import result.ErrorResult
import result.ImageResult
import result.SuccessResult

class ImmediateTransition(
    private val target: TransitionTarget,
    private val result: ImageResult
) : Transition {

    override fun transition() {
        when (result) {
            is SuccessResult -> target.onSuccess(result.drawable)
            is ErrorResult -> target.onError(result.drawable)
        }
    }

    class ImmediateTransitionFactory : Transition.Factory {

        override fun create(target: TransitionTarget, result: ImageResult): Transition {
            return ImmediateTransition(target, result)
        }

        /**
         * There is no state to compare, so any two instances are equal, and hashCode is
         * class-based to match.
         */
        override fun equals(other: Any?) = other is ImmediateTransitionFactory

        override fun hashCode() = ImmediateTransitionFactory::class.java.hashCode()
    }
}
