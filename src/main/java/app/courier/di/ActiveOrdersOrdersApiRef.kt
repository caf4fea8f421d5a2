/*
 * CourierOrdersApi token used for the first lookup in ObserveCourierActiveOrdersUseCaseBinding.
 */
package app.courier.di

import app.di.type.TypeReference
import app.driver2.DriverApi

class ActiveOrdersOrdersApiRef : TypeReference<DriverApi.CourierOrdersApi>()
