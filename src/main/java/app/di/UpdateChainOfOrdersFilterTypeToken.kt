/*
 * Fixes UpdateChainOfOrdersFilterUseCase as the type argument of an o_2 subclass.
 */
package app.di

import app.domain.filters.UpdateChainOfOrdersFilterUseCase
import gh.o_2

class UpdateChainOfOrdersFilterTypeToken : o_2<UpdateChainOfOrdersFilterUseCase>()
