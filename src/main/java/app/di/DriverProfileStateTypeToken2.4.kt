/*
 * Public token with the same DriverApi.DriverProfileState argument as DriverProfileStateTypeToken.
 */
package app.di

import app.driver2.DriverApi
import gh.TypeReference

class DriverProfileStateTypeToken2 : TypeReference<DriverApi.DriverProfileState>()
