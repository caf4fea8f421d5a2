/*
 * Builds a VehicleSelectionPresenter on each invoke from the same j argument using two lookup
 * styles: keyed reads through r_2.d and d_2, and the instance() imported from org.kodein.di. All
 * keyed reads run first. The instance() calls run while the constructor arguments are evaluated,
 * in the order they are written.
 */
package app.di

import eh.j
import gh.d_2
import gh.r_2
import app.platform.BooleanSupplier
import app.driver2.DriverApi
import app.settings.SettingsStore
import app.usecase2.GetCityNameUseCase
import app.usecase2.AvailableVehiclesUseCase
import app.usecase2.SelectVehicleUseCase
import vehicleselection.VehicleSelectionPresenter
import vehicle.GetEditVehicleUrlUseCase
import vehicle.GetPhotoControlUrlUseCase
import app.platform.TrackingService
import org.kodein.di.instance
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Builds a VehicleSelectionPresenter from the two AppModule dispatchers, eight keyed lookups and
 * four lookups by type.
 */
class DataProviderFactory : Function1<j, Any> {
    /**
     * Each keyed read below passes null as the second argument. If any read throws, invoke stops
     * and no presenter is built.
     */
    override fun invoke(scope: j): Any {
        // settingsInteractor is the main dispatcher and useCaseBase the IO one. Both are CoroutineDispatcher, so
        // a swap compiles.
        val settingsInteractor: CoroutineDispatcher = AppModule.getMainDispatcher(scope)
        val useCaseBase: CoroutineDispatcher = AppModule.getIoDispatcher(scope)
        // securityHandler is the BooleanSupplier, keyed by VehicleBooleanSupplierToken, that is
        // passed as networkAvailabilityUseCase.
        val securityHandler: BooleanSupplier = scope.c().d(d_2(r_2.d(VehicleBooleanSupplierToken().a()), BooleanSupplier::class.java), null)
        val accountProvider: GetEditVehicleUrlUseCase = scope.c().d(d_2(r_2.d(VehicleUrlToken().a()), GetEditVehicleUrlUseCase::class.java), null)
        // authRepository is the SettingsStore that becomes localDataProvider.
        val authRepository: SettingsStore = scope.c().d(d_2(r_2.d(SettingsTokenType().a()), SettingsStore::class.java), null)
        val errorReporter: TrackingService = scope.c().d(d_2(r_2.d(VehicleTrackingServiceToken().a()), TrackingService::class.java), null)
        // loadPhoneNumberFromPrefsUseCase holds the GetCityNameUseCase and getVehicleUrlUseCase
        // holds the GetPhotoControlUrlUseCase; go by the declared types, not the names.
        val loadPhoneNumberFromPrefsUseCase: GetCityNameUseCase = scope.c().d(d_2(r_2.d(GetCityNameToken().a()), GetCityNameUseCase::class.java), null)
        val getVehicleUrlUseCase: GetPhotoControlUrlUseCase = scope.c().d(d_2(r_2.d(GetPhotoControlToken().a()), GetPhotoControlUrlUseCase::class.java), null)
        val observeUseCase: AvailableVehiclesUseCase = scope.c().d(d_2(r_2.d(AvailableVehiclesToken().a()), AvailableVehiclesUseCase::class.java), null)
        // changePasswordManager is the SelectVehicleUseCase handed to selectVehicleUseCase.
        val changePasswordManager: SelectVehicleUseCase = scope.c().d(d_2(r_2.d(SelectVehicleToken().a()), SelectVehicleUseCase::class.java), null)

        // The sections, the tickets and the vehicles count are looked up by their parameter type.
        return VehicleSelectionPresenter(
            mainDispatcher = settingsInteractor,
            networkAvailabilityUseCase = securityHandler,
            ioDispatcher = useCaseBase,
            vehicleSection = scope.instance(),
            ticketsSection = scope.instance(),
            getEditVehicleUrlUseCase = accountProvider,
            localDataProvider = authRepository,
            profileInfoSection = scope.instance(),
            evrivelAnalyticsSection = errorReporter,
            getCityNameUseCase = loadPhoneNumberFromPrefsUseCase,
            getPhotoControlUrlUseCase = getVehicleUrlUseCase,
            getAvailableVehiclesUseCase = observeUseCase,
            vehiclesForSelectionCountUseCase = scope.instance(),
            selectVehicleUseCase = changePasswordManager
        )
    }
}
