package app.di

import app.order.usecase.ClearDemoOrdersUseCase
import org.kodein.type.TypeReference

/**
 * Type key for ClearDemoOrdersUseCase, captured via the superclass.
 */
class SessionTypeToken : TypeReference<ClearDemoOrdersUseCase>()
