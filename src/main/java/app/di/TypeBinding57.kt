/*
 * Subclassing keeps UpdateDriverConfigurationUseCase as TypeReference's type argument at runtime.
 */
package app.di

import app.usecase.UpdateDriverConfigurationUseCase
import types.TypeReference

class TypeBinding57 : TypeReference<UpdateDriverConfigurationUseCase>() {
}
