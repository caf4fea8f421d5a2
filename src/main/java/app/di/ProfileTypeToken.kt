/*
 * Type key capturing the nested DriverApi.AccountDeletionApi type for lookup.
 */
package app.di

import app.driver2.DriverApi
import gh.TypeReference

class ProfileTypeToken : TypeReference<DriverApi.AccountDeletionApi>()
