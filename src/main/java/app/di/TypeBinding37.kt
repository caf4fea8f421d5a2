/*
 * Subclassing keeps GetWalletIdAutomaticallyForSingleVehicleUseCase as TypeReference's type
 * argument at runtime.
 */
package app.di

import app.usecase2.GetWalletIdAutomaticallyForSingleVehicleUseCase
import types.TypeReference

class TypeBinding37 : TypeReference<GetWalletIdAutomaticallyForSingleVehicleUseCase>() {
}
