/*
 * Maps a j to a fresh ActiveValtaVanCounter by fetching one API value through provider.c().d.
 */
package app.di

import app.driver2.DriverApi
import app.usecase.commissionprograms.ActiveValtaVanCounter
import eh.j
import gh.d_2
import gh.r_2

/**
 * Returns ActiveValtaVanCounter, whose only input is DriverApi.TransactionsApi from
 * TransactionsApiToken.
 */
public class SessionStoreFactory : (j) -> ActiveValtaVanCounter {
  /**
   * The class holds no fields, so every invoke constructs a new counter and caches nothing here.
   */
  public override fun invoke(provider: j): ActiveValtaVanCounter =
      ActiveValtaVanCounter(provider.c().d<DriverApi.TransactionsApi>(d_2(r_2.d(TransactionsApiToken().a()),
      DriverApi.TransactionsApi::class.java), null))
}
