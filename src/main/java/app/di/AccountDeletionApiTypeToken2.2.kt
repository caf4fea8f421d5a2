/*
 * Captures DriverApi.AccountDeletionApi as a TypeReference type argument.
 */
package app.di

import app.driver2.DriverApi
import typetoken.TypeReference

class AccountDeletionApiTypeToken2 : TypeReference<DriverApi.AccountDeletionApi>()
