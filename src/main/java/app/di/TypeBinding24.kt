/*
 * Concrete subclass pinning TypeReference's type argument to GetDriverRegionIdByWalletIdUseCase at
 * runtime.
 */
package app.di

import app.usecase2.GetDriverRegionIdByWalletIdUseCase
import types.TypeReference

class TypeBinding24 : TypeReference<GetDriverRegionIdByWalletIdUseCase>() {
}
