/*
 * Concrete subclass pinning TypeReference's type argument to GetKarmaUseCase at runtime.
 */
package app.di

import app.usecase2.GetKarmaUseCase
import types.TypeReference

class TypeBinding08 : TypeReference<GetKarmaUseCase>() {
}
