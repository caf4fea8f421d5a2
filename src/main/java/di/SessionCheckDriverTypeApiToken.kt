/*
 * Supplies the DriverApi.DriverTypeApi type that SessionCheckFactory reads through superType().
 */
package di

import types.TypeReference
import app.driver2.DriverApi

class SessionCheckDriverTypeApiToken : TypeReference<DriverApi.DriverTypeApi>()
