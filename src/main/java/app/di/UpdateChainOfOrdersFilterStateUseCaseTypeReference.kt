/*
 * Declares an empty o_2 subclass bound to the UpdateChainOfOrdersFilterStateUseCase type argument.
 */
package app.di

import app.domain.filters.UpdateChainOfOrdersFilterStateUseCase
import gh.o_2

class UpdateChainOfOrdersFilterStateUseCaseTypeReference : o_2<UpdateChainOfOrdersFilterStateUseCase>()
