/*
 * Captures DriverApi.OrderAssignmentApi as a type argument; ProviderModule keys its provider with
 * it.
 */
package app.courier.di

import app.driver2.DriverApi
import types.TypeReference

internal class OrderAssignmentApiToken : TypeReference<DriverApi.OrderAssignmentApi>()
