/*
 * Captures DriverApi.PasskeyAuthApi in the superclass signature, which erasure would otherwise
 * drop.
 */
package app.di

import app.driver2.DriverApi
import types.TypeReference

class ServiceTypeToken70 : TypeReference<DriverApi.PasskeyAuthApi>()
