/*
 * Builds the web address for adding a vehicle to the driver's private fleet, or returns null when
 * there is no fleet id or no token. It picks a base URL, then fetches and URL-encodes an auth
 * token on the IO dispatcher. Finally it appends the token, fleet id and locale as query
 * parameters.
 */
package vehicle

import app.driver2.DriverApi
import app.platform.DeviceInfoProvider
import app.urls.ConfigValueReader
import app.urls.GetBaseUrlUseCase
import app.util.AppSession
import fleets.GetPrivateFleetIdUseCase
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetAddVehicleUrlUseCase(
    private val ioDispatcher: CoroutineDispatcher,
    private val getPrivateFleetIdUseCase: GetPrivateFleetIdUseCase,
    private val authSection: DriverApi.PasskeyAuthApi,
    private val getBaseUrlUseCase: GetBaseUrlUseCase,
    private val appDataProvider: DeviceInfoProvider,
    private val getPartnerFleetsProdUrlUseCase: ConfigValueReader
) {
    suspend fun execute(): String? {
        val privateFleetId = getPrivateFleetIdUseCase.getPrivateFleetId() ?: return null
        val deviceToken = AppSession.deviceToken
        // A non-empty session device token is used as the base as it is. Only an empty one falls
        // back to mapping the environment base URL, and unmatched environments read the configured
        // value.
        val baseUrl = deviceToken.ifEmpty {
            when (val baseUrl = getBaseUrlUseCase.execute()) {
                "https://driver.dev.example" -> "https://partnerfleetsui.dev.example"
                "https://driver.staging.example" -> "https://partnerfleetsui.staging.example"
                else -> getPartnerFleetsProdUrlUseCase.readPrimaryValue()
            }
        }

        // A failure in either fetching or encoding the token yields null, not an exception.
        val encodedToken = withContext(ioDispatcher) {
            runCatching { URLEncoder.encode(authSection.getToken().token, Charsets.UTF_8.name()) }
        }
        val token = encodedToken.getOrNull() ?: return null
        val query = "?token=$token&fleet_id=$privateFleetId&language=${appDataProvider.getLocale()}"
        return "$baseUrl/vehicles/create$query"
    }
}
