/*
 * Declares an empty o_2 subclass bound to the ObserveDeliveryOrderChangeUseCase type argument.
 */
package app.di

import app.usecase2.ObserveDeliveryOrderChangeUseCase
import gh.o_2

class ObserveDeliveryOrderChangeUseCaseTypeReference : o_2<ObserveDeliveryOrderChangeUseCase>()
