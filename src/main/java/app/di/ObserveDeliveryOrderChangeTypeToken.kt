/*
 * Empty o_2 subclass over ObserveDeliveryOrderChangeUseCase; all behavior is inherited.
 */
package app.di

import app.usecase2.ObserveDeliveryOrderChangeUseCase
import gh.o_2

class ObserveDeliveryOrderChangeTypeToken : o_2<ObserveDeliveryOrderChangeUseCase>()
