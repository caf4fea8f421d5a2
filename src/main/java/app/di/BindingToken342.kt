package app.di

import navigator.usecase.GetInstalledNavigatorsUseCase
import org.kodein.type.TypeReference

/**
 * Subclassing preserves GetInstalledNavigatorsUseCase as a runtime generic argument.
 */
class BindingToken342 : TypeReference<GetInstalledNavigatorsUseCase>()
