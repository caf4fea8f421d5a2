/*
 * Binds o_2 to GetChainOfOrdersFilterStateUseCase and adds nothing else.
 */
package app.di

import app.domain.filters.GetChainOfOrdersFilterStateUseCase
import gh.o_2

class GetChainOfOrdersFilterToken : o_2<GetChainOfOrdersFilterStateUseCase>()
