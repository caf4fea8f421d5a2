package app.di

import bh.c_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.kodein.di.bind
import org.kodein.di.singleton

/**
 * The coroutine dispatchers, bound under the tags their users ask for: "io" for blocking work,
 * "main" for the Android main thread and "default" for CPU-bound work.
 */
object DispatcherModule {
    fun registerDispatchers(builder: c_2.b_2) {
        with(builder) {
            bind<CoroutineDispatcher>(tag = "io") with singleton { Dispatchers.IO }
            bind<CoroutineDispatcher>(tag = "main") with singleton { Dispatchers.Main }
            bind<CoroutineDispatcher>(tag = "default") with singleton { Dispatchers.Default }
        }
    }
}
