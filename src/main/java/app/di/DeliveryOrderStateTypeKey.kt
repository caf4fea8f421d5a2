/*
 * Empty o_2 subclass whose only content is its ObserveDeliveryOrderStateUseCase type argument.
 */
package app.di

import app.usecase2.ObserveDeliveryOrderStateUseCase
import gh.o_2

class DeliveryOrderStateTypeKey : o_2<ObserveDeliveryOrderStateUseCase>()
