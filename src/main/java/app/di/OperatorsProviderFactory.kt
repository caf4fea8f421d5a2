/*
 * Builds a GetCarrierUseCase from three values that it gets through scope.c().d: a CarrierTypeApi,
 * a GetDriverIdUseCase and a GetCourierIdUseCase, each paired with its own token.
 */
package app.di

import app.courier.usecase.GetCourierIdUseCase
import app.driver2.DriverApi.CarrierTypeApi
import app.usecase2.GetCarrierUseCase
import app.usecase2.GetDriverIdUseCase
import eh.j
import gh.d_2
import gh.r_2

class OperatorsProviderFactory : Function1<j, Any> {
    override fun invoke(scope: j): Any {
        // Arguments bind by position and are evaluated left to right, so reordering them changes
        // which value reaches each constructor parameter.
        return GetCarrierUseCase(scope.c().d(
            d_2(
                r_2.d(GetCarrierCarrierTypeToken().a()),
                CarrierTypeApi::class.java
            ), null
        ), scope.c().d(
            d_2(
                r_2.d(GetCarrierDriverIdToken().a()),
                GetDriverIdUseCase::class.java
            ), null
        ), scope.c().d(
            d_2(
                r_2.d(GetCarrierCourierIdToken().a()),
                GetCourierIdUseCase::class.java
            ), null
        ))
    }
}
