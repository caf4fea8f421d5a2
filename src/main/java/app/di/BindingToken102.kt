package app.di

import org.kodein.type.TypeReference
import usecases.LoginUseCase2

/**
 * Captures LoginUseCase2 as a reified type reference for Kodein bindings.
 */
class BindingToken102 : TypeReference<LoginUseCase2>()
