/*
 * Empty o_2 subclass whose only content is its ObserveDeliveryOrderChangeUseCase type argument.
 */
package app.di

import app.usecase2.ObserveDeliveryOrderChangeUseCase
import gh.o_2

class DeliveryOrderChangeTypeToken : o_2<ObserveDeliveryOrderChangeUseCase>()
