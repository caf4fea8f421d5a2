/*
 * Type token naming DriverApi.DriverInfoApi as its fixed generic argument.
 */
package app.di

import app.driver2.DriverApi
import types.TypeReference

class TypeTokenOd0 : TypeReference<DriverApi.DriverInfoApi>()
