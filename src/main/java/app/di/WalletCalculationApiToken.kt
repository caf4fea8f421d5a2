package app.di

import app.driver2.DriverApi
import gh.o_2

// Token for resolving: app.driver2.DriverApi.WalletCalculationApi
class WalletCalculationApiToken : o_2<DriverApi.WalletCalculationApi>()
