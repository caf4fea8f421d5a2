/*
 * Subclasses o_2 with ObserveActiveDeliveryOrdersUseCase fixed as its type argument.
 */
package di

import app.usecase2.ObserveActiveDeliveryOrdersUseCase
import gh.o_2

class ObserveActiveDeliveryOrdersUseCaseTypeToken : o_2<ObserveActiveDeliveryOrdersUseCase>()
