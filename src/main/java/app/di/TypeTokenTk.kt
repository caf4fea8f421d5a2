/*
 * Subclasses o_2 with ObserveDeliveryOrderStateUseCase as its type argument.
 */
package app.di

import app.usecase2.ObserveDeliveryOrderStateUseCase
import gh.o_2

class TypeTokenTk : o_2<ObserveDeliveryOrderStateUseCase>()
