/*
 * Creates an IdleStatusRepository whose only argument is the DriverApi.IdleStatusApi obtained via
 * provider.c().d with IdleStatusApiToken.
 */
package app.di

import app.driver2.DriverApi
import driver.idle.IdleStatusRepository
import eh.j
import gh.d_2
import gh.r_2

public class SchemaCacheFactory : (j) -> IdleStatusRepository {
  public override fun invoke(provider: j): IdleStatusRepository =
      IdleStatusRepository(provider.c().d<DriverApi.IdleStatusApi>(d_2(r_2.d(IdleStatusApiToken().a()),
      DriverApi.IdleStatusApi::class.java), null))
}
