/*
 * Names DriverApi.AccountDeletionApi, the same type that AccountDeletionApiTypeToken names.
 */
package app.di

import app.driver2.DriverApi
import types.TypeReference

class WalletsAccountDeletionApiTypeToken : TypeReference<DriverApi.AccountDeletionApi>()
