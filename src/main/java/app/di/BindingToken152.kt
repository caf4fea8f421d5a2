package app.di

import app.driver2.DriverApi
import org.kodein.type.TypeReference

/**
 * Type token for the nested DriverApi.WalletApi interface in Kodein lookups.
 */
class BindingToken152 : TypeReference<DriverApi.WalletApi>()
