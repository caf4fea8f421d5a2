/*
 * Runs the courier login startup: it fetches the profile once, starts background jobs that use it,
 * and then waits for a group of configuration loads. The profile fetch comes first, and if it
 * throws, no job is started. The background jobs run under one parent launched on externalScope,
 * so execute does not wait for them. The configuration loads run in coroutineScope, so execute
 * suspends until all of them finish, and a failure in any of them is rethrown.
 */
package courier.login

import app.courier.contacts.GetMiriDorInfoUseCase
import app.courier.usecase.UpdateCourierTcpConfigurationUseCase
import app.courier2.UpdateCourierConfigurationUseCase
import app.courier5.CourierProfileInfo
import app.domain.WorkerRole
import app.driver2.DriverApi
import app.driver2.ScreenView
import app.brarotro.BrarotroUser
import app.platform.TrackingService
import app.startup.AppStartup
import app.usecase2.GetAppVersionUseCase
import app.util.DevicePlatform
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import usecases.SubscribePushNotificationUseCase

/**
 * Background jobs belong to externalScope, so their lifetime follows that scope rather than the
 * caller of execute.
 */
class CourierLoginUseCase(
  private val externalScope: CoroutineScope,
  private val updateTcpConfigurationUseCase: UpdateCourierTcpConfigurationUseCase,
  private val courierProfileInfoSection: DriverApi.ProfileInfoApi2,
  private val updateCourierConfigurationUseCase: UpdateCourierConfigurationUseCase,
  private val activeOrderSection: DriverApi.CourierOrdersApi,
  private val brarotroProvider: ScreenView,
  private val countryCitiesSection: DriverApi.CountryCitiesApi2,
  private val getContactResourcesUseCase: GetMiriDorInfoUseCase,
  private val getLocaleIdUseCase: GetAppVersionUseCase,
  private val setAppServiceUseCase: AppStartup,
  private val platform: DevicePlatform,
  private val authSection: DriverApi.PasskeyAuthApi,
  private val carrierSection: DriverApi.CarrierTypeApi,
  private val evrivelAnalyticsSection: TrackingService,
  private val dispatcherStateSection: DriverApi.DispatcherStateApi,
  private val subscribePushNotificationUseCase: SubscribePushNotificationUseCase,
) {
  suspend fun execute() {
    // Every background job below reads this same profile instance.
    val profileInfo = courierProfileInfoSection.getProfileInfo()

    // Background setup on the external scope; each step ignores its own failure.
    externalScope.launch {
      // Each launch is a child of one parent job, and an uncaught exception in a child would
      // cancel that parent and its siblings, so each body is wrapped in runCatching.
      launch {
        runCatching {
          carrierSection.setCarrierType(carrierType = WorkerRole.COURIER)
        }
      }

      launch {
        runCatching {
          evrivelAnalyticsSection.trackScreenView("courier")
        }
      }

      launch {
        runCatching {
          evrivelAnalyticsSection.setCityId(profileInfo.regionId)
        }
      }

      launch {
        runCatching {
          brarotroProvider.personalize(
            BrarotroUser(
              driverId = profileInfo.courierId,
              phone = profileInfo.phone,
            ),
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
          activeOrderSection.getOrders(isForciblyUpdate = true)
        }
      }

      launch {
        runCatching {
          syncLocaleIfChanged(profileInfo)
        }
      }

      launch {
        runCatching {
          authSection.getToken()
        }
      }

      launch {
        runCatching {
          dispatcherStateSection.refreshDispatcherState()
        }
      }
    }

    // Returns only after all of these loads have finished.
    coroutineScope {
      // These launches are not wrapped: if one throws, coroutineScope cancels the rest and execute
      // rethrows that exception.
      launch {
        updateCourierConfigurationUseCase.execute()
      }

      launch {
        setAppServiceUseCase.initialize()
      }

      launch {
        updateTcpConfigurationUseCase.execute()
      }

      launch {
        countryCitiesSection.getCountryCities()
      }

      launch {
        getContactResourcesUseCase.getDispatcherInfo()
      }
    }
  }

  /**
   * Calls updateProfileLocale only when getAppVersion() returns a value different from
   * profileInfo.localeId, so matching values cause no write.
   */
  private suspend fun syncLocaleIfChanged(profileInfo: CourierProfileInfo) {
    val currentCountryCode = getLocaleIdUseCase.getAppVersion()
    if (profileInfo.localeId != currentCountryCode) {
      courierProfileInfoSection.updateProfileLocale(currentCountryCode)
    }
  }
}
