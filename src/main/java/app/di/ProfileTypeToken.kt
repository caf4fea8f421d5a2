package app.di

import app.driver2.DriverApi
import org.kodein.type.TypeReference

/**
 * Type key for the nested type DriverApi.AccountDeletionApi.
 */
class ProfileTypeToken : TypeReference<DriverApi.AccountDeletionApi>()
