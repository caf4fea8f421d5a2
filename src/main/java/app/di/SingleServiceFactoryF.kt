/*
 * Creates a new GetDeleteAccountStatusUseCase per call from one AccountDeletionApi lookup;
 * BindingToken26 fixes that same type argument.
 */
package app.di

import app.deleteaccount2.GetDeleteAccountStatusUseCase
import app.driver2.DriverApi
import eh.j
import gh.d_2
import gh.r_2

public class SingleServiceFactoryF : Function1<j, Any?> {
  override fun invoke(providerScope: j): Any? {
    return GetDeleteAccountStatusUseCase(providerScope.c().d(d_2(r_2.d(DeleteAccountStatusApiToken().a()),
        DriverApi.AccountDeletionApi::class.java), null))
  }
}
