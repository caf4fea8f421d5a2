/*
 * Subclassing keeps GetFleetIdByWalletIdUseCase as TypeReference's type argument, surviving
 * generic erasure.
 */
package app.di

import app.usecase2.GetFleetIdByWalletIdUseCase
import types.TypeReference

class TypeBinding39 : TypeReference<GetFleetIdByWalletIdUseCase>() {
}
