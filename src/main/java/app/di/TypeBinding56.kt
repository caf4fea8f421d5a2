/*
 * Concrete subclass pinning TypeReference's type argument to HasActiveOrderUseCase at runtime.
 */
package app.di

import app.usecase2.HasActiveOrderUseCase
import types.TypeReference

class TypeBinding56 : TypeReference<HasActiveOrderUseCase>() {
}
