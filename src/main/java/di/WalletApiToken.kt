/*
 * Captures DriverApi.WalletApi as the fixed argument of its TypeReference superclass.
 */
package di

import types.TypeReference
import app.driver2.DriverApi

class WalletApiToken : TypeReference<DriverApi.WalletApi>()
