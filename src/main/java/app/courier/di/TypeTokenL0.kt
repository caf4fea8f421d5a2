/*
 * Records DriverApi.ProfileInfoApi2 for the profileInfoSection lookup in BindingL0, read via
 * superType.
 */
package app.courier.di

import app.driver2.DriverApi
import gh.TypeReference

class TypeTokenL0 : TypeReference<DriverApi.ProfileInfoApi2>()
