package app.di

import eh.j
import gh.d_2
import gh.r_2
import app.platform.BooleanSupplier
import app.driver2.DriverApi
import app.settings.SettingsStore
import app.usecase2.GetCityNameUseCase
import app.usecase2.AvailableVehiclesUseCase
import app.usecase2.GetVehicleIdUseCase
import app.usecase2.SelectVehicleUseCase
import vehicleselection.VehicleSelectionPresenter
import vehicle.GetEditVehicleUrlUseCase
import vehicle.GetPhotoControlUrlUseCase
import app.platform.TrackingService
import vf.j0_2

/**
 * Builds a VehicleSelectionPresenter from twelve lookups plus the two AppModule dispatchers.
 */
class DataProviderFactory : Function1<j, Any> {
    override fun invoke(p1: j): Any {
        // settingsInteractor is the main dispatcher and useCaseBase the IO one. Both are j0_2, so
        // a swap compiles.
        val settingsInteractor: j0_2 = AppModule.getMainDispatcher(p1)
        val useCaseBase: j0_2 = AppModule.getIoDispatcher(p1)
        val securityHandler: BooleanSupplier = p1.c().d(d_2(r_2.d(VehicleBooleanSupplierToken().a()), BooleanSupplier::class.java), null)
        val profileScreenInteractor: DriverApi.ProfileScreenApi = p1.c().d(d_2(r_2.d(ProfileScreenApiToken().a()), DriverApi.ProfileScreenApi::class.java), null)
        val authService2: DriverApi.VehicleApi2 = p1.c().d(d_2(r_2.d(VehicleApiToken().a()), DriverApi.VehicleApi2::class.java), null)
        val accountProvider: GetEditVehicleUrlUseCase = p1.c().d(d_2(r_2.d(VehicleUrlToken().a()), GetEditVehicleUrlUseCase::class.java), null)
        // SettingsStore is read with SettingsTokenType here, while CoreProviderFactory uses
        // SettingsStoreTypeKey.
        val authRepository: SettingsStore = p1.c().d(d_2(r_2.d(SettingsTokenType().a()), SettingsStore::class.java), null)
        val profileApi: DriverApi.ProfileApi = p1.c().d(d_2(r_2.d(ProfileApiToken().a()), DriverApi.ProfileApi::class.java), null)
        val errorReporter: TrackingService = p1.c().d(d_2(r_2.d(VehicleTrackingServiceToken().a()), TrackingService::class.java), null)
        // Holds a GetCityNameUseCase, passed on under the parameter
        // loadPhoneNumberFromPrefsUseCase.
        val loadPhoneNumberFromPrefsUseCase: GetCityNameUseCase = p1.c().d(d_2(r_2.d(GetCityNameToken().a()), GetCityNameUseCase::class.java), null)
        val getVehicleUrlUseCase: GetPhotoControlUrlUseCase = p1.c().d(d_2(r_2.d(GetPhotoControlToken().a()), GetPhotoControlUrlUseCase::class.java), null)
        val observeUseCase: AvailableVehiclesUseCase = p1.c().d(d_2(r_2.d(AvailableVehiclesToken().a()), AvailableVehiclesUseCase::class.java), null)
        val authMutationUseCase: GetVehicleIdUseCase = p1.c().d(d_2(r_2.d(GetVehicleIdToken().a()), GetVehicleIdUseCase::class.java), null)
        val changePasswordManager: SelectVehicleUseCase = p1.c().d(d_2(r_2.d(SelectVehicleToken().a()), SelectVehicleUseCase::class.java), null)

        // Several locals go to parameters with other names: profileApi to authService,
        // authService2 to selectedVehicleInteractor, authRepository to prefs.
        return VehicleSelectionPresenter(
            mainDispatcher = settingsInteractor,
            securityHandler = securityHandler,
            useCaseBase = useCaseBase,
            profileScreenInteractor = profileScreenInteractor,
            authService = profileApi,
            selectedVehicleInteractor = authService2,
            accountProvider = accountProvider,
            errorReporter = errorReporter,
            loadPhoneNumberFromPrefsUseCase = loadPhoneNumberFromPrefsUseCase,
            prefs = authRepository,
            getVehicleUrlUseCase = getVehicleUrlUseCase,
            observeUseCase = observeUseCase,
            authMutationUseCase = authMutationUseCase,
            changePasswordManager = changePasswordManager
        )
    }
}
