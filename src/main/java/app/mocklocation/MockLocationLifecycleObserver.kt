/*
 * Tracks whether its lifecycle owner is started or stopped, once added to a Lifecycle, and reports
 * each start and stop transition to at most one optional listener.
 */
package app.mocklocation

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import mocklocation.MockLocationInterceptor

@StabilityInferred(0)
class MockLocationLifecycleObserver  (private val mockLocationInterceptor: MockLocationInterceptor) :
    DefaultLifecycleObserver {
        private var listener: LocationListener?=null
        /**
         * Changed only by onStart and onStop; false until the first onStop arrives.
         */
        var isStopped:Boolean=false
        private set
        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            isStopped = false
            listener?.onStarted()
        }
        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            isStopped = true
            listener?.onStopped()
        }

        /**
         * Replaces any earlier listener, and null removes it; the current state is not replayed,
         * so callers should read isStopped.
         */
        fun setListener(listener: LocationListener?) {
            this.listener = listener
        }

        interface LocationListener {
            fun onStarted()
            fun onStopped()


        }
    }
