/*
 * Subclasses o_2, fixing its type argument to UpdateChainOfOrdersFilterStateUseCase.
 */
package app.di

import app.domain.filters.UpdateChainOfOrdersFilterStateUseCase
import gh.o_2

class MainUpdateChainOfOrdersFilterStateUseCaseKey : o_2<UpdateChainOfOrdersFilterStateUseCase>()
