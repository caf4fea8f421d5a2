package app.di

import app.auth.passkey.PasskeyAuthUseCase
import app.driver2.DriverApi
import eh.j
import gh.d_2
import gh.r_2
import l7.e_2

/**
 * Builds PasskeyAuthUseCase from the passkey API and an e_2, per call.
 */
public class PairServiceFactoryB : Function1<j, Any?> {
  override fun invoke(providerScope: j): Any? {
    return PasskeyAuthUseCase(providerScope.c().d(d_2(r_2.d(PasskeyAuthApiToken().a()),
        DriverApi.PasskeyAuthApi::class.java), null) as DriverApi.PasskeyAuthApi,
        providerScope.c().d(d_2(r_2.d(PasskeyAuthConverterToken().a()),
        e_2::class.java), null) as e_2)
  }
}
