/*
 * Provides app.profile.TaxIdentificationVerificationUseCase as a (j) ->
 * TaxIdentificationVerificationUseCase function. invoke takes a CoroutineDispatcher from
 * AppModule.getIoDispatcher. It then resolves DriverApi.ProfileApi, DriverConfigurationUseCase,
 * GetVehicleUseCase2 and GetContactsUseCase in that order, each via its own scope.c() call and a
 * key built from an anonymous o_2 subclass and the raw Class.
 */
package di

import app.di.AppModule
import app.driver2.DriverApi
import app.profile.TaxIdentificationVerificationUseCase
import app.usecase.contacts.GetContactsUseCase
import app.usecase2.DriverConfigurationUseCase
import app.usecase2.GetVehicleUseCase2
import eh.j
import gh.d_2
import gh.o_2
import gh.r_2
import kotlinx.coroutines.CoroutineDispatcher

// DI helper class
class TaxIdentificationVerificationUseCaseProvider : (j) -> TaxIdentificationVerificationUseCase {
    override fun invoke(scope: j): TaxIdentificationVerificationUseCase {
        val ioDispatcher: CoroutineDispatcher = AppModule.getIoDispatcher(scope)
        val container = scope.c()
        val profileApiKey = d_2(
            r_2.d(object : o_2<DriverApi.ProfileApi>() {}.a()),
            DriverApi.ProfileApi::class.java
        )
        val profileApi: DriverApi.ProfileApi = container.d(profileApiKey, null)
        val container2 = scope.c()
        val driverConfigurationUseCaseKey = d_2(
            r_2.d(object : o_2<DriverConfigurationUseCase>() {}.a()),
            DriverConfigurationUseCase::class.java
        )
        val driverConfigurationUseCase: DriverConfigurationUseCase = container2.d(driverConfigurationUseCaseKey, null)
        val container3 = scope.c()
        // The key is built from GetVehicleUseCase2 while the local is named getVehicleUseCase, so
        // the constructor receives the GetVehicleUseCase2 instance.
        val getVehicleUseCaseKey = d_2(
            r_2.d(object : o_2<GetVehicleUseCase2>() {}.a()),
            GetVehicleUseCase2::class.java
        )
        val getVehicleUseCase: GetVehicleUseCase2 = container3.d(getVehicleUseCaseKey, null)
        val container4 = scope.c()
        val getContactsUseCaseKey = d_2(
            r_2.d(object : o_2<GetContactsUseCase>() {}.a()),
            GetContactsUseCase::class.java
        )
        val getContactsUseCase: GetContactsUseCase = container4.d(getContactsUseCaseKey, null)
        // There are five positional arguments, with the dispatcher first, and they must stay in
        // the constructor's parameter order.
        return TaxIdentificationVerificationUseCase(ioDispatcher, profileApi, driverConfigurationUseCase, getVehicleUseCase, getContactsUseCase)
    }
}
