/*
 * Subclassing keeps UpdateTcpConfigurationUseCase as TypeReference's type argument at runtime.
 */
package app.di

import app.usecase2.UpdateTcpConfigurationUseCase
import types.TypeReference

class TypeBinding69 : TypeReference<UpdateTcpConfigurationUseCase>() {
}
