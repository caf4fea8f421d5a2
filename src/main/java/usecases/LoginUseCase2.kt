/*
 * Runs the post-login work after a single profile read. A best-effort batch is launched on
 * externalScope, and a required batch is awaited in a child coroutineScope. execute does not wait
 * for the best-effort tasks, and each one catches its own failure. It returns only after every
 * required task finishes, and a failure there reaches the caller. If the profile read throws,
 * neither batch starts.
 */
package usecases

import app.domain.WorkerRole
import app.driver2.DriverApi.CarrierTypeApi
import app.driver2.DriverApi.CountryCitiesApi2
import app.driver2.DriverApi.OnboardingApi2
import app.driver2.DriverApi.OrderFiltersApi
import app.driver2.DriverApi.PasskeyAuthApi
import app.driver2.DriverApi.ProfileApi
import app.driver2.DriverApi.VehicleApi2
import app.driver2.NotificationsView
import app.driver2.ScreenView
import app.brarotro.BrarotroUser
import app.whome.ProfileInfo
import app.platform.TrackingService
import app.session2.LogoutCoordinator
import app.usecase.UpdateDriverConfigurationUseCase
import app.usecase.contacts.GetContactsUseCase
import app.usecase2.GetActiveOrdersUseCase
import app.usecase2.GetAppVersionUseCase
import app.usecase2.GetSectorsUseCase
import app.usecase2.UpdateTcpConfigurationUseCase
import app.util.DevicePlatform
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Keeps no mutable state of its own. Each call to execute works only through the injected
 * collaborators.
 */
class LoginUseCase2(
    private val externalScope: CoroutineScope,
    private val getActiveOrdersUseCase: GetActiveOrdersUseCase,
    private val updateDriverConfigurationUseCase: UpdateDriverConfigurationUseCase,
    private val updateTcpConfigurationUseCase: UpdateTcpConfigurationUseCase,
    private val getSectorsByRegionIdUseCase: GetSectorsUseCase,
    private val subscribePushNotificationUseCase: SubscribePushNotificationUseCase,
    private val preOrderProvider: NotificationsView,
    private val profileInfoSection: ProfileApi,
    private val brarotroProvider: ScreenView,
    private val filtersSection: OrderFiltersApi,
    private val countryCitiesSection: CountryCitiesApi2,
    private val getContactResourcesUseCase: GetContactsUseCase,
    private val getLocaleIdUseCase: GetAppVersionUseCase,
    private val setAppServiceUseCase: LogoutCoordinator,
    private val vehicleSection: VehicleApi2,
    private val platform: DevicePlatform,
    private val authSection: PasskeyAuthApi,
    private val carrierSection: CarrierTypeApi,
    private val onboardingSection: OnboardingApi2,
    private val evrivelAnalyticsSection: TrackingService,
) {

    /**
     * Compares the value from getLocaleIdUseCase.getAppVersion with profileInfo.localeId. It calls
     * setLocale only when they differ, so an unchanged value causes no write.
     */
    private suspend fun applyLocaleIfChanged(profileInfo: ProfileInfo) {
        val localeId = getLocaleIdUseCase.getAppVersion()
        if (profileInfo.localeId != localeId) {
            profileInfoSection.setLocale(localeId)
        }
    }

    /**
     * The best-effort launch happens before the coroutineScope block. Both batches therefore run
     * concurrently instead of one after the other.
     */
    suspend fun execute() {
        val profileInfo = profileInfoSection.getProfileInfo()

        // Best-effort follow-up work; each step's failure is swallowed independently.
        externalScope.launch {
            // Each task gets its own child launch, so a slow task does not delay the others.
            // runCatching stops an exception from failing the shared parent job, which would
            // otherwise cancel its sibling tasks.
            launch {
                runCatching {
                    carrierSection.setCarrierType(
                        carrierType = WorkerRole.DRIVER,
                    )
                }
            }
            launch {
                runCatching {
                    evrivelAnalyticsSection.trackScreenView("car")
                }
            }
            launch {
                runCatching {
                    // These tasks use the profileInfo captured before the launch, so they see the
                    // values read at login time.
                    evrivelAnalyticsSection.setCityId(profileInfo.regionId)
                }
            }
            launch {
                runCatching {
                    getSectorsByRegionIdUseCase.getSectors()
                }
            }
            launch {
                // The forced active-orders result goes straight to showList. If the fetch throws,
                // showList is never called, and the error is dropped.
                runCatching {
                    preOrderProvider.showList(
                        getActiveOrdersUseCase.execute(
                            isForciblyUpdate = true,
                        )
                    )
                }
            }
            launch {
                runCatching {
                    subscribePushNotificationUseCase.execute()
                }
            }
            launch {
                runCatching {
                    brarotroProvider.personalize(
                        BrarotroUser(
                            driverId = profileInfo.driverId,
                            phone = profileInfo.phone,
                        )
                    )
                }
            }
            launch {
                runCatching {
                    // applyLocaleIfChanged is a suspend function, so wrapping it in runCatching
                    // covers both the read and the conditional write.
                    applyLocaleIfChanged(profileInfo)
                }
            }
            launch {
                runCatching {
                    authSection.getToken()
                }
            }
            launch {
                runCatching {
                    onboardingSection.requestSync()
                }
            }
        }

        // This block has no runCatching. If any of the seven calls throws, the remaining siblings
        // are cancelled and execute rethrows. The externalScope tasks keep running because they
        // belong to a different scope.
        coroutineScope {
            launch { updateDriverConfigurationUseCase.execute() }
            launch { setAppServiceUseCase.logout() }
            launch { updateTcpConfigurationUseCase.execute() }
            launch { countryCitiesSection.getCountryCities() }
            launch { getContactResourcesUseCase.execute() }
            launch { filtersSection.getOrderFilters(true) }
            launch { vehicleSection.getVehicle2(true) }
        }
    }
}
