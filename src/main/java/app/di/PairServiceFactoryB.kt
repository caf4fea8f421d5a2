package app.di

import app.auth.passkey.PasskeyAuthUseCase
import app.driver2.DriverApi
import eh.j
import gh.d_2
import gh.r_2
import com.google.gson.Gson

/**
 * Builds PasskeyAuthUseCase from the passkey API and a Gson, per call.
 */
public class PairServiceFactoryB : Function1<j, Any?> {
  override fun invoke(providerScope: j): Any? {
    return PasskeyAuthUseCase(providerScope.c().d(d_2(r_2.d(PasskeyAuthApiToken().a()),
        DriverApi.PasskeyAuthApi::class.java), null),
        providerScope.c().d(d_2(r_2.d(PasskeyAuthConverterToken().a()),
        Gson::class.java), null))
  }
}
