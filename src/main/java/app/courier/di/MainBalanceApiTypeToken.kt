package app.courier.di

import app.driver2.DriverApi.CourierBalanceApi
import gh.o_2

class MainBalanceApiTypeToken : o_2<CourierBalanceApi>()
