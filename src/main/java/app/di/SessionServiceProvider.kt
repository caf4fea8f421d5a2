/*
 * Builds a new DebugLogPresenter per invoke from a dispatcher and a DebugLogsRepository lookup.
 */
package app.di

import app.debuglog.DebugLogPresenter
import app.logging.DebugLogsRepository
import eh.j
import gh.d_2
import gh.r_2
import kotlin.jvm.internal.Lambda

class SessionServiceProvider : Lambda<Any>(1), (j) -> Any {
  override fun invoke(scope: j): Any {
    // Despite its name, ioDispatcher holds the result of AppModule.getMainDispatcher, and that is
    // what DebugLogPresenter receives first.
    val ioDispatcher = AppModule.getMainDispatcher(scope)
    val debugLogsRepository = scope.c().d<DebugLogsRepository>(d_2(r_2.d(DebugLogsRepositoryTypeKey().a()), DebugLogsRepository::class.java), null)
    return DebugLogPresenter(ioDispatcher, debugLogsRepository)
  }
}
