/*
 * Captures the same AccountDeletionApi type as AccountDeletionApiTypeToken2 does.
 */
package app.di

import app.driver2.DriverApi
import typetoken.TypeReference

class AccountDeletionApiTypeToken3 : TypeReference<DriverApi.AccountDeletionApi>()
