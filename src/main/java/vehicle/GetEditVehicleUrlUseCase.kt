/*
 * Builds an edit link from three parts: a host chosen from the driver host, a URL-encoded auth
 * token fetched on the IO dispatcher, and the device locale.
 */
package vehicle

import app.driver2.DriverApi
import app.platform.DeviceInfoProvider
import app.urls.ConfigValueReader
import app.urls.GetBaseUrlUseCase
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Builds the partner fleets page for editing a vehicle or its application, on the same host and
 * with the same token and language as GetAddVehicleUrlUseCase.
 */
class GetEditVehicleUrlUseCase(
    private val ioDispatcher: CoroutineDispatcher,
    private val authSection: DriverApi.PasskeyAuthApi,
    private val getBaseUrlUseCase: GetBaseUrlUseCase,
    private val appDataProvider: DeviceInfoProvider,
    private val getPartnerFleetsProdUrlUseCase: ConfigValueReader
) {
    suspend fun execute(vehicleId: String): String {
        // The dev and staging driver hosts map to fixed web hosts; any other host, production
        // included, reads its value from config.
        val baseUrl = when (getBaseUrlUseCase.execute()) {
            "https://driver.dev.example" -> "https://partnerfleetsui.dev.example"
            "https://driver.staging.example" -> "https://partnerfleetsui.staging.example"
            else -> getPartnerFleetsProdUrlUseCase.readPrimaryValue()
        }
        val encodedToken = withContext(ioDispatcher) {
            // runCatching keeps a token or encoding failure inside the IO block; getOrThrow below
            // rethrows it to the caller.
            runCatching { URLEncoder.encode(authSection.getToken().token, Charsets.UTF_8.name()) }
        }
        // For example, vehicleId 42 gives base/vehicles/42/edit?token=<encoded>&language=<locale>.
        return "$baseUrl/vehicles/$vehicleId/edit?token=${encodedToken.getOrThrow()}&language=${appDataProvider.getLocale()}"
    }

    suspend fun getUrl(vehicleId: String): String = execute(vehicleId)
}
