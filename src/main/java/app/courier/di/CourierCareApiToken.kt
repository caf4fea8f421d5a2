/*
 * Captures DriverApi.CourierCareApi as a type argument; ProviderModule keys its provider with it.
 */
package app.courier.di

import app.driver2.DriverApi
import types.TypeReference

internal class CourierCareApiToken : TypeReference<DriverApi.CourierCareApi>()
