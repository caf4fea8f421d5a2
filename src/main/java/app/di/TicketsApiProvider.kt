package app.di

import ua.com.evrivel.uklondriver.data.remote.api.TicketsApi
import gh.TypeReference

/**
 * Captures TicketsApi, the type driverApiGatewayCreator resolves for ticketsApi.
 */
class TicketsApiProvider : TypeReference<TicketsApi>()
