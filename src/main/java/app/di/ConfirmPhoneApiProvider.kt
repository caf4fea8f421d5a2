package app.di

import ua.com.evrivel.uklondriver.data.remote.api.ConfirmPhoneApi
import gh.TypeReference

/**
 * Captures ConfirmPhoneApi, the type driverApiGatewayCreator resolves for confirmPhoneApi.
 */
internal class ConfirmPhoneApiProvider : TypeReference<ConfirmPhoneApi>()
