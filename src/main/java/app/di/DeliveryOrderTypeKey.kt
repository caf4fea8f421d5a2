package app.di

import app.support2.DeliveryOrderUseCase
import gh.o_2

class DeliveryOrderTypeKey : o_2<DeliveryOrderUseCase>()
