/*
 * Records DriverApi.ProfileApi for the profileApi lookup in BindingK2, read via superType.
 */
package app.courier.di

import app.driver2.DriverApi
import gh.TypeReference

class TypeTokenK2A : TypeReference<DriverApi.ProfileApi>()
