package vehicle

import app.driver2.DriverApi
import app.platform.DeviceInfoProvider
import app.urls.ConfigValueReader
import app.urls.GetBaseUrlUseCase
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/** Builds the web page address where the driver passes the photo control of one ticket. */
class GetPhotoControlUrlUseCase(
    private val ioDispatcher: CoroutineDispatcher,
    private val authSection: DriverApi.PasskeyAuthApi,
    private val getBaseUrlUseCase: GetBaseUrlUseCase,
    private val appDataProvider: DeviceInfoProvider,
    private val getProdUrlUseCase: ConfigValueReader,
) {
    suspend fun execute(ticketId: String): String {
        // Dev and staging driver hosts map to their own web hosts; any other host reads the
        // production value from config.
        val baseUrl = when (val baseUrl = getBaseUrlUseCase.execute()) {
            "https://driver.dev.example" -> "https://partnerfleetsui.dev.example"
            "https://driver.staging.example" -> "https://partnerfleetsui.staging.example"
            else -> getProdUrlUseCase.readPrimaryValue()
        }
        val encodedToken = withContext(ioDispatcher) {
            runCatching { URLEncoder.encode(authSection.getToken().token, Charsets.UTF_8.name()) }
        }
        return "$baseUrl/photo-control/$ticketId?token=${encodedToken.getOrThrow()}&language=${appDataProvider.getLocale()}"
    }

    suspend operator fun invoke(ticketId: String): String = execute(ticketId)

    suspend fun getUrl(ticketId: String): String = execute(ticketId)
}
