/*
 * Binds DriverApi.DriverProfileState through typetoken.TypeReference, not the types package class.
 */
package app.di

import app.driver2.DriverApi
import typetoken.TypeReference

class DriverProfileStateTypeToken2 : TypeReference<DriverApi.DriverProfileState>()
