/*
 * Captures DriverApi.DriverStateApi2 through a fixed TypeReference superclass argument.
 */
package app.di

import app.driver2.DriverApi
import types.TypeReference

class TypeTokenO90 : TypeReference<DriverApi.DriverStateApi2>()
