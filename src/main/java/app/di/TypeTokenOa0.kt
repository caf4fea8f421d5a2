/*
 * Type token for DriverApi.AccountDeletionApi, fixed in the superclass signature.
 */
package app.di

import app.driver2.DriverApi
import types.TypeReference

class TypeTokenOa0 : TypeReference<DriverApi.AccountDeletionApi>()
