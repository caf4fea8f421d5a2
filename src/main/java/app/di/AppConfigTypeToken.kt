/*
 * Type key capturing GetInstalledNavigatorsUseCase for binding lookup by type.
 */
package app.di

import gh.TypeReference
import navigator.usecase.GetInstalledNavigatorsUseCase

class AppConfigTypeToken : TypeReference<GetInstalledNavigatorsUseCase>()
