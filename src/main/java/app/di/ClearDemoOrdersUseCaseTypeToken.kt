/*
 * Binds ClearDemoOrdersUseCase as the o_2 type argument; no members.
 */
package app.di

import app.order.usecase.ClearDemoOrdersUseCase
import gh.o_2

class ClearDemoOrdersUseCaseTypeToken : o_2<ClearDemoOrdersUseCase>()
