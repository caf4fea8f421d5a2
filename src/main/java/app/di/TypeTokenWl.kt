/*
 * Type token capturing the nested type DriverApi.ContactResourcesApi through subclassing.
 */
package app.di

import app.driver2.DriverApi
import typetoken.TypeReference

class TypeTokenWl : TypeReference<DriverApi.ContactResourcesApi>()
