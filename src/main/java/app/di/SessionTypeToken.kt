/*
 * Type key capturing ClearDemoOrdersUseCase for binding lookup by type.
 */
package app.di

import app.order.usecase.ClearDemoOrdersUseCase
import gh.TypeReference

class SessionTypeToken : TypeReference<ClearDemoOrdersUseCase>()
