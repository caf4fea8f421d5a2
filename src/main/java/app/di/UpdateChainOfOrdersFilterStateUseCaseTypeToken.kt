/*
 * Declares UpdateChainOfOrdersFilterStateUseCase as this o_2 subclass's argument.
 */
package app.di

import app.domain.filters.UpdateChainOfOrdersFilterStateUseCase
import gh.o_2

class UpdateChainOfOrdersFilterStateUseCaseTypeToken : o_2<UpdateChainOfOrdersFilterStateUseCase>()
