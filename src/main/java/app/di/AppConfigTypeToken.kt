package app.di

import org.kodein.type.TypeReference
import navigator.usecase.GetInstalledNavigatorsUseCase

/**
 * Resolves GetInstalledNavigatorsUseCase. The class name has no effect on lookup.
 */
class AppConfigTypeToken : TypeReference<GetInstalledNavigatorsUseCase>()
