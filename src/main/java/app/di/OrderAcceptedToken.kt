package app.di

import app.order.usecase.OrderAcceptedUseCase
import gh.o_2

class OrderAcceptedToken : o_2<OrderAcceptedUseCase>()
