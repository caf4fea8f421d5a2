/*
 * Crossfades from the target's current drawable to the result's drawable. The factory picks the
 * transition: a successful result not served from the memory cache gets a crossfade, while
 * memory-cache hits and every non-success result go to the default immediate factory. Both classes
 * reject a non-positive duration at construction. Factories with the same duration and flag
 * compare equal.
 */
package app.imageloader

import datasource.DataSource
import drawable.CrossfadeDrawable
import result.ErrorResult
import result.ImageResult
import result.SuccessResult

class CrossfadeTransition(
    private val target: TransitionTarget,
    private val result: ImageResult,
    val durationMillis: Int,
    val preferExactIntrinsicSize: Boolean
) : Transition {

    init {
        // A duration of 0 throws IllegalArgumentException.
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override fun transition() {
        // fadeStart is false only for a success whose placeholder was cached. Every error result
        // fades in its start drawable.
        val transitionDrawable = CrossfadeDrawable(
            start = target.drawable,
            end = result.drawable,
            scale = result.request.scale,
            durationMillis = durationMillis,
            fadeStart = result !is SuccessResult || !result.isPlaceholderCached,
            preferExactIntrinsicSize = preferExactIntrinsicSize
        )

        // An ImageResult of any other subtype reaches neither callback.
        when (result) {
            is SuccessResult -> target.onSuccess(transitionDrawable)
            is ErrorResult -> target.onError(transitionDrawable)
        }
    }

    class CrossfadeTransitionFactory(
        private val durationMillis: Int = 100,
        private val preferExactIntrinsicSize: Boolean = false
    ) : Transition.Factory {

        init {
            require(durationMillis > 0) { "durationMillis must be > 0." }
        }

        override fun create(target: TransitionTarget, result: ImageResult): Transition {
            return when (result) {
                // Only fade in successful non-memory cached results.
                is SuccessResult -> {
                    if (result.dataSource == DataSource.MEMORY_CACHE) {
                        Transition.Factory.defaultFactory.create(target, result)
                    } else {
                        CrossfadeTransition(target, result, durationMillis, preferExactIntrinsicSize)
                    }
                }
                // Transition immediately for error results.
                else -> Transition.Factory.defaultFactory.create(target, result)
            }
        }

        override fun equals(other: Any?) = this === other ||
            other is CrossfadeTransitionFactory && durationMillis == other.durationMillis &&
            preferExactIntrinsicSize == other.preferExactIntrinsicSize

        /**
         * For the defaults, 31 * 100 + false.hashCode() gives 3100 + 1237 = 4337.
         */
        override fun hashCode(): Int {
            return 31 * durationMillis + preferExactIntrinsicSize.hashCode()
        }
    }
}
