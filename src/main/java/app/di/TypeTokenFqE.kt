/*
 * Empty o_2 subclass that fixes GetChainOfOrdersFilterUseCase as its superclass type argument.
 */
package app.di

import app.domain.filters.GetChainOfOrdersFilterUseCase
import gh.o_2

class TypeTokenFqE : o_2<GetChainOfOrdersFilterUseCase>()
