/*
 * Subclasses o_2, fixing its type argument to UpdateDeliveryProductStateUseCase.
 */
package app.di

import vehicle.UpdateDeliveryProductStateUseCase
import gh.o_2

class MainUpdateDeliveryProductStateUseCaseKey : o_2<UpdateDeliveryProductStateUseCase>()
