package app.di

import app.driver2.DriverApi
import gh.o_2

// Token for resolving: app.driver2.DriverApi.OrderApi
class OrderApiToken : o_2<DriverApi.OrderApi>()
