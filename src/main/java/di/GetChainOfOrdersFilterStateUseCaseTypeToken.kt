/*
 * Subclasses o_2 with GetChainOfOrdersFilterStateUseCase fixed as its type argument.
 */
package di

import app.domain.filters.GetChainOfOrdersFilterStateUseCase
import gh.o_2

class GetChainOfOrdersFilterStateUseCaseTypeToken : o_2<GetChainOfOrdersFilterStateUseCase>()
