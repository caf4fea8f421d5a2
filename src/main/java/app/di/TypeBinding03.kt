/*
 * Subclassing keeps TokenWasChangedUseCase in TypeReference's generic supertype signature at
 * runtime.
 */
package app.di

import app.cache.usecase.TokenWasChangedUseCase
import types.TypeReference

class TypeBinding03 : TypeReference<TokenWasChangedUseCase>() {
}
