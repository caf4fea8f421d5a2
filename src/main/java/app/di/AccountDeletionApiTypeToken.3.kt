/*
 * Token for DriverApi.AccountDeletionApi; WalletsAccountDeletionApiTypeToken names that same type.
 */
package app.di

import app.driver2.DriverApi
import types.TypeReference

class AccountDeletionApiTypeToken : TypeReference<DriverApi.AccountDeletionApi>()
