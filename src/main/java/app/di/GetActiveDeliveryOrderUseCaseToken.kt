package app.di

import app.usecase2.GetActiveDeliveryOrderUseCase
import gh.o_2

class GetActiveDeliveryOrderUseCaseToken : o_2<GetActiveDeliveryOrderUseCase>()
