/*
 * Builds a new OpenSettingsUseCase per call, its only argument the NavigatorApi looked up under
 * TypeToken21's key.
 */
package app.di

import app.driver2.DriverApi
import eh.j
import gh.d_2
import gh.r_2
import settings.OpenSettingsUseCase

public class SingleServiceFactoryC : Function1<j, Any?> {
  override fun invoke(providerScope: j): Any? {
    return OpenSettingsUseCase(providerScope.c().d(d_2(r_2.d(TypeToken21().a()),
        DriverApi.NavigatorApi::class.java), null))
  }
}
