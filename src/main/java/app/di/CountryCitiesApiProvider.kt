package app.di

import ua.com.evrivel.uklondriver.data.remote.api.CountryCitiesApi
import gh.TypeReference

/**
 * Captures CountryCitiesApi, the type driverApiGatewayCreator resolves for countryCitiesApi.
 */
class CountryCitiesApiProvider : TypeReference<CountryCitiesApi>()
