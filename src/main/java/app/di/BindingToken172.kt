package app.di

import app.usecase2.GetActiveOrdersUseCase
import org.kodein.type.TypeReference

/**
 * Subclassing keeps GetActiveOrdersUseCase resolvable by exact type at runtime.
 */
class BindingToken172 : TypeReference<GetActiveOrdersUseCase>()
