/*
 * Records GetSectorNameUseCase as the superclass argument, the same as ServiceTypeToken49.
 */
package app.di

import app.usecase2.GetSectorNameUseCase
import types.TypeReference

class ServiceTypeToken63 : TypeReference<GetSectorNameUseCase>()
