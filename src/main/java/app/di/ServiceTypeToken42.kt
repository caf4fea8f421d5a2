/*
 * Captures DriverApi.AccountDeletionApi in the superclass signature, which erasure would otherwise
 * drop.
 */
package app.di

import app.driver2.DriverApi
import types.TypeReference

class ServiceTypeToken42 : TypeReference<DriverApi.AccountDeletionApi>()
