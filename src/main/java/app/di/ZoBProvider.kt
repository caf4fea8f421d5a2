/*
 * Constructs GetClientsContactsUseCase from four lookups through scope.c().d, in the constructor's
 * parameter order: DriverProfileState, DriverDisabilityTypeUseCase,
 * GetRideHailingDeliveryClientsContactsUseCase, then GetClientPhoneLegacyUseCase.
 */
package app.di

import app.elvolio.GetClientPhoneLegacyUseCase
import app.elvolio.GetClientsContactsUseCase
import app.elvolio.GetRideHailingDeliveryClientsContactsUseCase
import app.driver2.DriverApi
import app.usecase2.DriverDisabilityTypeUseCase
import eh.j
import gh.d_2
import gh.o_2
import gh.r_2

public class ZoBProvider : (j) -> GetClientsContactsUseCase {
    override fun invoke(scope: j): GetClientsContactsUseCase {
        // Each argument pairs an anonymous o_2 subclass, whose superclass signature keeps its type
        // argument, with the class literal of that same type. Kotlin evaluates the four lookups
        // left to right.
        return GetClientsContactsUseCase(scope.c().d(d_2(r_2.d(object : o_2<DriverApi.DriverProfileState>() {}.a()), DriverApi.DriverProfileState::class.java), null), scope.c().d(d_2(r_2.d(object : o_2<DriverDisabilityTypeUseCase>() {}.a()), DriverDisabilityTypeUseCase::class.java), null), scope.c().d(d_2(r_2.d(object : o_2<GetRideHailingDeliveryClientsContactsUseCase>() {}.a()), GetRideHailingDeliveryClientsContactsUseCase::class.java), null), scope.c().d(d_2(r_2.d(object : o_2<GetClientPhoneLegacyUseCase>() {}.a()), GetClientPhoneLegacyUseCase::class.java), null))
    }
}
