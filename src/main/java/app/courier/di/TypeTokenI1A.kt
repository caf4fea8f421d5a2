/*
 * Records DriverApi.WalletInfoApi for the balanceSection lookup in BindingI1, read via superType.
 */
package app.courier.di

import app.driver2.DriverApi
import gh.TypeReference

class TypeTokenI1A : TypeReference<DriverApi.WalletInfoApi>()
