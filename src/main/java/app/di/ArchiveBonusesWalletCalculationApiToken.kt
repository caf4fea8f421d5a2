/*
 * Empty subclass of o_2 with type argument DriverApi.WalletCalculationApi.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class ArchiveBonusesWalletCalculationApiToken : o_2<DriverApi.WalletCalculationApi>()
