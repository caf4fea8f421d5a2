/*
 * Named TypeReference subclass that fixes UpdateDeliveryProductStateUseCase as its type argument.
 */
package app.di

import types.TypeReference
import vehicle.UpdateDeliveryProductStateUseCase

class UpdateDeliveryProductStateUseCaseTypeToken  : TypeReference<UpdateDeliveryProductStateUseCase>()
