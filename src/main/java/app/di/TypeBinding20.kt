/*
 * Concrete subclass pinning TypeReference's type argument to GetDriverRegionIdUseCase at runtime.
 */
package app.di

import app.profile.GetDriverRegionIdUseCase
import types.TypeReference

class TypeBinding20 : TypeReference<GetDriverRegionIdUseCase>() {
}
