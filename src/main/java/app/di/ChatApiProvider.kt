package app.di

import ua.com.evrivel.uklondriver.data.remote.api.ChatApi
import gh.TypeReference

/**
 * Captures ChatApi, the type driverApiGatewayCreator resolves for chatApi.
 */
class ChatApiProvider : TypeReference<ChatApi>()
