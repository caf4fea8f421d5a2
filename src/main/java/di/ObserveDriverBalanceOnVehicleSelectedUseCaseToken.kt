/*
 * Captures ObserveDriverBalanceOnVehicleSelectedUseCase in the generic supertype of this token.
 */
package di

import types.TypeReference
import app.usecase2.ObserveDriverBalanceOnVehicleSelectedUseCase

class ObserveDriverBalanceOnVehicleSelectedUseCaseToken : TypeReference<ObserveDriverBalanceOnVehicleSelectedUseCase>()
