/*
 * Subclassing keeps GetNavigatorsUseCase as TypeReference's type argument at runtime.
 */
package app.di

import navigator.usecase.GetNavigatorsUseCase
import types.TypeReference

class TypeBinding18 : TypeReference<GetNavigatorsUseCase>() {
}
