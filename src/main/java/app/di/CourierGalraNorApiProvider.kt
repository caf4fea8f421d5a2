package app.di

import ua.com.evrivel.uklondriver.data.remote.api.couriers.CourierGalraNorApi
import gh.TypeReference

/**
 * Captures CourierGalraNorApi, the type driverApiGatewayCreator resolves for
 * courierGalraNorApi.
 */
class CourierGalraNorApiProvider : TypeReference<CourierGalraNorApi>()
