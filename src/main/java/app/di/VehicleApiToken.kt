package app.di

import app.driver2.DriverApi
import gh.TypeReference

/**
 * VehicleProductConditionsPresenterFactory requests VehicleApi2 with
 * ProductConditionsVehicleApiToken, not this token.
 */
class VehicleApiToken : TypeReference<DriverApi.VehicleApi2>()
