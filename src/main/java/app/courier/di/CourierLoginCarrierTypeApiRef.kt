/*
 * CarrierTypeApi token for the carrier type lookup in the login binding.
 */
package app.courier.di

import app.di.type.TypeReference
import app.driver2.DriverApi

class CourierLoginCarrierTypeApiRef : TypeReference<DriverApi.CarrierTypeApi>()
