/*
 * Type key capturing IsEtherProductTypeUpdateAvailableUseCase for binding lookup by type.
 */
package app.di

import app.usecase2.IsEtherProductTypeUpdateAvailableUseCase
import gh.TypeReference

class TariffTypeToken : TypeReference<IsEtherProductTypeUpdateAvailableUseCase>()
