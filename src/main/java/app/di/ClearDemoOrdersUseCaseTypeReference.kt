/*
 * Declares an empty o_2 subclass bound to the ClearDemoOrdersUseCase type argument.
 */
package app.di

import app.order.usecase.ClearDemoOrdersUseCase
import gh.o_2

class ClearDemoOrdersUseCaseTypeReference : o_2<ClearDemoOrdersUseCase>()
