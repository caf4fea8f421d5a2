/*
 * Concrete subclass pinning TypeReference's type argument to GetSubCodeUseCase at runtime.
 */
package app.di

import app.cache.usecase.GetSubCodeUseCase
import types.TypeReference

class TypeBinding36 : TypeReference<GetSubCodeUseCase>() {
}
