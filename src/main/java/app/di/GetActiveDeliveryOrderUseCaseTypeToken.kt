/*
 * Empty o_2 subclass; ActiveDeliveryOrderTypeToken is a separate class, same type argument.
 */
package app.di

import app.usecase2.GetActiveDeliveryOrderUseCase
import gh.o_2

class GetActiveDeliveryOrderUseCaseTypeToken : o_2<GetActiveDeliveryOrderUseCase>()
