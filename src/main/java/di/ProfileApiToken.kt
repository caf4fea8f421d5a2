/*
 * Captures DriverApi.ProfileApi as the fixed argument of the generic superclass.
 */
package di

import types.TypeReference
import app.driver2.DriverApi

class ProfileApiToken : TypeReference<DriverApi.ProfileApi>()
