/*
 * Subclasses o_2 fixed to CarrierTypeApi, imported directly from DriverApi.
 */
package app.di

import app.driver2.DriverApi.CarrierTypeApi
import gh.o_2

class GetCarrierCarrierTypeToken : o_2<CarrierTypeApi>()
