/*
 * CourierOrdersApi token that keys the only lookup in CancelCourierOrderUseCaseBinding.
 */
package app.courier.di

import app.di.type.TypeReference
import app.driver2.DriverApi

class CancelCourierOrderOrdersApiRef : TypeReference<DriverApi.CourierOrdersApi>()
