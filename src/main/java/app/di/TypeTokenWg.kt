/*
 * Type token capturing the nested type DriverApi.VehicleApi2 through its supertype.
 */
package app.di

import app.driver2.DriverApi
import typetoken.TypeReference

class TypeTokenWg : TypeReference<DriverApi.VehicleApi2>()
