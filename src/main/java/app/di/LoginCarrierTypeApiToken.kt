/*
 * Subclasses o_2 with DriverApi.CarrierTypeApi, like GetCarrierCarrierTypeToken does.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class LoginCarrierTypeApiToken : o_2<DriverApi.CarrierTypeApi>()
