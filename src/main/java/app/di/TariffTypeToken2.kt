/*
 * Type key capturing ObserveDriverConfigsUseCase for binding lookup by type.
 */
package app.di

import app.usecase2.ObserveDriverConfigsUseCase
import gh.TypeReference

class TariffTypeToken2 : TypeReference<ObserveDriverConfigsUseCase>()
