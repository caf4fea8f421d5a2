/*
 * Concrete subclass fixing TypeReference's generic argument to GetSectorNameUseCase at runtime.
 */
package app.di

import app.usecase2.GetSectorNameUseCase
import types.TypeReference

class TypeBinding22 : TypeReference<GetSectorNameUseCase>() {
}
