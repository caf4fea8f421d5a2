/*
 * Keeps DriverApi.PasswordRecoveryApi as the superclass type argument, which erasure would drop.
 */
package app.di

import app.driver2.DriverApi
import types.TypeReference

class ServiceTypeToken40 : TypeReference<DriverApi.PasswordRecoveryApi>()
