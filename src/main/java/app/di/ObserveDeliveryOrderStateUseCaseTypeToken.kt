/*
 * Empty o_2 subclass parameterised by ObserveDeliveryOrderStateUseCase.
 */
package app.di

import app.usecase2.ObserveDeliveryOrderStateUseCase
import gh.o_2

class ObserveDeliveryOrderStateUseCaseTypeToken : o_2<ObserveDeliveryOrderStateUseCase>()
