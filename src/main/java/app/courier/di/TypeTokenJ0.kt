/*
 * Records DriverApi.CourierOrdersApi for BindingJ0 and must match the cast made there.
 */
package app.courier.di

import app.driver2.DriverApi
import gh.TypeReference

class TypeTokenJ0 : TypeReference<DriverApi.CourierOrdersApi>()
