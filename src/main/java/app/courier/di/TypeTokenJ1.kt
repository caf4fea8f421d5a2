/*
 * Records DriverApi.CourierOrdersApi for BindingJ1, separately from the identical argument of
 * TypeTokenJ0.
 */
package app.courier.di

import app.driver2.DriverApi
import gh.TypeReference

class TypeTokenJ1 : TypeReference<DriverApi.CourierOrdersApi>()
