/*
 * Keeps GetChainOfOrdersFilterStateUseCase in a generic superclass signature that survives
 * erasure.
 */
package app.di

import app.domain.filters.GetChainOfOrdersFilterStateUseCase
import gh.o_2

class TypeTokenKd : o_2<GetChainOfOrdersFilterStateUseCase>()
