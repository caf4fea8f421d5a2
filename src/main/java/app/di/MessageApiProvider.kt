package app.di

import ua.com.evrivel.uklondriver.data.remote.api.MessageApi
import gh.TypeReference

/**
 * Captures MessageApi, the type driverApiGatewayCreator resolves for messageApi.
 */
class MessageApiProvider : TypeReference<MessageApi>()
