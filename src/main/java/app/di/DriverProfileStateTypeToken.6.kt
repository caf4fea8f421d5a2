/*
 * Internal type token with DriverApi.DriverProfileState as its TypeReference argument.
 */
package app.di

import app.driver2.DriverApi
import gh.TypeReference

internal class DriverProfileStateTypeToken : TypeReference<DriverApi.DriverProfileState>()
