/*
 * Type token for DriverApi.TransactionsApi, kept in the superclass signature.
 */
package app.di

import app.driver2.DriverApi
import types.TypeReference

class TypeTokenOf0 : TypeReference<DriverApi.TransactionsApi>()
