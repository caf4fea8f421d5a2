/*
 * Declares an empty o_2 subclass typed to UpdateChainOfOrdersFilterStateUseCase.
 */
package app.di

import app.domain.filters.UpdateChainOfOrdersFilterStateUseCase
import gh.o_2

class UpdateChainOfOrdersFilterStateUseCaseTypeKey : o_2<UpdateChainOfOrdersFilterStateUseCase>()
