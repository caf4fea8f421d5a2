package app.courier.di

import app.driver2.DriverApi.CourierOrderActionsApi
import gh.o_2

class MainOrderActionsApiTypeToken : o_2<CourierOrderActionsApi>()
