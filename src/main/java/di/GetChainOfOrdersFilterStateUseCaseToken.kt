/*
 * Records GetChainOfOrdersFilterStateUseCase as the TypeReference argument kept in the superclass.
 */
package di

import types.TypeReference
import app.domain.filters.GetChainOfOrdersFilterStateUseCase

class GetChainOfOrdersFilterStateUseCaseToken : TypeReference<GetChainOfOrdersFilterStateUseCase>()
