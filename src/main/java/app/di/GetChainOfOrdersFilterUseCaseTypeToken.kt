/*
 * Subclasses o_2 with GetChainOfOrdersFilterUseCase, fixing that type in the superclass.
 */
package app.di

import app.domain.filters.GetChainOfOrdersFilterUseCase
import gh.o_2

class GetChainOfOrdersFilterUseCaseTypeToken : o_2<GetChainOfOrdersFilterUseCase>()
