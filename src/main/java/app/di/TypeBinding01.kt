/*
 * Concrete subclass pinning TypeReference's type argument to
 * GetUsabillaStatusByLastResponseUseCase at runtime.
 */
package app.di

import app.usecase2.GetUsabillaStatusByLastResponseUseCase
import types.TypeReference

class TypeBinding01 : TypeReference<GetUsabillaStatusByLastResponseUseCase>() {
}
