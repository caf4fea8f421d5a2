package app.di

import app.driver2.DriverApi
import gh.o_2

/**
 * DradeLiaProviderFactory resolves orderApi, a DriverApi.OrderApi, through this class.
 */
internal class PaymentSourceTypeKey : o_2<DriverApi.OrderApi>()
