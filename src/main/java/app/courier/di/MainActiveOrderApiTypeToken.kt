package app.courier.di

import app.driver2.DriverApi.CourierActiveOrderApi
import gh.o_2

class MainActiveOrderApiTypeToken : o_2<CourierActiveOrderApi>()
