/*
 * Yields an IsShowDecomposedPriceUseCase whose constructor gets a GetVehicleUseCase2 and then a
 * DriverConfigCheck, both obtained from provider.c().d.
 */
package app.di

import app.order.usecase.DriverConfigCheck
import app.usecase2.GetVehicleUseCase2
import app.usecase2.IsShowDecomposedPriceUseCase
import eh.j
import gh.d_2
import gh.r_2

public class NotificationGatewayFactory : (j) -> IsShowDecomposedPriceUseCase {
  public override fun invoke(provider: j): IsShowDecomposedPriceUseCase =
      IsShowDecomposedPriceUseCase(provider.c().d<GetVehicleUseCase2>(d_2(r_2.d(GetVehicleUseCase2Token2().a()),
      GetVehicleUseCase2::class.java), null), provider.c().d<DriverConfigCheck>(d_2(r_2.d(DriverConfigCheckToken().a()),
      DriverConfigCheck::class.java), null))
}
