/*
 * Produces a DriverHasUnacceptedAgreementUseCase from a j. Its single DriverApi.AgreementApi2
 * argument is fetched through provider.c().d using AgreementApi2Token2, not AgreementApi2Token.
 */
package app.di

import app.agreement4.DriverHasUnacceptedAgreementUseCase
import app.driver2.DriverApi
import eh.j
import gh.d_2
import gh.r_2

public class SettingsStoreFactory : (j) -> DriverHasUnacceptedAgreementUseCase {
  public override fun invoke(provider: j): DriverHasUnacceptedAgreementUseCase =
      DriverHasUnacceptedAgreementUseCase(provider.c().d<DriverApi.AgreementApi2>(d_2(r_2.d(AgreementApi2Token2().a()),
      DriverApi.AgreementApi2::class.java), null))
}
