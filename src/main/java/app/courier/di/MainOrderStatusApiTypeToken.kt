package app.courier.di

import app.driver2.DriverApi.CourierOrderStatusApi
import gh.o_2

class MainOrderStatusApiTypeToken : o_2<CourierOrderStatusApi>()
