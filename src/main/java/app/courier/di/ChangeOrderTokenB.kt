/*
 * Fixes DriverApi.CourierOrdersApi, the third argument ChangeOrderProvider passes.
 */
package app.courier.di

import app.driver2.DriverApi
import gh.TypeReference

class ChangeOrderTokenB : TypeReference<DriverApi.CourierOrdersApi>()
