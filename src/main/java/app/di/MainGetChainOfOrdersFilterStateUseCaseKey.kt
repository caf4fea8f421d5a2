/*
 * Subclasses o_2, fixing its type argument to GetChainOfOrdersFilterStateUseCase.
 */
package app.di

import app.domain.filters.GetChainOfOrdersFilterStateUseCase
import gh.o_2

class MainGetChainOfOrdersFilterStateUseCaseKey : o_2<GetChainOfOrdersFilterStateUseCase>()
