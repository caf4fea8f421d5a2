/*
 * Type token for DriverApi.CourierCareApi, the first lookup made by ProvisionFactoryL.
 */
package app.courier.di

import app.driver2.DriverApi
import types.TypeReference

class DependencyTokenLA: TypeReference<DriverApi.CourierCareApi>()
