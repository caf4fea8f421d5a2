/*
 * Captures the nested DriverApi.DriverProfileState type as the TypeReference argument.
 */
package app.di

import app.driver2.DriverApi
import typetoken.TypeReference

class DriverProfileStateTypeToken : TypeReference<DriverApi.DriverProfileState>()
