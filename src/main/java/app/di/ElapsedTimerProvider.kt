/*
 * Creates an ElapsedTimer with no dependencies each time it is invoked.
 */
package app.di

import injection.ProviderScope
import timer.ElapsedTimer

internal class ElapsedTimerProvider : Function1<ProviderScope, ElapsedTimer> {
    override fun invoke(scope: ProviderScope): ElapsedTimer {
        return ElapsedTimer()
    }
}
