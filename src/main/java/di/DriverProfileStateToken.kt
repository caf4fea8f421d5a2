/*
 * Carries DriverApi.DriverProfileState as the concrete argument of its TypeReference supertype.
 */
package di

import types.TypeReference
import app.driver2.DriverApi

class DriverProfileStateToken : TypeReference<DriverApi.DriverProfileState>()
