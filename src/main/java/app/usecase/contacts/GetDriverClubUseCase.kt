package app.usecase.contacts

import app.driver2.DriverApi
import app.platform.DeviceInfoProvider
import app.usecase2.GetDriverIdUseCase
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Returns the Driver Club link. Prefers the WebView DriverUp URL;
 * when it is not available, falls back to the club URL opened in the browser.
 */
class GetDriverClubUseCase(
    private val ioDispatcher: CoroutineDispatcher,
    private val contactsSection: DriverApi.ContactResourcesApi,
    private val authSection: DriverApi.PasskeyAuthApi,
    private val appDataProvider: DeviceInfoProvider,
    private val getDriverIdUseCase: GetDriverIdUseCase,
) {
    /**
     * The WebView link wins whenever driverUpUrl is set. Otherwise driverClubUrl opens in the
     * browser, and the result is null when neither is configured. The fallback calls
     * getContactResources a second time.
     */
    suspend fun execute(): DriverClubInfo? =
        getFeaturedDriverClubUrl() ?: contactsSection.getContactResources()
            .knowledgeBaseUrls.driverClubUrl?.let {
                DriverClubInfo(
                    url = it,
                    navigation = DriverClubInfo.NavigationType.BROWSER
                )
            }

    /**
     * Builds the DriverUp URL with token, driver id and locale.
     * Returns null if driverUpUrl is not configured.
     */
    private suspend fun getFeaturedDriverClubUrl(): DriverClubInfo? {
        val driverUpBaseUrl = contactsSection.getContactResources()
            .knowledgeBaseUrls
            .driverUpUrl
            ?: return null

        // URL-encoded access token, or null if it could not be obtained
        val accessToken = withContext(ioDispatcher) {
            // A failure getting or encoding the token yields null instead of aborting the link.
            runCatching {
                URLEncoder.encode(authSection.getToken().token, "utf-8")
            }
        }.getOrNull()
        return DriverClubInfo(
            url = buildString {
                // The query starts with its own '?', giving base +
                // "?token=T&driver_id=D&locale=L".
                append(driverUpBaseUrl)
                append("?token=")
                append(accessToken)
                append("&driver_id=")
                append(getDriverIdUseCase.execute())
                append("&locale=")
                append(appDataProvider.getLocale())
            },
            navigation = DriverClubInfo.NavigationType.WEB_VIEW
        )
    }

    data class DriverClubInfo(val url: String, val navigation: NavigationType) {
        enum class NavigationType {
            /** Opens in external browser */
            BROWSER,
            /** Opens in embedded WebView */
            WEB_VIEW
        }
    }
}
