/*
 * Subclassing TypeReference records the nested DriverApi.WalletApi in its superclass signature.
 */
package app.di

import app.driver2.DriverApi
import gh.TypeReference

class BindingToken152 : TypeReference<DriverApi.WalletApi>()
